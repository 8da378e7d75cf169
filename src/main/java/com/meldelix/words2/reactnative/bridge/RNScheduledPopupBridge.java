/*
 * Exposes three popup calls to JavaScript under the module name RNScheduledPopupBridge and hands
 * each one to an injected delegate on the UI thread. The fields are filled by the component during
 * construction, so a delegate must be bound before any call arrives.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;

import javax.inject.Inject;

public class RNScheduledPopupBridge extends ReactContextBaseJavaModule {

    public interface IDelegate {
        void schedulePopup(String popupId, Boolean showImmediately);
        void setShouldShouldPopup(String popupId, Boolean shouldShow);
        void popupCompleted(String popupId);
    }

    @Inject
    ReactNativeEOSConfig mReactNativeEOSConfig;
    @Inject
    RNHelper mRNHelper;
    @Inject
    IDelegate mDelegate;

    public RNScheduledPopupBridge(ReactApplicationContext context) {
        super(context);
        // Injection happens inside the constructor rather than being left to the caller, so every
        // field is set before React Native can invoke one of the methods below.
        W2ComponentProvider.get().inject(this);
    }

    @ReactMethod
    public void schedulePopup(String popupId, Boolean showImmediately) {
        UIUtils.runOnUIThread(() -> {
            // Scheduling is dropped silently when are4TabsEnabled() is false, while the other two
            // calls are forwarded without this check.
            if (!mReactNativeEOSConfig.are4TabsEnabled()) {
                return;
            }
            mDelegate.schedulePopup(popupId, showImmediately);
        });
    }

    @ReactMethod
    public void setShouldShouldPopup(String popupId, Boolean shouldShow) {
        UIUtils.runOnUIThread(() -> mDelegate.setShouldShouldPopup(popupId, shouldShow));
    }

    @ReactMethod
    public void popupCompleted(String popupId) {
        UIUtils.runOnUIThread(() -> mDelegate.popupCompleted(popupId));
    }

    @Override
    public String getName() {
        return "RNScheduledPopupBridge";
    }
}
