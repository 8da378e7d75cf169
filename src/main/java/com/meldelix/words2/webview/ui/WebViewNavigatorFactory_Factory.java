/*
 * Dagger factory for WebViewNavigatorFactory. One shared factory instance is built in the static
 * initializer and handed out by create. Each get call constructs a fresh WebViewNavigatorFactory
 * that takes no dependencies.
 */
package com.meldelix.words2.webview.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class WebViewNavigatorFactory_Factory implements Factory<WebViewNavigatorFactory> {
    private static WebViewNavigatorFactory_Factory INSTANCE = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/webview/ui/WebViewNavigatorFactory_Factory;-><clinit>()V");
        // When the com.adjust SDK is enabled, initStatics runs inside a StartTimeStats
        // measurement; otherwise it runs untimed.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/webview/ui/WebViewNavigatorFactory_Factory;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/webview/ui/WebViewNavigatorFactory_Factory;-><clinit>()V");
        } else {
            initStatics();
        }
    }

    @Override
    public WebViewNavigatorFactory get() {
        // Nothing is cached, so two get calls yield two distinct WebViewNavigatorFactory objects.
        return new WebViewNavigatorFactory();
    }

    static void initStatics() {
        INSTANCE = new WebViewNavigatorFactory_Factory();
    }

    public static Factory<WebViewNavigatorFactory> create() {
        // INSTANCE is assigned by the static block whether or not its SDK check passes.
        return INSTANCE;
    }
}
