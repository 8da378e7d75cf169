/*
 * Opens the mystery box screen for a granted box, or ends the flow at once when it cannot be
 * shown. execute() first reports the flow as started and records whether this is a daily drip. It
 * then checks for an activity, a network connection, an enabled economy, and that the mystery box
 * screen is not already showing. Any failed check goes to finishWithoutShowing(), which reports
 * the flow finished with false and, for daily drip, ends the daily drip flow too. When all checks
 * pass, it starts MysteryBoxActivity with extras taken from the navigator data.
 */
package com.meldelix.wwf3.mysterybox;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowFinishedUseCase;

import rx.functions.Actions;

@AutoFactory
public class GrantableMysteryBoxNavigator extends BaseNavigator<GrantableMysteryBoxNavigatorData> {
    private MysteryBoxManager mysteryBoxManager;
    private EconomyManager economyManager;
    private Words2ConnectivityManager connectivityManager;
    private DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase;
    /**
     * Set by execute() and read by finishWithoutShowing(), so it holds the value from the latest
     * execute() call.
     */
    private boolean dailyDrip;

    public GrantableMysteryBoxNavigator(Words2UXBaseActivity activity,
                                        @Provided DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase,
                                        @Provided MysteryBoxManager mysteryBoxManager,
                                        @Provided EconomyManager economyManager,
                                        @Provided Words2ConnectivityManager connectivityManager) {
        super(activity);
        this.mysteryBoxManager = mysteryBoxManager;
        this.economyManager = economyManager;
        this.connectivityManager = connectivityManager;
        this.dailyDripFlowFinishedUseCase = dailyDripFlowFinishedUseCase;
    }

    @Override
    public void execute(GrantableMysteryBoxNavigatorData navigatorData) {
        // Reported before any check, so each early exit below is paired with an
        // onMysteryBoxFlowFinished(false) call from finishWithoutShowing().
        mysteryBoxManager.onMysteryBoxFlowStarted();
        // Must be set before the checks, because finishWithoutShowing() reads it to decide whether
        // to end the daily drip flow.
        dailyDrip = navigatorData.isDailyDrip();

        final Words2UXBaseActivity activity = this.getActivity();
        if (activity == null) {
            finishWithoutShowing();
            return;
        }

        if (!connectivityManager.isConnected()) {
            finishWithoutShowing();
            return;
        }

        if (!economyManager.isEnabled()) {
            finishWithoutShowing();
            return;
        }

        // Prevents stacking a second mystery box screen over one that is already open.
        if (mysteryBoxManager.getIsShowingMysteryBoxScreen()) {
            finishWithoutShowing();
            return;
        }


        Intent intent = new Intent(activity, MysteryBoxActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, if a MysteryBoxActivity is already in the task,
        // the activities above it are removed and that instance gets the intent, instead of a new
        // one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("intent_show_background", navigatorData.showDarkBackground());
        // Always true here, which marks the launch as coming from the grantable path.
        intent.putExtra("intent_is_grantable", true);
        // The box type the caller names, else the bronze box.
        intent.putExtra("intent_mystery_box_type", navigatorData.mysteryBoxType() != null ? navigatorData.mysteryBoxType().getKey() : MysteryBoxType.BRONZE.getKey());
        intent.putExtra("intent_is_daily_drip", navigatorData.isDailyDrip());

        activity.startActivity(intent);
        // Passing 0 for both animations turns off the transition when the screen opens.
        activity.overridePendingTransition(0, 0);
    }

    private void finishWithoutShowing() {
        //Finish without showing
        mysteryBoxManager.onMysteryBoxFlowFinished(false);
        // For a daily drip flow, the daily drip use case is also told that nothing was granted,
        // with no-op callbacks for both results.
        if (dailyDrip) {
            dailyDripFlowFinishedUseCase.execute(false, Actions.empty(), Actions.empty());
        }
    }
}
