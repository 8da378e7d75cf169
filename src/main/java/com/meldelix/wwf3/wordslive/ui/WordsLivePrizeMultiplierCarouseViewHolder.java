/*
 * Shows a prize-multiplier carousel cell in a RecyclerView. bindPresenterData reads a
 * WordsLivePrizeMultiplierCarouselData from the Presenter and writes the title, time left,
 * multiplier and description into the bound views. It then either shows a progress bar with a
 * label or hides its container. The bar's maximum and colors are set once per holder, on the first
 * bind that shows it. A click on the container is forwarded to Presenter.onCellClicked.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class WordsLivePrizeMultiplierCarouseViewHolder extends W3ClickableViewHolder<WordsLivePrizeMultiplierCarouseViewHolder.Presenter> {
    /**
     * The description gets four lines when the progress bar container is gone and two when it is
     * shown, so the cell can trade text for the bar.
     */
    private static final int MAX_LINES_WITHOUT_PROGRESS_BAR = 4;
    private static final int MAX_LINES_WITH_PROGRESS_BAR = 2;
    /**
     * Scale for the fractional progress value: 0.0 maps to 0 and 1.0 maps to 100.
     */
    private static final int PROGRESS_MAX = 100;

    public interface Presenter {
        WordsLivePrizeMultiplierCarouselData getData();
        void onCellClicked();
    }

    @BindView(R.id.carousel_title)
    TextView mCarouselTitle;
    @BindView(R.id.carousel_time_left)
    TextView mCarouselTimeLeft;
    @BindView(R.id.carousel_multiplier_view)
    WordsLivePrizeMultiplierView mCarouselMultiplierView;
    @BindView(R.id.carousel_description)
    TextView mCarouselDescription;

    @BindView(R.id.carousel_progress_bar_container)
    FrameLayout mCarouselProgressBarContainer;
    @BindView(R.id.carousel_progress_bar)
    ProgressBar mCarouselProgressBar;
    @BindView(R.id.carousel_progress_bar_text)
    TextView mCarouselProgressBarText;

    /**
     * Holders are reused across binds, so this flag keeps the drawables from being tinted again on
     * every bind that shows the bar.
     */
    private boolean mInitializedProgressBar = false;


    public WordsLivePrizeMultiplierCarouseViewHolder(ViewGroup parent) {
        super(parent, R.layout.words_live_prize_multiplier_carousel_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The next line reads mPresenter rather than the parameter, so it depends on this call
        // having stored the presenter.
        super.bindPresenterData(presenter);

        WordsLivePrizeMultiplierCarouselData data = mPresenter.getData();
        // With no data, the method returns early and the views keep whatever an earlier bind put
        // in them.
        if (data == null) {
            return;
        }

        mCarouselTitle.setText(data.title());
        mCarouselTimeLeft.setText(data.timeLeft());
        mCarouselMultiplierView.setMultiplierText(data.multiplier());
        // The SPANNABLE buffer type keeps the spans of the Spannable description, so styled ranges
        // survive display.
        mCarouselDescription.setText(data.description(), TextView.BufferType.SPANNABLE);

        if (data.showProgressBar()) {
            if (!mInitializedProgressBar) {
                mInitializedProgressBar = true;
                initializeProgressBar();
            }
            // Example: progress 0.375 gives 37.5, and the int cast truncates it to 37. A value
            // above 1.0 yields more than the maximum of 100.
            mCarouselProgressBar.setProgress((int) (data.progress() * PROGRESS_MAX));
            mCarouselProgressBarText.setText(data.progressBarText());
            mCarouselProgressBarContainer.setVisibility(View.VISIBLE);
            mCarouselDescription.setMaxLines(MAX_LINES_WITH_PROGRESS_BAR);

        } else {
            mCarouselProgressBarContainer.setVisibility(View.GONE);
            mCarouselDescription.setMaxLines(MAX_LINES_WITHOUT_PROGRESS_BAR);
        }
    }

    private void initializeProgressBar() {
        mCarouselProgressBar.setMax(PROGRESS_MAX);

        // Special colors for background and progress fill
        int backgroundColor = getContext().getColor(R.color.words_live_prize_multiplier_progress_bar_background);
        int progressColor = getContext().getColor(R.color.words_live_prize_multiplier_progress_bar_fill);

        // This cast needs the bar's progress drawable to be a LayerDrawable with background and
        // progress layers; any other drawable throws ClassCastException here.
        LayerDrawable layerDrawable = (LayerDrawable) mCarouselProgressBar.getProgressDrawable();
        Drawable backgroundDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
        // SRC_IN keeps each layer's shape and alpha but replaces its color with the given one.
        backgroundDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);

        Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onContainerClicked() {
        // Container clicks carry no cell data; the presenter decides what happens next.
        mPresenter.onCellClicked();
    }
}
