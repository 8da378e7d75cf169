/*
 * Decides whether to show one of two migration prompts and shows at most one when the popup
 * manager asks: one asks the user to open an already installed package named by the remote
 * optimization, the other asks them to install it. initialize() loads both optimizations and
 * registers this object under "Migration"; until then the optimization fields are null and both
 * should-show checks return false. onQuery and onShowPopup run the same checks, and the
 * installed-package prompt wins when both pass. Per-dialog view counts live in private shared
 * preferences, are compared with remote limits and are cleared on logout, while session flags stop
 * repeats within one run.
 */
package com.meldelix.words2.managers;


import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.WFApplication.AppSku;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager$QueryState;
import com.meldelix.words2.popups.domain.PopupManager$IPopupReceiver;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.twobutton.TwoButtonDialogPresenter;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.ui.migration.navigation.GooglePlayStoreAppSkuNavigatorData;
import com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogData;
import com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogNavigatorFactory;
import com.meldelix.wwf2.free.R;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This manager handles migrations to the correct sku based on EOS flags.
 */
@Singleton
public class MigrationManager implements PopupManager$IPopupReceiver {
    ZTrackManager zTrackManager;
    private EOSManager eosManager;
    PopupManager popupManager;
    Words2Application application;
    private AppSku appSku;
    private InstallNewSkuDialogNavigatorFactory installNewSkuDialogNavigatorFactory;
    private Words2ConnectivityManager connectivityManager;
    ConfigManager configManager;

    /**
     * Guards initialize() so that the optimizations are fetched and the popup query is registered
     * once.
     */
    private boolean initialized;

    // Optimizations for the dialog shown when the new sku is already installed, and for the
    // dialog prompting the user to install the new sku.
    Optimization newSkuOptimization;
    private Optimization installSkuOptimization;

    // Migration dialogs we're currently showing. Only display 1 at a time.
    boolean newSkuDialogShowing;
    private boolean installDialogShowing;

    // Migration dialogs we've already displayed.
    private boolean newSkuDialogShownThisSession;
    private boolean installDialogShownThisSession;

    // Persist internal data for # of times each dialog is shown.
    private SharedPreferences preferences;

    /**
     * Kept in a field so the result callback can close the same presenter it belongs to.
     */
    TwoButtonDialogPresenter newSkuDialogPresenter;

