/*
 * Holds a network task's listener, its WebViewClient and a webView slot that other code fills in.
 * A static initializer logs class loading. Only when SafeDK reports the SDK enabled does it time
 * initTag; otherwise tag remains null.
 */
package com.inmobi.commons.core.network;

import android.webkit.WebViewClient;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class WebViewNetworkTask {
    /**
     * Stays null unless the SDK was enabled when the class loaded.
     */
    private static String tag = null;
    public WebViewNetworkTask$NetworkTaskWebView webView;
    public WebViewClient webViewClient;
    public NetworkTaskListener listener;

    static {
        Logger.d("inMobi|SafeDK: Execution> Lcom/inmobi/commons/core/network/WebViewNetworkTask;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.inmobi")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.inmobi", "Lcom/inmobi/commons/core/network/WebViewNetworkTask;-><clinit>()V");
            initTag();
            instance.stopMeasure("Lcom/inmobi/commons/core/network/WebViewNetworkTask;-><clinit>()V");
        }
    }

    static void initTag() {
        tag = WebViewNetworkTask.class.getSimpleName();
    }

    /**
     * webView is not assigned here and remains null until other code sets it.
     */
    public WebViewNetworkTask(NetworkTaskListener requestCallback,
                              WebViewClient webviewClient) {
        this.webViewClient = webviewClient;

        listener = requestCallback;
    }
}
