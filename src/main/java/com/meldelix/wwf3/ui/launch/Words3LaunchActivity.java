/*
 * Starts the app from the launch screen. It builds an intent for Words3UXActivity and, unless a
 * deep link is already being handled, copies the incoming URL's query parameters into that intent
 * as extras. It then sets the welcome FTUE's follow-up action from the user's status and FTUE
 * preference. Finally it either hands the intent's extras to the welcome FTUE navigator or starts
 * the main activity directly, and it finishes itself in both cases.
 */
package com.meldelix.wwf3.ui.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;
import com.meldelix.wwf3.ui.main.Words3UXActivity;

public class Words3LaunchActivity extends Words2LaunchActivity {
    private static final String CLASS_NAME = Words3LaunchActivity.class.getName();

    @Override
    protected void setThemeOnCreation() {
        // No theme is applied on creation.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void launchApp() {
        Intent intent = new Intent(this, Words3UXActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing Words3UXActivity on the back stack instead
        // of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // When the deep link handler owns this launch, none of the URL or extras are copied, so
        // the target opens with only its flags.
        if (!deepLinkHandler.handlingDeepLink()) {
            Uri data = getIntent().getData();
            // Parameters are copied only when the URL carries the LaunchAction key, and the launch
            // intent's own extras are copied along with them.
            if (data != null && data.getQueryParameter(LaunchAction.getKey()) != null) {
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                for (String paramName: Utils.getSafeQueryParameterNames(data)) {
                    String paramValue = data.getQueryParameter(paramName);
                    // Values that are exactly "true" or "false" become boolean extras, so ?x=true
                    // gives x=true as a boolean. Because the match is case-sensitive, "True" stays
                    // a String.
                    if (paramValue.equals("true") || paramValue.equals("false")) {
                        intent.putExtra(paramName, paramValue.equals("true"));
                    } else {
                        intent.putExtra(paramName, paramValue);
                    }
                }
            }
        }

        W3FTUEV4Manager ftueManager = W3ComponentProvider.get().provideW3FTUEV4Manager();
        // The branch order matters: an FTUE that is not finished queues FTUE v3 only for a user
        // who is not current. A current user is marked FTUE-complete. A lapsed user whose FTUE is
        // done, or who is not current, gets SHOW_REACT_UX.
        if (!W3ComponentProvider.get().provideUserCenter().getUserPreferences().isFirstTimeUserExperienceCompleted() && !userStatus.isUserCurrent()) {
            ftueManager.setPostWelcomeAction(W3FTUEV4Manager.FTUE_ACTION.SHOW_FTUE_V3);
        } else if (userStatus.isUserCurrent()) {
            W3ComponentProvider.get().provideUserCenter().getUserPreferences().setFirstTimeUserExperienceCompleted(true);
        } else if (userStatus.isUserLapsed()) {
            ftueManager.setPostWelcomeAction(W3FTUEV4Manager.FTUE_ACTION.SHOW_REACT_UX);
        }

        // The FTUE navigator receives only the extras, not the flags or the target class built
        // above.
        if (W3ComponentProvider.get().provideW3FTUEV4Manager().canShowWelcomeFtue()) {
            W3ComponentProvider.get().provideWelcomeFtueNavigatorFactory().create(this).execute(intent.getExtras());
            finish();
        } else {
            // The skip is recorded before the main activity starts.
            ftueManager.skipWelcomeFtue();
            startActivity(intent);
            finish();
        }

    }
}
