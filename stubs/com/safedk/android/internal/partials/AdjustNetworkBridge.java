// Stand-in for SafeDK's network bridge of the Adjust-tagged code (not served by any registry): performs each
// wrapped call.
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import retrofit2.Call;
import retrofit2.Callback;

public class AdjustNetworkBridge {
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager manager) {
        return manager.getActiveNetworkInfo();
    }

    public static NetworkInfo connectivityManagerGetNetworkInfo(ConnectivityManager manager, int type) {
        return manager.getNetworkInfo(type);
    }

    public static URLConnection urlOpenConnection(URL url) throws IOException {
        return url.openConnection();
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException {
        long started = System.currentTimeMillis();
        int code = connection.getResponseCode();
        NetworkBridge.monitorRequest("com.adjust", started, connection.getURL().toString());
        return code;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection connection) {
        connection.disconnect();
    }

    public static void webviewLoadUrl(WebView webView, String url) {
        NetworkBridge.logWebviewLoadURLRequest(webView, url);
        webView.loadUrl(url);
    }

    public static void webViewOnPageFinished(WebView webView, String url) {
        NetworkBridge.logWebviewPageFinished(webView, url, "com.adjust");
    }

    public static <T> void retrofitCall_enqueue(Call<T> call, Callback<T> callback) {
        call.enqueue(callback);
    }
}
