/*
 * Base Application whose onCreate, in the main process only, sets up Bugsnag error reporting,
 * React Native storage and activity callbacks, and stores the static instance last. Subclasses
 * supply the app id, from which getSku derives the short code used in the Bugsnag release stage.
 * They also supply exception handling, the cache trim expression and HTTP interceptors.
 */
package com.meldelix.wwf3;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.Event;
import com.facebook.react.modules.storage.ReactDatabaseSupplier;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public abstract class BaseApplication extends com.meldelix.words2.Words2Application implements Application.ActivityLifecycleCallbacks {
    public static final String LOG_TAG = BaseApplication.class.getSimpleName();

    /**
     * The Words 3 and Words 2 ids come from BuildConfig; getSku maps the same numbers to the SKU
     * strings below.
     */
    public static final int APP_ID_WORDS_3 = BuildConfig.MELDELIX_APP_ID_EOS;
    public static final int APP_ID_WORDS_2 = BuildConfig.MELDELIX_APP_ID;
    public static final int APP_ID_WORDS_1 = 91;

    public static final String SKU_STRING_WORDS_3 = "w3";
    public static final String SKU_STRING_WORDS_2 = "w2";
    public static final String SKU_STRING_WORDS_1 = "w1";

    /**
     * Set only at the end of a main-process onCreate, so getInstance returns null before that and
     * in any other process.
     */
    private static BaseApplication instance;
    
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, hence the version test; older
            // versions skip the check.
            String processName = Application.getProcessName();
            if (!TextUtils.equals(processName, getPackageName())) {
                Log.e(LOG_TAG, "Something is trying to start it's own process, going to bail from application initialization: " + processName);
                // From API 28, WebView data can't be shared between processes, so a secondary
                // process gets a directory suffix named after itself before initialization stops.
                WebView.setDataDirectorySuffix(processName);
                return;
            } else {
                new StringBuilder("This is the main process (").append(processName).append("), proceeding with initialization");
            }
        }

        /**
         * Bugsnag is initialized before the components below.
         */
        try {
            Configuration config = Configuration.load(this);
            // For example, an app id of 5003741 gives the release stage production-w3-android.
            config.setReleaseStage("production-" + getSku() + "-android");
            config.setMaxBreadcrumbs(100);
            // clearActivityContext runs on each error event before it is sent.
            config.addOnError(BaseApplication::clearActivityContext);

            config.setContext(null);
            Bugsnag.start(this, config);
        } catch (Exception e) {
            // Any exception from loading the configuration or starting Bugsnag ends onCreate with
            // this RuntimeException.
            throw new RuntimeException("Cannot initialize Bugsnag because there is no API Key!");
        }

        // Limit React Native storage to 20 MB.
        ReactDatabaseSupplier.getInstance(getApplicationContext()).setMaximumSize(20971520);

        BrazeActivityLifecycleCallbackListener callbacks = new BrazeActivityLifecycleCallbackListener(true, true);
        // Braze's callbacks are registered before this object's own, so for each activity event
        // Braze's listener is called first.
        registerActivityLifecycleCallbacks(callbacks);
        registerActivityLifecycleCallbacks(this);

        instance = this;
    }

    public String getSku() {
        // Any other id returns the literal string null, which gives a release stage of
        // production-null-android.
        switch (getMeldelixAppId()) {
            case 91 : return "w1";
            case 5002535 : return "w2";
            case 5003741 : return "w3";
        }

        return "null";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public abstract int getMeldelixAppId();

    public abstract void caughtException(Throwable throwable);

    public abstract JSONObject getCacheTrimExpression();

    /**
     * Helper method to allow adding application-specific interceptors to the HTTP client
     */
    public abstract void addDebugInterceptors(OkHttpClient.Builder builder);

    /**
     * Helper method to allow adding application-specific interceptors to the ReactNativeOKHTTPClient
     */
    public abstract void addReactNativeInterceptors(OkHttpClient.Builder builder);

    /**
     * Drops activity-name contexts from Bugsnag error events.
     */
    private static boolean clearActivityContext(Event event) {
        String context = event.getContext();
        // Only names ending in Activity are cleared; for example, GameListActivity becomes null
        // while a context such as Settings is kept.
        if (context != null && context.length() > 0 && context.endsWith("Activity")) {
            event.setContext(null);
        }
        // Returning true keeps the event, so this callback never drops an error.
        return true;
    }

}
