/*
 * An OkHttp interceptor that sends each request on through the chain, reacts to the response
 * status, and then returns the response unchanged. When GdprEosConfig is enabled, codes 410 and
 * 423 record an account-closed or account-locked state in GdprRepository. A 401 calls
 * handleUnauthorized. So does a 403 whose error-category header is in the configured force-logout
 * list; handleUnauthorized logs an exception and broadcasts a user_deauthorized intent unless the
 * current user is a temp user. Any other 403 dispatches an ACCESS_FORBIDDEN event instead. Every
 * OkHttp call goes through a static helper that logs it and, when okhttp3 is enabled, times it
 * with StartTimeStats.
 */
package com.meldelix.words2.common.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class AccountStateInterceptor implements Interceptor {
    /**
     * This is assigned only by initializeTag, which the static block calls when the com.adjust SDK
     * is enabled. It is the tag for exceptions logged in handleUnauthorized.
     */
    private static String TAG;

    private GdprEosConfig gdprEosConfig;

    private GdprRepository gdprRepository;

    /**
     * This is the context injected under the application_context name. It supplies the package
     * name for the broadcast action and sends the broadcast.
     */
    private Context context;

    private ExceptionLogger exceptionLogger;

    /**
     * This is used only to dispatch ACCESS_FORBIDDEN for 403 responses that are not force-logout
     * errors.
     */
    private EventBus eventBus;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/network/AccountStateInterceptor;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/common/network/AccountStateInterceptor;-><clinit>()V");
            initializeTag();
            instance.stopMeasure("Lcom/meldelix/words2/common/network/AccountStateInterceptor;-><clinit>()V");
        }
    }

    static void initializeTag() {
        TAG = AccountStateInterceptor.class.getSimpleName();
    }

    @Inject
    AccountStateInterceptor(GdprEosConfig gdprEosConfig,
                            GdprRepository gdprRepository,
                            EventBus eventBus,
                            @Named("application_context") Context context,
                            ExceptionLogger exceptionLogger) {
        this.gdprEosConfig = gdprEosConfig;
        this.gdprRepository = gdprRepository;
        this.context = context;
        this.exceptionLogger = exceptionLogger;
        this.eventBus = eventBus;
    }

    /**
     * The path ends up only in the logged exception message. The broadcast action is the app's
     * package name followed by .user_deauthorized, so receivers listen per package.
     */
    private void handleUnauthorized(String path) {
        // only do this when the current user is not a temp user
        if (!W2ComponentProvider.get().provideUserCenter().isCurrentUserTempUser()) {
            // The exception is logged as caught rather than thrown, so the response still goes
            // back to the caller unchanged.
            exceptionLogger.caughtException(TAG, new Exception("Received UnauthorizedAccess response - broadcasting. url: "+path));

            // Send out a signal that the user has been deauthorized.
            String action = ApplicationUtils.getPackageName(context) + ".user_deauthorized";
            sendBroadcast(context, new Intent(action));
        }
    }

    /**
     * Returns true when errorCode matches any entry of the configured force-logout list, ignoring
     * case. For example, "Session_Expired" matches an entry "session_expired". A null or empty
     * code returns false without reading the config.
     */
    private static boolean isForceLogoutError(String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            return false;
        }

        JSONArray forceLogoutErrorCodes = Words2Config.getForceLogoutPBRErrors();
        int length = forceLogoutErrorCodes.length();
        for (int i = 0; i < length; i++) {
            try {
                String forceLogoutPBrError = forceLogoutErrorCodes.getString(i);
                if (forceLogoutPBrError.equalsIgnoreCase(errorCode)) {
                    // We found a matching error, force logout should be executed
                    return true;
                }
            } catch (JSONException e) {
                // An entry that getString cannot read is skipped, so one bad entry does not stop
                // the scan of the rest.
                continue;
            }
        }

        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is read once and reused twice: to proceed, and on 401 or 403 to build the
        // URL for the log message.
        Request request = chainRequest(chain);

        // The request proceeds before any status handling, so everything below reacts to the
        // server's reply. Callers always get that same response back and still see its error code.
        Response response = chainProceed(chain, request);
        switch (responseCode(response)) {
            case 410:
                // GDPR account states are recorded only when the feature config is enabled;
                // otherwise 410 and 423 pass through untouched.
                if (gdprEosConfig.isEnabled()) {
                    gdprRepository.setGdprUserState(GdprUserState.ACCOUNT_CLOSED);
                }
                break;
            case 423:
                if (gdprEosConfig.isEnabled()) {
                    gdprRepository.setGdprUserState(GdprUserState.ACCOUNT_LOCKED);
                }
                break;
            case 401:
                // Every 401 goes to handleUnauthorized, which still does nothing for temp users.
                handleUnauthorized(httpUrlToString(requestUrl(request)));
                break;
            case 403:
                // A missing header yields "", which isForceLogoutError treats as no match. Such a
                // 403 therefore dispatches ACCESS_FORBIDDEN.
                String errorCode = responseHeader(response, "error-category", "");
                if (isForceLogoutError(errorCode)) {
                    handleUnauthorized(httpUrlToString(requestUrl(request)));
                } else {
                    eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.ACCESS_FORBIDDEN, false));
                }
                break;

        }
        return response;
    }

    /**
     * A null intent is ignored; any other intent is broadcast through the given context.
     */
    public static void sendBroadcast(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->sendBroadcast(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.sendBroadcast(intent);
    }

    /**
     * This and the helpers below share one shape: log the call, return a fixed value when okhttp3
     * is not enabled, and otherwise time the real call. The fixed value is null, 0, or whatever
     * DexBridge.generateEmptyObject builds for String.
     */
    public static String httpUrlToString(HttpUrl url) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
        String s = url.toString();
        instance.stopMeasure("Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
        return s;
    }

    public static Response chainProceed(Chain chain, Request request) throws IOException {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3",
                "Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
        // If proceed throws IOException, the exception reaches the caller and stopMeasure is not
        // reached.
        Response response = chain.proceed(request);
        instance.stopMeasure("Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
        return response;
    }

    public static Request chainRequest(Chain chain) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        Request request = chain.request();
        instance.stopMeasure("Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        return request;
    }

    public static HttpUrl requestUrl(Request request) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        HttpUrl url = request.url();
        instance.stopMeasure("Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        return url;
    }

    public static int responseCode(Response response) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response;->code()I");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            // This 0 matches no case in intercept's switch, so the response is returned with no
            // status handling.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Response;->code()I");
        int code = response.code();
        instance.stopMeasure("Lokhttp3/Response;->code()I");
        return code;
    }

    public static String responseHeader(Response response, String name, String defaultValue) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response;->header(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3",
                "Lokhttp3/Response;->header(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
        // OkHttp returns defaultValue when the header is absent; intercept passes "" for that
        // case.
        String s = response.header(name, defaultValue);
        instance.stopMeasure("Lokhttp3/Response;->header(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
        return s;
    }
}
