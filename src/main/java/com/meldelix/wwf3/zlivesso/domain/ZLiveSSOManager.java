/*
 * Keeps the ZLiveSSO network token for the app: it caches the token in memory, reads it back from
 * the ZLiveSSO library's stored user data and asks AuthRepository for a new one when needed.
 * getNetworkToken serves the in-memory copy or fills it from getSyncedUserData, which prefers the
 * library's cached master token over the token inside the user data. updateZLiveSSOTokenSmartly
 * decides whether to refresh using a timestamp in the "zlivessomanager" shared preferences, and
 * updateZLiveSSOToken performs the request. A response that passes every check goes through
 * saveUserData, which writes the user data, the master token and the in-memory cache so all three
 * agree.
 */
package com.meldelix.wwf3.zlivesso.domain;

import com.meldelix.zlive.ZLiveSSO;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.zlive.ZLiveSSO.AccountMode;
import com.meldelix.zlive.ZLiveSSO.UserAccountDataObject;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Singleton scope means one instance per component, so every caller shares the same
 * cachedNetworkToken.
 */
@Singleton
public class ZLiveSSOManager {
  private static final String LOG_TAG = ZLiveSSOManager.class.getSimpleName();
  private AuthRepository authRepository;
  private final ZLiveSSO zLiveSSO;
  private ZLMCManager zlmcManager;
  private ExceptionLogger exceptionLogger;

  /**
   * Interval to refresh the ZLiveSSO token.
   * */
  private static long tokenRefreshIntervalSeconds = TimeUnit.DAYS.toSeconds(7);

  /**
   * The amount of time to allow between retries for updating the ZLiveSSO token.
   */
  @SuppressWarnings("unused")
  private static long retryIntervalSeconds = TimeUnit.MINUTES.toSeconds(1);

  /** Cache of the ZLiveSSO network token */
  private String cachedNetworkToken;

  /**
   * Initializes the ZLiveSSO library during construction, so the library is set up before any
   * token method on this instance runs; the listener supplies a context and forwards library
   * exceptions to WFApplication.
   */
  @Inject
  ZLiveSSOManager(@Named("application_context") final Context applicationContext,
                  AuthRepository authRepository,
                  ZLMCManager zlmcManager,
                  ZLiveSSO zLiveSSO,
                  ExceptionLogger exceptionLogger) {
    this.authRepository = authRepository;
    this.zlmcManager = zlmcManager;
    this.zLiveSSO = zLiveSSO;
    this.exceptionLogger = exceptionLogger;
    this.cachedNetworkToken = null;

    // The listener hands out this context for as long as the library keeps it, so the
    // application-level context is taken rather than whatever Context was injected.
    final Context context = applicationContext.getApplicationContext();
    ZLiveSSO.setDebugMode(false);
    zLiveSSO.init(new ZLiveSSO.ZLiveSSOListener() {
      @Override
      public Context getContext() {
        return context;
      }

      @Override
      public void caughtException(Throwable throwable) {
        WFApplication.getInstance().caughtException(throwable);
      }
    }, AccountMode.ACCOUNT_MODE_AUTOMATIC);
  }

  /**
   * @return The cached network token, or the one stored by ZLiveSSO if none is cached yet
   */
  public String getNetworkToken() {
    // An empty string counts as missing, the same as null, so a blank cached value is read from
    // storage again.
    if (!TextUtils.isEmpty(this.cachedNetworkToken)) {
      return this.cachedNetworkToken;
    }

    // The result may be null or empty; it is cached anyway, and the check above makes the next
    // call read storage again.
    this.cachedNetworkToken = this.getSyncedUserData().mNetworkToken;
    return this.cachedNetworkToken;
  }

  /**
   * Drops only the in-memory copy; the stored user data and master token stay, so the next
   * getNetworkToken reloads the stored value.
   */
  public void forgetNetworkToken() {
    this.cachedNetworkToken = null;
  }

  public void debugClearSsoToken() {
    this.forgetNetworkToken();
    // Saving an all-null object also sets the cache to null and passes a null token to the
    // library's master-token update.
    this.saveUserData(new ZLiveSSO.UserAccountDataObject(null, null, null, null, null));
  }

  /**
   * Refreshes the ZLiveSSO network token if it is missing or older than a week.
   */
  public void updateZLiveSSOTokenSmartly(Context context) {
    // Seconds, to match last_update and tokenRefreshIntervalSeconds.
    final long nowSecs  = System.currentTimeMillis() / 1000L;
    final SharedPreferences pref = context.getSharedPreferences("zlivessomanager", Context.MODE_PRIVATE);
    // A default of 0 means the interval test below always passes on first run or after onError
    // cleared the file. Example: with last_update 1,000,000, a refresh happens only once now
    // exceeds 1,604,800 (7 days = 604,800 seconds).
    final long lastUpdate = pref.getLong("last_update", 0);
    final SharedPreferences.Editor editor = pref.edit();
    // Read through getSyncedUserData, so a cached master token counts as a present token.
    final String token = this.getSyncedUserData().mNetworkToken;
    if (token == null || token.length() == 0) {
      this.updateZLiveSSOToken(context);
      // The timestamp is written whether or not the request later succeeds; onError clears this
      // preferences file, which makes last_update read as 0 again.
      editor.putLong("last_update", nowSecs).apply();
    } else if (nowSecs > (lastUpdate + tokenRefreshIntervalSeconds)) {
      this.updateZLiveSSOToken(context);
      editor.putLong("last_update", nowSecs).apply();
    }
  }

