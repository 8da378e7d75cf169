/*
 * Describes the install-new-SKU dialog: its SKU package name, the store navigation data, whether
 * the new dialog layout is used, and a debug flag. create fills these four values through a
 * builder.
 */
package com.meldelix.words2.migration.ui;

import com.meldelix.wwf2.free.InstallNewSkuDialogDataImpl;

public abstract class InstallNewSkuDialogData {

    public static abstract class Builder {
        public abstract InstallNewSkuDialogData build();

        public abstract Builder googlePlayStoreAppSkuNavigatorData(
                GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData);

        public abstract Builder isDebug(boolean isDebug);

        public abstract Builder skuPackageName(String skuPackageName);

        public abstract Builder useNewDialog(boolean useNewDialog);
    }

    public abstract GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData();

    public abstract boolean isDebug();

    public abstract String skuPackageName();

    public abstract boolean useNewDialog();

    public static InstallNewSkuDialogData create(String skuPackageName, GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData, boolean useNewDialog, boolean isDebug) {
        // Parameter order (useNewDialog, then isDebug) differs from the order of the builder
        // calls; each value is passed by name to its own setter.
        return builder().skuPackageName(skuPackageName).googlePlayStoreAppSkuNavigatorData(googlePlayStoreAppSkuNavigatorData).isDebug(isDebug).useNewDialog(useNewDialog).build();
    }

    /**
     * Each call returns a new builder from the concrete implementation.
     */
    public static Builder builder() {
        return new InstallNewSkuDialogDataImpl.Builder();
    }
}
