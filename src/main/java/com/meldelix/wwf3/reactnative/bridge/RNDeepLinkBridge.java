/*
 * Exposes deep-link handling to React Native JavaScript, passing each call on to
 * W2DeepLinkManager. W3ComponentProvider fills the three fields inside the constructor, so they
 * are set before any bridge method can run. A parameter map from JavaScript is turned into a Gson
 * JsonObject, reparsed as an org.json JSONObject and handed to the manager. A parse failure goes
 * to ExceptionLogger and never reaches JavaScript.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonObject;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class RNDeepLinkBridge extends ReactContextBaseJavaModule {

    @Inject W2DeepLinkManager mDeepLinkManager;
    @Inject ExceptionLogger mExceptionLogger;
    @Inject RNUtilityHelper mRNUtilityHelper;

    public RNDeepLinkBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this string, so changing it breaks every JavaScript
        // caller.
        return "RNDeepLinkBridge";
    }

    @ReactMethod
    public void handleMercuryLink(String mercuryLinkString) {
        mDeepLinkManager.handleRNMercuryLink(mercuryLinkString);
    }

    @ReactMethod
    public void handleParameters(ReadableMap jsparams) {
        try {
            final JsonObject gson = mRNUtilityHelper.toJsonObject(jsparams);
            // Gson text is reparsed because handleRNParams takes an org.json JSONObject. A
            // JSONException here skips the manager call entirely.
            JSONObject params = new JSONObject(gson.toString());
            mDeepLinkManager.handleRNParams(params);
        } catch (JSONException error) {
            mExceptionLogger.caughtException(error);
        }
    }

    @ReactMethod
    public void didProcessDeepLink(String deepLinkString, Boolean wasHandledSuccessfully) {
        mDeepLinkManager.didProcessDeepLinkRN(deepLinkString, wasHandledSuccessfully);
    }

    @ReactMethod
    public void dismissGameBoard(Promise promise) {
        // Posted to the UI thread, and the promise is handed on for the manager to settle.
        UIUtils.runOnUIThread(() -> mDeepLinkManager.dismissGameBoard(promise));
    }
}
