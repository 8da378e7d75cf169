/*
 * Binds one feature-carousel cell. It inflates the cell layout, has its image loader injected, and
 * on each bind reads the presenter's data to fill the texts, clock icon, progress bar or tagline,
 * and two asynchronously loaded images. Each image load is tagged with a fresh token object, so a
 * callback from an earlier bind that finishes after a rebind cannot overwrite the newer image.
 * Container clicks are forwarded to the presenter.
 */
package com.meldelix.wwf3.soloseries.ui.featurecarousel;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3SoloSeriesProgressBarView;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ClickableViewHolder;

import javax.inject.Inject;

public class W3SoloSeriesCarouselViewHolder extends W3ClickableViewHolder<W3SoloSeriesCarouselViewHolder.Presenter>
{
    /**
     * getData() may return null before any data has loaded; setup() checks for that.
     */
    public interface Presenter
    {
        W3EventCarouselData getData();
        void onCellClicked();
    }

    @BindView(R.id.textview_fc_group_name)
    TextView mTextViewTitle;

    @BindView(R.id.textview_fc_event_name)
    TextView mTextViewEventName;

    @BindView(R.id.textview_fc_tagline)
    TextView mTextViewTagline;

    @BindView(R.id.textview_fc_next_time)
    TextView mTextViewNextTime;

    @BindView(R.id.imageview_fc_right)
    ImageView mCharacterPortrait;

    @BindView(R.id.imageview_fc_background)
    ImageView mBackground;

    @Inject
    ImageLoaderManager mImageLoaderManager;

    @BindView(R.id.progress_rewards_bar)
    W3SoloSeriesProgressBarView mProgressBar;

    /**
     * Token for the latest character-image load; only the callback holding this same object may
     * set the bitmap.
     */
    private Object mCharacterImageRequest;

    private Object mBackgroundRequest;

    /**
     * Injection runs after super() has inflated the layout, so mImageLoaderManager is set before
     * any bind uses it.
     */
    public W3SoloSeriesCarouselViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.solo_series_carousel_cell);

        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        // super is called first so that mPresenter is set before setup() reads it.
        super.bindPresenterData(presenter);

        setup();
    }

    public void setup()
    {
        W3EventCarouselData data = mPresenter.getData();

        // With null data the views keep whatever they showed before.
        if (data != null) {
            mTextViewTitle.setText(data.title());
            mTextViewEventName.setText(data.eventName());
            mTextViewNextTime.setText(data.nextDate());
            setupTimer(data);
            setupProgressBar(data);
            setupCharacterImage(data);
            setupBackground(data);
        }
    }

    private void setupTimer(W3EventCarouselData data)
    {
        // Passing 0 means no drawable, which clears a clock icon left over from an earlier bind.
        int drawableResId = data.countdown() ? R.drawable.icon_clock_normal_leaderboard : 0;
        // setCompoundDrawablePadding takes pixels, so this is 10 px rather than 10 dp.
        int padding = data.countdown() ? 10 : 0;

        mTextViewNextTime.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0,0,0 );
        mTextViewNextTime.setCompoundDrawablePadding(padding);
    }

    private void setupProgressBar(W3EventCarouselData data)
    {
        // Exactly one of the tagline and the progress bar is visible after this runs.
        if(data.showProgressBar())
        {
            mTextViewTagline.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.updateData(data.progressBarData());
        }
        else
        {
            mProgressBar.setVisibility(View.GONE);
            mTextViewTagline.setVisibility(View.VISIBLE);
            // The tagline can be null here, which TextView shows as empty text.
            mTextViewTagline.setText(data.tagline());
        }
    }

    private void setupCharacterImage(W3EventCarouselData data)
    {
        // A fresh token for each bind replaces the field, which invalidates callbacks from any
        // earlier load.
        final Object request = new Object();
        mCharacterImageRequest = request;
        mImageLoaderManager.loadImage(data.characterImageUrl(), new W2ImageLoadingListener()
        {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
            {
                // Identity comparison: a stale load whose token was replaced by a later bind is
                // dropped.
                if (request == mCharacterImageRequest) {
                    mCharacterPortrait.setImageBitmap(loadedImage);
                }
            }
        });
    }

    private void setupBackground(W3EventCarouselData data)
    {
        final Object request = new Object();
        mBackgroundRequest = request;
        mImageLoaderManager.loadImage(data.backgroundUrl(), new W2ImageLoadingListener()
        {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
            {
                // Same stale-callback check as for the character image, using the background
                // token.
                if (request == mBackgroundRequest) {
                    mBackground.setImageBitmap(loadedImage);
                }
            }
        });
    }

    @Override
    public void onContainerClicked()
    {
        mPresenter.onCellClicked();
    }
}
