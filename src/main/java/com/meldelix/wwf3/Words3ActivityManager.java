/*
 * Maps screen identifiers to concrete activity classes for this app. It covers both the
 * unqualified ActivityIdentifier set and the words2 one, so code that opens a screen through
 * either set lands on a Words3 or shared wwf3 activity.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.auth.ui.W3AuthActivity;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuActivity;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity;

public class Words3ActivityManager extends ActivityManager {
    /**
     * Overrides the base registration hook. Each setActivityClass pairs one identifier with one
     * class, and several identifiers share a class here.
     */
    @Override protected void onRegisterActivities() {
        // Both game list identifiers resolve to the Words3 activity, not the Words2 one.
        setActivityClass(ActivityIdentifier.GameList, Words3UXActivity.class);
        setActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.GameList, Words3UXActivity.class);
        setActivityClass(ActivityIdentifier.Login, W3AuthActivity.class);
        setActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.AUTH, W3AuthActivity.class);
        setActivityClass(ActivityIdentifier.Launch, Words3LaunchActivity.class);
        // ADMIN_PREFERENCES exists in both sets, and both entries name DebugMenuActivity, so
        // either route reaches the same screen.
        setActivityClass(ActivityIdentifier.ADMIN_PREFERENCES, DebugMenuActivity.class);
        // The words2 screens the shared words2 code opens by identifier are the Words3 ones too.
        setActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.MAIN, Words3UXActivity.class);
        setActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.WORDS2_UX, Words3UXActivity.class);
        setActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.NOTIFICATION_TARGET, Words3UXActivity.class);
        setActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.ACTIVITY_CONVERSATION_VIEW, Words3UXActivity.class);
        // Launch, LAUNCH and POST_LOGOUT all point at Words3LaunchActivity, so changing the launch
        // screen means changing all three.
        setActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.LAUNCH, Words3LaunchActivity.class);
        setActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.POST_LOGOUT, Words3LaunchActivity.class);
        setActivityClass(com.meldelix.words2.ActivityManager.ActivityIdentifier.ADMIN_PREFERENCES, DebugMenuActivity.class);
    }
}