    @Inject
    MigrationManager(ZTrackManager zTrackManager, EOSManager eosManager, PopupManager popupManager,
        Words2Application application, AppSku appSku,
                     InstallNewSkuDialogNavigatorFactory installNewSkuDialogNavigatorFactory,
                     Words2ConnectivityManager connectivityManager, ConfigManager configManager) {
        this.zTrackManager = zTrackManager;
        this.eosManager = eosManager;
        this.popupManager = popupManager;
        this.application = application;
        this.appSku = appSku;
        this.installNewSkuDialogNavigatorFactory = installNewSkuDialogNavigatorFactory;
        this.connectivityManager = connectivityManager;
        this.configManager = configManager;
        // This private preferences file holds every view count and last-seen time read by the
        // limit checks.
        preferences = this.application.getSharedPreferences("MigrationManager", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized together with the flag, so concurrent or repeated calls cannot register this
     * receiver twice.
     */
    synchronized public void initialize() {
        if (initialized) {
            return;
        }

        // These names match the enum's optimization names, so the limit checks, which fetch
        // optimizations again by type, read the same variables.
        newSkuOptimization = eosManager.getOptimization("wwf2_migration_new_sku_dialog");
        installSkuOptimization = eosManager.getOptimization("wwf3_migration");

        popupManager.registerPopupQuery("Migration", this);
        initialized = true;
    }

    /**
     * Returns true only when all of these hold: the optimization is enabled with positive
     * max_views and max_views_per_day and a non-empty package_name; that package is installed; the
     * view limits pass; and the dialog has not been shown yet this session.
     */
    public boolean shouldShowNewSkuMigrationDialog() {

        boolean dialogEnabledInEos = false;
        if (newSkuOptimization == null) {
            return dialogEnabledInEos;
        }

        if (newSkuOptimization.getVariable("is_enabled", false)) {
            int skuTotalViews = newSkuOptimization.getVariable("max_views", 5);
            int dailyTotalViews = newSkuOptimization.getVariable("max_views_per_day", 1);
            String packageName = newSkuOptimization.getVariable("package_name");

            // For example, is_enabled true with max_views 0 still disables the dialog here.
            if (skuTotalViews > 0 && dailyTotalViews > 0 && packageName != null && !packageName.isEmpty()) {
                dialogEnabledInEos = true;
            }

        }

        if (!dialogEnabledInEos) {
            return dialogEnabledInEos;
        }

        String migrationSkuPackageName = this.getMigrationPackageName();
        dialogEnabledInEos = !TextUtils.isEmpty(migrationSkuPackageName) && this.isPackageInstalled(migrationSkuPackageName);

        MigrationDialogType dialogType = MigrationDialogType.NewSkuMigrationDialog;

        // If the dialog was shown today, the daily and total limits are both checked; otherwise
        // only the total limit is. The stored daily count may belong to an earlier day, so it is
        // ignored then. For example, with limits 5 and 1, a total count of 2 and a daily count of
        // 1 saved yesterday: not shown today, and 2 < 5, so the check passes.
        boolean underViewLimit = dialogEnabledInEos && this.isUnderTotalViewLimit(dialogType)
                && (!this.wasShownToday(dialogType) || this.isUnderDailyAndTotalLimits(dialogType));
        return underViewLimit && !newSkuDialogShownThisSession;
    }

    public boolean shouldShowInstallNewSkuDialog() {
        boolean dialogEnabledInEos;
        // The Amazon free sku never gets the install prompt, whatever the optimization says.
        if (appSku == AppSku.AmazonAppstoreFree) {
            dialogEnabledInEos = false;
        } else if (installSkuOptimization != null) {
            dialogEnabledInEos = installSkuOptimization.getVariable("is_enabled", false);
        } else {
            dialogEnabledInEos = false;
        }

        // Install Sku Dialog can only appear if the user is online.
        dialogEnabledInEos = dialogEnabledInEos && this.connectivityManager.isConnected();

        if (!dialogEnabledInEos) {
            return dialogEnabledInEos;
        }

        String migrationSkuPackageName = this.getMigrationPackageName();
        // This is the reverse of the installed-package prompt: the package must be missing. The
        // name comes from newSkuOptimization, so when that optimization is absent this returns
        // false.
        dialogEnabledInEos = !TextUtils.isEmpty(migrationSkuPackageName) && !this.isPackageInstalled(migrationSkuPackageName);

        if (!dialogEnabledInEos) {
            return dialogEnabledInEos;
        }

        boolean checkFrequencyOnColdLaunch = installSkuOptimization.getVariable("check_frequency_on_cold_launch", false);
        boolean checkFrequencyOnWarmLaunch = installSkuOptimization.getVariable("check_frequency_on_warm_launch", false);

        // Before the first show this session, check_frequency_on_cold_launch must be true; after
        // it, check_frequency_on_warm_launch must be. Both default to false, so the prompt stays
        // hidden unless the right flag is set.
        if ((!installDialogShownThisSession && !checkFrequencyOnColdLaunch) || (installDialogShownThisSession && !checkFrequencyOnWarmLaunch)) {
            return false;
        }

        MigrationDialogType dialogType = MigrationDialogType.InstallNewSkuDialog;

        return this.isUnderTotalViewLimit(dialogType)
                && (!this.wasShownToday(dialogType) || this.isUnderDailyAndTotalLimits(dialogType));
    }

    /**
     * Clears the counts and last-seen times for both dialog types, so the limits start over for
     * the next user.
     */
    public void onLogout() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    // Returns the package of the new sku that the user needs to switch to.
    final String getMigrationPackageName() {
        return newSkuOptimization != null ? newSkuOptimization.getVariable("package_name") : null;
    }


    /**
     * Updates the number of times the popup has been shown on this day, the number of times
     * the dialog has ever been shown, and when it was last seen.
     */
    private void recordDialogShown(MigrationDialogType type) {
        // wasShownToday runs before the new last-seen time is written, so it reflects the previous
        // show. Example: last seen yesterday with a daily count of 1 stores a daily count of 1,
        // not 2.
        int viewCountAllTime = preferences.getInt(type.mViewCountAllTimeKey, 0);
        // The daily count starts over on a day the dialog has not been shown yet.
        int viewCountToday = wasShownToday(type) ? preferences.getInt(type.mViewCountTodayKey, 0) : 0;
        long currTimeInMillis = Calendar.getInstance().getTimeInMillis();

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(type.mViewCountAllTimeKey, viewCountAllTime + 1);
        editor.putInt(type.mViewCountTodayKey, viewCountToday + 1);
        editor.putLong(type.mLastSeenTimeKey, currTimeInMillis);
        editor.apply();
    }

    /**
     * Returns true if the given package is installed on the device.
     *
     * @param packageName The package name to check.
     * @return True if the package is installed.
     */
    private boolean isPackageInstalled(@NonNull String packageName) {
        // Installation is detected by whether the package lookup throws NameNotFoundException.
        boolean validNewPackageDetected;
        PackageManager manager = application.getPackageManager();
        try {
            manager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            // We found it! It's a keeper!
            validNewPackageDetected = true;
        } catch (PackageManager.NameNotFoundException e) {
            // Oops, that package does not exist.
            validNewPackageDetected = false;
        }
        return validNewPackageDetected;
    }

    /**
     * Compares calendar day and year in the device's default time zone. With no stored time the
     * default 0 maps to the epoch date, so this returns false on any later day.
     */
    private boolean wasShownToday(MigrationDialogType type) {
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_YEAR);
        int year = now.get(Calendar.YEAR);

        // Now check when the popup last showed.
        long lastSeenTime = preferences.getLong(type.mLastSeenTimeKey, 0);
        Calendar lastSeenCalendar = Calendar.getInstance();
        lastSeenCalendar.setTimeInMillis(lastSeenTime);
        int lastSeenDayOfTheYear = lastSeenCalendar.get(Calendar.DAY_OF_YEAR);
        int lastSeenYear = lastSeenCalendar.get(Calendar.YEAR);

        return today == lastSeenDayOfTheYear && year == lastSeenYear;
    }

    /**
     * Returns true if this is under the general view limit. Note this doesn't check the
     * views of today; call isUnderDailyAndTotalLimits() for that.
     *
     * @param type Dialog type to check for.
     * @return True if this passes the total view check (general view limits)
     */
    private boolean isUnderTotalViewLimit(MigrationDialogType type) {
        // A missing optimization yields false, which blocks the dialog.
        boolean underTotalViewLimit = false;

        Optimization optimization = eosManager.getOptimization(type.mOptimizationName);
        if (optimization != null) {
            int viewCountAllTime = preferences.getInt(type.mViewCountAllTimeKey, 0);
            int dialogViewMaxAllTime = optimization.getVariable(type.mMaxViewsAllTimeKey, type.mMaxViewsAllTimeDefault);
            underTotalViewLimit = viewCountAllTime < dialogViewMaxAllTime;
        }

        return underTotalViewLimit;
    }

    /**
     * Returns true if this is under both the daily and total limits specified in EOS.
     */
    private boolean isUnderDailyAndTotalLimits(MigrationDialogType type) {
        // A limit of 0 in either setting fails the check. The total limit is tested again here, so
        // this method alone is enough when the dialog was already shown today.
        boolean satisfiesDailyLimit = false;

        Optimization optimization = eosManager.getOptimization(type.mOptimizationName);
        if (optimization != null) {
            int dialogViewMax = optimization.getVariable(type.mMaxViewsAllTimeKey, type.mMaxViewsAllTimeDefault);
            int dialogViewMaxPerDay = optimization.getVariable(type.mMaxViewsPerDayKey, type.mMaxViewsPerDayDefault);

            int prevDialogViewCount = this.preferences.getInt(type.mViewCountAllTimeKey, 0);
            int prevDialogViewCountToday = this.preferences.getInt(type.mViewCountTodayKey, 0);
            satisfiesDailyLimit = dialogViewMax != 0 && prevDialogViewCount < dialogViewMax && dialogViewMaxPerDay != 0 && prevDialogViewCountToday < dialogViewMaxPerDay;
        }
        return satisfiesDailyLimit;
    }

    /**
     * Actually show the dialog, and kick off the analytics events.
     */
    public void showNewSkuMigrationDialog(@NonNull Activity activity) {
        // The dialog's answer arrives later in the callback; the view is counted and the popup
        // manager is released only at that point.
        final Activity finalActivity = activity;

        newSkuDialogPresenter = new TwoButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
            @Override
            public void onComplete(Boolean goToPlayStore) {
                if (!goToPlayStore) {
                    String packageName = (newSkuOptimization != null) ? newSkuOptimization.getVariable("package_name") : null;
                    zTrackManager.ztCount("flows", "new_wwf_migration", "play_new_dialog", "cancelled", packageName, CurrentDevice.getOSVersion(), String.valueOf(configManager.getSoftwareCode()), Locale.getDefault().getCountry(), true);
                    // Dismiss dialog if they pressed cancel.
                    newSkuDialogPresenter.close();
                } else {
                    // If they pressed the positive button, open the activity with the other package.
                    String packageName = (newSkuOptimization != null) ? newSkuOptimization.getVariable("package_name") : null;
                    zTrackManager.ztCount("flows", "new_wwf_migration", "play_new_dialog", "go_now", packageName, CurrentDevice.getOSVersion(), String.valueOf(configManager.getSoftwareCode()), Locale.getDefault().getCountry(), true);

                    String skuPackageName = getMigrationPackageName();
                    // The package is checked again, because it may have been removed while the
                    // dialog was open.
                    if (skuPackageName != null && isPackageInstalled(skuPackageName)) {
                        Context applicationContext = application.getApplicationContext();
                        Intent intent = applicationContext.getPackageManager().getLaunchIntentForPackage(skuPackageName);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        applicationContext.startActivity(intent);
                    }
                }

                // This popup was just shown, so make sure we update the view count.
                recordDialogShown(MigrationDialogType.NewSkuMigrationDialog);

                // Clearing the flag and notifying the popup manager lets isShowingPopup return
                // false, so another popup can be queued.
                newSkuDialogShowing = false;
                popupManager.popupDismissed("Migration");
            }
        });

