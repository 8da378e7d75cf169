/*
 * Gates and records the network activity of code under the "com.bugsnag" package. Each static
 * method logs a trace line and asks NetworkBridge.isNetworkEnabled("com.bugsnag"). It then either
 * forwards to the real platform or library call, or returns a refusal value: null, false, an
 * IOException, an UnknownHostException, or nothing at all. On the URLConnection path, connect,
 * stream and response calls take a start time and report through NetworkBridge.monitorRequest, and
 * returned streams pass through CreativeInfoManager.a. Input streams of type d are stored in
 * NetworkBridge.b against their HttpURLConnection so the disconnect wrapper can call a() on them.
 * Retrofit requests are recorded in NetworkBridge.c under an identity hash, which the
 * response-source wrapper looks up.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.d;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.g;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Holds no fields; all shared state is kept in NetworkBridge.b and NetworkBridge.c, which several
 * methods here read and write.
 */
public class BugSnagNetworkBridge {

    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager cm) {

        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");

        // When access is off, callers get null, the same value the platform returns when no
        // network is active, so existing null checks cover the refusal.
        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    public static NetworkInfo connectivityManagerGetNetworkInfo(ConnectivityManager cm, int networkType) {

        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->connectivityManagerGetNetworkInfo(Landroid/net/ConnectivityManager;I)Landroid/net/NetworkInfo;");

        // Same refusal as the active-network lookup, so networkType is never passed on while
        // access is off.
        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            return null;
        }
        return cm.getNetworkInfo(networkType);
    }


    public static boolean networkInfoIsConnected(NetworkInfo networkInfo) {

        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");

        // The disabled path returns false without touching networkInfo, so a null left by the
        // refused lookups above does not throw here; with access on, a null would throw
        // NullPointerException.
        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            return false;
        }
        return networkInfo.isConnected();
    }

    public static boolean networkInfoIsConnectedOrConnecting(NetworkInfo networkInfo) {

        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->networkInfoIsConnectedOrConnecting(Landroid/net/NetworkInfo;)Z");

        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            return false;
        }
        return networkInfo.isConnectedOrConnecting();
    }

    public static URLConnection urlOpenConnection(URL url) throws IOException {

        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        // Refusal uses IOException, the type openConnection already declares, so the caller's
        // existing catch blocks handle it.
        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new IOException("Network access denied.");
        }
        return url.openConnection();

    }

    public static void urlConnectionConnect(URLConnection urlConnection) throws IOException {

        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");

        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new IOException("Network access denied.");
        }
        // The start time passed to monitorRequest is taken before connect(); if connect() throws,
        // nothing is reported.
        long started = System.currentTimeMillis();
        urlConnection.connect();
        NetworkBridge.monitorRequest("com.bugsnag", started, urlConnection.getURL().toString());

    }

    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {

        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new IOException("Network access denied.");
        }
        long started = System.currentTimeMillis();
        // The URL and header map are read before getInputStream so both can be handed to
        // CreativeInfoManager.a along with the stream.
        String urlString = urlConnection.getURL().toString();
        Map<String, List<String>> headers = urlConnection.getHeaderFields();

        InputStream realInputStream = urlConnection.getInputStream();
        // The caller receives whatever CreativeInfoManager.a returns, which may be a different
        // object than realInputStream; all reads go through it.
        InputStream inputStream = CreativeInfoManager.a("com.bugsnag", urlString, realInputStream, headers);

        // until the stream is disconnected
        // we need to follow the urlConnection, and pass the information to the inputStream
        if (urlConnection instanceof HttpURLConnection && (inputStream instanceof d)) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + urlConnection + " and stream: " + inputStream);
            // Only an HttpURLConnection paired with a stream of type d is stored; any other pair
            // is never tracked, so the disconnect wrapper finds nothing for it.
            NetworkBridge.b.put((HttpURLConnection) urlConnection, (d) inputStream);
        }

        // Reported only after the stream is obtained; a failing getInputStream skips the report.
        NetworkBridge.monitorRequest("com.bugsnag", started,
                urlString);

        return inputStream;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {

        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new IOException("Network access denied.");
        }

        long started = System.currentTimeMillis();

        // The connected state is sampled before getOutputStream, which can open the connection
        // itself. A connection opened earlier, for example through urlConnectionConnect, which
        // reports on its own, is therefore not reported a second time.
        boolean connected = ((Boolean) g.a(urlConnection, "connected")).booleanValue();
        OutputStream outputStream = urlConnection.getOutputStream();

        String urlString = urlConnection.getURL().toString();

        // The caller's writes go through the stream returned here rather than the raw one.
        outputStream = CreativeInfoManager.a("com.bugsnag", urlString, outputStream);

        if (!connected) {
            NetworkBridge.monitorRequest("com.bugsnag", started, urlString);
        }

        return outputStream;
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection urlConnection) throws IOException {

        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new IOException("Network access denied.");
        }

        long started = System.currentTimeMillis();
        // Unlike the response-message wrapper, this reports every time without sampling the
        // connected state, then passes the URL alone to CreativeInfoManager.a.
        int responseCode = urlConnection.getResponseCode();

        // once this method is called, the request/response was already sent, so we save the stat
        String urlString = urlConnection.getURL().toString();

        NetworkBridge.monitorRequest("com.bugsnag", started, urlString);
        CreativeInfoManager.a("com.bugsnag", urlString);

        return responseCode;
    }


    public static String httpUrlConnectionGetResponseMessage(HttpURLConnection urlConnection) throws IOException {

        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");

        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new IOException("Network access denied.");
        }

        long started = System.currentTimeMillis();
        // Sampled before getResponseMessage for the same reason as in the output-stream wrapper:
        // only a call that opens the connection itself is reported.
        boolean connected = ((Boolean) g.a(urlConnection, "connected")).booleanValue();
        String responseMessage = urlConnection.getResponseMessage();

        // once this method is called, the request/response was already sent, so we save the stat
        if (!connected) {
            NetworkBridge.monitorRequest("com.bugsnag", started, urlConnection.getURL().toString());
        }

        return responseMessage;
    }

    public static void httpurlConnectionDisconnect(HttpURLConnection urlConnection) {

        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->httpurlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");

        // With access off, the connection is neither disconnected nor removed from
        // NetworkBridge.b.
        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            return;
        }

        try {
            // remove drops the entry so the map stops holding the connection, and a() runs on the
            // stored stream before disconnect. Any Throwable is swallowed so that disconnect()
            // always runs.
            d inputStream = NetworkBridge.b.remove(urlConnection);
            if (inputStream != null) {
                inputStream.a();
            }
        } catch (Throwable ignored) {

        }

        urlConnection.disconnect();
    }

    public static InetAddress getByName(String host) throws UnknownHostException {
        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->getByName(Ljava/lang/String;)Ljava/net/InetAddress;");

        // UnknownHostException is what InetAddress.getByName already declares, so callers need no
        // new handling.
        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new UnknownHostException();
        } else {
            return InetAddress.getByName(host);
        }
    }

    public static Socket socketCtor(String dstName, int dstPort) throws IOException {
        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->socketCtor(Ljava/lang/String;I)Ljava/net/Socket;");

        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new IOException("Network access denied.");
        } else {
            // Refusal happens before the Socket is built, so no connection attempt is made to
            // dstName.
            return new Socket(dstName, dstPort);
        }
    }

    public static void socketConnect(Socket socket, SocketAddress addr, int timeoutMillis) throws IOException {
        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->socketConnect(Ljava/net/Socket;Ljava/net/SocketAddress;I)V");

        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new IOException("Network access denied.");
        } else {
            socket.connect(addr, timeoutMillis);
        }
    }

    public static InputStream socketGetInputStream(Socket socket) throws IOException {
        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->socketGetInputStream(Ljava/net/Socket;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new IOException("Network access denied.");
        } else {
            return socket.getInputStream();
        }
    }

    public static OutputStream socketGetOutputStream(Socket socket) throws IOException {
        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->socketGetOutputStream(Ljava/net/Socket;)Ljava/io/OutputStream;");

        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new IOException("Network access denied.");
        } else {
            return socket.getOutputStream();
        }
    }

    /**
     * The check runs before accept() blocks, so a refused call fails at once instead of waiting
     * for a client.
     */
    public static Socket serverSocketAccept(ServerSocket serverSocket) throws IOException {
        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->serverSocketAccept(Ljava/net/ServerSocket;)Ljava/net/Socket;");

        if (!NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            throw new IOException("Network access denied.");
        } else {
            return serverSocket.accept();
        }
    }

    public static void webviewLoadUrl(WebView webView, String url) {
        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        // With access off, the load is dropped silently: no exception, and the WebView keeps its
        // current page.
        if (NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            NetworkBridge.logWebviewLoadURLRequest(webView, url);
            // pass to real webView
            webView.loadUrl(url);
        }
    }

    public static void webviewLoadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            // The HTML data is recorded under webView.toString() before loading; note that this
            // overload takes the package name last, unlike the stream overloads.
            CreativeInfoManager.a(data, webView.toString(), "com.bugsnag");
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static void webViewOnPageFinished(WebView webView, String url) {
        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // This has no enable check, so page-finished events are logged even while network access
        // is off.
        NetworkBridge.logWebviewPageFinished(webView, url, "com.bugsnag");
    }

    public static <T> void retrofitCall_enqueue(Call<T> call, Callback<T> callback) {
        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->retrofitCall_enqueue(Lretrofit2/Call;Lretrofit2/Callback;)V");

        // With access off, enqueue is skipped and the callback never gets onResponse or onFailure.
        if (NetworkBridge.isNetworkEnabled("com.bugsnag")) {
            try {
                Request request = call.request();
                // The key is the identity hash of this Request object, not its equals/hashCode, so
                // two equal requests still get separate entries.
                int requestId = System.identityHashCode(request);
                NetworkBridge.RequestInfo requestInfo = NetworkBridge.c.get(requestId);
                String urlString = request.url().toString();
                // An existing entry is updated through b(urlString) rather than replaced, which
                // keeps whatever else it already holds.
                if (requestInfo == null) {
                    requestInfo = new NetworkBridge.RequestInfo("com.bugsnag", urlString);
                } else {
                    requestInfo.b(urlString);
                }

                // save URL
                NetworkBridge.c.put(requestId, requestInfo);
                Logger.d("SafeDKNetwork", "retrofitCall_enqueue request id:" + requestId + ", RequestInfo:" + requestInfo);
            } catch (Throwable ignored) {
            }

            // Outside the try, so a failure in the bookkeeping above never prevents the real
            // enqueue.
            call.enqueue(callback);
        }

    }

    /**
     * Has no enable check and only wraps: it returns the raw source unless NetworkBridge.c holds
     * an entry under this body's identity hash.
     */
    public static BufferedSource retrofitExceptionCatchingRequestBody_source(ResponseBody responseBody) {
        Logger.d("BugSnagNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BugSnagNetworkBridge;->retrofitExceptionCatchingRequestBody_source(Lokhttp3/ResponseBody;)Lokio/BufferedSource;");

        // The raw source is fetched first so that it is returned unchanged when no entry exists or
        // when wrapping throws.
        BufferedSource source = responseBody.source();
        try {
            int responseBodyId = System.identityHashCode(responseBody);
            // id the same as the original responseBody
            NetworkBridge.RequestInfo requestInfo = NetworkBridge.c.get(responseBodyId);
            if (requestInfo != null) {
                // return a wrapped source
                source = CreativeInfoManager.a(requestInfo.a(), requestInfo.b(), source, responseBodyId);
                Logger.d("SafeDKNetwork", "retrofit|retrofitExceptionCatchingRequestBody_source found responseBodyId:" + responseBodyId + ", RequestInfo:" + requestInfo + ", returning Source: " + source);
            }
        } catch (Throwable ignored) {

        }
        return source;
    }
}
