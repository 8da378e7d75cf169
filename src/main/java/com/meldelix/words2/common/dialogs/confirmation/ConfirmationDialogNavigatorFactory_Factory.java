/*
 * Supplies ConfirmationDialogNavigatorFactory objects through Dagger's Factory interface. One
 * shared factory is built by the static initializer and returned by create. Every get call on it
 * constructs a fresh navigator factory, so nothing is cached between calls.
 */
package com.meldelix.words2.common.dialogs.confirmation;


import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ConfirmationDialogNavigatorFactory_Factory implements Factory<ConfirmationDialogNavigatorFactory> {
    private static ConfirmationDialogNavigatorFactory_Factory instance;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/dialogs/confirmation/ConfirmationDialogNavigatorFactory_Factory;-><clinit>()V");
        // instance is assigned whether or not this check passes; the check only controls measurement.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            // StartTimeStats is used only when the check passes, and the timed span covers just
            // the initInstance call.
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/dialogs/confirmation/ConfirmationDialogNavigatorFactory_Factory;-><clinit>()V");
            initInstance();
            instance.stopMeasure("Lcom/meldelix/words2/common/dialogs/confirmation/ConfirmationDialogNavigatorFactory_Factory;-><clinit>()V");
        } else {
            initInstance();
        }
    }

    @Override
    public final ConfirmationDialogNavigatorFactory get() {
        return new ConfirmationDialogNavigatorFactory();
    }

    /**
     * Gives the same factory object on each call, never a new one.
     */
    public static Factory<ConfirmationDialogNavigatorFactory> create() {
        return instance;
    }

    /**
     * Only the static initializer calls this; calling it again would replace the shared factory
     * that create returns.
     */
    static void initInstance() {
        instance = new ConfirmationDialogNavigatorFactory_Factory();
    }
}
