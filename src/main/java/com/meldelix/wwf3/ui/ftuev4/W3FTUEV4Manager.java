/*
 * Drives the tutorial through WELCOME, POST_WELCOME, FAB and COMPLETED. It keeps the current step
 * in memory and saves it through FTUEV4Repository on each advance. The constructor loads the saved
 * step. The mark and skip methods move forward only from the step they name. run consumes the
 * welcome steps and carries out the action set beforehand by setPostWelcomeAction. The can-show
 * checks combine the step with config, device language or an optimization variable, and onLogout
 * resets everything to WELCOME.
 */
package com.meldelix.wwf3.ui.ftuev4;

import android.util.Log;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.Words3UXActivity;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3FTUEV4Manager
{
    private static String logTag = W3FTUEV4Manager.class.getSimpleName();
    public static String welcomeKey = "ftue_welcome";
    public static String enabledKey = "ftue_enabled";
    // The tutorial request source the welcome FTUE reports.
    public static String ftueSource = "ftue";

    public static enum FTUE_ACTION {NONE, SHOW_FTUE_V3, SHOW_REACT_UX}

    private final FTUEV4Repository repository;
    private final EOSManager eosManager;

    /**
     * A cached copy of the saved step; advanceState and onLogout both save it after changing it.
     */
    private W3FTUEV4State state;
    /**
     * Not saved, so it starts as NONE again in every new instance.
     */
    private FTUE_ACTION postWelcomeAction = FTUE_ACTION.NONE;


    @Inject
    public W3FTUEV4Manager(FTUEV4Repository repository, EOSManager eosManager)
    {
        this.repository = repository;
        this.eosManager = eosManager;

        this.state = this.repository.getState();
    }

    public void setPostWelcomeAction(FTUE_ACTION postWelcomeAction)
    {
        this.postWelcomeAction = postWelcomeAction;
    }

    public boolean isCompleted()
    {
        return state == W3FTUEV4State.COMPLETED;
    }

    /**
     * Reaching COMPLETED requires passing FAB, so this gives the same answer as isCompleted.
     */
    public boolean didCompleteFabFtue()
    {
        return state == W3FTUEV4State.COMPLETED;
    }

    public void markWelcomeFTUECompleted()
    {
        // The guard makes a repeated or late call leave the step unchanged instead of skipping
        // ahead.
        if(state == W3FTUEV4State.WELCOME)
        {
            advanceState();
        }
    }

    public void markFABFtueCompleted()
    {
        if(state == W3FTUEV4State.FAB)
        {
            advanceState();
        }
    }

    public void skipWelcomeFtue()
    {
        // Same effect as markWelcomeFTUECompleted: WELCOME moves to POST_WELCOME.
        if(state == W3FTUEV4State.WELCOME)
        {
            advanceState();
        }
    }

    public boolean canShowWelcomeFtue()
    {
        // All three must hold: the step is WELCOME, the config flag is on, and the device default
        // game language is English.
        return state == W3FTUEV4State.WELCOME && Words2Config.isWelcomeFTUEEnabled() && LocalizationManager.getDeviceDefaultGameLanguage() == GameLanguage.ENGLISH;
    }

    public boolean canShowFABFTUE()
    {
        // Reads enabledKey from the wwf3_fab optimization, with false passed as the default.
        boolean ftueEnabled = EOSManager.getOptimizationVariable(this.eosManager.getOptimization("wwf3_fab"), enabledKey, false);
        return state == W3FTUEV4State.FAB && ftueEnabled;
    }

    /**
     * From WELCOME a single call advances and then recurses, so the step goes WELCOME, then
     * POST_WELCOME, then FAB, and the post-welcome action runs. It returns true only for
     * SHOW_FTUE_V3. In FAB nothing happens and false is returned.
     */
    public boolean run(Words3UXActivity activity)
    {
        boolean didRunFTUEv3 = false;

        switch(state)
        {
            case WELCOME:
                advanceState();
                // The recursion ends after one level because the step is now POST_WELCOME.
                run(activity); // continue straight into the post-welcome step
                break;
            case POST_WELCOME:
                advanceState();
                // NONE matches no case, so only the step advances.
                switch(postWelcomeAction)
                {
                    case SHOW_FTUE_V3:
                        // The activity is checked again inside showFriendsList, because it can
                        // finish before the posted task runs.
                        UIUtils.runOnUIThread(() -> showFriendsList(activity));
                        didRunFTUEv3 = true;
                        break;
                    case SHOW_REACT_UX:
                        // nothing to do
                        break;
                }
                break;
            case COMPLETED:
                // Logs only; the step stays the same and false is returned.
                Log.e(logTag, "Attemting to run ftuev4 when already completed");
                break;
        }

        return didRunFTUEv3;
    }

    private void advanceState()
    {
        // COMPLETED has no case, so it stays COMPLETED and is saved again unchanged.
        switch(state)
        {
            case WELCOME:
                state = W3FTUEV4State.POST_WELCOME;
                break;
            case POST_WELCOME:
                state = W3FTUEV4State.FAB;
                break;
            case FAB:
                state = W3FTUEV4State.COMPLETED;
                break;
        }

        // Saving on every advance lets a restart resume at the last step reached.
        repository.saveState(state);
    }

    public static void showFriendsList(Words3UXActivity activity)
    {
        // A null or finishing activity is ignored.
        if(activity != null && !activity.isFinishing())
        {
            activity.onShowFriendsList(true, false);
        }
    }

    public void onLogout()
    {
        this.postWelcomeAction = FTUE_ACTION.NONE;
        // Unlike advanceState, this moves backwards, restarting the whole sequence and saving it.
        this.state = W3FTUEV4State.WELCOME;
        repository.saveState(this.state);
    }
}
