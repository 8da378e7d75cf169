/*
 * Gives the badge case navigator, opened from the weekly challenge dialog's see-badges button, the
 * current user id, which it reads through the owning presenter's userCenter on every call.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorData;

final class WeeklyChallengeDialogPresenter$1 extends W2BadgeCaseNavigatorData {

    final WeeklyChallengeDialogPresenter outerPresenter;

    @Override
    public final long userId() {
        long userId = 0L;
        try {
            userId = outerPresenter.userCenter.getUserId();
        }
        // falls back to 0 when there is no current user
        catch (UserNotFoundException e) { }
        return userId;
    }

    WeeklyChallengeDialogPresenter$1(WeeklyChallengeDialogPresenter presenter) {
        super();
        outerPresenter = presenter;
    }
}
