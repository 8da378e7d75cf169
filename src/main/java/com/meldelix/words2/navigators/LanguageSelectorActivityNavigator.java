/*
 * Opens the language selector settings screen on top of the navigator's activity; the Void input
 * is not read and may be null.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.settingslanguage.Words2UXSettingsLanguageSelectorActivity;

import javax.inject.Inject;

public class LanguageSelectorActivityNavigator extends BaseNavigator<Void> {

    @Inject
    public LanguageSelectorActivityNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void input) {
        Activity activity = getActivity();
        // getActivity() can return null, and then nothing is launched.
        if (activity != null) {
            Intent intent = new Intent(activity, Words2UXSettingsLanguageSelectorActivity.class);
            // SINGLE_TOP reuses the selector when it is already on top instead of stacking a
            // second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }
}
