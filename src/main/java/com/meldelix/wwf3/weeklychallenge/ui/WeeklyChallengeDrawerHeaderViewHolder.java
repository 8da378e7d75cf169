/*
 * Drawer variant of the weekly challenge header view holder. It inflates its own layout and, in
 * setupUI, sets the title first and then styles and fills the time-left label from the presenter.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeCarouselHeaderViewHolder;
import com.meldelix.wwf3.R;

public class WeeklyChallengeDrawerHeaderViewHolder extends WeeklyChallengeCarouselHeaderViewHolder {

    public WeeklyChallengeDrawerHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.weekly_challenge_drawer_header_cell);
    }

    @Override
    public void setupUI() {
        setTitle();
        setAndShowTimeLeft();
    }

    private void setAndShowTimeLeft() {
        boolean isTimeRemainingLow = mPresenter.isTimeRemainingLow();
        // Low remaining time switches both the text color and the clock icon to their highlighted
        // forms.
        mTimeLeft.setTextColor(ContextCompat.getColor(getContext(),
                isTimeRemainingLow ? R.color.gameslist_weekly_challenge_highlighted_time_remaining_text_color : R.color.default_reward_drawer_cell_title_color));
        // Despite its name, clockColor holds a drawable id, not a color.
        int clockColor = isTimeRemainingLow ? R.drawable.icon_clock_warning : R.drawable.icon_clock_ss_normal;
        // The icon goes in the left slot, and the zeros leave top, right and bottom without a
        // drawable.
        mTimeLeft.setCompoundDrawablesWithIntrinsicBounds(clockColor, 0, 0, 0);

        long challengeEndDate = mPresenter.getEndDateOfChallenge();
        // -1 means no end date is set
        if (challengeEndDate != -1L) {
            String timeRemaining = Localize.getAbbreviatedElapsedTimeUtilEvent(getContext(), challengeEndDate);
            mTimeLeft.setText(timeRemaining);
            mTimeLeft.setVisibility(View.VISIBLE);
        } else {
            mTimeLeft.setVisibility(View.GONE);
        }
    }
}
