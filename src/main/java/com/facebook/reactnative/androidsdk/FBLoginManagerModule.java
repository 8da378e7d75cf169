/*
 * Exposes the Facebook SDK's Android LoginManager to JavaScript as a React Native module: each
 * @ReactMethod reads or changes the shared LoginManager singleton or starts a login. Every SDK
 * call goes through one of the static safedk_ wrappers at the bottom, which log the call, skip it
 * when DexBridge reports the "com.facebook" SDK as disabled, and otherwise time it with
 * StartTimeStats. A login registers a LoginManagerCallback holding the caller's promise on the
 * CallbackManager given at construction, then launches from the current activity. On success the
 * callback stores the new access token and resolves the promise with the granted and declined
 * permissions.
 */
package com.facebook.reactnative.androidsdk;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Login Management module that gives bridged access to Android's Facebook SDK for login management
 * associated tasks.
 */
public class FBLoginManagerModule extends ReactContextBaseJavaModule {
    /**
     * Supplied by the constructor and reused for every login registration, so all login callbacks
     * are tied to this one CallbackManager.
     */
    private CallbackManager mCallbackManager;

    /**
     * The CallbackManager is not created here; the caller owns it and passes it in.
     */
    public FBLoginManagerModule(ReactApplicationContext reactContext, CallbackManager callbackManager) {
        super(reactContext);
        mCallbackManager = callbackManager;
    }

    @Override
    public String getName() {
        // React Native uses this string as the module's name on the JavaScript side, so changing
        // it breaks every JS caller.
        return "FBLoginManager";
    }

    @ReactMethod
    public void getLoginBehavior(Promise promise) {
        // Reads the singleton's behavior enum and lowercases its constant name, so
        // NATIVE_WITH_FALLBACK resolves as "native_with_fallback", the same form setLoginBehavior
        // accepts.
        promise.resolve(safedk_LoginBehavior_name_6b7cc1461f873ce6b5e91febe185df8a(safedk_LoginManager_getLoginBehavior_a3e5f704dbcea6c17c16ccc8089f4199(safedk_LoginManager_getInstance_4b1d8bdb43f6d62870100ed42d2413db())).toLowerCase());
    }

    @ReactMethod
    public void setLoginBehavior(String loginBehavior) {
        // The JS string is uppercased to match the enum constant, so "native_with_fallback" maps
        // to NATIVE_WITH_FALLBACK; a name with no matching constant makes Enum.valueOf throw
        // IllegalArgumentException, and a null string throws on toUpperCase.
        LoginBehavior behavior =  safedk_LoginBehavior_valueOf_6169f62fba392c16d629eda699726664(loginBehavior.toUpperCase());
        // The LoginManager returned by the setter is discarded, because the singleton itself is
        // changed and no chaining is needed.
        safedk_LoginManager_setLoginBehavior_fe5d9ce5f94115cd4a4ba272657af10e(safedk_LoginManager_getInstance_4b1d8bdb43f6d62870100ed42d2413db(), behavior);
    }

    @ReactMethod
    public void getDefaultAudience(Promise promise) {
        // Mirrors getLoginBehavior: the DefaultAudience constant name is lowercased, so FRIENDS
        // resolves as "friends".
        promise.resolve(safedk_DefaultAudience_name_e1111115f28709fe04ca6de7fd1be60b(safedk_LoginManager_getDefaultAudience_055912dfee1dc993e15b81e8d6b22358(safedk_LoginManager_getInstance_4b1d8bdb43f6d62870100ed42d2413db())).toLowerCase());
    }

    @ReactMethod
    public void setDefaultAudience(String audience) {
        // Uppercases the JS value before the enum lookup, so "friends" becomes FRIENDS; an unknown
        // name throws IllegalArgumentException from valueOf and nothing is changed.
        DefaultAudience defaultAudience = safedk_DefaultAudience_valueOf_b4c954eb7380ad82a5f3407eabdfc6fe(audience.toUpperCase());
        safedk_LoginManager_setDefaultAudience_5e11f6bfd1f0ce66a826bc5669d83ffb(safedk_LoginManager_getInstance_4b1d8bdb43f6d62870100ed42d2413db(), defaultAudience);
    }

