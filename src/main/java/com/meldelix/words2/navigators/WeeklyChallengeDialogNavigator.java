package com.meldelix.words2.navigators;

import android.app.Activity;

import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import javax.inject.Inject;

/**
 * Shows the weekly challenge dialog over the activity; the data says whether to force the popup.
 */
public class WeeklyChallengeDialogNavigator extends BaseNavigator<Boolean> {

    private final WeeklyChallengeManager weeklyChallengeManager;

    @Inject
    public WeeklyChallengeDialogNavigator(Activity activity, WeeklyChallengeManager weeklyChallengeManager) {
        super(activity);
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public void execute(Boolean forcePopup) {
        weeklyChallengeManager.showDialog(getActivity(), forcePopup != null && forcePopup);
    }
}
