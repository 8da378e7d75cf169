/*
 * Bootstraps the app process: it checks that it runs in the main process, then configures and
 * starts Bugsnag crash reporting, caps the React Native storage database, registers itself for
 * activity lifecycle callbacks and finally publishes the singleton. Bugsnag calls go through
 * static SafeDK wrappers that run a call only when that SDK is enabled and time it with
 * StartTimeStats. Lifecycle callbacks are gated on the com.adjust SDK and forwarded to overridable
 * handleActivity hooks. A started-activity counter uses these hooks to open a new Bugsnag session
 * whenever the app returns to the foreground. Before a report is sent, a callback adds ad and
 * environment data read from shared preferences.
 */
package com.meldelix.words2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.bugsnag.BugsnagReactNative;
import com.bugsnag.android.OnErrorCallback;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.bugsnag.android.Event;
import com.bugsnag.android.Severity;
import com.facebook.react.modules.storage.ReactDatabaseSupplier;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * Abstract base for the concrete application class, which supplies the app id, exception handling
 * and HTTP interceptors. It is its own ActivityLifecycleCallbacks, so the activity events of the
 * whole process arrive here once onCreate has registered it.
 */
public abstract class BaseApplication extends com.meldelix.wfframework.WFApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Log tag, set to the simple class name by initTag. It is set only if the com.adjust SDK is
     * enabled when the class is loaded, and otherwise stays null.
     */
    public static String tag = null;
    /**
     * Set only as the last step of onCreate in the main process. getInstance returns null before
     * that point, and in any secondary process where onCreate bails out early.
     */
    private static BaseApplication instance;
    /**
     * Number of activities currently between onStart and onStop. It rises and falls only while the
     * com.adjust gate lets lifecycle events through.
     */
    private int startedActivityCount = 0;
    /**
     * Becomes true on the first activity start. That start is skipped for session purposes because
     * onCreate has already opened a Bugsnag session.
     */
    private boolean firstStartDone = false;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/BaseApplication;-><clinit>()V");
        // Class initialization runs initTag only when the com.adjust SDK is enabled, and the
        // StartTimeStats measurement brackets just that call.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/words2/BaseApplication;-><clinit>()V");
            initTag();
            stats.stopMeasure("Lcom/meldelix/words2/BaseApplication;-><clinit>()V");
        }
    }

    /**
     * The public constructor delegates to the private one, which opens the measurement. The stop
     * call here can only run after that delegation returns, so the start and stop of the
     * measurement stay paired.
     */
    public BaseApplication() {
        this(StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/BaseApplication;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/BaseApplication;-><init>()V");
    }

    /**
     * The stats argument only selects this overload and is not read. The measurement is started
     * here only if the SDK is enabled.
     */
    private BaseApplication(StartTimeStats stats) {
        super();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/BaseApplication;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/BaseApplication;-><init>()V");
    }

    static void initTag() {
        tag = BaseApplication.class.getSimpleName();
    }

    /**
     * Returns null until onCreate has finished in this process.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Process names are read through Application.getProcessName, which exists only from API
        // 28. Below that level the check is skipped and initialization always proceeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            // A process whose name differs from the package name is a secondary process, for
            // example one declared with android:process for a service.
            if (!TextUtils.equals(processName, getPackageName())) {
                StringBuilder sb = new StringBuilder();
                sb.append("Something is trying to start it's own process, going to bail from application initialization: ");
                sb.append(processName);
                Log.e(tag, sb.toString());
                // From API 28, WebView requires each process to use its own data directory, so the
                // process name is used as the suffix. The early return skips Bugsnag, the database
                // cap, the callback registration and setting the instance in that process.
                WebView.setDataDirectorySuffix(processName);
                return;
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("This is the main process (");
            sb2.append(processName);
            sb2.append("), proceeding with initialization");
        }
        // Any exception during Bugsnag setup, including a missing meta-data key or bundle, is
        // turned into a RuntimeException that aborts application start.
        try {
            // GET_META_DATA is what fills metaData. Without it the bundle is null and the read
            // fails.
            Configuration configuration = createConfiguration(getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("com.bugsnag.android.API_KEY"));
            // The release stage is built from the SKU, for example app id 5002535 gives "w2" and
            // so "production-w2-android". An unmapped id gives "production-null-android".
            StringBuilder sb3 = new StringBuilder();
            sb3.append("production-");
            sb3.append(getSku());
            sb3.append("-android");
            configurationSetReleaseStage(configuration, sb3.toString());
            configurationSetDetectAnrs(configuration, true);
            configurationSetDetectNdkCrashes(configuration, true);
            // Keeps at most 100 breadcrumbs, the log of recent events attached to each report.
            configurationSetMaxBreadcrumbs(configuration, 100);
            // Registered as an OnErrorCallback, so addCrashReportMetadata runs for every event
            // before it is delivered.
            configurationBeforeSend(configuration, new OnErrorCallback() {
                public boolean onError(Event report) {
                    return addCrashReportMetadata(report);
                }
            });
            // The context is cleared on the configuration so that the automatic activity name does
            // not become the default context.
            configurationSetContext(configuration, null);
            // Starting through BugsnagReactNative lets the React Native layer report into the same
            // client that this configuration sets up.
            BugsnagReactNative.startWithConfiguration(this, configuration);
            // Opens the first session here. handleActivityStarted therefore skips the very first
            // activity start.
            bugsnagStartSession();
        } catch (Exception unused) {
            throw new RuntimeException("Cannot initialize Bugsnag because there is no API Key!");
        }
        // Caps the AsyncStorage database at 20971520 bytes, which is 20 × 1024 × 1024, or 20 MiB.
        ReactDatabaseSupplier.getInstance(getApplicationContext()).setMaximumSize(20971520);
        if (this != null) {
            // Registration has to come before any activity starts, or the started count would miss
            // activities and the foreground session logic would go wrong.
            registerActivityLifecycleCallbacks(this);
        }
        instance = this;
    }

    /**
     * Runs as the before-send callback for each report. It clears activity-derived context,
     * attaches the last recorded ad network, creative and group id for each ad format, adds the
     * installed Chrome version and the ads_allowed flag, and stores an identifier for
     * error-severity events. It always returns true, so Bugsnag keeps and sends the event even
     * when enrichment fails.
     */
    private boolean addCrashReportMetadata(Event report) {
        // reportGetError returns the same Event it is given, so every helper call below reads or
        // changes this one report.
        String context = errorGetContext(reportGetError(report));
        // An automatic context such as "MainActivity" is removed so that reports are not split by
        // screen name. Any other context is kept.
        if (context != null && context.length() > 0 && context.endsWith("Activity")) {
            errorSetContext(reportGetError(report), null);
        }
        try {
            // This file is read through Words2Application.getInstance(), while the crash identifier
            // below is written through this instance.
            SharedPreferences sharedPreferences = Words2Application.getInstance().getSharedPreferences("wwft_crash_info", Context.MODE_PRIVATE);
            // Each key is added only if it is present, so a report taken before any ad has loaded
            // carries none of these entries. The empty default is never returned once contains has
            // succeeded.
            if (sharedPreferences.contains("LAST_BANNER_AD_NETWORK")) {
                errorAddToTab(reportGetError(report), "metadata", "LAST_BANNER_AD_NETWORK", sharedPreferences.getString("LAST_BANNER_AD_NETWORK", ""));
            }
            if (sharedPreferences.contains("LAST_INTERSTITIAL_AD_NETWORK")) {
                errorAddToTab(reportGetError(report), "metadata", "LAST_INTERSTITIAL_AD_NETWORK", sharedPreferences.getString("LAST_INTERSTITIAL_AD_NETWORK", ""));
            }
            if (sharedPreferences.contains("LAST_REWARDED_AD_NETWORK")) {
                errorAddToTab(reportGetError(report), "metadata", "LAST_REWARDED_AD_NETWORK", sharedPreferences.getString("LAST_REWARDED_AD_NETWORK", ""));
            }
            if (sharedPreferences.contains("LAST_BANNER_AD_CREATIVE")) {
                errorAddToTab(reportGetError(report), "metadata", "LAST_BANNER_AD_CREATIVE", sharedPreferences.getString("LAST_BANNER_AD_CREATIVE", ""));
            }
            if (sharedPreferences.contains("LAST_INTERSTITIAL_AD_CREATIVE")) {
                errorAddToTab(reportGetError(report), "metadata", "LAST_INTERSTITIAL_AD_CREATIVE", sharedPreferences.getString("LAST_INTERSTITIAL_AD_CREATIVE", ""));
            }
            if (sharedPreferences.contains("LAST_REWARDED_AD_CREATIVE")) {
                errorAddToTab(reportGetError(report), "metadata", "LAST_REWARDED_AD_CREATIVE", sharedPreferences.getString("LAST_REWARDED_AD_CREATIVE", ""));
            }
            if (sharedPreferences.contains("LAST_BANNER_AD_GROUP_ID")) {
                errorAddToTab(reportGetError(report), "metadata", "LAST_BANNER_AD_GROUP_ID", sharedPreferences.getString("LAST_BANNER_AD_GROUP_ID", ""));
            }
            if (sharedPreferences.contains("LAST_INTERSTITIAL_AD_GROUP_ID")) {
                errorAddToTab(reportGetError(report), "metadata", "LAST_INTERSTITIAL_AD_GROUP_ID", sharedPreferences.getString("LAST_INTERSTITIAL_AD_GROUP_ID", ""));
            }
            if (sharedPreferences.contains("LAST_REWARDED_AD_GROUP_ID")) {
                errorAddToTab(reportGetError(report), "metadata", "LAST_REWARDED_AD_GROUP_ID", sharedPreferences.getString("LAST_REWARDED_AD_GROUP_ID", ""));
            }
            try {
                // Flag 0 asks only for basic package info, and versionName is the user-visible
                // version string that is attached as chrome_version.
                PackageInfo packageInfo = getPackageManager().getPackageInfo("com.android.chrome", 0);
                if (packageInfo != null) {
                    errorAddToTab(reportGetError(report), "metadata", "chrome_version", packageInfo.versionName);
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // Chrome is not installed; the report is still sent without its version
            }
            // Only ERROR-severity events are recorded. Warnings and info events leave any earlier
            // identifier in place.
            if (errorGetSeverity(reportGetError(report)) == getSeverityError()) {
                SharedPreferences.Editor edit = getSharedPreferences("wwft_crash_info", Context.MODE_PRIVATE).edit();
                // The stored identifier is the event object's hashCode in decimal, for example
                // "123456789". It identifies this crash only within the process that produced it.
                edit.putString("crash_identifier", Integer.toString(report.hashCode()));
                // commit writes to disk synchronously and waits for the write to finish.
                edit.commit();
            }
            // The ads_allowed flag comes from a separate preferences file, wwfs_ads_allowed_info,
            // and is added under the same metadata tab.
            SharedPreferences sharedPreferences2 = getSharedPreferences("wwfs_ads_allowed_info", Context.MODE_PRIVATE);
            if (sharedPreferences2.contains("ads_allowed")) {
                errorAddToTab(reportGetError(report), "metadata", "ads_allowed", sharedPreferences2.getString("ads_allowed", ""));
            }
        } catch (Exception e) {
            // A failure while enriching is handed to the subclass and the report still goes out
            // with whatever metadata was added before the failure.
            caughtException(e);
        }
        return true;
    }

    /**
     * Counts each start. For example, at launch activity A starts (count 1) and only sets
     * firstStartDone. Moving from A to B starts B before A stops (count 2), so no session is
     * opened. When the app is backgrounded the count falls to 0, and the next start brings it to 1
     * and opens a new Bugsnag session.
     */
    public void handleActivityStarted(Activity activity) {
        this.startedActivityCount++;
        if (!this.firstStartDone) {
            this.firstStartDone = true;
        } else if (this.startedActivityCount == 1) {
            bugsnagStartSession();
        }
    }

    /**
     * Decrements the count. It must pair with handleActivityStarted for the count to return to
     * zero when the app goes to the background.
     */
    public void handleActivityStopped(Activity activity) {
        this.startedActivityCount--;
    }

    /**
     * Maps the app id from the subclass to a SKU: 91 gives "w1", 5002535 gives "w2" and 5003741
     * gives "w3". Any other id yields the four-letter string "null", not a null reference.
     */
    public String getSku() {
        int meldelixAppId = getMeldelixAppId();
        if (meldelixAppId == 91) {
            return "w1";
        }
        if (meldelixAppId == 5002535) {
            return "w2";
        }
        return meldelixAppId != 5003741 ? "null" : "w3";
    }

    // SafeDK wrappers: each call runs only when its SDK is enabled and is timed by StartTimeStats.
    public static void bugsnagStartSession() {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Bugsnag;->startSession()V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Bugsnag;->startSession()V");
        Bugsnag.startSession();
        stats.stopMeasure("Lcom/bugsnag/android/Bugsnag;->startSession()V");
    }

    /**
     * Maps to Configuration.addOnError, so the callback is added alongside any already registered
     * rather than replacing them.
     */
    public static void configurationBeforeSend(Configuration configuration, OnErrorCallback beforeSend) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Configuration;->beforeSend(Lcom/bugsnag/android/BeforeSend;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Configuration;->beforeSend(Lcom/bugsnag/android/BeforeSend;)V");
        configuration.addOnError(beforeSend);
        stats.stopMeasure("Lcom/bugsnag/android/Configuration;->beforeSend(Lcom/bugsnag/android/BeforeSend;)V");
    }

    /**
     * Returns null when the Bugsnag SDK is disabled, and the configuration setters in onCreate
     * then receive that null.
     */
    public static Configuration createConfiguration(String apiKey) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Configuration;-><init>(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Configuration;-><init>(Ljava/lang/String;)V");
        Configuration configuration = new Configuration(apiKey);
        stats.stopMeasure("Lcom/bugsnag/android/Configuration;-><init>(Ljava/lang/String;)V");
        return configuration;
    }

    public static void configurationSetContext(Configuration configuration, String context) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Configuration;->setContext(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Configuration;->setContext(Ljava/lang/String;)V");
        configuration.setContext(context);
        stats.stopMeasure("Lcom/bugsnag/android/Configuration;->setContext(Ljava/lang/String;)V");
    }

    public static void configurationSetDetectAnrs(Configuration configuration, boolean detectAnrs) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Configuration;->setDetectAnrs(Z)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Configuration;->setDetectAnrs(Z)V");
        // ANR detection is switched through the enabled error types object of the configuration.
        configuration.getEnabledErrorTypes().setAnrs(detectAnrs);
        stats.stopMeasure("Lcom/bugsnag/android/Configuration;->setDetectAnrs(Z)V");
    }

    public static void configurationSetDetectNdkCrashes(Configuration configuration, boolean detectNdkCrashes) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Configuration;->setDetectNdkCrashes(Z)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Configuration;->setDetectNdkCrashes(Z)V");
        configuration.getEnabledErrorTypes().setNdkCrashes(detectNdkCrashes);
        stats.stopMeasure("Lcom/bugsnag/android/Configuration;->setDetectNdkCrashes(Z)V");
    }

    public static void configurationSetMaxBreadcrumbs(Configuration configuration, int maxBreadcrumbs) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Configuration;->setMaxBreadcrumbs(I)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Configuration;->setMaxBreadcrumbs(I)V");
        configuration.setMaxBreadcrumbs(maxBreadcrumbs);
        stats.stopMeasure("Lcom/bugsnag/android/Configuration;->setMaxBreadcrumbs(I)V");
    }

    public static void configurationSetReleaseStage(Configuration configuration, String releaseStage) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Configuration;->setReleaseStage(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Configuration;->setReleaseStage(Ljava/lang/String;)V");
        configuration.setReleaseStage(releaseStage);
        stats.stopMeasure("Lcom/bugsnag/android/Configuration;->setReleaseStage(Ljava/lang/String;)V");
    }

    /**
     * Maps to Event.addMetadata, which stores the value under the given key in the named section,
     * here always "metadata". Writing the same key again replaces the value.
     */
    public static void errorAddToTab(Event error, String tab, String key, Object value) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Error;->addToTab(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Error;->addToTab(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Object;)V");
        error.addMetadata(tab, key, value);
        stats.stopMeasure("Lcom/bugsnag/android/Error;->addToTab(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Object;)V");
    }

    /**
     * When the SDK is disabled, returns the placeholder that DexBridge generates for String rather
     * than the event's context.
     */
    public static String errorGetContext(Event error) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Error;->getContext()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Error;->getContext()Ljava/lang/String;");
        String context = error.getContext();
        stats.stopMeasure("Lcom/bugsnag/android/Error;->getContext()Ljava/lang/String;");
        return context;
    }

    /**
     * The disabled branch returns a generated placeholder Severity. The comparison with
     * getSeverityError in addCrashReportMetadata then compares two such placeholders.
     */
    public static Severity errorGetSeverity(Event error) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Error;->getSeverity()Lcom/bugsnag/android/Severity;");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return (Severity) DexBridge.generateEmptyObject("Lcom/bugsnag/android/Severity;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Error;->getSeverity()Lcom/bugsnag/android/Severity;");
        Severity severity = error.getSeverity();
        stats.stopMeasure("Lcom/bugsnag/android/Error;->getSeverity()Lcom/bugsnag/android/Severity;");
        return severity;
    }

    public static void errorSetContext(Event error, String context) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Error;->setContext(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Error;->setContext(Ljava/lang/String;)V");
        error.setContext(context);
        stats.stopMeasure("Lcom/bugsnag/android/Error;->setContext(Ljava/lang/String;)V");
    }

    /**
     * Returns the event itself, because a single Event object plays both the report and the error
     * role. It returns null when the SDK is disabled.
     */
    public static Event reportGetError(Event report) {
        Logger.d("Bugsnag|SafeDK: Call> Lcom/bugsnag/android/Report;->getError()Lcom/bugsnag/android/Error;");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Report;->getError()Lcom/bugsnag/android/Error;");
        Event error = report;
        stats.stopMeasure("Lcom/bugsnag/android/Report;->getError()Lcom/bugsnag/android/Error;");
        return error;
    }

    /**
     * Reads Severity.ERROR through the same gate, so the severity comparison uses a timed and
     * gated value.
     */
    public static Severity getSeverityError() {
        Logger.d("Bugsnag|SafeDK: SField> Lcom/bugsnag/android/Severity;->ERROR:Lcom/bugsnag/android/Severity;");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return (Severity) DexBridge.generateEmptyObject("Lcom/bugsnag/android/Severity;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.bugsnag.android", "Lcom/bugsnag/android/Severity;->ERROR:Lcom/bugsnag/android/Severity;");
        Severity severity = Severity.ERROR;
        stats.stopMeasure("Lcom/bugsnag/android/Severity;->ERROR:Lcom/bugsnag/android/Severity;");
        return severity;
    }

    public abstract void addDebugInterceptors(OkHttpClient.Builder builder);

    public abstract void addReactNativeInterceptors(OkHttpClient.Builder builder);

    /**
     * Receives exceptions thrown while a crash report is being enriched, so a metadata failure
     * never stops delivery.
     */
    public abstract void caughtException(Throwable th);

    public abstract JSONObject getCacheTrimExpression();

    /**
     * The subclass's numeric app id. getSku turns it into the SKU used in the Bugsnag release
     * stage.
     */
    public abstract int getMeldelixAppId();

    /**
     * Each lifecycle callback runs its handler only when the com.adjust SDK is enabled, timing it
     * under that SDK. When it is disabled, no handler runs, including the start and stop counting.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/BaseApplication;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/BaseApplication;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
        handleActivityCreated(activity, bundle);
        stats.stopMeasure("Lcom/meldelix/words2/BaseApplication;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/BaseApplication;->onActivityDestroyed(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/BaseApplication;->onActivityDestroyed(Landroid/app/Activity;)V");
        handleActivityDestroyed(activity);
        stats.stopMeasure("Lcom/meldelix/words2/BaseApplication;->onActivityDestroyed(Landroid/app/Activity;)V");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/BaseApplication;->onActivityPaused(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/BaseApplication;->onActivityPaused(Landroid/app/Activity;)V");
        handleActivityPaused(activity);
        stats.stopMeasure("Lcom/meldelix/words2/BaseApplication;->onActivityPaused(Landroid/app/Activity;)V");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/BaseApplication;->onActivityResumed(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/BaseApplication;->onActivityResumed(Landroid/app/Activity;)V");
        handleActivityResumed(activity);
        stats.stopMeasure("Lcom/meldelix/words2/BaseApplication;->onActivityResumed(Landroid/app/Activity;)V");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/BaseApplication;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/BaseApplication;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
        handleActivitySaveInstanceState(activity, bundle);
        stats.stopMeasure("Lcom/meldelix/words2/BaseApplication;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
    }

    /**
     * The only callback, together with onActivityStopped, whose hook has a body in this class, and
     * the two keep startedActivityCount balanced.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/BaseApplication;->onActivityStarted(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/BaseApplication;->onActivityStarted(Landroid/app/Activity;)V");
        handleActivityStarted(activity);
        stats.stopMeasure("Lcom/meldelix/words2/BaseApplication;->onActivityStarted(Landroid/app/Activity;)V");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/BaseApplication;->onActivityStopped(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/BaseApplication;->onActivityStopped(Landroid/app/Activity;)V");
        handleActivityStopped(activity);
        stats.stopMeasure("Lcom/meldelix/words2/BaseApplication;->onActivityStopped(Landroid/app/Activity;)V");
    }

    /**
     * Hooks with empty bodies that subclasses may override. They run only through the gated
     * lifecycle callbacks above.
     */
    public void handleActivityCreated(Activity activity, Bundle bundle) {
    }

    public void handleActivityDestroyed(Activity activity) {
    }

    public void handleActivityPaused(Activity activity) {
    }

    public void handleActivityResumed(Activity activity) {
    }

    public void handleActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