    @ReactMethod
    public void logOut() {
        // Fire and forget: there is no promise, so JS gets no signal when logout finishes or is
        // skipped because the SDK is disabled.
        safedk_LoginManager_logOut_234ea7500bda47ee34074e2ccbed8215(safedk_LoginManager_getInstance_4b1d8bdb43f6d62870100ed42d2413db());
    }

    @ReactMethod
    public void logInWithReadPermissions(ReadableArray permissions, Promise promise) {
        // The singleton is fetched once and used for both the registration and the launch, so the
        // callback is registered on the same manager that runs the login.
        LoginManager manager = safedk_LoginManager_getInstance_4b1d8bdb43f6d62870100ed42d2413db();
        // Registration comes before the activity check, so the callback holding this promise is
        // attached even when the promise is then rejected for lack of an activity.
        safedk_LoginManager_registerCallback_3c3593befc3607d1accbf04ca127b649(manager, mCallbackManager, new LoginManagerCallback(promise));
        Activity activity = getCurrentActivity();
        // With no current activity there is nothing to launch the login from, so the promise is
        // rejected in that case.
        if (activity != null) {
            // The JS array is first turned into a deduplicated, read-only string set, and that set
            // is what the SDK receives.
            safedk_LoginManager_logInWithReadPermissions_bd616d2f1838764b19ea409f4d92fa20(manager, activity, reactArrayToJavaStringCollection(permissions));
        } else {
            promise.reject("E_NO_ACTIVITY", "No current activity to start the login from.");
        }
    }

