/*
 * Turns each incoming Firebase Cloud Messaging message into a Bundle and hands it to the React
 * Native side and to the notification centre. onMessageReceived merges the notification title and
 * body, the data map and an embedded "data" JSON string into one Bundle. It then posts to the main
 * thread, where it either delivers at once through deliverNotification or waits for the React
 * context to be created. Nearly every platform call goes through a static measured* wrapper that
 * logs, checks DexBridge.isSDKEnabled for a package key, and either returns a fallback value or
 * brackets the real call with StartTimeStats startMeasure and stopMeasure.
 */
package com.dieam.reactnativepushnotification.modules;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dieam.reactnativepushnotification.helpers.ApplicationBadgeHelper;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

/**
 * Holds no fields; all per-message state lives in the Bundle passed from onMessageReceived to
 * deliverNotification.
 */
public class RNPushNotificationListenerService extends FirebaseMessagingService {

    // Starts the SafeDK measurement of the construction; the public constructor stops it.
    private RNPushNotificationListenerService(StartTimeStats stats) {
        // The stats parameter is never read here; it only gives this constructor a signature
        // distinct from the public no-argument one that chains to it.
        super();
        Logger.d("FirebaseCloudMessaging|SafeDK: Execution> Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.google.firebase.messaging|Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;-><init>()V");
    }

    public RNPushNotificationListenerService() {
        this(StartTimeStats.getInstance());
        Logger.d("FirebaseCloudMessaging|SafeDK: Execution> Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;-><init>()V");
        StartTimeStats.getInstance().stopMeasure("Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;-><init>()V");
    }

    /**
     * Called for each incoming message on a background thread of the messaging service, so
     * everything that touches React is deferred to the main looper below.
     */
    @Override
    public void onMessageReceived(final RemoteMessage message) {
        measuredGetFrom(message);
        // Null for data-only messages, and also when the Firebase SDK key is disabled, because the
        // wrapper then returns null.
        RemoteMessage.Notification notification = measuredGetNotification(message);

        Bundle bundle = new Bundle();

        // Title and message are written first so that data-map entries with the same names, copied
        // next, replace them.
        if (notification != null) {
            bundle.putString("title", measuredGetTitle(notification));
            bundle.putString("message", measuredGetBody(notification));
        }

        // Add custom data
        Map<String, String> dataMap = measuredGetData(message);
        // Every data entry is copied verbatim under its own key, so a sender-supplied "id",
        // "title" or "message" ends up in the Bundle as is.
        Set<Map.Entry<String, String>> entrySet = dataMap.entrySet();
        for (Map.Entry<String, String> stringStringEntry : entrySet) {
            bundle.putString(stringStringEntry.getKey(), stringStringEntry.getValue());
        }

        // Reads the "data" entry as a nested JSON object; if the entry is missing or its text is
        // malformed, the result is null and the whole fallback block below is skipped.
        JSONObject data = parseJson(bundle.getString("data"));

        // A "twi_body" entry always replaces the message, even one taken from the notification
        // body or the data map.
        if (bundle.containsKey("twi_body")) {
            bundle.putString("message", bundle.getString("twi_body"));
        }

        if (data != null) {
            // containsKey is true even when the stored value is null, so when a notification was
            // present the JSON "alert" and "title" are never used. They only fill keys that were
            // never written. For example, a data entry {"alert":"Hi"} with no notification gives
            // message "Hi".
            if (!bundle.containsKey("message")) {
                bundle.putString("message", data.optString("alert", null));
            }
            if (!bundle.containsKey("title")) {
                bundle.putString("title", data.optString("title", null));
            }
            // The JSON "sound" key is stored under "soundName".
            if (!bundle.containsKey("soundName")) {
                bundle.putString("soundName", data.optString("sound", null));
            }
            if (!bundle.containsKey("color")) {
                bundle.putString("color", data.optString("color", null));
            }

            // -1 marks a missing or non-numeric badge. Values of 0 and above are applied, so a
            // badge of 0 sets the icon count to zero, while a negative value leaves the count
            // untouched.
            final int badge = data.optInt("badge", -1);
            if (badge >= 0) {
                ApplicationBadgeHelper.INSTANCE.setApplicationIconBadgeNumber(this, badge);
            }
        }

        new StringBuilder("onMessageReceived: ").append(bundle);

        // Run on the main thread
        Handler handler = new Handler(Looper.getMainLooper());
        // The Runnable captures the merged bundle and the service, so the ReactInstanceManager
        // calls below run on the main thread rather than on the thread that received the message.
        handler.post(new Runnable() {
            public void run() {
                // Chains application, then host, then instance manager; the application must
                // implement ReactApplication, or this cast throws ClassCastException inside the
                // Runnable.
                ReactInstanceManager mReactInstanceManager = measuredGetReactInstanceManager(measuredGetReactNativeHost((ReactApplication) measuredGetApplication(RNPushNotificationListenerService.this)));
                // Null while no React context has been created yet.
                ReactContext context = measuredGetCurrentReactContext(mReactInstanceManager);
                // If it's constructed, send a notification
                if (context != null) {
                    measuredDeliverNotification(RNPushNotificationListenerService.this, (ReactApplicationContext) context, bundle);
                } else {
                    // Otherwise wait for construction, then send the notification
                    measuredAddReactInstanceEventListener(mReactInstanceManager, new ReactInstanceManager.ReactInstanceEventListener() {
                        public void onReactContextInitialized(ReactContext context) {
                            // Removing the listener before delivering means this message is
                            // delivered once, even if the React context is initialized again
                            // later.
                            mReactInstanceManager.removeReactInstanceEventListener(this);
                            measuredDeliverNotification(RNPushNotificationListenerService.this, (ReactApplicationContext) context, bundle);
                        }
                    });
                    // Creation is requested only if nothing has started it yet; if it is already
                    // under way, the listener alone waits for the result, so no second creation
                    // request is made.
                    if (!measuredHasStartedCreatingInitialContext(mReactInstanceManager)) {
                        measuredCreateReactContextInBackground(mReactInstanceManager);
                    }
                }
            }
        });
    }

