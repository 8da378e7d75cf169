/*
 * Click handler for the confirm button of the hard version-gate dialog. It tracks the choice along
 * with the MinimumClientVersion config value (-1 if absent), the client software code, the OS
 * version and the active game count. It then opens the forced-upgrade URL in an ACTION_VIEW
 * intent.
 */
package com.meldelix.words2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class Words2UXActivity$2 extends ConfirmationDialogBuilder.DialogClickListener {

    final Words2UXActivity activity;

    Words2UXActivity$2(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder.DialogClickListener
    public final void onClick(View view) {
        Words2ZTrackHelper.getInstance().countFlowsVersionGating("yes", "hard_gate", String.valueOf(this.activity.configManager.getInt("MinimumClientVersion", -1)), String.valueOf(this.activity.configManager.getSoftwareCode()), null, CurrentDevice.getOSVersion(), String.valueOf(this.activity.app.getGameCenter().getActiveGames()));
        // getForcedUpgradeUrl(false) supplies the URL, and the intent is started through the
        // wrapper below rather than directly.
        safedk_Words2UXActivity_startActivity_ddb519ca5087cf0217ff441dc23363a7(this.activity, new Intent("android.intent.action.VIEW", Uri.parse(this.activity.app.getForcedUpgradeUrl(false))));
    }

    /**
     * Starts the intent from the given context after logging a debug line and passing the intent
     * to BrandSafetyUtils.detectAdClick. A null intent is dropped without starting anything.
     */
    public static void safedk_Words2UXActivity_startActivity_ddb519ca5087cf0217ff441dc23363a7(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/Words2UXActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
