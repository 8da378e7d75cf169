/*
 * Moves the user to a page of the main UI. If the activity is a Words2UXActivity whose main UI is
 * already showing, it switches the page in place. Otherwise it builds an intent to the GameList
 * activity with the page and SHOW_MAIN_UI extras, queues FTUE v3 if it is unfinished, and sends
 * those extras either through the welcome FTUE navigator or straight to startActivity.
 */
package com.meldelix.wwf3.ui.main;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;

@AutoFactory
public class Words3UXActivityNavigator extends Words2UXActivityNavigator {

    private final W3FTUEV4Manager ftueManager;
    private final IUserCenter userCenter;

    @Inject
    public Words3UXActivityNavigator(Words2UXBaseActivity activity, @Provided W3FTUEV4Manager ftueManager, @Provided IUserCenter userCenter) {
        super(activity);
        this.ftueManager = ftueManager;
        this.userCenter = userCenter;
    }

    @Override
    public void execute(Integer pageToNavigateTo) {
        Words2UXBaseActivity activity = getActivity();
        // A null activity means the call does nothing.
        if (activity != null) {

            if (activity instanceof Words2UXActivity && ((Words2UXActivity)activity).isMainUIVisible()) {
                // A null page leaves the visible page unchanged.
                if (pageToNavigateTo != null) {
                    ((Words2UXActivity)activity).setPage(pageToNavigateTo, true);
                }
            } else {
                // FTUE v3 is queued only when both the stored preference and the manager say the
                // FTUE is unfinished.
                if (!((Words2UserPreferences) userCenter.getUserPreferences()).isFirstTimeUserExperienceCompleted() && !ftueManager.isCompleted()) {
                    ftueManager.setPostWelcomeAction(W3FTUEV4Manager.FTUE_ACTION.SHOW_FTUE_V3);
                }
                // The target class is resolved at runtime through ActivityManager instead of being
                // named directly.
                Intent intent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                if (pageToNavigateTo != null) {
                    intent.putExtra("PAGE_TO_SHOW", pageToNavigateTo);
                }
                intent.putExtra("SHOW_MAIN_UI", true);
                // As at launch, the welcome FTUE gets only the extras. The intent itself is
                // started only when the FTUE cannot be shown.
                if (ftueManager.canShowWelcomeFtue()) {
                    W3ComponentProvider.get().provideWelcomeFtueNavigatorFactory().create(activity).execute(intent.getExtras());
                } else {
                    activity.startActivity(intent);
                }
            }
        }
    }
}
