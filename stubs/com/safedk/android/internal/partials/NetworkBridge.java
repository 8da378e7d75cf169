// Stand-in for SafeDK's network switch and request monitor (not served by any registry): every SDK may use the
// network; requests are logged, followed streams and retrofit requests are kept in plain maps.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.d;
import com.safedk.android.utils.Logger;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkBridge {
    public static final FollowedStreams b = new FollowedStreams();
    public static final Map<Integer, RequestInfo> c = new ConcurrentHashMap<>();

    public static boolean isNetworkEnabled(String sdk) {
        return true;
    }

    public static void monitorRequest(String sdk, long started, String url) {
        Logger.d("SafeDKNetwork", sdk + " request " + url + " took " + (System.currentTimeMillis() - started) + " ms");
    }

    public static void logWebviewLoadURLRequest(WebView webView, String url) {
        Logger.d("SafeDKNetwork", "webview load " + url);
    }

    public static void logWebviewPageFinished(WebView webView, String url, String sdk) {
        Logger.d("SafeDKNetwork", sdk + " webview finished " + url);
    }

    public static class FollowedStreams {
        private final Map<HttpURLConnection, d> streams = new ConcurrentHashMap<>();

        public void put(HttpURLConnection connection, d stream) {
            streams.put(connection, stream);
        }

        @SuppressWarnings("unchecked")
        public <T extends d> T remove(HttpURLConnection connection) {
            return (T) streams.remove(connection);
        }
    }

    public static class RequestInfo {
        private final String sdk;
        private String url;

        public RequestInfo(String sdk, String url) {
            this.sdk = sdk;
            this.url = url;
        }

        public String a() {
            return sdk;
        }

        public String b() {
            return url;
        }

        public void b(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return sdk + " " + url;
        }
    }
}
