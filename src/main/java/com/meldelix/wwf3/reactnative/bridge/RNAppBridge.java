/*
 * Gives JavaScript access to app-level services: app properties, memory figures, logout, splash
 * and back navigation, notification and badge state, and the debug menu. The constructor registers
 * the module with the React instance manager. Once the React context is initialized, it subscribes
 * to three event-bus types, and each of them pushes fresh app properties to JavaScript. When the
 * catalyst instance is destroyed, both registrations are removed. Calls that touch activities,
 * logout or the badge run on the UI thread, and the promise-based ones resolve from inside that
 * block.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import android.app.Activity;
import android.os.Debug;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.wwf3.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;

/**
 * Registers itself as a ReactInstanceEventListener and removes itself again when the
 * catalyst instance is destroyed.
 *
 * Once the React context is initialized it listens for the following events:
 * FACEBOOK_STATUS_CHANGED, AUTH_CONTEXT_SET, PN_TOKEN_CHANGED and sends the app properties to Javascript.
 */
@SuppressWarnings("unused")
public class RNAppBridge extends ReactContextBaseJavaModule implements ReactInstanceManager.ReactInstanceEventListener, EventBus.IEventHandler {

    @Inject
    RNHelper mRNHelper;

    @Inject
    ReactNativeEOSConfig mReactNativeEOSConfig;

    @Inject
    Words2UserPreferences mWords2UserPreferences;

    @Inject
    Words2Application mApplication;

    @Inject
    ActivityLifecycleListener mActivityLifecycleListener;

    @Inject
    AppIconBadgeManager mAppIconBadgeManager;

    /**
     * Kept so the listener added in the constructor can be removed in onCatalystInstanceDestroy.
     */
    ReactInstanceManager mReactInstanceManager;

    public RNAppBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection must happen before mRNHelper is used on the next lines.
        W3ComponentProvider.get().inject(this);

        mReactInstanceManager = mRNHelper.getReactInstanceManager();
        mReactInstanceManager.addReactInstanceEventListener(this);
    }

    @ReactMethod
    public void getProperties(Promise promise) {
        mRNHelper.getAppProperties(promise);
    }

    @ReactMethod
    public void getJavaHeapMemoryUsage(Promise promise) {
        promise.resolve(calculateJavaHeapMemoryUsage());
    }

    @ReactMethod
    public void getProcessMemoryUsage(Promise promise) {
        // Divides bytes by 1048576 to get whole MiB, truncated; for example, 52428800 bytes of
        // native heap gives 50.
        Integer usage = (int) (Debug.getNativeHeapAllocatedSize() / 1048576);
        // The reported process total is the native heap plus the Java heap in use, each truncated
        // separately before they are added.
        usage += calculateJavaHeapMemoryUsage();
        promise.resolve(usage);
    }

    private Integer calculateJavaHeapMemoryUsage() {
        // The Java heap in use is the memory the runtime has reserved minus what is free within
        // it, in whole MiB.
        return (int) ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576);
    }

    /**
     * Called by JavaScript once its listeners exist. It turns on event sending and clears the
     * helper's queue on the UI thread, then resolves true.
     */
    @ReactMethod
    public void onListenersRegistered(final Promise promise) {
        UIUtils.runOnUIThread(() -> {
            mRNHelper.setCanSendEvents(true);
            mRNHelper.clearEventQueue();
            promise.resolve(true);
        });
    }

    @ReactMethod
    public void logout(boolean isForced, final Promise promise) {
        // The promise resolves only after mApplication.logout() returns on the UI thread.
        UIUtils.runOnUIThread(() -> {
            mApplication.logout();
            promise.resolve(true);
        });
    }

    @ReactMethod
    public void finishLogout() {
        UIUtils.runOnUIThread(() -> mRNHelper.finishLogout());
    }

    @ReactMethod
    public void dismissSplashScreen() {
        UIUtils.runOnUIThread(() -> {
            // Does nothing when the lifecycle listener has no single UX activity.
            Words2UXActivity activity = mActivityLifecycleListener.getSingleUXActivity();
            if (activity != null) {
                activity.hideSplash();
            }
        });
    }

    @ReactMethod
    public void dismissSecondary() {
        UIUtils.runOnUIThread(() -> {
            Activity activity = mApplication.getCurrentActivity();
            // Treated as a back press on the current activity, and skipped when there is no
            // activity or it is already finishing.
            if (activity != null && !activity.isFinishing()) {
                activity.onBackPressed();
            }
        });
    }

    @ReactMethod
    public void areNotificationsEnabled(final Promise promise) {
        promise.resolve(mWords2UserPreferences.areNotificationsEnabled());
    }

    // region ReactInstanceEventListener methods

    @Override
    public void onReactContextInitialized(ReactContext context) {
        // Subscribes only after the React context exists, so these events only trigger a
        // properties push once JavaScript can receive them.
        EventBus.getInstance().registerEvent(new Event.Type[]
                {
                        Event.Type.FACEBOOK_STATUS_CHANGED,
                        Event.Type.AUTH_CONTEXT_SET,
                        Event.Type.PN_TOKEN_CHANGED,
                },
                this);
    }

    // endregion

    // region IEventHandler method

    @Override
    public void onEventDispatched(Event event) {
        // All three subscribed types lead to the same properties push; any other type is ignored.
        switch (event.getEventType()) {
            case FACEBOOK_STATUS_CHANGED:
            case AUTH_CONTEXT_SET:
            case PN_TOKEN_CHANGED:
                mRNHelper.sendAppProperties();
                break;
            default:
                break;
        }
    }

    // endregion

    @Override
    public void onCatalystInstanceDestroy() {
        // The event-bus handler is also deregistered so the bus stops dispatching to a destroyed
        // module.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.removeReactInstanceEventListener(this);
        }
        EventBus.getInstance().deregisterHandler(this);
    }

    @Override
    public String getName() {
        return "RNAppBridge";
    }

    @ReactMethod
    public void showDebugMenu() {
        UIUtils.runOnUIThread(() -> {
            Words2UXActivity words2UXActivity = mActivityLifecycleListener.getSingleUXActivity();
            if (words2UXActivity != null) {
                words2UXActivity.showDebugMenu();
            }
        });
    }

    @ReactMethod
    public void setAppBadgeCount(final Double badgeCount) {
        UIUtils.runOnUIThread(() -> {
            // On devices without badge support the call is ignored silently, unlike
            // getAppBadgeCount, which rejects.
            if (mAppIconBadgeManager.isAppIconBadgeSupported()) {
                mAppIconBadgeManager.setCurrentBadgeCount(badgeCount.intValue());
            }
        });
    }

    @ReactMethod
    void getAppBadgeCount(final Promise promise) {
        if (mAppIconBadgeManager.isAppIconBadgeSupported()) {
            promise.resolve(mAppIconBadgeManager.getCurrentBadgeCount());
        } else {
            promise.reject(new Throwable("App badge not supported"));
        }
    }
}
