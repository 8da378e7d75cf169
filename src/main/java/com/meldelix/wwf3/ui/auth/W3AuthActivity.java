/*
 * Ends the auth screen by sending the user either into the welcome first-time flow or straight to
 * the game list. Both launch methods call preAppLaunch, which sets the default language, and then
 * ask the FTUE manager whether the welcome flow may show. If it may not, they skip it and start
 * the game list; either way this activity then finishes. onRefresh picks the launch path from the
 * lapsed-user state and the stored FTUE-completed flag. The post-welcome action, set on the FTUE
 * manager before that branch, decides what follows the welcome flow.
 */
package com.meldelix.wwf3.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;

import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.auth.ui.Words2AuthActivity;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;
import com.meldelix.wwf3.ui.welcomeftue.W3WelcomeFtueNavigatorFactory;

import java.util.Set;

import javax.inject.Inject;

public class W3AuthActivity extends Words2AuthActivity {

    @Inject
    W3WelcomeFtueNavigatorFactory welcomeFtueNavigatorFactory;

    @Inject
    W3FTUEV4Manager ftueManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are filled only after super.onCreate returns; the launch methods read ftueManager
        // and welcomeFtueNavigatorFactory, so they rely on this step having run.
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void launchAppWithFTUE() {
        preAppLaunch();
        ftueManager.setPostWelcomeAction(W3FTUEV4Manager.FTUE_ACTION.SHOW_FTUE_V3);

        // Help and tips are switched on only in this path, which serves users who have not
        // finished the first-time experience.
        W2ComponentProvider.get().provideUserCenter().getUserPreferences().setIsLocalUserHelpAndTipsEnabled(true);

        if (ftueManager.canShowWelcomeFtue()) {
            welcomeFtueNavigatorFactory.create(this).execute(null);
        } else {
            ftueManager.skipWelcomeFtue();
            Intent intent = new Intent(this, Words3Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            // CLEAR_TOP with SINGLE_TOP reuses a game list already running in the task and drops
            // the screens above it, rather than stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        // Runs after either branch so the auth screen leaves the back stack.
        finish();
    }

    @Override
    public void launchApp() {
        Words2Application.getInstance().getUserCenter().getUserPreferences().setFirstTimeUserExperienceCompleted(true);

        // Only lapsed users get a post-welcome action here; for anyone else the manager keeps
        // whatever action it already holds.
        if (LapsedUserManager.sharedInstance().isUserLapsed()) {
            ftueManager.setPostWelcomeAction(W3FTUEV4Manager.FTUE_ACTION.SHOW_REACT_UX);
        }
        preAppLaunch();

        if (ftueManager.canShowWelcomeFtue()) {
            welcomeFtueNavigatorFactory.create(this).execute(null);
        } else {
            ftueManager.skipWelcomeFtue();
            Intent intent = new Intent(this, Words3Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }

        finish();
    }

    @Override
    protected void preAppLaunch() {
        super.preAppLaunch();
        // Set the default language
        LocalizationManager.setDefaultLanguage(getApplicationContext());
    }

    @Override
    public void onRefresh(Set<Long> games_my, Set<Long> games_waiting, Set<Long> games_done, Set<Long> games_updated, LongSparseArray<GameOverReason> gameOverReasons, Set<Long> finished_games_to_remove) {
        if (games_updated != null) {
            // Reloads the lapsed-user state before reading it. Example: a current user goes to
            // launchApp; a non-current user who never finished FTUE goes to launchAppWithFTUE, and
            // one who did goes to launchApp. A null games_updated does nothing.
            LapsedUserManager.sharedInstance().load(true);

            /** Check if they are the Lapsed users
             */
            if (!LapsedUserManager.sharedInstance().isUserCurrent()) {
                boolean isFirstTimeUserExperienceCompleted = Words2Application.getInstance().getUserCenter().getUserPreferences().isFirstTimeUserExperienceCompleted();
                if (!isFirstTimeUserExperienceCompleted) {
                    launchAppWithFTUE();
                } else {
                    launchApp();
                }
            } else {
                // Flag FTUE Completed
                Words2Application.getInstance().getUserCenter().getUserPreferences().setFirstTimeUserExperienceCompleted(true);
                launchApp();
            }
        }
    }
}