        newSkuDialogPresenter.setTitle(finalActivity.getString(R.string.new_sku_detected_dialog_title),
                finalActivity.getString(R.string.new_sku_detected_dialog_description),
                finalActivity.getString(R.string.new_sku_detected_positive_button),
                finalActivity.getString(R.string.new_sku_detected_negative_button));

        // Once the session flag is set, shouldShowNewSkuMigrationDialog returns false for the rest
        // of this instance's lifetime.
        newSkuDialogPresenter.show(finalActivity);

        // Display the dialog and log it did.
        newSkuDialogShowing = true;
        newSkuDialogShownThisSession = true;

        String packageName = (newSkuOptimization != null) ? newSkuOptimization.getVariable("package_name") : null;
        zTrackManager.ztCount("flows", "new_wwf_migration", "play_new_dialog", "viewed", packageName, CurrentDevice.getOSVersion(), String.valueOf(configManager.getSoftwareCode()), Locale.getDefault().getCountry(), true);
    }

    /**
     * Only a Words2UXActivity can host the install flow; for any other activity nothing happens.
     * The counts and the showing flag change only through recordInstallNewSkuDialogShown and
     * recordInstallNewSkuDialogDismissed.
     */
    public void showInstallNewSkuDialog(@NonNull Activity activity) {
        if (activity instanceof Words2UXActivity) {
            String playStoreUri = installSkuOptimization.getVariable("url");
            GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData = GooglePlayStoreAppSkuNavigatorData.create(playStoreUri,
                    getMigrationPackageName());
            InstallNewSkuDialogData navigatorData = InstallNewSkuDialogData.create(installSkuOptimization,
                    getMigrationPackageName(), googlePlayStoreAppSkuNavigatorData);
            installNewSkuDialogNavigatorFactory.create((Words2UXActivity) activity).execute(navigatorData);
        }
    }

    /**
     * Records a view, marks the dialog as showing and sets the session flag, which moves later
     * checks onto the warm-launch frequency flag.
     */
    public void recordInstallNewSkuDialogShown() {
        this.recordDialogShown(MigrationDialogType.InstallNewSkuDialog);
        this.installDialogShowing = true;
        this.installDialogShownThisSession = true;
    }

    public void recordInstallNewSkuDialogDismissed() {
        this.installDialogShowing = false;
    }

    // Method that is called by the PopupManager.
    @Override
    public void onShowPopup(String popupName, Context context) {
        // Skips non-activity contexts and finishing activities, since a dialog cannot be attached
        // to them.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            if (this.shouldShowNewSkuMigrationDialog()) {
                this.showNewSkuMigrationDialog((Activity) context);
            } else if (this.shouldShowInstallNewSkuDialog()) {
                this.showInstallNewSkuDialog((Activity) context);
            }
        }
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    // Method that is called by the popup manager when it needs to query if a dialog needs to be shown.
    @Override
    public PopupManager$QueryState onQuery(String popupName, boolean immediateOnly) {
        // popupName and immediateOnly are ignored; the answer depends only on the two should-show
        // checks.
        PopupManager$QueryState queryState = PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        if (this.shouldShowNewSkuMigrationDialog() || this.shouldShowInstallNewSkuDialog()) {
            queryState = PopupManager$QueryState.WANT_TO_SHOW;
        }
        return queryState;
    }

    @Override
    public boolean isShowingPopup() {
        // True while either dialog is up, which keeps the popup manager from stacking a second
        // one.
        return this.newSkuDialogShowing || this.installDialogShowing;
    }

    /**
     * Object representing the dialog types that are used by the MigrationManager and their EOS options
     */
    enum MigrationDialogType {
        /**
         * Each constant pairs an optimization name with its own three preference keys, so the two
         * dialogs keep separate counts and last-seen times.
         */
        NewSkuMigrationDialog(
            "wwf2_migration_new_sku_dialog",
            "migrationNewSkuDialogLastSeen",
            "migrationNewSkuDialogLastSeenCount",
            "migrationNewSkuDialogLastSeenCurrentDayCount",
            "max_views",
            "max_views_per_day",
            5,
            1),
        InstallNewSkuDialog(
            "wwf3_migration",
            "installNewSkuDialogLastSeen",
            "installNewSkuDialogLastSeenCount",
            "installNewSkuDialogLastSeenCurrentDayCount",
            "max_views",
            "max_views_per_day",
            5,
            1);

        public final String mOptimizationName;
        public final String mLastSeenTimeKey;
        public final String mViewCountAllTimeKey;
        public final String mViewCountTodayKey;
        public final String mMaxViewsAllTimeKey;
        public final String mMaxViewsPerDayKey;
        public final int mMaxViewsAllTimeDefault;
        public final int mMaxViewsPerDayDefault;

        MigrationDialogType(String optimizationName,
                            String lastSeenTimeKey,
                            String viewCountAllTimeKey,
                            String viewCountTodayKey,
                            String maxViewsAllTimeKey,
                            String maxViewsPerDayKey,
                            int maxViewsAllTimeDefault,
                            int maxViewsPerDayDefault) {
            mOptimizationName = optimizationName;
            mLastSeenTimeKey = lastSeenTimeKey;
            mViewCountAllTimeKey = viewCountAllTimeKey;
            mViewCountTodayKey = viewCountTodayKey;
            mMaxViewsAllTimeKey = maxViewsAllTimeKey;
            mMaxViewsPerDayKey = maxViewsPerDayKey;
            mMaxViewsAllTimeDefault = 5;
            mMaxViewsPerDayDefault = 1;
        }
    }
}
