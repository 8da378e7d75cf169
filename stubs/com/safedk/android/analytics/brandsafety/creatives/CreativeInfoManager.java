// Stand-in for SafeDK's creative-info collector (not served by any registry): hands every stream and response
// back unchanged and records nothing.
package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public class CreativeInfoManager {
    public static InputStream a(String sdk, String url, InputStream stream, Map<String, List<String>> headers) {
        return stream;
    }

    public static OutputStream a(String sdk, String url, OutputStream stream) {
        return stream;
    }

    public static FileOutputStream a(String sdk, String path, FileOutputStream stream) {
        return stream;
    }

    public static BufferedSource a(String sdk, String url, BufferedSource source, int responseBodyId) {
        return source;
    }

    public static void a(String sdk, String url) {
    }

    public static void a(String data, String webView, String sdk) {
    }

    public static WebResourceResponse onWebViewResponse(String sdk, String url, WebResourceResponse response) {
        return response;
    }

    public static void onResourceLoaded(String sdk, WebView view, String url) {
    }
}
