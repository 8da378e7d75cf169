/*
 * Renders the recent-badges cell from a Presenter. On bind it chooses a content state (up to three
 * badge images plus a count subtitle) or a null state (optionally showing the current weekly badge
 * image), and it may raise an FTUE tooltip. Clicks on the cell and on Learn More go to the
 * presenter. Images load through ImageLoaderManager, and failed loads are retried from the main
 * thread after a short delay. The presenter owns all state; the holder reads it on each bind and
 * only reports back when the overlay has been shown.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.events.HighlightViewEvent;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2ProfileBadgesSectionViewHolder extends ViewHolder<W2ProfileBadgesSectionViewHolder.Presenter> {

    /**
     * Retries continue while the failed attempt's index is at most this value, so attempts 0
     * through 4 each schedule another: one first load plus up to five retries.
     */
    private static final int MAX_RETRY_ATTEMPTS = 4;
    /**
     * The delay is fixed with no backoff, so the fifth retry starts at least about 500 ms after
     * the first failure, plus the time each load takes.
     */
    private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100; // .1 sec

    /**
     * Contract read on every bind; getBadgeImageUrls must return no more than three URLs, because
     * setBadgesImages fills the three image views by position.
     */
    public interface Presenter extends SectionPresenter {

        @Nullable
        String getCurrentBadgeImageUrl();
        void onFTUEShown();
        void onRecentBadgesClicked();
        void onLearnMoreButtonClicked();
        @StringRes int getHeaderSubtitleResId();
        @StringRes int getFtueTitleResId();
        @StringRes int getFtueMessageResId();

        boolean hasUser();
        boolean isShowingFTUE();
        boolean shouldShowFTUE();
        List<String> getBadgeImageUrls();
        int getTotalBadgeCount();
        EventBus getEventBus();
    }      

    @BindView(R.id.admin_attach_screenshot_button)
    ViewGroup mBadgesContentStateView;
    @BindView(R.id.review_request_message)
    ViewGroup mBadgesNullStateView;

    @BindView(R.id.dialog_nine) ImageView mBadgeNullStateImageView;
    @BindView(R.id.review_accepted_message) ImageView mBadgeImageView1;
    @BindView(R.id.review_accepted_date) ImageView mBadgeImageView2;
    @BindView(R.id.review_request_message_container) ImageView mBadgeImageView3;
    /**
     * Ordered as views 1, 2 and 3, so URL i goes to the view at index i.
     */
    private List<ImageView> mBadgeImageViews;

    @BindView(R.id.review_accepted_message_container) TextView mSeeAllTextView;
    @BindView(R.id.review_request_date) Button mLearnMoreButton;

    @Inject ImageLoaderManager mImageLoaderManager;

    /**
     * Bound to the main looper, so retried loads always start on the main thread.
     */
    Handler mRetryHandler;
    /**
     * Read from a boolean resource; when false, the null state never loads the current badge
     * image.
     */
    private boolean mLoadCurrentBadgeForNullState;

    public W2ProfileBadgesSectionViewHolder(final ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.profile_recent_badges);
        // Injection must happen before any image load, because loadImageForBadge uses
        // mImageLoaderManager.
        Words2Application.getInstance().getWords2DxComponent().inject(this);

        mBadgeImageViews = new ArrayList<>();
        mBadgeImageViews.add(mBadgeImageView1);
        mBadgeImageViews.add(mBadgeImageView2);
        mBadgeImageViews.add(mBadgeImageView3);

        mRetryHandler = new Handler(Looper.getMainLooper());
        mLoadCurrentBadgeForNullState = getContext().getResources().getBoolean(com.meldelix.wwf2.free.R.bool.profile_badges_section_load_current_badge);
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);

        // Content state needs both a user and at least one URL; without a user, the URLs are
        // ignored and the null state shows.
        if (mPresenter.hasUser()) {
            List<String> badgeImageUrls = mPresenter.getBadgeImageUrls();
            int totalBadgeCount = mPresenter.getTotalBadgeCount();
            if (badgeImageUrls.size() > 0) {
                showContentState(badgeImageUrls, totalBadgeCount);
            } else {
                showNullState(presenter.getCurrentBadgeImageUrl());
            }
        } else {
            showNullState(presenter.getCurrentBadgeImageUrl());
        }

        // Showing the overlay makes the presenter clear shouldShowFTUE, so binding the same
        // presenter again does not raise it a second time.
        if (mPresenter.shouldShowFTUE()) {
            showFtueOverlay();
        }
    }

    private void showNullState(@Nullable String currentBadgeImageUrl) {
        if (mLoadCurrentBadgeForNullState && !TextUtils.isEmpty(currentBadgeImageUrl)) {
            loadImageForBadge(mBadgeNullStateImageView, currentBadgeImageUrl, 0);
        }
        mBadgesContentStateView.setVisibility(View.GONE);
        mBadgesNullStateView.setVisibility(View.VISIBLE);

        // This runs before showFtueOverlay in bindPresenter, so Learn More is hidden both while an
        // overlay is pending and while it is up.
        if (mPresenter.shouldShowFTUE() || mPresenter.isShowingFTUE()) {
            mLearnMoreButton.setVisibility(View.GONE);
        } else {
            mLearnMoreButton.setVisibility(View.VISIBLE);
        }
    }

    private void showContentState(List<String> imageUrls, int totalBadgeCount) {
        mBadgesContentStateView.setVisibility(View.VISIBLE);
        mBadgesNullStateView.setVisibility(View.GONE);
        setBadgesImages(imageUrls);
        setBadgeCount(totalBadgeCount);
    }

    private void showFtueOverlay() {
        if (this.mPresenter != null) {
            // The strings are resolved before onFTUEShown changes the presenter's flags; the event
            // carries itemView along with the title and message.
            String title = itemView.getContext().getResources().getString(this.mPresenter.getFtueTitleResId());
            String message = itemView.getContext().getResources().getString(this.mPresenter.getFtueMessageResId());

            // Let the presenter know we're showing the ftue.
            this.mPresenter.onFTUEShown();

            // Fire the event.
            this.mPresenter.getEventBus().dispatchEvent(
                    new HighlightViewEvent(itemView, TooltipData.create(title, message)));
        }
    }

    private void setBadgeCount(int totalBadgeCount) {
        //Header text subtitle
        String template = itemView.getContext().getResources().getString(this.mPresenter.getHeaderSubtitleResId());
        // The subtitle resource is a format template that takes the total count as its only
        // argument.
        String text = String.format(template, totalBadgeCount);
        mSeeAllTextView.setText(text);
    }

    private void setBadgesImages(List<String> imageUrls) {
        //Badge images
        for (int i = 0; i < imageUrls.size(); i++) {
            loadImageForBadge(mBadgeImageViews.get(i), imageUrls.get(i), 0);
        }
        // Views past the URL count are cleared; for example, two URLs load views 1 and 2 and empty
        // view 3, so an image from an earlier bind does not stay.
        for (int i = imageUrls.size(); i < mBadgeImageViews.size(); i++) {
            mBadgeImageViews.get(i).setImageDrawable(null);
        }
    }

    @OnClick(R.id.recent_badges)
    void onBadgesClicked() {
        if (null != this.mPresenter) {
            this.mPresenter.onRecentBadgesClicked();
        }
    }

    @OnClick(R.id.review_request_date)
    void onLearnMoreButtonClicked() {
        if (null != this.mPresenter) {
            this.mPresenter.onLearnMoreButtonClicked();
        }
    }

    final void loadImageForBadge(final ImageView imageView, final String url, final int retryAttempt) {
        // A null or empty URL loads nothing and is never retried.
        if (!TextUtils.isEmpty(url)) {
            mImageLoaderManager.loadBitmapFromURL(url, 0, 0,
                    new W2ImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, @NonNull Bitmap bitmap) {
                            // The listener holds the view it was started for, so a late result
                            // still lands in that view even after a later bind.
                            imageView.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, @Nullable W2ImageFailReason failReason) {
                            // Try again in a little bit unless we've hit the max retries.
                            if (retryAttempt <= MAX_RETRY_ATTEMPTS) {
                                mRetryHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The retry keeps the same view and URL and raises the
                                        // attempt count by one.
                                        loadImageForBadge(imageView, url, retryAttempt + 1);
                                    }
                                }, MILLISECONDS_BETWEEN_ATTEMPTS);
                            }
                        }
                    });
        }
    }

}
