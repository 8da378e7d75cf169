/*
 * Holds two separate value types. The outer class is an immutable holder of an optimization, a
 * package name and navigator data, all set once by its constructor. The nested Builder collects
 * four different properties through chained setters, and build creates a private Value that
 * compares and hashes over all four. The outer class and the Builder extend two different types
 * that share the simple name InstallNewSkuDialogData; the Builder and Value use the imported one.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf2.free.InstallNewSkuDialogDataImpl;
import com.meldelix.words2.migration.ui.*;
import com.meldelix.words2.migration.ui.InstallNewSkuDialogData;

/**
 * Holds the builder that makes the values. An instance is itself the value the migration
 * navigators' InstallNewSkuDialogData.create makes.
 */
public final class InstallNewSkuDialogDataImpl extends com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogData {
    /**
     * All three fields are final and set only by the constructor; null arguments are stored as
     * given and returned unchanged by the accessors.
     */
    private final com.meldelix.wfframework.eos.Optimization installNewSkuOptimization;
    private final String skuPackageName;
    private final com.meldelix.words2.ui.migration.navigation.GooglePlayStoreAppSkuNavigatorData skuNavigatorData;

    public InstallNewSkuDialogDataImpl(com.meldelix.wfframework.eos.Optimization installNewSkuOptimization, String skuPackageName,
                                       com.meldelix.words2.ui.migration.navigation.GooglePlayStoreAppSkuNavigatorData skuNavigatorData) {
        this.installNewSkuOptimization = installNewSkuOptimization;
        this.skuPackageName = skuPackageName;
        this.skuNavigatorData = skuNavigatorData;
    }

    @Override
    public com.meldelix.wfframework.eos.Optimization installNewSkuOptimization() {
        return installNewSkuOptimization;
    }

    @Override
    public String skuPackageName() {
        return skuPackageName;
    }

    @Override
    public com.meldelix.words2.ui.migration.navigation.GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData() {
        return skuNavigatorData;
    }

    /**
     * Builder implementation of InstallNewSkuDialogData.Builder: collects the properties and builds the value.
     */
    public static final class Builder extends InstallNewSkuDialogData.Builder {
        /**
         * Each field starts at its default (null or false) and keeps the last value set; build
         * reads them all at the moment it is called.
         */
        private GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData;
        private boolean isDebug;
        private String skuPackageName;
        private boolean useNewDialog;

        public Builder() {
        }

        @Override
        public Builder googlePlayStoreAppSkuNavigatorData(GooglePlayStoreAppSkuNavigatorData value) {
            this.googlePlayStoreAppSkuNavigatorData = value;
            return this;
        }

        @Override
        public Builder isDebug(boolean value) {
            this.isDebug = value;
            return this;
        }

        @Override
        public Builder skuPackageName(String value) {
            this.skuPackageName = value;
            return this;
        }

        @Override
        public Builder useNewDialog(boolean value) {
            this.useNewDialog = value;
            return this;
        }

        @Override
        public InstallNewSkuDialogData build() {
            // Each call creates a new Value from the current fields. One builder can therefore
            // make several values, and later setter calls do not change values already built.
            return new Value(googlePlayStoreAppSkuNavigatorData, isDebug, skuPackageName, useNewDialog);
        }

        /**
         * Private, so values come only from build; its fields are final, so a value never changes
         * after construction.
         */
        private static final class Value extends InstallNewSkuDialogData {
            private final GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData;
            private final boolean isDebug;
            private final String skuPackageName;
            private final boolean useNewDialog;

            Value(GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData, boolean isDebug, String skuPackageName, boolean useNewDialog) {
                this.googlePlayStoreAppSkuNavigatorData = googlePlayStoreAppSkuNavigatorData;
                this.isDebug = isDebug;
                this.skuPackageName = skuPackageName;
                this.useNewDialog = useNewDialog;
            }

            @Override
            public GooglePlayStoreAppSkuNavigatorData googlePlayStoreAppSkuNavigatorData() {
                return googlePlayStoreAppSkuNavigatorData;
            }

            @Override
            public boolean isDebug() {
                return isDebug;
            }

            @Override
            public String skuPackageName() {
                return skuPackageName;
            }

            @Override
            public boolean useNewDialog() {
                return useNewDialog;
            }

            @Override
            public boolean equals(Object o) {
                // Equality compares the four accessor results against any InstallNewSkuDialogData,
                // not only another Value, so a different implementation with the same properties
                // compares equal. Objects.equals lets either object-valued field be null on both
                // sides.
                if (o == this) return true;
                if (!(o instanceof InstallNewSkuDialogData)) return false;
                InstallNewSkuDialogData that = (InstallNewSkuDialogData) o;
                return java.util.Objects.equals(googlePlayStoreAppSkuNavigatorData, that.googlePlayStoreAppSkuNavigatorData())
                        && isDebug == that.isDebug()
                        && java.util.Objects.equals(skuPackageName, that.skuPackageName())
                        && useNewDialog == that.useNewDialog();
            }

            @Override
            public int hashCode() {
                // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's
                // hash. Booleans count as 1231 for true and 1237 for false, and a null object
                // hashes to 0. Example: with null navigator data, h becomes 1*1000003^0 = 1000003;
                // the next multiplication overflows int and simply wraps.
                int h = 1;
                h = h * 1000003 ^ java.util.Objects.hashCode(googlePlayStoreAppSkuNavigatorData);
                h = h * 1000003 ^ (isDebug ? 1231 : 1237);
                h = h * 1000003 ^ java.util.Objects.hashCode(skuPackageName);
                h = h * 1000003 ^ (useNewDialog ? 1231 : 1237);
                return h;
            }

            @Override
            public String toString() {
                // Lists all four fields by name in declaration order; a null field prints as null.
                return "InstallNewSkuDialogData{"
                        + "googlePlayStoreAppSkuNavigatorData=" + googlePlayStoreAppSkuNavigatorData + ", "
                        + "isDebug=" + isDebug + ", "
                        + "skuPackageName=" + skuPackageName + ", "
                        + "useNewDialog=" + useNewDialog
                        + "}";
            }
        }
    }
}
