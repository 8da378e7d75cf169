/*
 * Serves app-level requests from JavaScript as the module named RNAppBridge: app properties,
 * memory figures in MiB, notification settings, logout, splash and debug-menu control, and closing
 * the current screen. Work that touches activities or the helper's event state is posted to the UI
 * thread. Registration happens in two steps. The constructor listens for React instance events,
 * and once the React context is initialized the module subscribes to the app-properties events on
 * the shared EventBus, answering each one by pushing properties through RNHelper. Both
 * registrations are removed when the catalyst instance is destroyed.
 */
package com.meldelix.words2.reactnative.bridge;

import android.app.Activity;
import android.os.Debug;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;

public class RNAppBridge extends ReactContextBaseJavaModule implements ReactInstanceManager.ReactInstanceEventListener, EventBus.IEventHandler {

    @Inject ActivityLifecycleListener mActivityLifecycleListener;
    @Inject Words2Application mApplication;
    @Inject MatchOfTheDayManager mMatchOfTheDayManager;
    @Inject Words2UserPreferences mWords2UserPreferences;
    @Inject RNHelper mRNHelper;
    @Inject ReactNativeEOSConfig mReactNativeEOSConfig;

    ReactInstanceManager mReactInstanceManager;

    public RNAppBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
        // The instance manager is kept in a field so the same listener can be removed again on
        // destroy.
        mReactInstanceManager = mRNHelper.getReactInstanceManager();
        mReactInstanceManager.addReactInstanceEventListener(this);
    }

    @Override
    public String getName() {
        return "RNAppBridge";
    }

    @ReactMethod
    public void getProperties(final Promise promise) {
        mRNHelper.getAppProperties(promise);
    }

    @ReactMethod
    public void getJavaHeapMemoryUsage(final Promise promise) {
        promise.resolve(calculateJavaHeapMemoryUsage());
    }

    @ReactMethod
    public void getProcessMemoryUsage(final Promise promise) {
        // The native heap byte count is cast to int before the division by 1048576, then added to
        // the Java heap MiB; for example, 150 MiB of Java heap plus 83886080 native bytes gives
        // 150 + 80 = 230.
        promise.resolve(calculateJavaHeapMemoryUsage() + (int) Debug.getNativeHeapAllocatedSize() / 1048576);
    }

    private Integer calculateJavaHeapMemoryUsage() {
        // Used bytes are total minus free, floored to whole MiB; for example, 200 MiB total with
        // 50 MiB free gives 150.
        return (int)((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576L);
    }

    @ReactMethod
    public void onListenersRegistered(final Promise promise) {
        UIUtils.runOnUIThread(() -> {
            // Sending is enabled before the queue is cleared, both on the UI thread, and the
            // promise resolves true only after both calls return.
            mRNHelper.setCanSendEvents(true);
            mRNHelper.clearEventQueue();
            promise.resolve(true);
        });
    }

    @ReactMethod
    public void logout(boolean clearCache, final Promise promise) {
        UIUtils.runOnUIThread(() -> {
            // The promise resolves true only after the logout call has returned on the UI thread.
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
            // Only the single UX activity is targeted; if none is found, the call does nothing.
            Words2UXActivity activity = mActivityLifecycleListener.getSingleUXActivity();
            if (activity != null) {
                activity.hideSplash();
            }
        });
    }

    @ReactMethod
    public void dismissSecondary() {
        UIUtils.runOnUIThread(() -> {
            Activity currentActivity = mApplication.getCurrentActivity();
            // A missing or finishing activity is skipped; otherwise a back press is simulated to
            // close the current screen.
            if (currentActivity != null && !currentActivity.isFinishing()) {
                currentActivity.onBackPressed();
            }
        });
    }

    @ReactMethod
    public void areNotificationsEnabled(final Promise promise) {
        promise.resolve(mWords2UserPreferences.areNotificationsEnabled());
    }

    @ReactMethod
    public void recordMOTDGameCreate() {
        mMatchOfTheDayManager.stageMOTDGameCreated();
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        // Subscribing waits for the React context, so app-properties pushes start only once
        // JavaScript can receive them.
        EventBus.getInstance().registerEvent(new Event.Type[] {
                Event.Type.APP_PROPERTIES_REFRESH_NEEDED,
                Event.Type.APP_PROPERTIES_CHANGED
        }, this);
    }

    @Override
    public void onEventDispatched(final Event event) {
        switch (event.getEventType()) {
            // Both event types lead to the same action, so a refresh request and a change
            // notification each push the full set of properties.
            case APP_PROPERTIES_REFRESH_NEEDED:
            case APP_PROPERTIES_CHANGED:
                mRNHelper.sendAppProperties();
                break;
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // The null check covers only the listener removal; the EventBus handler is removed in
        // every case.
        if (mReactInstanceManager != null) {
            mReactInstanceManager.removeReactInstanceEventListener(this);
        }
        EventBus.getInstance().deregisterHandler(this);
    }

    @ReactMethod
    public void showDebugMenu() {
        UIUtils.runOnUIThread(() -> {
            // As with the splash screen, only the single UX activity is used, and nothing happens
            // when there is none.
            Words2UXActivity activity = mActivityLifecycleListener.getSingleUXActivity();
            if (activity != null) {
                activity.showDebugMenu();
            }
        });
    }

}
