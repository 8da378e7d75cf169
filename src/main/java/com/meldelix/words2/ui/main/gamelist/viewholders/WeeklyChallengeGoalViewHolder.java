/*
 * Shows one weekly challenge goal: a numbered title with tokens filled in, a progress bar with
 * text, and an icon. On each bind the default icon is shown at once and then replaced by an image
 * loaded from the presenter's URL. A failed load is retried on the main thread after a short
 * delay. A tap on the cell goes to the presenter. Its overlay fills the whole cell instead of
 * using the measured height the base class uses.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeProgressBar;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words3.R;

public class WeeklyChallengeGoalViewHolder extends ClickableViewHolder<WeeklyChallengeGoalViewHolder$Presenter> {
    /**
     * The value is copied once, when the class is initialised, so later changes to
     * Words2UXMetrics.sideMargin do not show up here.
     */
    public static int SIDE_MARGIN = Words2UXMetrics.sideMargin;

    /**
     * Retry counts run from 0 to 4. That gives up to five load attempts in all, with 100 ms
     * between each.
     */
    private static final int MAX_RETRY_ATTEMPTS = 4;
    private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100;

    /**
     * The handler is bound to the main looper, so each retry runs on the UI thread.
     */
    Handler mRetryHandler = new Handler(Looper.getMainLooper());

    @BindView(R.id.rings_3) ImageView mIconImageView;
    @BindView(R.id.circle_stat_value_type) WeeklyChallengeProgressBar mProgressBar;
    @BindView(R.id.circle_stat_value) TextView mTitleTextView;

    public WeeklyChallengeGoalViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.weekly_challenge_goal_cell);
    }

    @Override
    public void bindPresenterData(WeeklyChallengeGoalViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        setupForWeeklyChallenge();
    }

    @Override
    public void onContainerClicked() {
        mPresenter.handleCellClicked();
    }

    private void setupForWeeklyChallenge() {
        Resources resources = itemView.getResources();

        mTitleTextView.setText(generateTitle(resources));
        mTitleTextView.setTextColor(resources.getColor(mPresenter.getTitleTextColor()));

        float progress = mPresenter.getProgress();
        String progressText = mPresenter.getProgressBarText();
        mProgressBar.setProgress(progress, progressText);

        // The default icon is set before loading starts. A recycled holder therefore never shows
        // the previous goal's icon while the new one loads, and keeps the default if the URL is
        // empty or every attempt fails.
        mIconImageView.setImageResource(mPresenter.getDefaultImageResId());
        loadIcon(mPresenter.getImageUrl(), 0);
    }

    private String generateTitle(Resources resources) {
        String goalDescription = mPresenter.getGoalDescription();
        if (TextUtils.isEmpty(goalDescription)) {
            goalDescription = resources.getString(mPresenter.getDefaultGoalDescriptionResId());
        }

        int goalIndex = mPresenter.getGoalIndex();

        // Prefix the goal number only when there are several goals.
        StringBuilder goalText = new StringBuilder();
        // Example: goalIndex 2 with 3 goals and the description "Win games" builds "2- Win games"
        // before tokens are replaced. With goalIndex 0 or a single goal, no prefix is added.
        if (goalIndex > 0 && mPresenter.getNumGoals() > 1) {
            goalText.append(goalIndex).append("- ");
        }
        if (!TextUtils.isEmpty(goalDescription)) {
            goalText.append(goalDescription);
        }

        // Tokens are replaced after the prefix is added, using the presenter's current and target
        // progress and its goal subtype.
        return ChallengeManagerUtils.replaceTokens(goalText.toString(), mPresenter.getCurrentProgress(), mPresenter.getTargetProgress(), mPresenter.getGoalSubtype());
    }

    /**
     * The first call passes retryCount 0. Each failure schedules the next call with retryCount + 1
     * until it reaches MAX_RETRY_ATTEMPTS.
     */
    final void loadIcon(String imageUrl, int retryCount) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Words2Application.getInstance().getImageLoader().loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String uri, View view, W2ImageFailReason failReason) {
                    if (retryCount < MAX_RETRY_ATTEMPTS) {
                        mRetryHandler.postDelayed(() -> loadIcon(imageUrl, retryCount + 1), MILLISECONDS_BETWEEN_ATTEMPTS);
                    }
                }

                @Override
                public void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
                    // Only apply the image if the presenter still asks for this URL.
                    if (TextUtils.equals(imageUrl, mPresenter.getImageUrl())) {
                        mIconImageView.setImageBitmap(loadedImage);
                    }
                }
            });
        }
    }

    /**
     * This override skips the base class's measure pass. The overlay is given MATCH_PARENT in both
     * directions, so it always covers the whole cell.
     */
    @Override
    protected void displayOverlay(@ColorInt int overlayColor) {
        if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
            mOverlay.setBackgroundColor(overlayColor);

            ViewGroup.LayoutParams
                    layoutParams = mOverlay.getLayoutParams();

            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            mOverlay.setLayoutParams(layoutParams);
            mOverlay.setVisibility(View.VISIBLE);
        }
    }
}
