/*
 * Handles authentication challenges from target servers, those answering 401 with
 * WWW-Authenticate, on top of ChallengeAuthStrategy. Each overridden callback hands off to a
 * public static wrapper. The wrapper logs the call and checks a gate keyed by package name, then
 * starts a timer, calls the superclass through a private bridge method and stops the timer. The
 * static wrappers cast their strategy argument back to this class to reach the bridges. The one
 * piece of shared state is defaultInstance, which is set only while the class loads.
 */
package cz.msebera.android.httpclient.impl.client;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.ChallengeAuthStrategy;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.auth.AuthOption;
import cz.msebera.android.httpclient.auth.AuthScheme;
import cz.msebera.android.httpclient.auth.MalformedChallengeException;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.util.Collection;
import java.util.Map;
import java.util.Queue;

public class TargetAuthenticationStrategy extends ChallengeAuthStrategy {
    /**
     * Stays null unless the gate checked in the static block is on when the class loads, so
     * callers must handle null; only initDefaultInstance assigns it.
     */
    public static TargetAuthenticationStrategy defaultInstance = null;

    // The shared instance is only created when the SDK is enabled.
    static {
        Logger.d("httpclientandroid|SafeDK: Execution> Lcz/msebera/android/httpclient/impl/client/TargetAuthenticationStrategy;-><clinit>()V");
        // The start and stop calls bracket initDefaultInstance, so the cost of building the shared
        // instance at load time is recorded under the package key.
        if (DexBridge.isSDKEnabled("cz.msebera.android.httpclient")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("cz.msebera.android.httpclient",
                    "Lcz/msebera/android/httpclient/impl/client/TargetAuthenticationStrategy;-><clinit>()V");
            initDefaultInstance();
            instance.stopMeasure("Lcz/msebera/android/httpclient/impl/client/TargetAuthenticationStrategy;-><clinit>()V");
        }
    }

    /**
     * Routes through the static wrapper instead of calling super directly, so the base behaviour
     * runs only when that wrapper's gate allows it.
     */
    @Override
    public void authFailed(HttpHost host, AuthScheme scheme, HttpContext context) {
        measuredAuthFailed(this, host, scheme, context);
    }

    @Override
    public void authSucceeded(HttpHost host, AuthScheme scheme, HttpContext context) {
        measuredAuthSucceeded(this, host, scheme, context);
    }

    /**
     * A MalformedChallengeException raised by the base class reaches callers unchanged, because
     * the wrapper rethrows it through sneakyThrow.
     */
    @Override
    public Map getChallenges(HttpHost host, HttpResponse response, HttpContext context)
            throws MalformedChallengeException {
        return measuredGetChallenges(this, host, response, context);
    }

    /**
     * With the gate off the wrapper returns false, so no response is treated as needing
     * authentication, whatever its status code.
     */
    @Override
    public boolean isAuthenticationRequested(HttpHost host, HttpResponse response, HttpContext context) {
        return measuredIsAuthenticationRequested(this, host, response, context);
    }

    /**
     * The challenges map is passed through untouched; the base class builds the returned queue of
     * auth options.
     */
    @Override
    public Queue select(Map map, HttpHost host, HttpResponse response, HttpContext context)
            throws MalformedChallengeException {
        return measuredSelect(this, map, host, response, context);
    }

    /**
     * Package-private so the static block can create the instance only after its gate check
     * passes.
     */
    static void initDefaultInstance() {
        defaultInstance = new TargetAuthenticationStrategy();
    }

    /**
     * The base class uses status 401 and the WWW-Authenticate header name to recognise which
     * responses and headers carry target-server challenges.
     */
    public TargetAuthenticationStrategy() {
        super(401, "WWW-Authenticate");
    }

    @Override
    public final Collection<String> getPreferredAuthSchemes(RequestConfig config) {
        return config.getTargetPreferredAuthSchemes();
    }

    /**
     * Steps run in a fixed order: log, gate check, start timer, base call, stop timer. With the
     * gate off it returns at once and the base class never sees the failure. A
     * ChallengeAuthStrategy that is not this class fails the cast with ClassCastException.
     */
    public static void measuredAuthFailed(ChallengeAuthStrategy strategy, HttpHost host, AuthScheme scheme,
            HttpContext context) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/dao;->authFailed(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/auth/AuthScheme;Lcz/msebera/android/httpclient/protocol/HttpContext;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/dao;->authFailed(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/auth/AuthScheme;Lcz/msebera/android/httpclient/protocol/HttpContext;)V");
        ((TargetAuthenticationStrategy) strategy).superAuthFailed(host, scheme, context);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/dao;->authFailed(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/auth/AuthScheme;Lcz/msebera/android/httpclient/protocol/HttpContext;)V");
    }

