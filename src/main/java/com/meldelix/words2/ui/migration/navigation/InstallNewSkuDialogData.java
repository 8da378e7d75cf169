/*
 * Abstract value type that bundles what the install-new-SKU dialog needs: the optimization whose
 * variables drive the dialog's behaviour, the SKU package name sent with analytics events, and the
 * Play Store navigator data used when the user upgrades.
 */
package com.meldelix.words2.ui.migration.navigation;

import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf2.free.InstallNewSkuDialogDataImpl;

public abstract class InstallNewSkuDialogData {
    public abstract Optimization installNewSkuOptimization();

    public abstract String skuPackageName();

    public abstract GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData();

    public static InstallNewSkuDialogData create(Optimization optimization, String str, GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData) {
        return new InstallNewSkuDialogDataImpl(optimization, str, googlePlayStoreAppSkuNavigatorData);
    }
}
