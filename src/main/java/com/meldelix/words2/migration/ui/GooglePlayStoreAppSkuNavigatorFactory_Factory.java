package com.meldelix.words2.migration.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;
import com.meldelix.words2.ui.migration.navigation.GooglePlayStoreAppSkuNavigatorFactory;

public final class GooglePlayStoreAppSkuNavigatorFactory_Factory implements Factory<GooglePlayStoreAppSkuNavigatorFactory> {
    /**
     * Set by the static block below through initializeInstance().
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
     * Returns the factory the static block made, whether or not its SDK check was true.
     */
    public static Factory<GooglePlayStoreAppSkuNavigatorFactory> create() {
        return factoryInstance;
    }

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/migration/ui/GooglePlayStoreAppSkuNavigatorFactory_Factory;-><clinit>()V");
        // the instance is created either way; its creation is measured while the SDK is enabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            // The measurement covers only the creation of the shared instance.
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/migration/ui/GooglePlayStoreAppSkuNavigatorFactory_Factory;-><clinit>()V");
            initializeInstance();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/migration/ui/GooglePlayStoreAppSkuNavigatorFactory_Factory;-><clinit>()V");
        } else {
            initializeInstance();
        }
    }

    static void initializeInstance() {
        factoryInstance = new GooglePlayStoreAppSkuNavigatorFactory_Factory();
    }
}
