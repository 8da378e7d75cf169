package com.meldelix.words2.migration.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;
import com.meldelix.words2.ui.migration.navigation.GooglePlayStoreAppSkuNavigatorFactory;

public final class GooglePlayStoreAppSkuNavigatorFactory_Factory implements Factory<GooglePlayStoreAppSkuNavigatorFactory> {
    /**
     * Stays null unless the static block below ran initializeInstance().
     */
    private static GooglePlayStoreAppSkuNavigatorFactory_Factory factoryInstance = null;

    /**
     * The shared factory is reused, but every call returns a new
     * GooglePlayStoreAppSkuNavigatorFactory.
     */
    @Override
    public final GooglePlayStoreAppSkuNavigatorFactory get() {
        return new GooglePlayStoreAppSkuNavigatorFactory();
    }

    /**
     * Returns null when the SDK check in the static block was false. Callers receive no factory in
     * that case.
     */
    public static Factory<GooglePlayStoreAppSkuNavigatorFactory> create() {
        return factoryInstance;
    }

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/migration/ui/GooglePlayStoreAppSkuNavigatorFactory_Factory;-><clinit>()V");
        // the instance is only created while the measured SDK is enabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            // The measurement covers only the creation of the shared instance.
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/migration/ui/GooglePlayStoreAppSkuNavigatorFactory_Factory;-><clinit>()V");
            initializeInstance();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/migration/ui/GooglePlayStoreAppSkuNavigatorFactory_Factory;-><clinit>()V");
        }
    }

    static void initializeInstance() {
        factoryInstance = new GooglePlayStoreAppSkuNavigatorFactory_Factory();
    }
}