    @ReactMethod
    public void logInWithPublishPermissions(ReadableArray permissions, Promise promise) {
        LoginManager manager = safedk_LoginManager_getInstance_4b1d8bdb43f6d62870100ed42d2413db();
        // Same order as the read-permission login: register the promise-holding callback, then
        // launch only if an activity exists.
        safedk_LoginManager_registerCallback_3c3593befc3607d1accbf04ca127b649(manager, mCallbackManager, new LoginManagerCallback(promise));
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // Only the permission kind differs from logInWithReadPermissions; the same converted
            // set and the same callback flow are used.
            safedk_LoginManager_logInWithPublishPermissions_155e75de05d97fa7ab9e07aa39c3cb1e(manager, activity, reactArrayToJavaStringCollection(permissions));
        } else {
            promise.reject("E_NO_ACTIVITY", "No current activity to start the login from.");
        }
    }

    /**
     * Copies the set into a new React array in the set's own iteration order; an empty set gives
     * an empty array. Used to turn the SDK's permission sets into values the bridge can carry.
     */
    private WritableArray setToWritableArray(Set<String> set) {
        WritableArray array = Arguments.createArray();
        for (String s : set) {
            array.pushString(s);
        }
        return array;
    }

    /**
     * Each element is read with getString, and the HashSet drops duplicates and does not keep
     * order: ["email", "email", "public_profile"] becomes a two-element set. An empty array yields
     * an empty set.
     */
    private static Collection<String> reactArrayToJavaStringCollection(ReadableArray reactArray) {
        Set<String> javaArray = new HashSet<String>();
        for (int i = 0; i < reactArray.size(); i++) {
            javaArray.add(reactArray.getString(i));
        }
        // Wrapped read-only so the SDK cannot change the set it is handed; it is a view over the
        // local HashSet, which nothing else keeps a reference to.
        return Collections.unmodifiableSet(javaArray);
    }

    /**
     * Inner (non-static) class so onSuccess can call the outer setToWritableArray. Only onSuccess
     * is overridden here; the promise comes from the ReactNativeFacebookSDKCallback superclass, as
     * mPromise.
     */
    class LoginManagerCallback extends ReactNativeFacebookSDKCallback<LoginResult> {
        public LoginManagerCallback(Promise promise) {
            super(promise);
        }

        @Override
        public void onSuccess(LoginResult result) {
            // The null check together with the reset below means a promise is resolved at most
            // once, even if onSuccess runs again on the same callback.
            if(mPromise != null) {
                // Makes the token from this login the SDK's current access token before JS is told
                // of the result, so code reacting to the resolved promise sees the new token.
                safedk_AccessToken_setCurrentAccessToken_ad0ff24a403e5dbfbfc16233ef155442(safedk_LoginResult_getAccessToken_6f2b3733faa1635aebe69a260a01ad83(result));
                WritableMap resolveValue = Arguments.createMap();
                resolveValue.putBoolean("isCancelled",false);
                // Granted and declined sets come from the result's "recently" accessors and are
                // each turned into a React array. For example, asking for email and user_friends
                // when only email is approved gives grantedPermissions ["email"] and
                // declinedPermissions ["user_friends"].
                resolveValue.putArray("grantedPermissions",setToWritableArray(safedk_LoginResult_getRecentlyGrantedPermissions_80461ae406af9a37c022370dfaf360fd(result)));
                resolveValue.putArray("declinedPermissions",setToWritableArray(safedk_LoginResult_getRecentlyDeniedPermissions_f2a43e3c5ad7ad55e89e2351cea1e3af(result)));
                mPromise.resolve(resolveValue);
                // Cleared after resolving so a later call finds null and does nothing.
                mPromise = null;
            }
        }
    }

    /**
     * Template shared by every wrapper below: log the JVM descriptor of the wrapped call, return
     * early when DexBridge.isSDKEnabled("com.facebook") is false, otherwise run the call between
     * startMeasure and stopMeasure with the same descriptor as key. When disabled, this one
     * returns what generateEmptyObject builds for the String descriptor.
     */
    public static String safedk_DefaultAudience_name_e1111115f28709fe04ca6de7fd1be60b(DefaultAudience defaultAudience){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/DefaultAudience;->name()Ljava/lang/String;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        // startMeasure takes the SDK package and the key, while stopMeasure takes only the key, so
        // the two descriptor strings must match exactly for the pair to line up.
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/DefaultAudience;->name()Ljava/lang/String;");
        String name = defaultAudience.name();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/DefaultAudience;->name()Ljava/lang/String;");
        return name;
    }

    /**
     * If Enum.valueOf throws for an unknown name, the exception reaches the caller and the
     * stopMeasure line is never reached.
     */
    public static DefaultAudience safedk_DefaultAudience_valueOf_b4c954eb7380ad82a5f3407eabdfc6fe(String name){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/DefaultAudience;->valueOf(Ljava/lang/String;)Lcom/facebook/login/DefaultAudience;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return (DefaultAudience) DexBridge.generateEmptyObject("Lcom/facebook/login/DefaultAudience;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/DefaultAudience;->valueOf(Ljava/lang/String;)Lcom/facebook/login/DefaultAudience;");
        // Exact, case-sensitive match against the constant names; this is why the callers
        // uppercase the JS input first.
        DefaultAudience defaultAudience = DefaultAudience.valueOf(name);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/DefaultAudience;->valueOf(Ljava/lang/String;)Lcom/facebook/login/DefaultAudience;");
        return defaultAudience;
    }

    /**
     * Same template as the DefaultAudience name wrapper, applied to LoginBehavior;
     * getLoginBehavior passes its result straight to toLowerCase.
     */
    public static String safedk_LoginBehavior_name_6b7cc1461f873ce6b5e91febe185df8a(LoginBehavior loginBehavior){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginBehavior;->name()Ljava/lang/String;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginBehavior;->name()Ljava/lang/String;");
        String name = loginBehavior.name();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginBehavior;->name()Ljava/lang/String;");
        return name;
    }

    /**
     * Used by setLoginBehavior after uppercasing; an unmatched name throws from valueOf here.
     */
    public static LoginBehavior safedk_LoginBehavior_valueOf_6169f62fba392c16d629eda699726664(String name){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginBehavior;->valueOf(Ljava/lang/String;)Lcom/facebook/login/LoginBehavior;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return (LoginBehavior) DexBridge.generateEmptyObject("Lcom/facebook/login/LoginBehavior;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginBehavior;->valueOf(Ljava/lang/String;)Lcom/facebook/login/LoginBehavior;");
        LoginBehavior loginBehavior = LoginBehavior.valueOf(name);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginBehavior;->valueOf(Ljava/lang/String;)Lcom/facebook/login/LoginBehavior;");
        return loginBehavior;
    }

    /**
     * When disabled, returns what generateEmptyObject builds for the DefaultAudience descriptor
     * instead of reading the manager, so the manager argument is never touched.
     */
    public static DefaultAudience safedk_LoginManager_getDefaultAudience_055912dfee1dc993e15b81e8d6b22358(LoginManager loginManager){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginManager;->getDefaultAudience()Lcom/facebook/login/DefaultAudience;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return (DefaultAudience) DexBridge.generateEmptyObject("Lcom/facebook/login/DefaultAudience;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginManager;->getDefaultAudience()Lcom/facebook/login/DefaultAudience;");
        DefaultAudience defaultAudience = loginManager.getDefaultAudience();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginManager;->getDefaultAudience()Lcom/facebook/login/DefaultAudience;");
        return defaultAudience;
    }

    /**
     * Returns null when the SDK is disabled. The other wrappers check the same flag before
     * touching their manager argument, so while the flag stays off this null is passed along but
     * never dereferenced by them.
     */
    public static LoginManager safedk_LoginManager_getInstance_4b1d8bdb43f6d62870100ed42d2413db(){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginManager;->getInstance()Lcom/facebook/login/LoginManager;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginManager;->getInstance()Lcom/facebook/login/LoginManager;");
        LoginManager loginManager = LoginManager.getInstance();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginManager;->getInstance()Lcom/facebook/login/LoginManager;");
        return loginManager;
    }

    /**
     * Reads the singleton's current behavior for getLoginBehavior; the disabled branch again
     * returns without touching the manager.
     */
    public static LoginBehavior safedk_LoginManager_getLoginBehavior_a3e5f704dbcea6c17c16ccc8089f4199(LoginManager loginManager){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginManager;->getLoginBehavior()Lcom/facebook/login/LoginBehavior;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return (LoginBehavior) DexBridge.generateEmptyObject("Lcom/facebook/login/LoginBehavior;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginManager;->getLoginBehavior()Lcom/facebook/login/LoginBehavior;");
        LoginBehavior loginBehavior = loginManager.getLoginBehavior();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginManager;->getLoginBehavior()Lcom/facebook/login/LoginBehavior;");
        return loginBehavior;
    }

    /**
     * Void wrapper: when disabled it returns without launching anything, so the promise given to
     * logInWithPublishPermissions is neither resolved nor rejected by this path.
     */
    public static void safedk_LoginManager_logInWithPublishPermissions_155e75de05d97fa7ab9e07aa39c3cb1e(LoginManager loginManager, Activity activity, Collection collection){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginManager;->logInWithPublishPermissions(Landroid/app/Activity;Ljava/util/Collection;)V");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginManager;->logInWithPublishPermissions(Landroid/app/Activity;Ljava/util/Collection;)V");
        loginManager.logInWithPublishPermissions(activity, collection);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginManager;->logInWithPublishPermissions(Landroid/app/Activity;Ljava/util/Collection;)V");
    }

    /**
     * Same disabled-path outcome as the publish wrapper: nothing launches and the registered
     * callback is never invoked from here.
     */
    public static void safedk_LoginManager_logInWithReadPermissions_bd616d2f1838764b19ea409f4d92fa20(LoginManager loginManager, Activity activity, Collection collection){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginManager;->logInWithReadPermissions(Landroid/app/Activity;Ljava/util/Collection;)V");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginManager;->logInWithReadPermissions(Landroid/app/Activity;Ljava/util/Collection;)V");
        loginManager.logInWithReadPermissions(activity, collection);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginManager;->logInWithReadPermissions(Landroid/app/Activity;Ljava/util/Collection;)V");
    }

    /**
     * Returns before calling logOut when disabled, so no logout happens and the caller is not
     * told.
     */
    public static void safedk_LoginManager_logOut_234ea7500bda47ee34074e2ccbed8215(LoginManager loginManager){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginManager;->logOut()V");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginManager;->logOut()V");
        loginManager.logOut();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginManager;->logOut()V");
    }

    /**
     * The raw FacebookCallback type is accepted so the LoginManagerCallback instance can be passed
     * in; when disabled nothing is registered.
     */
    public static void safedk_LoginManager_registerCallback_3c3593befc3607d1accbf04ca127b649(LoginManager loginManager, CallbackManager callbackManager, FacebookCallback facebookCallback){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginManager;->registerCallback(Lcom/facebook/CallbackManager;Lcom/facebook/FacebookCallback;)V");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginManager;->registerCallback(Lcom/facebook/CallbackManager;Lcom/facebook/FacebookCallback;)V");
        loginManager.registerCallback(callbackManager, facebookCallback);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginManager;->registerCallback(Lcom/facebook/CallbackManager;Lcom/facebook/FacebookCallback;)V");
    }

    /**
     * Passes through the manager the SDK returns; null when disabled. The only caller ignores the
     * value.
     */
    public static LoginManager safedk_LoginManager_setDefaultAudience_5e11f6bfd1f0ce66a826bc5669d83ffb(LoginManager loginManager, DefaultAudience defaultAudience){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginManager;->setDefaultAudience(Lcom/facebook/login/DefaultAudience;)Lcom/facebook/login/LoginManager;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginManager;->setDefaultAudience(Lcom/facebook/login/DefaultAudience;)Lcom/facebook/login/LoginManager;");
        LoginManager result = loginManager.setDefaultAudience(defaultAudience);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginManager;->setDefaultAudience(Lcom/facebook/login/DefaultAudience;)Lcom/facebook/login/LoginManager;");
        return result;
    }

    /**
     * Same shape as the audience setter: the SDK's return value is passed through, and null is
     * returned when disabled.
     */
    public static LoginManager safedk_LoginManager_setLoginBehavior_fe5d9ce5f94115cd4a4ba272657af10e(LoginManager loginManager, LoginBehavior loginBehavior){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginManager;->setLoginBehavior(Lcom/facebook/login/LoginBehavior;)Lcom/facebook/login/LoginManager;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginManager;->setLoginBehavior(Lcom/facebook/login/LoginBehavior;)Lcom/facebook/login/LoginManager;");
        LoginManager result = loginManager.setLoginBehavior(loginBehavior);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginManager;->setLoginBehavior(Lcom/facebook/login/LoginBehavior;)Lcom/facebook/login/LoginManager;");
        return result;
    }

    /**
     * Static call on AccessToken, so no instance is involved; when disabled the current token is
     * left unchanged.
     */
    public static void safedk_AccessToken_setCurrentAccessToken_ad0ff24a403e5dbfbfc16233ef155442(AccessToken accessToken){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/AccessToken;->setCurrentAccessToken(Lcom/facebook/AccessToken;)V");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/AccessToken;->setCurrentAccessToken(Lcom/facebook/AccessToken;)V");
        AccessToken.setCurrentAccessToken(accessToken);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/AccessToken;->setCurrentAccessToken(Lcom/facebook/AccessToken;)V");
    }

    /**
     * Returns null when disabled, and onSuccess then passes that null on to the
     * setCurrentAccessToken wrapper.
     */
    public static AccessToken safedk_LoginResult_getAccessToken_6f2b3733faa1635aebe69a260a01ad83(LoginResult loginResult){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginResult;->getAccessToken()Lcom/facebook/AccessToken;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginResult;->getAccessToken()Lcom/facebook/AccessToken;");
        AccessToken accessToken = loginResult.getAccessToken();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginResult;->getAccessToken()Lcom/facebook/AccessToken;");
        return accessToken;
    }

    /**
     * Supplies declinedPermissions for onSuccess; when disabled it returns what
     * generateEmptyObject builds for the Set descriptor, and setToWritableArray iterates that
     * value.
     */
    public static Set safedk_LoginResult_getRecentlyDeniedPermissions_f2a43e3c5ad7ad55e89e2351cea1e3af(LoginResult loginResult){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginResult;->getRecentlyDeniedPermissions()Ljava/util/Set;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return (Set) DexBridge.generateEmptyObject("Ljava/util/Set;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginResult;->getRecentlyDeniedPermissions()Ljava/util/Set;");
        Set set = loginResult.getRecentlyDeniedPermissions();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginResult;->getRecentlyDeniedPermissions()Ljava/util/Set;");
        return set;
    }

    /**
     * Supplies grantedPermissions in onSuccess; the disabled branch mirrors the denied-permissions
     * wrapper above.
     */
    public static Set safedk_LoginResult_getRecentlyGrantedPermissions_80461ae406af9a37c022370dfaf360fd(LoginResult loginResult){
        Logger.d("Facebook|SafeDK: Call> Lcom/facebook/login/LoginResult;->getRecentlyGrantedPermissions()Ljava/util/Set;");
        if(!DexBridge.isSDKEnabled("com.facebook")){
            return (Set) DexBridge.generateEmptyObject("Ljava/util/Set;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook", "Lcom/facebook/login/LoginResult;->getRecentlyGrantedPermissions()Ljava/util/Set;");
        Set set = loginResult.getRecentlyGrantedPermissions();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/login/LoginResult;->getRecentlyGrantedPermissions()Ljava/util/Set;");
        return set;
    }

}