    /**
     * Mirrors measuredAuthFailed step for step. With the gate off, the base class is not told of
     * the success.
     */
    public static void measuredAuthSucceeded(ChallengeAuthStrategy strategy, HttpHost host, AuthScheme scheme,
            HttpContext context) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/dao;->authSucceeded(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/auth/AuthScheme;Lcz/msebera/android/httpclient/protocol/HttpContext;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/dao;->authSucceeded(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/auth/AuthScheme;Lcz/msebera/android/httpclient/protocol/HttpContext;)V");
        ((TargetAuthenticationStrategy) strategy).superAuthSucceeded(host, scheme, context);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/dao;->authSucceeded(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/auth/AuthScheme;Lcz/msebera/android/httpclient/protocol/HttpContext;)V");
    }

    /**
     * This signature declares no checked exception, yet the base call can throw
     * MalformedChallengeException. The try/catch hands any throwable to sneakyThrow so it escapes
     * unchanged.
     */
    public static Map measuredGetChallenges(ChallengeAuthStrategy strategy, HttpHost host, HttpResponse response,
            HttpContext context) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/dao;->getChallenges(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/HttpResponse;Lcz/msebera/android/httpclient/protocol/HttpContext;)Ljava/util/Map;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                // With the gate off the result is whatever generateEmptyObject builds for the Map
                // descriptor; the base class is not consulted.
                return (Map) DexBridge.generateEmptyObject("Ljava/util/Map;");
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf2/free/dao;->getChallenges(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/HttpResponse;Lcz/msebera/android/httpclient/protocol/HttpContext;)Ljava/util/Map;");
            Map<String, Header> challenges = ((TargetAuthenticationStrategy) strategy).superGetChallenges(host, response, context);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/dao;->getChallenges(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/HttpResponse;Lcz/msebera/android/httpclient/protocol/HttpContext;)Ljava/util/Map;");
            return challenges;
        } catch (Throwable thrown) {
            // sneakyThrow throws before returning, and the throw keyword here only tells the
            // compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * There is no try block, because the base method declares no checked exception. With the gate
     * off, false is returned without timing anything.
     */
    public static boolean measuredIsAuthenticationRequested(ChallengeAuthStrategy strategy, HttpHost host,
            HttpResponse response, HttpContext context) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/dao;->isAuthenticationRequested(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/HttpResponse;Lcz/msebera/android/httpclient/protocol/HttpContext;)Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/dao;->isAuthenticationRequested(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/HttpResponse;Lcz/msebera/android/httpclient/protocol/HttpContext;)Z");
        boolean authenticationRequested = ((TargetAuthenticationStrategy) strategy)
                .superIsAuthenticationRequested(host, response, context);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/dao;->isAuthenticationRequested(Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/HttpResponse;Lcz/msebera/android/httpclient/protocol/HttpContext;)Z");
        return authenticationRequested;
    }

    /**
     * Follows the same pattern as measuredGetChallenges, including the sneakyThrow rethrow of a
     * checked MalformedChallengeException from the base select.
     */
    public static Queue measuredSelect(ChallengeAuthStrategy strategy, Map challenges, HttpHost host,
            HttpResponse response, HttpContext context) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/dao;->select(Ljava/util/Map;Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/HttpResponse;Lcz/msebera/android/httpclient/protocol/HttpContext;)Ljava/util/Queue;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                // With the gate off, callers get the generated empty Queue, so no auth option is
                // offered.
                return (Queue) DexBridge.generateEmptyObject("Ljava/util/Queue;");
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf2/free/dao;->select(Ljava/util/Map;Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/HttpResponse;Lcz/msebera/android/httpclient/protocol/HttpContext;)Ljava/util/Queue;");
            Queue<AuthOption> queue = ((TargetAuthenticationStrategy) strategy).superSelect(challenges, host, response, context);
            instance.stopMeasure("Lcom/meldelix/wwf2/free/dao;->select(Ljava/util/Map;Lcz/msebera/android/httpclient/HttpHost;Lcz/msebera/android/httpclient/HttpResponse;Lcz/msebera/android/httpclient/protocol/HttpContext;)Ljava/util/Queue;");
            return queue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown as is. At the
        // call sites T is inferred as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }

    /**
     * Static wrappers cannot use super, so these private bridges reach the base implementation.
     * Calling the public override instead would re-enter the wrapper and recurse without end.
     */
    private void superAuthFailed(HttpHost host, AuthScheme scheme, HttpContext context) {
        super.authFailed(host, scheme, context);
    }

    private void superAuthSucceeded(HttpHost host, AuthScheme scheme, HttpContext context) {
        super.authSucceeded(host, scheme, context);
    }

    /**
     * Lets measuredGetChallenges reach the base map of challenge headers without going back
     * through the public override.
     */
    private Map superGetChallenges(HttpHost host, HttpResponse response, HttpContext context) throws MalformedChallengeException {
        return super.getChallenges(host, response, context);
    }

    /**
     * Reaches the base class check without going back through the public override, which would
     * recurse.
     */
    private boolean superIsAuthenticationRequested(HttpHost host, HttpResponse response, HttpContext context) {
        return super.isAuthenticationRequested(host, response, context);
    }

    /**
     * Returns the base class queue as is; measuredSelect forwards it to the caller.
     */
    private Queue superSelect(Map challenges, HttpHost host, HttpResponse response, HttpContext context) throws MalformedChallengeException {
        return super.select(challenges, host, response, context);
    }
}
