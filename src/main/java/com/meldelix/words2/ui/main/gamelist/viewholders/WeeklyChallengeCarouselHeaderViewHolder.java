/*
 * Draws the weekly challenge carousel header each time a presenter is bound. It sets the title,
 * hides every right-side view, and then shows one group chosen in fixed priority: the close button
 * first, the reward views when currency is enabled, and otherwise the time-left label. setupUI and
 * its helpers read the presenter through mPresenter, so they must only run after that field holds
 * the current presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words3.R;

public class WeeklyChallengeCarouselHeaderViewHolder extends HeaderViewHolder<WeeklyChallengeCarouselHeaderViewHolder$Presenter> {
    @BindView(R.id.badge_2_imageview)
    protected TextView mTimeLeft;
    @BindView(R.id.badges_null) TextView mRewardWin;
    @BindView(R.id.content_title) TextView mRewardValue;
    @BindView(R.id.learn_more_button) ImageView mRewardImage;

    public WeeklyChallengeCarouselHeaderViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.weekly_challenge_carousel_header);
    }

    protected WeeklyChallengeCarouselHeaderViewHolder(ViewGroup parent, int layoutResource) {
        super(parent, layoutResource);
    }

    /**
     * The super call comes first, so any binding done by the parent classes finishes before this
     * cell redraws itself.
     */
    @Override
    public void bindPresenterData(WeeklyChallengeCarouselHeaderViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        setupUI();
    }

    /**
     * Draws the cell from the bound presenter.
     */
    public void setupUI() {
        setTitle();
        // Holders are recycled, so a previous binding may have left the reward or time views
        // showing. Everything is hidden first, and each branch below then turns on only its own
        // views.
        hideRightSideViews();
        if (mPresenter.shouldShowCloseButton()) {
            setCloseButtonVisibility(View.VISIBLE);
        } else if (mPresenter.isCurrencyEnabled()) {
            setAndShowReward();
        } else {
            setAndShowTimeLeft();
        }
    }

    /**
     * A null or empty presenter title falls back to the presenter's default string resource.
     */
    protected void setTitle() {
        Resources resources = getContext().getResources();

        final String title = mPresenter.getTitle();
        if (TextUtils.isEmpty(title)) {
            mTitleTextView.setText(resources.getString(mPresenter.getDefaultTitleResId()));
        } else {
            mTitleTextView.setText(title);
        }
    }

    private void hideRightSideViews() {
        setCloseButtonVisibility(View.GONE);
        mTimeLeft.setVisibility(View.GONE);
        mRewardWin.setVisibility(View.GONE);
        mRewardValue.setVisibility(View.GONE);
        mRewardImage.setVisibility(View.GONE);
    }

    /**
     * The first entry of mButtons is treated as the close button. With an empty list the call does
     * nothing.
     */
    private void setCloseButtonVisibility(int visibility) {
        if (mButtons.size() > 0) {
            mButtons.get(0).setVisibility(visibility);
        }
    }

    private void setAndShowReward() {
        mRewardWin.setVisibility(View.VISIBLE);
        mRewardValue.setText(String.valueOf(mPresenter.getReward()));
        mRewardValue.setVisibility(mPresenter.shouldShowRewardValue() ? View.VISIBLE : View.GONE);
        // A resource id of 0 skips setImageResource. The image view then keeps whatever drawable
        // it already had, and it is still made visible on the next line.
        if (mPresenter.getRewardImageResourceId() != 0) {
            mRewardImage.setImageResource(mPresenter.getRewardImageResourceId());
        }
        mRewardImage.setVisibility(View.VISIBLE);
    }

    private void setAndShowTimeLeft() {
        Context context = getContext();
        // The clock colour and icon are applied only when this boolean resource is true. Otherwise
        // the label keeps its current colour and drawable.
        if (context.getResources().getBoolean((com.meldelix.wwf2.free.R.bool.weekly_challenge_show_clock))) {
            boolean isLowTime = mPresenter.isTimeRemainingLow();
            mTimeLeft.setTextColor(context.getResources().getColor(isLowTime ? com.meldelix.wwf2.free.R.color.gameslist_weekly_challenge_highlighted_time_remaining_text_color : com.meldelix.wwf2.free.R.color.creategame_section_main_text));
            int resId = isLowTime ? com.meldelix.wwf2.free.R.drawable.icon_clock_warning : com.meldelix.wwf2.free.R.drawable.icon_clock_normal;
            mTimeLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }

        long endDateOfChallenge = mPresenter.getEndDateOfChallenge();
        // -1 means the presenter has no end date. In that case the label stays hidden instead of
        // showing a countdown.
        if (endDateOfChallenge != -1) {
            String timeFormatted = Localize.getAbbreviatedElapsedTimeUtilEvent(context, endDateOfChallenge);
            mTimeLeft.setText(timeFormatted);
            mTimeLeft.setVisibility(View.VISIBLE);
        } else {
            mTimeLeft.setVisibility(View.GONE);
        }
    }
}