  /**
   * Requests a new token unconditionally, with the game id and ZLMCManager's cached auth token;
   * onPostExecute validates and saves, and onComplete forwards to the AppModelCallback.
   */
  public void updateZLiveSSOToken(final Context context) {
    AppModelCallback<UserAccountDataObject> callback = new AppModelCallback<UserAccountDataObject>() {
      @Override
      public void onComplete(final UserAccountDataObject userAccountDataObject) {
      }

      @Override
      public void onError(AppModelErrorCode errorCode, String errorMessage) {
        Log.e(LOG_TAG, "ZLiveSSOUpdate failed. Error: " + errorMessage);
        final SharedPreferences pref = context.getSharedPreferences("zlivessomanager", Context.MODE_PRIVATE);
        // Clears the whole "zlivessomanager" file, so updateZLiveSSOTokenSmartly refreshes on its
        // next call.
        pref.edit().clear().apply();
      }
    };

    SimpleRemoteServiceCallback<UserAccountDataObject, UserAccountDataObject> remoteServiceCallback =
        new SimpleRemoteServiceCallback<UserAccountDataObject, UserAccountDataObject>(context, callback) {

          @Override
          public void onPostExecute(int statusCode, UserAccountDataObject userAccountData) {
            // A null response is only logged through exceptionLogger; no error reaches
            // appModelCallback and nothing is saved.
            if (userAccountData == null) {
              exceptionLogger.caughtException(new Exception("UserAccountDataObject is null"));
              return;
            }

            // Token, zid and expiry are all required; if any is empty nothing is saved. This check
            // runs first, so a response missing both a token and an email reports
            // RemoteContentFetchFailed.
            if (TextUtils.isEmpty(userAccountData.mNetworkToken)
                || TextUtils.isEmpty(userAccountData.mZid)
                || TextUtils.isEmpty(userAccountData.mTokenExpires)) {
              if (appModelCallback != null) {
                appModelCallback.onError(AppModelErrorCode.RemoteContentFetchFailed,
                    "ZLiveSSO information was empty");
              }
              return;
            }

            // Account data without a user name or email is reported as UserNotFound and is not
            // saved.
            if (TextUtils.isEmpty(userAccountData.mUserName) || TextUtils.isEmpty(userAccountData.mEmail)) {
              if (appModelCallback != null) {
                appModelCallback.onError(AppModelErrorCode.UserNotFound,
                    "ZLiveSSO could not find current user");
              }
              return;
            }
            // Reached only when all five fields are non-empty.
            saveUserData(userAccountData);
          }

          @Override
          public void onComplete(int statusCode, UserAccountDataObject userAccountData) {
            if (appModelCallback != null) {
              appModelCallback.onComplete(userAccountData);
            }
          }
        };

    authRepository.getZLiveSSOToken(WFApplication.getInstance().getCoerceGameId(),
        zlmcManager.getCachedAuthToken(), remoteServiceCallback);
  }

  /**
   * @return The current UserAccountDataObject stored by ZLiveSSO, possibly with a new network token
   */
  private UserAccountDataObject getSyncedUserData() {
    // A null master token leaves the stored token as is; otherwise the master token wins, e.g.
    // stored "a" and master "b" yields "b".
    final String publicToken = zLiveSSO.getCachedMasterToken();
    final ZLiveSSO.UserAccountDataObject userAccountDataObject = zLiveSSO.getUserData();

    // Check to see if the ZLiveSSO master token differs from the stored one. If so, use that value.
    if (publicToken != null && !publicToken.equals(userAccountDataObject.mNetworkToken)) {
      userAccountDataObject.mNetworkToken = publicToken;
    }

    return userAccountDataObject;
  }

  /**
   * Saves the given UserAccountDataObject to ZLiveSSO storage.
   *
   * @param userAccountDataObject New values to store
   */
  private void saveUserData(ZLiveSSO.UserAccountDataObject userAccountDataObject) {
    // The three writes set the stored data, the master token and the cache to the same token, so a
    // later getSyncedUserData finds no mismatch.
    zLiveSSO.setUserData(userAccountDataObject);
    zLiveSSO.updateCachedMasterToken(userAccountDataObject.mNetworkToken);
    this.cachedNetworkToken = userAccountDataObject.mNetworkToken;
  }
}
