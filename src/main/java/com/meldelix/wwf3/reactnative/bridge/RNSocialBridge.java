/*
 * Exposes Facebook account actions to React Native JavaScript: attaching Facebook, logging out,
 * checking whether data access has expired and asking for data access again. Each call answers
 * through a Promise. The attach and reauthorize paths resolve false instead of starting when there
 * is no live current activity. Otherwise their results arrive later through button or SDK
 * callbacks, so the promise is settled from those callbacks rather than at the end of the method.
 * The component provider fills in the dependencies during construction, before any bridge method
 * can run.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.domain.SimpleFacebookButtonListener;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import javax.inject.Inject;

public class RNSocialBridge extends ReactContextBaseJavaModule {
    private static final String NO_ERROR = "";

    @Inject ExceptionLogger mExceptionLogger;
    @Inject FacebookManager mFacebookManager;
    @Inject Words2Application mApplication;
    @Inject RNUtilityHelper mRNUtilityHelper;
    @Inject W2ReferralsManager mReferralsManager;

    public RNSocialBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Fills the @Inject fields; until this returns they are null, so every method that reads
        // mApplication or mFacebookManager depends on it having run first.
        W3ComponentProvider.get().inject(this);
    }

    /**
     * Starts the Facebook attach flow. Resolves true when Facebook was attached, false when cancelled.
     */
    @ReactMethod
    public void invokeFacebookConnect(String emailHint, final Promise resultPromise) {
        // A finishing activity cannot host the Facebook flow, so the call resolves false in that
        // case.
        Activity currentActivity = mApplication.getCurrentActivity();

        // A null current activity takes the same early exit as a finishing one.
        if (currentActivity == null || currentActivity.isFinishing()) {
            if (resultPromise != null) {
                resultPromise.resolve(false);
            }
            return;
        }

        AuthWidgetFacebookAttachButton facebookButton = new AuthWidgetFacebookAttachButton(currentActivity);
        // The listener reads the current activity each time it is asked rather than reusing the
        // one captured above. It turns an attach into true and a cancel into false, and each
        // branch tolerates a null promise.
        facebookButton.setOnFinishListener(new SimpleFacebookButtonListener() {
            @Override
            public final Activity getActivity() {
                return mApplication.getCurrentActivity();
            }

            @Override
            public final void onFacebookAttached() {
                if (resultPromise != null) {
                    resultPromise.resolve(true);
                }
            }

            @Override
            public final void onFacebookCancel() {
                if (resultPromise != null) {
                    resultPromise.resolve(false);
                }
            }
        });
        // Clicking with a null view starts the attach flow without any user tap. The result
        // reaches JavaScript only through the listener set just above, so that listener has to be
        // in place before this call.
        facebookButton.onClick(null);
    }

    /**
     * Logs the user out of Facebook.
     */
    @ReactMethod
    public void disconnectFromFacebook() {
        // The logout is posted to the UI thread, and its listener ignores both outcomes, so
        // JavaScript gets no signal of success or failure.
        UIUtils.runOnUIThread(() -> mFacebookManager.logout(mApplication, new FacebookListener() {
            @Override
            public final void onSuccess() {}

            @Override
            public final void onFailure() {}
        }));
    }

    @ReactMethod
    public void isDataAccessExpired(Promise promise) {
        // With no current token, for example when no one is logged in, the call resolves false.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null) {
            promise.resolve(false);
        } else {
            promise.resolve(accessToken.isDataAccessExpired());
        }
    }

    @ReactMethod
    public void reauthorizeDataAccess(final Promise resultPromise) {
        LoginManager loginManager = LoginManager.getInstance();
        // The callback is registered on the shared callback manager before the reauthorize request
        // is made, so a success, cancel or error can reach this promise. An error rejects it with
        // the Facebook exception.
        loginManager.registerCallback(W2ComponentProvider.get().provideRNHelper().getFBCallbackManager(), new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (resultPromise != null) {
                    resultPromise.resolve(true);
                }
            }

            @Override
            public void onCancel() {
                if (resultPromise != null) {
                    resultPromise.resolve(false);
                }
            }

            @Override
            public void onError(FacebookException e) {
                if (resultPromise != null) {
                    resultPromise.reject(e);
                }
            }
        });

        Activity currentActivity = mApplication.getCurrentActivity();
        // Reauthorization needs a live activity, so it is skipped and resolves false when the
        // activity is missing or finishing.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            loginManager.reauthorizeDataAccess(currentActivity);
        } else if (resultPromise != null) {
            resultPromise.resolve(false);
        }
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this exact string.
        return "RNSocialBridge";
    }
}
