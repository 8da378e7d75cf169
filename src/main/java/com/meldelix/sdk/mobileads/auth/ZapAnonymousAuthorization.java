/*
 * Authenticates anonymous users, with one shared instance per app id. The service URL is global to
 * all instances and is read again on each attempt, so setServiceUrl must run before
 * authenticating. authenticateAnonymousUser reads the device id on the caller's thread, runs
 * requestSession on a new thread, and hands the result to MainThreadExecutor for the completion.
 * requestSession never throws: every failure becomes a result with a null session and an error
 * message.
 */
package com.meldelix.sdk.mobileads.auth;

import android.content.Context;
import android.provider.Settings;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.execution.MainThreadExecutor;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Anonymous authorization of an app against the ads service: posts the app id and the device id to the
 * service's anonymous-auth URL and answers, on the main thread, with the session it returns
 * ({"zid", "snid", "token", "expires"}) or an error. Without a service URL every attempt fails.
 */
public class ZapAnonymousAuthorization implements AnonymousAuthorizationProvider {
    private static final String LOG_TAG = "ZapAnonymousAuth";
    /**
     * Holds one instance per app id, guarded by the synchronized getSharedInstance; entries are
     * never removed.
     */
    private static final Map<String, ZapAnonymousAuthorization> sInstances = new HashMap<>();
    /**
     * Volatile so a URL set on one thread is seen by the request threads.
     */
    private static volatile String sServiceUrl;

    private final String appId;

    private ZapAnonymousAuthorization(String appId) {
        this.appId = appId;
    }

    /**
     * A null app id gives null; repeated calls with the same id return the same object.
     */
    public static synchronized ZapAnonymousAuthorization getSharedInstance(String appId) {
        if (appId == null) {
            return null;
        }
        ZapAnonymousAuthorization instance = sInstances.get(appId);
        if (instance == null) {
            instance = new ZapAnonymousAuthorization(appId);
            sInstances.put(appId, instance);
        }
        return instance;
    }

    public static void setServiceUrl(String serviceUrl) {
        sServiceUrl = serviceUrl;
    }

    @Override
    public void authenticateAnonymousUser(final Context context, final CompletionBlock<AnonymousSessionResult> completion) {
        // Read before the thread starts, so the context is used only on the calling thread.
        final String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Each call starts its own thread, so two calls make two separate requests.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainThreadExecutor.postResult(requestSession(deviceId), completion);
            }
        }, LOG_TAG).start();
    }

    AnonymousSessionResult requestSession(String deviceId) {
        // A local copy keeps the null check and the connection on the same value.
        String serviceUrl = sServiceUrl;
        if (serviceUrl == null) {
            return new AnonymousSessionResult(null, "Anonymous auth service URL not set");
        }
        HttpURLConnection connection = null;
        try {
            JSONObject body = new JSONObject();
            body.put("appId", appId);
            body.put("deviceId", deviceId);
            connection = (HttpURLConnection) new URL(serviceUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            // Integer division keeps only the status class: 204/100 = 2 passes, 301/100 = 3 fails.
            if (code / 100 != 2) {
                return new AnonymousSessionResult(null, "Anonymous auth failed with HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            JSONObject json = new JSONObject(bytes.toString("UTF-8"));
            // getString throws when zid or token is missing, and that is caught below; snid and
            // expires default to 0.
            return new AnonymousSessionResult(new AnonymousSession(json.getString("zid"), json.optInt("snid"),
                    json.getString("token"), json.optLong("expires")), null);
        } catch (Exception e) {
            if (AdLog.isEnabled()) AdLog.w(LOG_TAG, "Anonymous auth failed: " + e);
            // Catches URL, I/O and JSON failures alike.
            return new AnonymousSessionResult(null, "Anonymous auth failed: " + e.getMessage());
        } finally {
            // Connection is still null if the failure came before openConnection; otherwise it is
            // closed on every return path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
