/*
 * Shows the dialog that asks the user to install the new SKU and wires up what happens next.
 * execute builds and shows the dialog, records the show with the migration manager and counts a
 * view event. A show listener then attaches the positive button's click handling, so a click opens
 * the Play Store navigator, may close the dialog depending on the optimization, and counts a click
 * event. Any dismissal records that it happened and tells the popup manager.
 */
package com.meldelix.words2.ui.migration.navigation;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

import javax.inject.Inject;

public class InstallNewSkuDialogNavigator extends BaseNavigator<InstallNewSkuDialogData> {
    private MigrationManager migrationManager;
    private ZTrackManager ztrackManager;
    private GooglePlayStoreAppSkuNavigatorFactory skuNavigatorFactory;
    private ConfigManager configManager;

    @Inject
    @AutoFactory
    public InstallNewSkuDialogNavigator(Words2UXBaseActivity words2UXActivity, @Provided MigrationManager migrationManager, @Provided ZTrackManager zTrackManager, @Provided GooglePlayStoreAppSkuNavigatorFactory googlePlayStoreAppSkuNavigatorFactory, @Provided ConfigManager configManager) {
        super(words2UXActivity);
        this.migrationManager = migrationManager;
        this.ztrackManager = zTrackManager;
        this.skuNavigatorFactory = googlePlayStoreAppSkuNavigatorFactory;
        this.configManager = configManager;
    }

    @Override
    public void execute(final InstallNewSkuDialogData installNewSkuDialogData) {
        // If the activity is gone, nothing is shown, recorded or counted.
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            // The positive button gets a null listener here because its real listener is attached
            // once the dialog is shown. The disable_back_button variable defaults to false, and
            // cancelability is its negation, so true stops the back button from closing the
            // dialog.
            AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert).setTitle(R.string.install_new_sku_dialog_title).setMessage(R.string.install_new_sku_dialog_description).setPositiveButton(R.string.install_new_sku_dialog_positive_button, null).setCancelable(!installNewSkuDialogData.installNewSkuOptimization().getVariable("disable_back_button", false)).setOnDismissListener(dialogInterface -> onDialogDismissed(this)).create();
            // A dialog button can only be fetched after the dialog is shown, so the click handler
            // is attached in the show listener rather than on the builder.
            dialog.setOnShowListener(dialogInterface -> onDialogShown(this, activity, installNewSkuDialogData, dialogInterface));
            dialog.show();
            // This is recorded once for each execute call that has a live activity, right after
            // show and before any user action.
            this.migrationManager.recordInstallNewSkuDialogShown();
            ZTrackManager zTrackManager = this.ztrackManager;
            // The view event carries the SKU package name, the OS version, the software code as a
            // string, and the country of the default locale.
            zTrackManager.ztCount("flows", "new_wwf_migration", "migration_dialog", "view", installNewSkuDialogData.skuPackageName(), CurrentDevice.getOSVersion(), String.valueOf(this.configManager.getSoftwareCode()), Locale.getDefault().getCountry(), true);
        }
    }

    /**
     * Static, with the navigator passed in explicitly. It runs on every dismissal path, including
     * the dismiss in onUpgradeClicked and a back-key cancel, because cancelling a dialog also
     * dismisses it.
     */
    public static void onDialogDismissed(InstallNewSkuDialogNavigator installNewSkuDialogNavigator) {
        installNewSkuDialogNavigator.migrationManager.recordInstallNewSkuDialogDismissed();
        PopupManager.getInstance().popupDismissed();
    }

    public static void onDialogShown(InstallNewSkuDialogNavigator installNewSkuDialogNavigator, Words2UXBaseActivity words2UXBaseActivity, InstallNewSkuDialogData installNewSkuDialogData, DialogInterface dialogInterface) {
        // Positive button (-1) gets its own listener so the dialog only closes when configured to
        ((AlertDialog) dialogInterface).getButton(-1).setOnClickListener(view -> onUpgradeClicked(installNewSkuDialogNavigator, words2UXBaseActivity, installNewSkuDialogData, dialogInterface));
    }

    /**
     * The Play Store navigator is opened before any decision about closing the dialog.
     * auto_close_dialog defaults to true, so only an explicit false keeps the dialog open after a
     * click, and each later tap launches and counts again.
     */
    public static void onUpgradeClicked(InstallNewSkuDialogNavigator installNewSkuDialogNavigator, Words2UXBaseActivity words2UXBaseActivity, InstallNewSkuDialogData installNewSkuDialogData, DialogInterface dialogInterface) {
        installNewSkuDialogNavigator.skuNavigatorFactory.create(words2UXBaseActivity).execute(installNewSkuDialogData.googlePlayStoreAppSkuNavigatorData());
        if (installNewSkuDialogData.installNewSkuOptimization().getVariable("auto_close_dialog", true)) {
            dialogInterface.dismiss();
        }
        ZTrackManager zTrackManager = installNewSkuDialogNavigator.ztrackManager;
        // The click is counted whether or not the dialog was closed above.
        zTrackManager.ztCount("flows", "new_wwf_migration", "migration_dialog", "click_upgrade", installNewSkuDialogData.skuPackageName(), CurrentDevice.getOSVersion(), String.valueOf(installNewSkuDialogNavigator.configManager.getSoftwareCode()), Locale.getDefault().getCountry(), true);
    }
}
