/*
 * Adds a debug-menu button that shows the score-event reward dialog on demand, or a long toast
 * when no such dialog can be shown.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.widget.Toast;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ScoreEventRewardsDialogType;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugEventRewardDialogPresenter extends DebugMenuButtonPresenter {
    
    @Inject
    public DebugEventRewardDialogPresenter() {
        super(R.string.debug_dialog_event_reward);
    }
    
    @Override
    public void onButtonClicked() {
        // The manager is looked up when the button is clicked, not at injection, so the click uses
        // whichever manager the component provides at that moment.
        EventChallengeManager eventChallengeManager = W2ComponentProvider.get().provideEventChallengeManager();
        
        // The && short-circuits, so hasActiveChallenge runs only for a ScoreEventChallengeManager.
        // The instanceof test also makes the cast below valid.
        if (eventChallengeManager instanceof ScoreEventChallengeManager && eventChallengeManager.hasActiveChallenge()) {
            // Only the dialog type is set, to INTERVAL_REWARD; the other four arguments are null
            // or -1L.
            ScoreEventChallengePresenterData rewardData =
                ScoreEventChallengePresenterData.create(ScoreEventRewardsDialogType.INTERVAL_REWARD, null, -1L, null, null);
            ((ScoreEventChallengeManager)eventChallengeManager).displayRewardDialog(rewardData);
        } else {
            Toast.makeText(mContext, R.string.debug_dialog_no_event, Toast.LENGTH_LONG).show();
        }
    }
}
