/*
 * Holds the application's Words2DxComponent in a static field so code without injection can reach
 * it. init stores the first non-null component and ignores later ones, while the exception logger
 * is replaced on every call. get returns the stored component. When none has been set, get reports
 * an exception through the logger if one exists, logs an error and returns null.
 */
package com.meldelix.words2;

import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

public class W2ComponentProvider {

    private static Words2DxComponent component;

    private static ExceptionLogger exceptionLogger;

    private static String tag;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/W2ComponentProvider;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/W2ComponentProvider;-><clinit>()V");
            initTag();
            instance.stopMeasure("Lcom/meldelix/words2/W2ComponentProvider;-><clinit>()V");
        }
    }

    static void initTag() {
        tag = W2ComponentProvider.class.getSimpleName();
    }

    public static void init(Words2DxComponent component, ExceptionLogger exceptionLogger) {
        // A null argument leaves the field null, so a later init can still set it.
        if (W2ComponentProvider.component == null) {
            W2ComponentProvider.component = component;
        }
        W2ComponentProvider.exceptionLogger = exceptionLogger;
    }

    public static Words2DxComponent get() {
        if (component == null) {
            Exception exception = new Exception("W2DxComponent called when null");
            ExceptionLogger logger = exceptionLogger;
            if (logger != null) {
                logger.caughtException(exception);
            }
            Log.e(tag, exception.getMessage());
        }
        return component;
    }
}