    /**
     * Catches any Exception, not just JSONException, so every parse failure yields null instead of
     * propagating out of onMessageReceived.
     */
    private static JSONObject parseJson(String string) {
        // Returns null when the string is not valid JSON
        JSONObject json = null;
        try {
            json = new JSONObject(string);
        } catch (Exception ex) {
            // ignore
        }

        return json;
    }

    /**
     * Scans the running processes for one whose name equals the package name, whose importance is
     * IMPORTANCE_FOREGROUND and whose package list is non-empty. The first match gives true. A
     * null list, or a visible but not foreground importance, gives false.
     */
    private boolean isAppInForeground() {
        boolean isInForeground = false;

        final ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                activityManager.getRunningAppProcesses();

        if (runningAppProcesses != null) {
            // Only the process named exactly after the package counts; a secondary process such as
            // "pkg:remote" does not match.
            final String packageName = getApplication().getPackageName();
            for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
                if (process.processName.equals(packageName)
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList.length > 0) {
                    isInForeground = true;
                    break;
                }
            }
        }

        return isInForeground;
    }

    /**
     * Completes the Bundle and sends it two ways: first to JavaScript through
     * RNPushNotificationJsDelivery, then to the notification centre through
     * RNPushNotificationHelper. Both receive the same Bundle object, so the id and flags written
     * here reach both.
     */
    static void deliverNotification(RNPushNotificationListenerService service, ReactApplicationContext context, Bundle bundle) {
        // A sender-supplied "id" entry is kept; an id is generated only when the entry is absent.
        if (bundle.getString("id") == null) {
            // The id is a random int. nextInt may be negative, giving an id such
            // as "-1234".
            String notificationId = String.valueOf(new Random().nextInt());
            bundle.putString("id", notificationId);
        }

        // Measured at delivery time, which can be later than the message's arrival when delivery
        // waited for the React context to be created.
        Boolean isForeground = service.isAppInForeground();

        RNPushNotificationJsDelivery jsDelivery = new RNPushNotificationJsDelivery(context);
        bundle.putBoolean("foreground", isForeground);
        // Set to false because this path runs when a message arrives, not from a user tap.
        bundle.putBoolean("userInteraction", false);
        jsDelivery.notifyNotification(bundle);

        // Only the string "true", in any letter case, triggers the content-available call. A
        // missing or null value defaults to "false", and values such as "1" do not match.
        if (bundle.getString("contentAvailable","false").equalsIgnoreCase("true")) {
            jsDelivery.notifyContentAvailable(bundle);
        }

        new StringBuilder("sendNotification: ")
                .append(bundle);

        // When the React SDK key is disabled, the wrapper returns a generated empty Application
        // instead of the context's real application.
        Application application = (Application) measuredGetApplicationContext(context);
        RNPushNotificationHelper pushNotificationHelper = new RNPushNotificationHelper(application);
        // Always called, whether or not the app is in the foreground; the "foreground" flag in the
        // Bundle is what tells the two cases apart.
        pushNotificationHelper.sendToNotificationCentre(bundle);
    }

    /**
     * Delivery happens only when the Firebase messaging SDK key is enabled; otherwise the message
     * is dropped after the log line is written.
     */
    static public void measuredDeliverNotification(RNPushNotificationListenerService service, ReactApplicationContext context, Bundle bundle) {
        Logger.d("FirebaseCloudMessaging|SafeDK: Call> Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;->a(Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;Lcom/facebook/react/bridge/ReactApplicationContext;Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.google.firebase.messaging")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.messaging", "Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;->a(Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;Lcom/facebook/react/bridge/ReactApplicationContext;Landroid/os/Bundle;)V");
        deliverNotification(service, context, bundle);
        StartTimeStats.getInstance().stopMeasure("Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;->a(Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;Lcom/facebook/react/bridge/ReactApplicationContext;Landroid/os/Bundle;)V");
    }

    /**
     * With the Firebase key disabled, this returns a generated empty Application rather than the
     * service's own application.
     */
    static public Application measuredGetApplication(RNPushNotificationListenerService service) {
        Logger.d("FirebaseCloudMessaging|SafeDK: Call> Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;->getApplication()Landroid/app/Application;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.messaging")) {
            return (Application) DexBridge.generateEmptyObject("Landroid/app/Application;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.messaging", "Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;->getApplication()Landroid/app/Application;");
        Application result = service.getApplication();
        StartTimeStats.getInstance().stopMeasure("Lcom/dieam/reactnativepushnotification/modules/RNPushNotificationListenerService;->getApplication()Landroid/app/Application;");
        return result;
    }

    /**
     * Returns null when the React key is disabled; measuredGetReactInstanceManager checks the same
     * key before touching its argument, so that null host is never dereferenced.
     */
    static public ReactNativeHost measuredGetReactNativeHost(ReactApplication reactApplication) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/ReactApplication;->getReactNativeHost()Lcom/facebook/react/ReactNativeHost;");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/facebook/react/ReactApplication;->getReactNativeHost()Lcom/facebook/react/ReactNativeHost;");
        ReactNativeHost result = reactApplication.getReactNativeHost();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/ReactApplication;->getReactNativeHost()Lcom/facebook/react/ReactNativeHost;");
        return result;
    }

    /**
     * With the React key disabled, the listener is never registered, so a message waiting for the
     * context is not delivered.
     */
    static public void measuredAddReactInstanceEventListener(ReactInstanceManager reactInstanceManager, ReactInstanceManager.ReactInstanceEventListener listener) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/ReactInstanceManager;->addReactInstanceEventListener(Lcom/facebook/react/ReactInstanceManager$ReactInstanceEventListener;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/facebook/react/ReactInstanceManager;->addReactInstanceEventListener(Lcom/facebook/react/ReactInstanceManager$ReactInstanceEventListener;)V");
        reactInstanceManager.addReactInstanceEventListener(listener);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/ReactInstanceManager;->addReactInstanceEventListener(Lcom/facebook/react/ReactInstanceManager$ReactInstanceEventListener;)V");
    }

    /**
     * The finished context is reported later through the listener, which is why onMessageReceived
     * registers the listener before calling this; a creation that completes quickly cannot be
     * missed.
     */
    static public void measuredCreateReactContextInBackground(ReactInstanceManager reactInstanceManager) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/ReactInstanceManager;->createReactContextInBackground()V");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/facebook/react/ReactInstanceManager;->createReactContextInBackground()V");
        reactInstanceManager.createReactContextInBackground();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/ReactInstanceManager;->createReactContextInBackground()V");
    }

    /**
     * With the React key disabled, this returns a generated empty ReactContext instead of the
     * manager's current context.
     */
    static public ReactContext measuredGetCurrentReactContext(ReactInstanceManager reactInstanceManager) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/ReactInstanceManager;->getCurrentReactContext()Lcom/facebook/react/bridge/ReactContext;");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return (ReactContext) DexBridge.generateEmptyObject("Lcom/facebook/react/bridge/ReactContext;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/facebook/react/ReactInstanceManager;->getCurrentReactContext()Lcom/facebook/react/bridge/ReactContext;");
        ReactContext result = reactInstanceManager.getCurrentReactContext();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/ReactInstanceManager;->getCurrentReactContext()Lcom/facebook/react/bridge/ReactContext;");
        return result;
    }

    /**
     * Returning false when the key is disabled makes onMessageReceived request context creation,
     * which measuredCreateReactContextInBackground then skips for the same disabled key.
     */
    static public boolean measuredHasStartedCreatingInitialContext(ReactInstanceManager reactInstanceManager) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/ReactInstanceManager;->hasStartedCreatingInitialContext()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/facebook/react/ReactInstanceManager;->hasStartedCreatingInitialContext()Z");
        boolean result = reactInstanceManager.hasStartedCreatingInitialContext();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/ReactInstanceManager;->hasStartedCreatingInitialContext()Z");
        return result;
    }

    /**
     * Returns null when the React key is disabled, without reading reactNativeHost.
     */
    static public ReactInstanceManager measuredGetReactInstanceManager(ReactNativeHost reactNativeHost) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/ReactNativeHost;->getReactInstanceManager()Lcom/facebook/react/ReactInstanceManager;");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/facebook/react/ReactNativeHost;->getReactInstanceManager()Lcom/facebook/react/ReactInstanceManager;");
        ReactInstanceManager result = reactNativeHost.getReactInstanceManager();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/ReactNativeHost;->getReactInstanceManager()Lcom/facebook/react/ReactInstanceManager;");
        return result;
    }

    /**
     * The fallback object is generated as an Application, which matches the Application cast that
     * deliverNotification applies to the result.
     */
    static public Context measuredGetApplicationContext(ReactApplicationContext reactApplicationContext) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReactApplicationContext;->getApplicationContext()Landroid/content/Context;");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return (Application) DexBridge.generateEmptyObject("Landroid/app/Application;");
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/facebook/react/bridge/ReactApplicationContext;->getApplicationContext()Landroid/content/Context;");
        Context result = reactApplicationContext.getApplicationContext();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/bridge/ReactApplicationContext;->getApplicationContext()Landroid/content/Context;");
        return result;
    }

    /**
     * With the Firebase key disabled, the message text comes from a generated empty String rather
     * than the notification body.
     */
    static public String measuredGetBody(RemoteMessage.Notification notification) {
        Logger.d("FirebaseCloudMessaging|SafeDK: Call> Lcom/google/firebase/messaging/RemoteMessage$Notification;->getBody()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.messaging")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.messaging", "Lcom/google/firebase/messaging/RemoteMessage$Notification;->getBody()Ljava/lang/String;");
        String result = notification.getBody();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/messaging/RemoteMessage$Notification;->getBody()Ljava/lang/String;");
        return result;
    }

    /**
     * Falls back like measuredGetBody, so with the Firebase key disabled the Bundle title comes
     * from a generated empty String.
     */
    static public String measuredGetTitle(RemoteMessage.Notification notification) {
        Logger.d("FirebaseCloudMessaging|SafeDK: Call> Lcom/google/firebase/messaging/RemoteMessage$Notification;->getTitle()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.messaging")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.messaging", "Lcom/google/firebase/messaging/RemoteMessage$Notification;->getTitle()Ljava/lang/String;");
        String result = notification.getTitle();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/messaging/RemoteMessage$Notification;->getTitle()Ljava/lang/String;");
        return result;
    }

    /**
     * Returns a raw Map, which onMessageReceived assigns unchecked to Map<String, String>, relying
     * on the messaging data map holding only strings.
     */
    static public Map measuredGetData(RemoteMessage remoteMessage) {
        Logger.d("FirebaseCloudMessaging|SafeDK: Call> Lcom/google/firebase/messaging/RemoteMessage;->getData()Ljava/util/Map;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.messaging")) {
            return (Map) DexBridge.generateEmptyObject("Ljava/util/Map;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.messaging", "Lcom/google/firebase/messaging/RemoteMessage;->getData()Ljava/util/Map;");
        Map result = remoteMessage.getData();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/messaging/RemoteMessage;->getData()Ljava/util/Map;");
        return result;
    }

    /**
     * Falls back to a generated empty String when the Firebase key is disabled.
     */
    static public String measuredGetFrom(RemoteMessage remoteMessage) {
        Logger.d("FirebaseCloudMessaging|SafeDK: Call> Lcom/google/firebase/messaging/RemoteMessage;->getFrom()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.messaging")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.messaging", "Lcom/google/firebase/messaging/RemoteMessage;->getFrom()Ljava/lang/String;");
        String result = remoteMessage.getFrom();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/messaging/RemoteMessage;->getFrom()Ljava/lang/String;");
        return result;
    }

    /**
     * Returns null when the Firebase key is disabled, which onMessageReceived treats like a
     * data-only message with no title or body.
     */
    static public RemoteMessage.Notification measuredGetNotification(RemoteMessage remoteMessage) {
        Logger.d("FirebaseCloudMessaging|SafeDK: Call> Lcom/google/firebase/messaging/RemoteMessage;->getNotification()Lcom/google/firebase/messaging/RemoteMessage$Notification;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.messaging")) {
            return null;
        }
        StartTimeStats.getInstance().startMeasure("com.google.firebase.messaging", "Lcom/google/firebase/messaging/RemoteMessage;->getNotification()Lcom/google/firebase/messaging/RemoteMessage$Notification;");
        RemoteMessage.Notification result = remoteMessage.getNotification();
        StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/messaging/RemoteMessage;->getNotification()Lcom/google/firebase/messaging/RemoteMessage$Notification;");
        return result;
    }

}
