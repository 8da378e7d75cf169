/*
 * Exposes Amazon Login to React Native: authorize first asks AuthorizationManager for an existing
 * token and falls back to an interactive AuthorizeRequest whose result arrives through the
 * RequestContext listener. When the result lacks a User, the profile is fetched with the token.
 * The JS promise then settles with token and user id, a cancelled flag, or an error. One pending
 * promise lives in mAuthResolver, and each settle path clears it together with mFetchingToken.
 * Activity-resume events from the app's EventBus are forwarded to the RequestContext and start a
 * timer that reports cancellation if the interactive fetch has not finished.
 */
package com.meldelix.words2.reactnative.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ProfileScope;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.ScopeFactory;
import com.amazon.identity.auth.device.api.authorization.User;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class RNAmazonAuthBridge extends ReactContextBaseJavaModule implements EventBus.IEventHandler {
  static String LOG_TAG = RNAmazonAuthBridge.class.getSimpleName();

  /**
   * The same scopes go to both the getToken lookup and the interactive AuthorizeRequest, so both
   * paths ask for identical permissions.
   */
  private static Scope[] SCOPES = new Scope[] {
      ProfileScope.profile(),
      ScopeFactory.scopeNamed("prime:benefit_status")
  };

  private final static String BRIDGE_RESPONSE_SUCCESS = "success";
  private final static String BRIDGE_RESPONSE_CANCELLED = "cancelled";
  private final static String BRIDGE_RESPONSE_TOKEN = "token";
  private final static String BRIDGE_RESPONSE_USER_ID = "user_id";
  /**
   * Delay handed to UIUtils.runOnUIThreadDelayed after a resume before a still-running interactive
   * fetch is reported as cancelled.
   */
  private final static int FETCH_TOKEN_RESOLVE_TIMEOUT = 4000;

  @Inject ExceptionLogger mExceptionLogger;

  /**
   * The single open authorize promise, or null when none is pending; resolveAuthRequest and
   * rejectAuthRequest clear it, so each promise is settled at most once.
   */
  private Promise mAuthResolver;

  private RequestContext mRequestContext;

  /**
   * True from sending an interactive AuthorizeRequest until a token arrives, the request fails to
   * start, or the promise settles; the delayed resume task reads it to decide whether to cancel.
   */
  private AtomicBoolean mFetchingToken = new AtomicBoolean(false);

  public RNAmazonAuthBridge(ReactApplicationContext reactContext) {
    super(reactContext);

    W2ComponentProvider.get().inject(this);

    initialize(reactContext);
  }

  @Override
  public String getName() {
    return "RNAmazonAuthBridge";
  }

  @ReactMethod
  public void authorize(Promise promise) {
    // A second authorize while one is open rejects the older promise and replaces it, so only the
    // newest caller receives the result.
    if (null != mAuthResolver) {
      // reject auth request since the resolver didn't get cleared
      rejectAuthRequest("new auth request received before previous one was resolved");
    }
    mAuthResolver = promise;

    try {
      // check to see if we already have an access token for these scopes
      AuthorizationManager.getToken(getReactApplicationContext(), SCOPES, new Listener<AuthorizeResult, AuthError>() {
        @Override
        public void onSuccess(AuthorizeResult result) {
          String token = result.getAccessToken();
          if (!TextUtils.isEmpty(token)) {
            // The result's User may be null, in which case handleTokenFetched fetches the profile
            // before resolving.
            handleTokenFetched(token, result.getUser());
          } else {
            fetchToken();
          }
        }

        @Override
        public void onError(AuthError ae) {
          fetchToken();
        }
      });
    } catch (Exception ex) {
      mExceptionLogger.caughtException(LOG_TAG, ex);

      rejectAuthRequest(ex.getMessage());
    }
  }

  @ReactMethod
  public void signOut(Promise promise) {
    // Any open authorize promise is rejected first; the signOut promise is never stored in
    // mAuthResolver and is settled directly by this listener.
    if (null != mAuthResolver) {
      // reject auth request since the resolver didn't get cleared
      rejectAuthRequest("sign out request was initialized before auth request completed");
    }

    try {
      AuthorizationManager.signOut(getReactApplicationContext(), new Listener<Void, AuthError>() {
        @Override
        public void onSuccess(Void v) {
          promise.resolve(BRIDGE_RESPONSE_SUCCESS);
        }

        @Override
        public void onError(AuthError ae) {
          promise.reject(new Error(ae.toString()));
        }
      });
    } catch (Exception ex) {
      // fail the sign out with the error
      promise.reject(ex);
      mExceptionLogger.caughtException(LOG_TAG, ex);
    }
  }

  /**
   * Forwards activity resumes to the Amazon request context and cancels a pending token fetch if it doesn't complete.
   */
  @Override
  public void onEventDispatched(Event event) {
    onActivityResume();
  }

  /**
   * The listener registered here receives results of the AuthorizeRequest built in fetchToken, not
   * of the getToken lookup in authorize.
   */
  private void initialize(Context context) {
    EventBus eventBus = W2ComponentProvider.get().provideEventBus();
    eventBus.registerEvent(Event.Type.ACTIVITY_RESUMED, this);

    // configure amazon sign-in
    mRequestContext = RequestContext.create(context);
    mRequestContext.registerListener(new AuthorizeListener() {
      @Override
      public void onSuccess(AuthorizeResult authorizeResult) {
        String token = authorizeResult.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
          handleTokenFetched(token, authorizeResult.getUser());
        } else {
          // A success without a token is turned into an invalid-token error so the promise is
          // rejected instead of left open.
          handleAuthError(new AuthError("authorize onSuccess called but missing access token", AuthError.ERROR_TYPE.ERROR_INVALID_TOKEN));
        }
      }

      @Override
      public void onError(AuthError authError) {
       handleAuthError(authError);
      }

      @Override
      public void onCancel(AuthCancellation authCancellation) {
        handleAuthCancelled();
      }
    });
  }

  /**
   * Called for every ACTIVITY_RESUMED event; the timeout is armed only when a promise is open and
   * an interactive fetch is running at resume time.
   */
  private void onActivityResume() {
    // notify the request context about the resume
    mRequestContext.onResume();

    // if we're waiting on an authorization request and a promise hasn't been resolved to the bridge,
    // cancel the request after a short delay unless the token fetch has completed by then.
    if ((null != mAuthResolver) && (mFetchingToken.get())) {
      // Example: resume at time 0 with the fetch running; if a token arrives at 1000,
      // handleTokenFetched clears the flag and the task at 4000 does nothing, otherwise the caller
      // gets {cancelled: true}.
      UIUtils.runOnUIThreadDelayed(() -> {
            // The flag is read again when the timer fires because the fetch may have finished
            // during the delay.
            if (mFetchingToken.get()) {
              // the fetch didn't complete, handle the cancellation on a background thread
              UIUtils.runOnBackgroundThread(() -> handleAuthCancelled());
            }
          },
          FETCH_TOKEN_RESOLVE_TIMEOUT);
    }
  }

  /**
   * Used only when the token result carried no User; success completes with the same token, and
   * failure rejects the promise.
   */
  private void fetchUserData(String amazonAccessToken) {
    // call fetch on android to get the user instance
    User.fetch(getReactApplicationContext(), new Listener<User, AuthError>() {
      @Override
      public void onSuccess(User user) {
        handleAuthCompleted(amazonAccessToken, user);
      }

      @Override
      public void onError(AuthError authError) {
        handleAuthError(authError);
      }
    });
  }

  /**
   * The flag is set before authorize so that a resume during the interactive flow can arm the
   * timeout; if building or starting the request throws, the flag is reset and the promise
   * rejected at once.
   */
  final void fetchToken() {
    mFetchingToken.set(true);

    // token wasn't retrieved, fetch it
    try {
      final AuthorizeRequest request = new AuthorizeRequest.Builder(mRequestContext)
          .addScopes(SCOPES)
          .build();

      AuthorizationManager.authorize(request);
    } catch (Exception ex) {
      mFetchingToken.set(false);

      rejectAuthRequest(ex.getMessage());

      mExceptionLogger.caughtException(LOG_TAG, ex);
    }
  }

  final void handleTokenFetched(@Nonnull final String amazonAccessToken, @Nullable final User amazonUser) {
    // Clearing the flag here disarms a pending resume timer even though the user fetch may still
    // be running, so a slow profile fetch is not reported as a cancellation.
    mFetchingToken.set(false);

    // check to see if we already have the user, otherwise fetch it using the access token
    if (null == amazonUser) {
      fetchUserData(amazonAccessToken);
      return;
    }

    handleAuthCompleted(amazonAccessToken, amazonUser);
  }

  final void handleAuthCompleted(@Nonnull final String amazonAccessToken, @Nonnull final User amazonUser) {
    // With no open promise the result is dropped, so callbacks arriving after a cancellation or
    // rejection have no effect.
    final Promise resolver = mAuthResolver;
    if (null != resolver) {
      String message = String.format("handleAuthCompleted %s", amazonUser.toString());

      // populate a bridge response object with the login details
      WritableMap responseMap = Arguments.createMap();
      responseMap.putString(BRIDGE_RESPONSE_TOKEN, amazonAccessToken);
      // JS receives {token, user_id} on success.
      responseMap.putString(BRIDGE_RESPONSE_USER_ID, amazonUser.getUserId());
      resolveAuthRequest(responseMap);
    }
  }

  final void handleAuthCancelled() {
    final Promise resolver = mAuthResolver;
    if (null != resolver) {
      // populate a bridge response object with response type
      WritableMap responseMap = Arguments.createMap();
      // Cancellation resolves rather than rejects, letting JS tell a user cancel apart from an
      // error.
      responseMap.putBoolean(BRIDGE_RESPONSE_CANCELLED, true);
      resolveAuthRequest(responseMap);
    }
  }

  final void handleAuthError(AuthError authError) {
    final Promise resolver = mAuthResolver;
    if (null != resolver) {
      // The promise is rejected with the AuthError's string form, which is also logged.
      String errorMessage = authError.toString();
      Log.e(LOG_TAG, String.format("handleAuthError %s", errorMessage));
      rejectAuthRequest(errorMessage);
    }
  }

  private void resolveAuthRequest(WritableMap responseMap) {
    if (null == mAuthResolver) {
      return;
    }

    mAuthResolver.resolve(responseMap);
    // Cleanup after resolving frees the slot for the next authorize and resets the fetch flag.
    cleanupAuthRequest();
  }

  private void rejectAuthRequest(String errorMessage) {
    if (null == mAuthResolver) {
      return;
    }

    mAuthResolver.reject(new Error(errorMessage));
    cleanupAuthRequest();
  }

  /**
   * Resetting both fields also makes any pending resume timer find the flag false and do nothing.
   */
  private void cleanupAuthRequest() {
    mAuthResolver = null;
    mFetchingToken.set(false);
  }
}
