/*
 * Loads the settings of two remote optimizations from the EOS manager and keeps them in fields:
 * the new-SKU migration dialog (on/off flag, package name, view limits) and the install-new-SKU
 * dialog (store URL, launch checks, back-button and auto-close behaviour, copy, call to action,
 * banner art). The constructor stores its collaborators and then calls initialize to fill the
 * fields. After that, the getters and createInstallNewSkuDialogData read only the cached values.
 * clearData puts every cached setting back to the same default that initialize uses when a
 * variable is missing.
 */
package com.meldelix.words2.migration.domain;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorData;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogData;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class MigrationEOSConfig extends EOSConfig {
    /**
     * View limits from max_views and max_views_per_day; they fall back to 5 and 1 here and in
     * clearData.
     */
    private int maxViews;
    private Optimization newSkuMigrationOptimization;
    private String newSkuPackageName;
    private boolean newSkuMigrationDialogEnabled;
    private int maxViewsPerDay;
    private Optimization installNewSkuOptimization;
    private String installNewSkuUrl;
    private boolean installNewSkuMigrationDialogEnabled;
    private String installNewSkuCopy;
    private boolean checkFrequencyOnColdLaunch;
    private String installNewSkuCta;
    private boolean checkFrequencyOnWarmLaunch;
    /**
     * Set only when banner_art parses with both parts present; otherwise initialize leaves the
     * earlier value in place.
     */
    private String installNewSkuBannerArtFullUrl;
    /**
     * These initial values match the fallbacks in initialize and the resets in clearData, so a
     * setting is the same before loading, when its variable is absent, and after clearing.
     */
    private boolean backButtonDisabled = false;
    private boolean autoCloseDialog = true;
    private boolean geoTargeted = false;
    private boolean useNewInstallNewSkuDialog = false;
    private EOSManager eosManager;
    private Words2Application words2Application;

    @Inject
    MigrationEOSConfig(EOSManager eosManager, EventBus eventBus, Words2Application words2Application) {
        super(eventBus);
        this.eosManager = eosManager;
        this.words2Application = words2Application;
        // Runs after both collaborators are assigned because initialize reads eosManager and
        // words2Application.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        this.newSkuMigrationOptimization = this.eosManager.getOptimization("wwf2_migration_new_sku_dialog");
        // Both optimizations use the key is_enabled, so the two enabled flags come from different
        // sources and can differ.
        this.newSkuMigrationDialogEnabled = EOSManager.getOptimizationVariable(this.newSkuMigrationOptimization, "is_enabled", false);
        this.newSkuPackageName = EOSManager.getOptimizationVariable(this.newSkuMigrationOptimization, "package_name", null);
        this.maxViews = EOSManager.getOptimizationVariable(this.newSkuMigrationOptimization, "max_views", 5);
        this.maxViewsPerDay = EOSManager.getOptimizationVariable(this.newSkuMigrationOptimization, "max_views_per_day", 1);
        // Every setting from here on comes from this second optimization and feeds the
        // install-new-SKU dialog.
        this.installNewSkuOptimization = this.eosManager.getOptimization("wwf3_migration");
        this.installNewSkuMigrationDialogEnabled = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "is_enabled", false);
        this.checkFrequencyOnColdLaunch = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "check_frequency_on_cold_launch", false);
        this.checkFrequencyOnWarmLaunch = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "check_frequency_on_warm_launch", false);
        this.installNewSkuUrl = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "url", null);
        this.backButtonDisabled = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "disable_back_button", false);
        this.autoCloseDialog = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "auto_close_dialog", true);
        this.geoTargeted = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "geo_targeted", false);
        this.useNewInstallNewSkuDialog = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "show_new_dialog", false);
        this.installNewSkuCopy = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "copy", null);
        this.installNewSkuCta = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "cta", null);
        String variableString = EOSManager.getOptimizationVariable(this.installNewSkuOptimization, "banner_art", null);
        // banner_art is a JSON object holding the base image url and the image name
        if (!TextUtils.isEmpty(variableString) && variableString.startsWith("{")) {
            try {
                JSONObject bannerArt = new JSONObject(variableString);
                String baseImageUrl = bannerArt.getString("base_image_url");
                String imageName = bannerArt.getString("image_name");
                // Both parts must be non-empty before they are combined with the application
                // context into a density-specific image URL.
                if (!TextUtils.isEmpty(imageName) && !TextUtils.isEmpty(baseImageUrl)) {
                    this.installNewSkuBannerArtFullUrl = UIUtils.getVariableDensityImageUrl(this.words2Application, baseImageUrl, imageName);
                }
            } catch (JSONException unused) {
                return;
            }
        }
    }

    public boolean isBackButtonDisabled() {
        return this.backButtonDisabled;
    }

    public boolean shouldAutoCloseDialog() {
        return this.autoCloseDialog;
    }

    public boolean shouldCheckFrequencyOnColdLaunch() {
        return this.checkFrequencyOnColdLaunch;
    }

    public boolean shouldCheckFrequencyOnWarmLaunch() {
        return this.checkFrequencyOnWarmLaunch;
    }

    public boolean isGeoTargeted() {
        return this.geoTargeted;
    }

    public boolean isInstallNewSkuMigrationDialogEnabled() {
        return this.installNewSkuMigrationDialogEnabled;
    }

    public boolean isNewSkuMigrationDialogEnabled() {
        return this.newSkuMigrationDialogEnabled;
    }

    public boolean useNewInstallNewSkuDialog() {
        return this.useNewInstallNewSkuDialog;
    }

    public Optimization getNewSkuMigrationOptimization() {
        return this.newSkuMigrationOptimization;
    }

    public Optimization getInstallNewSkuOptimization() {
        return this.installNewSkuOptimization;
    }

    public String getNewSkuPackageName() {
        return this.newSkuPackageName;
    }

    public String getInstallNewSkuCta() {
        return this.installNewSkuCta;
    }

    public String getInstallNewSkuCopy() {
        return this.installNewSkuCopy;
    }

    public String getInstallNewSkuBannerArtFullUrl() {
        return this.installNewSkuBannerArtFullUrl;
    }

    /**
     * Builds the normal, non-debug dialog data.
     */
    public InstallNewSkuDialogData createInstallNewSkuDialogData() {
        return createInstallNewSkuDialogData(false);
    }

    /**
     * The package name is used twice: as the dialog's SKU and as the navigator's fallback next to
     * the store URL. Either value is null when its remote variable was absent.
     */
    public InstallNewSkuDialogData createInstallNewSkuDialogData(boolean isDebug) {
        return InstallNewSkuDialogData.create(this.newSkuPackageName, GooglePlayStoreAppSkuNavigatorData.create(this.installNewSkuUrl, this.newSkuPackageName), this.useNewInstallNewSkuDialog, isDebug);
    }

    /**
     * The two Optimization references are not cleared; only the values read from them return to
     * their defaults, for example maxViews to 5 and autoCloseDialog to true.
     */
    @Override
    public void clearData() {
        super.clearData();
        this.newSkuPackageName = null;
        this.maxViews = 5;
        this.maxViewsPerDay = 1;
        this.checkFrequencyOnColdLaunch = false;
        this.checkFrequencyOnWarmLaunch = false;
        this.newSkuMigrationDialogEnabled = false;
        this.installNewSkuMigrationDialogEnabled = false;
        this.installNewSkuUrl = null;
        this.backButtonDisabled = false;
        this.autoCloseDialog = true;
        this.geoTargeted = false;
        this.useNewInstallNewSkuDialog = false;
        this.installNewSkuCopy = null;
        this.installNewSkuCta = null;
        this.installNewSkuBannerArtFullUrl = null;
    }
}
