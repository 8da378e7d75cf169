/*
 * Fills one badge carousel cell (icon, title, countdown line and action button) from a Presenter.
 * bindPresenterData calls the base class, then sets each view. The icon shows the presenter's
 * default drawable at once, and only a successful load from a non-empty image URL replaces it.
 * Clicks on the button reach mPresenter.onButtonClicked through the click binding.
 */
package com.meldelix.wwf3.badge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.R;

public class BadgeCarouselCellViewHolder extends ViewHolder<BadgeCarouselCellViewHolder.Presenter> {
    @BindView(R.id.badge_case_carousel_section_icon) ImageView mIcon;
    @BindView(R.id.badge_case_carousel_section_title) TextView mTitle;
    @BindView(R.id.badge_case_carousel_section_time_left) TextView mTimeLeft;
    @BindView(R.id.badge_case_carousel_button) TextView mButton;

    /**
     * Supplies every value the cell shows; getTimeLeftStringResId must name a format string that
     * takes the countdown text as its one argument.
     */
    public interface Presenter
    {
        @DrawableRes int getDefaultImageResId();
        String getImageUrl();
        ImageLoaderManager getImageLoader();

        String getBadgeTitle();

        long getTimeLeft();
        @StringRes int getButtonStringResId();
        @StringRes int getTimeLeftStringResId();

        void onButtonClicked();
    }

    public BadgeCarouselCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.badge_case_carousel_section);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        this.setIcon(presenter);
        mTitle.setText(presenter.getBadgeTitle());
        mButton.setText(presenter.getButtonStringResId());

        Context context = itemView.getContext();
        // Strings come from the application context's resources, while the countdown text is
        // formatted with the view's own context.
        Resources res = context.getApplicationContext().getResources();
        String duration = Localize.getCountdownTime(context, presenter.getTimeLeft());
        // The localized duration from getTimeLeft is put into the format string; for a string "%s
        // left" and a duration "2h" the view shows "2h left".
        String timeLeft = res.getString(presenter.getTimeLeftStringResId(), duration);
        mTimeLeft.setText(timeLeft);
    }

    private void setIcon(Presenter presenter) {
        // Set default resource while waiting for loading the image.
        mIcon.setImageResource(presenter.getDefaultImageResId());

        String url = presenter.getImageUrl();
        // A null or empty URL skips loading, so the default drawable stays.
        if (!TextUtils.isEmpty(url)) {
            presenter.getImageLoader().loadImageFromURL(url,
                    new W2ImageLoadingListener() {

                        @Override
                        public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                            // Only fetch and processing failures are reported, through
                            // caughtException; any other failure type leaves the default icon
                            // without a report.
                            if (failReason.getType() == W2ImageFailReason.FailType.FETCH_ERROR ||
                                    (failReason.getType() == W2ImageFailReason.FailType.PROCESSING_ERROR)) {
                                Words2Application.getInstance().caughtException(
                                        new Exception("Failed to fetch Badge image " +
                                                "url=" + imageUri + ", failure type=" + failReason.getType()
                                                + ", cause=" + failReason.getCause()));
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                            // A null bitmap keeps the default drawable already set in setIcon.
                            if (bitmap != null) {
                                mIcon.setImageBitmap(bitmap);
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.badge_case_carousel_button)
    public void onCarouselButtonClick() {
        // Runs from the debounced click listener that the view binding attaches to the button.
        mPresenter.onButtonClicked();
    }
}
