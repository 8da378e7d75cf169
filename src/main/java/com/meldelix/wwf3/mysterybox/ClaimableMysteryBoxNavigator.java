/*
 * Opens the mystery box screen for a claimable after a chain of checks. execute reports the flow
 * as started first, then either reports it finished with false or launches the screen. The checks
 * run in order: activity present, connectivity, economy enabled, screen not already showing, and
 * the manager allowing this claimable. A debug request skips every check after the activity one,
 * skips data setup, and is shown as a bronze box.
 */
package com.meldelix.wwf3.mysterybox;

import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

@AutoFactory
public class ClaimableMysteryBoxNavigator extends BaseNavigator<ClaimableMysteryBoxNavigatorData> {
    private MysteryBoxManager mysteryBoxManager;
    private EconomyManager economyManager;
    private Words2ConnectivityManager connectivityManager;

    public ClaimableMysteryBoxNavigator(Words2UXBaseActivity activity, @Provided MysteryBoxManager mysteryBoxManager, @Provided EconomyManager economyManager, @Provided Words2ConnectivityManager connectivityManager) {
        super(activity);

        this.mysteryBoxManager = mysteryBoxManager;
        this.economyManager = economyManager;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void execute(ClaimableMysteryBoxNavigatorData navigatorData) {
        mysteryBoxManager.onMysteryBoxFlowStarted();
        Words2UXBaseActivity activity = getActivity();

        if (activity == null) {
            mysteryBoxManager.onMysteryBoxFlowFinished(false);
        } else if (navigatorData.showDebugBox()) {
            startMysteryBoxActivity(activity, navigatorData);
        } else if (!connectivityManager.isConnected()) {
            mysteryBoxManager.onMysteryBoxFlowFinished(false);
        } else if (!economyManager.isEnabled ()) {
            mysteryBoxManager.onMysteryBoxFlowFinished(false);
        } else if (mysteryBoxManager.getIsShowingMysteryBoxScreen()) {
            mysteryBoxManager.onMysteryBoxFlowFinished(false);
        } else if (!mysteryBoxManager.canShowMysteryBox(navigatorData.claimableId())) {
            mysteryBoxManager.onMysteryBoxFlowFinished(false);
        } else {
            // Box data is set up only on this path, just before launching, so the screen starts
            // with data for this claimable and taxonomy.
            mysteryBoxManager.setupMysteryBoxData(navigatorData.claimableId(), navigatorData.taxonomyClass(), navigatorData.taxonomyGenus());
            startMysteryBoxActivity(activity, navigatorData);
        }
    }

    private void startMysteryBoxActivity(Words2UXBaseActivity activity, ClaimableMysteryBoxNavigatorData navigatorData) {
        // A non-debug claimable whose type resolves to NONE ends the flow here instead of
        // launching; the debug override just below keeps a debug request out of that case.
        MysteryBoxType mysteryBoxType = mysteryBoxManager.getMysteryBoxType(navigatorData.claimableId());

        if (navigatorData.showDebugBox()) {
            mysteryBoxType = MysteryBoxType.BRONZE;
        }

        if (mysteryBoxType == MysteryBoxType.NONE) {
            mysteryBoxManager.onMysteryBoxFlowFinished(false);
            return;
        }

        Intent newIntent = new Intent(activity, MysteryBoxActivity.class);
        // SINGLE_TOP with CLEAR_TOP makes Android reuse an existing MysteryBoxActivity in the
        // task, closing anything above it, rather than stacking a second copy.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        newIntent.putExtra("intent_show_background", navigatorData.showDarkBackground());
        // This path marks the box as not grantable in every case.
        newIntent.putExtra("intent_is_grantable", false);
        newIntent.putExtra("intent_mystery_box_type", mysteryBoxType.getKey());
        newIntent.putExtra("intent_confirmation_button_text_override_resource", navigatorData.confirmationButtonTextOverrideResource());
        newIntent.putExtra("show_debug_box", navigatorData.showDebugBox());
        activity.startActivity(newIntent);
        // Zero for both enter and exit animations turns off the window transition for this launch.
        activity.overridePendingTransition(0,0);
    }
}
