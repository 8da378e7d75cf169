/*
 * Routes network calls for the library keyed by its package name through
 * NetworkBridge.isNetworkEnabled. When access is off, connection, stream and response-code calls
 * throw IOException with one denial message, the network-info query returns null, and disconnect
 * does nothing. When access is on, stream and response-code calls record a start time before the
 * underlying call and report it with the URL to NetworkBridge.monitorRequest. An input stream that
 * is an f is stored in the shared NetworkBridge.b against its HttpURLConnection, and
 * httpUrlConnectionDisconnect removes that entry before disconnecting, so the stream call must
 * come first for the entry to be found.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.g;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Class that provides network bridge to Login with Amazon if available.
 * Called from Login with Amazon partial
 */
public class LoginwithAmazonNetworkBridge {

    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager connectivityManager) {
        Logger.d("LoginwithAmazonNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LoginwithAmazonNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        if (NetworkBridge.isNetworkEnabled("com.amazon.identity.auth")) {
            return connectivityManager.getActiveNetworkInfo();
        } else {
            // getActiveNetworkInfo itself returns null when no network is active, so a disabled
            // state reads as offline.
            return null;
        }
    }

    public static URLConnection urlOpenConnection(URL url) throws IOException {
        Logger.d("LoginwithAmazonNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LoginwithAmazonNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (NetworkBridge.isNetworkEnabled("com.amazon.identity.auth")) {
            // This only creates the connection object. No request goes out until a stream or the
            // response code is requested.
            return url.openConnection();
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
        Logger.d("LoginwithAmazonNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LoginwithAmazonNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        if (NetworkBridge.isNetworkEnabled("com.amazon.identity.auth")) {
            // started is taken before getHeaderFields and getInputStream, either of which can send
            // the request, so the measured span includes the round trip.
            long started = System.currentTimeMillis();
            String url = urlConnection.getURL().toString();
            Map<String, List<String>> headers = urlConnection.getHeaderFields();

            InputStream inputStream;
            // If getInputStream throws, monitorRequest is never called and the exception reaches
            // the caller.
            inputStream = CreativeInfoManager.a("com.amazon.identity.auth", url, urlConnection.getInputStream(), headers);
            NetworkBridge.monitorRequest("com.amazon.identity.auth", started, url);
            // Tracking needs both an HTTP connection and a returned stream of type f; any other
            // combination is returned untracked.
            if (urlConnection instanceof HttpURLConnection && inputStream instanceof f) {
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + urlConnection + " and stream: " + inputStream);
                // Registering here is what lets httpUrlConnectionDisconnect find this stream later
                // from the connection alone.
                NetworkBridge.b.put((HttpURLConnection) urlConnection, (f) inputStream);
                ((f) inputStream).a((HttpURLConnection) urlConnection);
            }
            return inputStream;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
        Logger.d("LoginwithAmazonNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LoginwithAmazonNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        if (NetworkBridge.isNetworkEnabled("com.amazon.identity.auth")) {
            long started = System.currentTimeMillis();
            OutputStream outputStream;
            OutputStream originalStream;
            boolean isConnected = (Boolean) g.a(urlConnection, "connected");
            originalStream = urlConnection.getOutputStream();
            String url = urlConnection.getURL().toString();
            // The caller writes through the stream CreativeInfoManager.a returns, not through
            // originalStream.
            outputStream = CreativeInfoManager.a("com.amazon.identity.auth", url, originalStream);

            // The recorded span covers only obtaining the stream, not the body the caller writes
            // afterwards.
            NetworkBridge.monitorRequest("com.amazon.identity.auth", started, url);
            return outputStream;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection httpUrlConnection) throws IOException {
        Logger.d("LoginwithAmazonNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LoginwithAmazonNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (NetworkBridge.isNetworkEnabled("com.amazon.identity.auth")) {
            long started = System.currentTimeMillis();
            // getResponseCode sends the request if needed and blocks for the status line. If it
            // throws, neither report below is made.
            int responseCode = httpUrlConnection.getResponseCode();
            String url = httpUrlConnection.getURL().toString();
            NetworkBridge.monitorRequest("com.amazon.identity.auth", started, url);
            // This is reported after monitorRequest, and only once a response code has been
            // obtained.
            CreativeInfoManager.a("com.amazon.identity.auth", url);
            return responseCode;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection httpUrlConnection) {
        Logger.d("LoginwithAmazonNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/LoginwithAmazonNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        // When access is off, disconnect is not called and any tracked entry stays in
        // NetworkBridge.b.
        if (NetworkBridge.isNetworkEnabled("com.amazon.identity.auth")) {
            // Any Throwable from the lookup or the stream call is swallowed so that disconnect
            // below still runs.
            try {
                f inputStream = NetworkBridge.b.remove(httpUrlConnection);
                // A null lookup, as for a connection that was never tracked or was already
                // removed, skips the stream call.
                if (null != inputStream) {
                    inputStream.a();
                }
            } catch (Throwable e) {
            }
            httpUrlConnection.disconnect();
        }
    }
}
