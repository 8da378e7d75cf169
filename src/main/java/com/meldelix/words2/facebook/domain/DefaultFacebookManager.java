/*
 * Wraps the Facebook Android SDK behind the app's FacebookManager interface. It starts the SDK,
 * restores a cached Facebook user from the "facebook-session" shared preferences, refreshes the
 * access token, and runs login and logout. It also issues Graph requests for the profile and
 * friend lists, and shows game-request and share dialogs. Methods share the current user, the
 * attached flag and one CallbackManager, and a session counts as valid only when a user is held
 * and the SDK has an unexpired token. init must run before the other calls, and the host activity
 * must forward onActivityResult so that login and dialog callbacks fire; a login goes SDK login,
 * then the "me" request, then the paged friend list, then the caller's listener.
 */
package com.meldelix.words2.facebook.domain;




import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookShareListener;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bugsnag.android.Bugsnag;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Actions;

/**
 * Singleton, so the cached user, attached flag and CallbackManager are shared by every holder of
 * FacebookManager; it is also an event handler so a token refresh can be retried when the network
 * comes back.
 */
@Singleton
public final class DefaultFacebookManager implements EventBus.IEventHandler, FacebookManager {

  static final String TAG = DefaultFacebookManager.class.getSimpleName();

  private CallbackManager callbackManager;
  private AccessTokenTracker accessTokenTracker;
  private AppEventsLogger appEventsLogger;
  private String appId;
  private boolean ignoreSSO;

  /**
   * Set only when an async refresh succeeds, which stops refreshSession from refreshing again for
   * this instance; a failed refresh leaves it false, so a later call tries again.
   */
  boolean tokenRefreshed;

  EventBus eventBus;
  BaseApplication baseApplication;
  ExceptionLogger exceptionLogger;
  Context context;

  /**
   * Loaded from preferences in init and from the Graph "me" response in fetchCurrentUser; nulled
   * on login failure, logout and clearSession. While it is null, isSessionValid is false whatever
   * the token state.
   */
  FacebookUser currentUser;

  /**
   * Within this class only setFacebookAttached writes it, so every change also dispatches
   * FACEBOOK_CONNECTION_CHANGED.
   */
  protected boolean facebookAttached;

  @Inject
  DefaultFacebookManager(EventBus eventBus, BaseApplication baseApplication, ExceptionLogger exceptionLogger){
    this.eventBus = eventBus;
    this.baseApplication = baseApplication;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public final void init(Context context, String appId, final Object lock) {
    // Captured before sdkInitialize so the callback can measure how long initialization took.
    final long start = System.currentTimeMillis();

    // A null or empty app id fails fast, before any SDK state or field is touched.
    if (TextUtils.isEmpty(appId)) {
      throw new IllegalArgumentException("Must provide Facebook App Id");
    }

    this.context = context;
    this.appId = appId;
    // Login and all dialogs register their callbacks on this instance, so none of them can run
    // before init has created it.
    callbackManager = CallbackManager.Factory.create();

    FacebookSdk.setLegacyTokenUpgradeSupported(true);
    FacebookSdk.sdkInitialize(context, new FacebookSdk.InitializeCallback() {
      @Override
      public void onInitialized() {
        new StringBuilder("Facebook SDK init took ").append(System.currentTimeMillis() - start).append(" millis");

        // Lets a thread waiting on the caller's lock resume once the SDK is ready; null means
        // nobody waits. The notify comes before the cached user is restored, so a woken waiter
        // should not assume currentUser is set yet.
        if(lock != null){
          synchronized (lock) {
            lock.notifyAll();
          }
        }

        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
        String email = null;

        // -1 marks "no cached user": fb_id is written only by login and a successful profile
        // fetch, and clearSession wipes it. For example, a fresh install reads -1 and leaves
        // currentUser null.
        long fbId = preferences.getLong("fb_id", -1);
        if (fbId != -1) {
          String firstName = preferences.getString("first_name", null);
          String lastName = preferences.getString("last_name", null);
          email = preferences.getString("email", null);
          currentUser = new FacebookUser(fbId, firstName, lastName, email);
        }

        // Needs both the restored user and an unexpired SDK token, since getAccessToken returns
        // null unless isSessionValid holds.
        if (getAccessToken() != null && isSessionValid()) {
          setFacebookAttached(true);
        }

        // Runs after the user is restored because refreshSession does nothing without a valid
        // session.
        refreshSession();
      }
    });

    accessTokenTracker = new AccessTokenTracker() {
      @Override
      protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
      }
    };

    // Bound to the app id from above; logEvent uses it, so logEvent also depends on init having
    // run.
    appEventsLogger = AppEventsLogger.newLogger(context, appId);
  }

  /**
   * Refreshes the token at most once after a success and only for a valid session. When there is
   * no network it waits for NETWORK_AVAILABLE, and onEventDispatched calls it again.
   */
  final void refreshSession(){
    if (!tokenRefreshed && isSessionValid()) {
      if (CurrentDevice.hasActiveNetwork(context)) {
        AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
          @Override
          public void OnTokenRefreshed(AccessToken loginResult) {
            tokenRefreshed = true;

            final SharedPreferences preferences = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
            // The flag lives in the same preferences file, so the user-data write below happens
            // once across app runs until clearSession clears the file and resets it.
            final boolean hasRun = preferences.getBoolean("has_updated_user_should_be_facebook_connected", false);

            if (!hasRun) {
              try {
                // A UserNotFoundException is swallowed and the flag is still recorded below, so
                // the write is not retried on a later refresh.
                W2ComponentProvider.get().provideUserCenter().setUserDataObject("user_should_be_facebook_authenticated", "1", null, ThreadMode.BACKGROUND);
              } catch (UserNotFoundException unfe) {
                // StackTrace not logged
              }
              preferences.edit().putBoolean("has_updated_user_should_be_facebook_connected", true).apply();
            }
          }

          @Override
          public void OnTokenRefreshFailed(FacebookException e) {
            Log.e(TAG, "Could not refresh FB access token", e);
            Bugsnag.notify(new Exception("Could not refresh FB access token", e));
            // Logs out of the SDK, wipes the cached preferences and drops currentUser, so
            // isSessionValid turns false afterwards.
            clearSession(context);
          }
        });
      } else {
        // retry once the network is back
        eventBus.registerEvent(Event.Type.NETWORK_AVAILABLE, this);
      }
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    if (event.getEventType() == Event.Type.NETWORK_AVAILABLE){
      // Deregistering first keeps the handler from being registered twice if refreshSession finds
      // the network gone again and re-registers.
      eventBus.deregisterEvent(Event.Type.NETWORK_AVAILABLE, this);
      refreshSession();
    }
  }

  @Override
  public final boolean isInitialized(){
    return FacebookSdk.isInitialized();
  }

  @Override
  public final void setFacebookAttached(boolean facebookAttached) {
    this.facebookAttached = facebookAttached;
    // The event is dispatched on every call, even when the value does not change.
    eventBus.dispatchEvent(new Event(Event.Type.FACEBOOK_CONNECTION_CHANGED));
  }

  @Override
  public final boolean isFacebookAttached() {
    return facebookAttached;
  }

  @Override
  public final void setIgnoreSSO(boolean ignore) {
    ignoreSSO = ignore;
  }

  @Override
  public final boolean isIgnoreSSO() {
    return ignoreSSO;
  }

  @Override
  public final void login(final Activity activity, final FacebookLoginListener listener, final String flow) {
    // Split on commas and trimmed into three permission names: public_profile, user_friends and
    // email.
    List<String> permissions = getPermissionsAsList("public_profile,user_friends,email");

    // Registers on the LoginManager singleton through the shared callbackManager, so this listener
    // and flow receive the result only once onActivityResult forwards it.
    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onSuccess(LoginResult loginResult) {
        listener.onInitialConnect();

        SharedPreferences.Editor editor = activity.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit();
        // At this point currentUser is still the user held before this login, if any; the freshly
        // fetched profile is written again by fetchCurrentUser below.
        if (currentUser != null) {
          editor.putLong("fb_id", currentUser.getId())
                  .putString("email", currentUser.getEmail())
                  .putString("first_name", currentUser.getFirstName())
                  .putString("last_name", currentUser.getLastName());
        }
        editor.apply();

        try{
          W2ComponentProvider.get().provideUserCenter().setUserDataObject("user_should_be_facebook_authenticated", "1", null, ThreadMode.BACKGROUND);
        }catch(UserNotFoundException unfe){
          // StackTrace not logged
        }

        fetchCurrentUser(activity, new FacebookListener() {
          @Override
          public void onSuccess() {
            listener.onSuccess();

            // Status is mapped to a tracking label: 1 gives "new", 2 gives "react", 3 gives
            // "current", and any other value gives an empty string.
            int userStatus = LapsedUserManager.sharedInstance().getUserStatus();
            Words2ZTrackEvent evt = Words2ZTrackEvent.builder()
              .counter("flows")
              .kingdom(flow)
              .phylum("facebook")
              .clazz("account_login")
              .family("success")
              .genus(userStatus == 1 ? "new" : (userStatus ==
                      2 ? "react" :
                          (userStatus == 3 ? "current" : "")))
              .build();
            // flow must be non-null here and in onError, since equals and the string switch both
            // dereference it. For "fb_connect", the default login event is replaced by a
            // button-click event.
            if(flow.equals("fb_connect")){
              evt = Words2ZTrackEvent.builder()
                      .counter("flows")
                      .kingdom(flow)
                      .phylum("button")
                      .clazz("click_connect")
                      .family("success")
                      .genus("social")
                      .build();
            }
            // Logging runs on the executor scheduler with empty handlers, so a tracking failure is
            // ignored and never reaches the listener.
            Words2ZTrackHelper.getInstance()
              .logEvent(evt)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), Actions.empty());
          }

          @Override
          public void onFailure() {
            // A failed profile fetch after a successful SDK login is reported as a failure, not a
            // cancel, and clears currentUser.
            handleLoginFailure(false);
          }
        });
      }

      @Override
      public void onCancel() {
        handleLoginFailure(true);
      }

      @Override
      public void onError(FacebookException exception) {
        String phylum,clazz,genus;
        // Uses the same labels as the success path, so success and fail events for one flow land
        // under the same phylum, class and genus.
        switch(flow){
          case "fb_connect":
            phylum = "button";
            clazz = "click_connect";
            genus = "social";
            break;
          default:
            phylum = "facebook";
            clazz = "account_login";
            genus = "";
            break;
        }
        Words2ZTrackHelper.getInstance()
          .logEvent(Words2ZTrackEvent.builder()
              .counter("flows")
              .kingdom(flow)
              .phylum(phylum)
              .clazz(clazz)
              .family("fail")
              .genus(genus)
              .value(exception.toString())
              .build())
              .subscribeOn(W2Schedulers.executorScheduler())
              .subscribe(Actions.empty(), Actions.empty());
        // The SDK exception goes to the logger before the shared failure handling, which records
        // only a generic message.
        exceptionLogger.caughtException(TAG, exception);
        handleLoginFailure(false);
      }

      // Shared by cancel, error and profile-fetch failure. It drops the user, reports a marker
      // exception, tells the listener which kind of end it was, and announces that the connection
      // state may have changed.
      private void handleLoginFailure(boolean userCancelled) {
        currentUser = null;

        baseApplication.caughtException(new Exception("DefaultFacebookManager.login() led to handleLoginFailure"));

        if (userCancelled) {
          listener.onCancel();
        } else {
          listener.onFailure();
        }

        eventBus.dispatchEvent(new Event(Event.Type.FACEBOOK_CONNECTION_CHANGED));
      }
    });
    // web-only login when SSO is ignored, native with fallback otherwise
    LoginManager.getInstance().setLoginBehavior((isIgnoreSSO()) ? LoginBehavior.WEB_ONLY : LoginBehavior.NATIVE_WITH_FALLBACK);
    // Starts the SDK login activity; the result comes back only through onActivityResult below.
    LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Must be called from the hosting activity's onActivityResult, or login, game-request and
    // share callbacks never fire.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void refreshCurrentUserInfo(Context context, FacebookListener listener) {
    // Without an explicit flag the profile is always fetched, skipping the four-hour throttle.
    refreshCurrentUserInfo(context, listener, true);
  }

  @Override
  public final void refreshCurrentUserInfo(final Context context, final FacebookListener listener, boolean forceUpdate) {
    // When not forced, fetches only if the last stored fetch is older than 14,400,000 ms. With no
    // stored value, lastUpdated is 0 and the difference is the whole current time, so it fetches;
    // one hour ago gives 3,600,000 and the call returns without touching the listener.
    if (!forceUpdate) {
      SharedPreferences sharedPreferences = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
      long lastUpdated = sharedPreferences.getLong("last_updated", 0);
      long fourHours = 1000 * 60 * 60 * 4;
      long now = System.currentTimeMillis();
      long difference = now - lastUpdated;
      forceUpdate = difference > fourHours;
    }

    if (forceUpdate) {
      SharedPreferences.Editor editor = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit();
      // The timestamp is stored before the request, so a failed fetch still counts toward the
      // four-hour window.
      editor.putLong("last_updated", System.currentTimeMillis());
      editor.apply();
      fetchCurrentUser(context, listener);
    }
  }

  /**
   * Checks only the token, not currentUser, so it works right after a login when no user is cached
   * yet. It chains the profile request into the friend-list request before reporting to the
   * listener.
   */
  final void fetchCurrentUser(final Context context, final FacebookListener listener){
    if (!isTokenValid()) {
      if (listener != null) {
        listener.onFailure();
      }
      return;
    }

    Bundle parameters = new Bundle();
    // Requests exactly the fields that parseCurrentUser reads; email may still be missing if the
    // user did not grant it.
    parameters.putString("fields", "id,first_name,last_name,email");

    GraphRequest userRequest = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
      @Override
      public void onCompleted(JSONObject object, GraphResponse response) {
        FacebookRequestError error = response.getError();
        if (error != null) {
          // Tracks the failure with the Graph error message as the event value.
          Words2ZTrackEvent evt = Words2ZTrackEvent.builder()
            .counter("session_stats")
            .kingdom("facebook")
            .phylum("connect")
            .clazz("failure")
            .value(response.getError().getErrorMessage())
            .build();

          Words2ZTrackHelper.getInstance()
            .logEvent(evt)
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe(Actions.empty(), Actions.empty());

          exceptionLogger.caughtException(TAG, response.getError().getException());

          if (listener != null) {
            listener.onFailure();
          }
        } else {
          try {
            // parseCurrentUser returns null when a required field is missing or the JSON is null,
            // so a bad response clears currentUser and leads to the failure branch below.
            currentUser = parseCurrentUser(response.getJSONObject());
          } catch (final Exception e) {
            Log.e(TAG, "Error parsing user: " + e);
          }

          try {
            if (currentUser == null) {
              if (listener != null) {
                listener.onFailure();
              }
              return;
            }
            // Persists the profile so init can restore the user on the next launch.
            SharedPreferences.Editor editor = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit();
            if (currentUser != null) {
              editor.putLong("fb_id", currentUser.getId())
                      .putString("email", currentUser.getEmail())
                      .putString("first_name", currentUser.getFirstName())
                      .putString("last_name", currentUser.getLastName());
            }
            editor.apply();

            Words2ZTrackEvent evt = Words2ZTrackEvent.builder()
                    .counter("session_stats")
                    .kingdom("facebook")
                    .phylum("connect")
                    .clazz("success")
                    .build();

            Words2ZTrackHelper.getInstance()
              .logEvent(evt)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), Actions.empty());

            Words2ZTrackHelper.getInstance().ztAssociateFBProfileFetch("fb_connect", String.valueOf(currentUser.getId()));

            // The caller's success waits for the friend list. A friend-list failure makes the
            // whole fetch report failure, even though currentUser and the preferences were already
            // updated.
            getFacebookAppFriends(new FacebookListener() {
              @Override
              public void onSuccess() {
                if (listener != null) {
                  listener.onSuccess();
                }
              }
              @Override
              public void onFailure() {
                if (listener != null) {
                  listener.onFailure();
                }
              }
            });
          } catch (Exception e) {
            if (listener != null) {
              listener.onFailure();
            }
          }
        }
      }
    });
    userRequest.setParameters(parameters);
    userRequest.executeAsync();
  }

  /**
   * first_name, last_name and id are required, and any missing one returns null. email is optional
   * and becomes an empty string when absent, because optString is used.
   */
  static FacebookUser parseCurrentUser(JSONObject user) {
    try {
      String firstName = user.getString("first_name");
      String lastName = user.getString("last_name");
      Long fbid = user.getLong("id");
      String email = user.optString("email");

      return new FacebookUser(fbid, firstName, lastName, email);
    } catch (Exception e) {
      Log.e(TAG, "Error when parsing my facebook information", e);
    }

    return null;
  }

  @Override
  public final void getFacebookAppFriends(final FacebookListener listener) {
    // Needs a full session including currentUser, because the parsed friends are attached to that
    // user.
    if(!isSessionValid()){
      if(listener != null){
        listener.onFailure();
      }
      return;
    }

    Bundle parameters = new Bundle();
    parameters.putInt("limit", 1000);
    // The accumulator is captured by the callback, so every page appends to this same list.
    final List<FacebookFriend> friendsToNotify = new ArrayList<FacebookFriend>();

    GraphRequest appFriendsRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "me/friends", null);
    GraphRequest.Callback callback = new GraphRequest.Callback() {
      @Override
      public void onCompleted(GraphResponse graphResponse) {
        if (graphResponse.getError() != null) {
          if (listener != null) {
            listener.onFailure();
          }
        } else {
          JSONObject result = graphResponse.getJSONObject();
          if (result == null) {
            if (listener != null) {
              listener.onFailure();
            }
            return;
          }
          friendsToNotify.addAll(parseAppFriends(result));

          // follow paging until all friends are collected
          GraphRequest nextRequest = graphResponse.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
          if (nextRequest != null) {
            // Reusing this callback for the next page keeps appending to the same list; the
            // listener fires once, when no next page is left.
            nextRequest.setCallback(this);
            nextRequest.executeAsync();
          } else {
            // The list replaces the user's friends only if a user is still held; if one was
            // cleared meanwhile, the friends are dropped but success is still reported.
            if (currentUser != null) {
              currentUser.setAppFriends(friendsToNotify);
            }

            if (listener != null) {
              listener.onSuccess();
            }
          }
        }
      }
    };
    appFriendsRequest.setCallback(callback);
    appFriendsRequest.setParameters(parameters);
    appFriendsRequest.executeAsync();
  }

  /**
   * Returns null when the "data" array is missing. If an entry fails mid-way, it returns the
   * entries parsed before it; for example, a third entry without "name" yields a list of the first
   * two.
   */
  static List<FacebookFriend> parseAppFriends(JSONObject result) {
    List<FacebookFriend> list = null;
    try {
      JSONArray arr = result.getJSONArray("data");
      int len = arr.length();

      list = new ArrayList<FacebookFriend>(len);
      for (int i = 0; i < len; i ++) {
        JSONObject friend = arr.getJSONObject(i);
        String niceName = friend.getString("name");
        Long fbid = friend.getLong("id");
        list.add(new FacebookFriend(fbid, niceName));
      }
    } catch(Exception e) {
      Log.e(TAG, "Error when parsing app friends information", e);
    }
    return list;
  }

  @Override
  public final void logout(final Context context, final FacebookListener listener) {
    // The attached flag drops and the change event fires at once, before the server answers.
    setFacebookAttached(false);

    Bundle parameters = new Bundle();
    parameters.putString("method", "auth.expireSession");

    GraphRequest logoutRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), null, new GraphRequest.Callback() {
      @Override
      public void onCompleted(GraphResponse graphResponse) {
        // Cleanup runs whether or not the request failed, so the local session is always cleared;
        // the listener's outcome reflects only the Graph error.
        clearSession(context);
        currentUser = null;

        try{
          W2ComponentProvider.get().provideUserCenter().setUserDataObject("user_should_be_facebook_authenticated", "0", null, ThreadMode.BACKGROUND);
        }catch(UserNotFoundException unfe){
          // StackTrace not logged
        }

        // Reports a marker exception so that logouts show up in the application's error reporting.
        baseApplication.caughtException(new Exception("logout() called"));

        Words2ZTrackHelper.getInstance()
                .logEvent(Words2ZTrackEvent.builder()
                        .counter("flows")
                        .kingdom("fb_connect")
                        .phylum("button")
                        .clazz("click_disconnect")
                        .build())
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), Actions.empty());

        if (listener != null) {
          if (graphResponse.getError() != null) {
            listener.onFailure();
          } else {
            listener.onSuccess();
          }
        }
      }
    });
    logoutRequest.setParameters(parameters);
    logoutRequest.executeAsync();
  }

  @Override
  public final FacebookUser getCurrentFacebookUser() {
    return currentUser;
  }

  @Override
  public final void activateApp(Context context) {
    // Uses the app id stored by init.
    AppEventsLogger.activateApp(context, appId);
  }

  @Override
  public final void logEvent(String eventName) {
    // appEventsLogger is created in init, so calling this first throws a NullPointerException.
    appEventsLogger.logEvent(eventName);
  }

  @Override
  public final boolean isSessionValid() {
    return currentUser != null && isTokenValid();
  }

  private boolean isTokenValid() {
    AccessToken accessToken = null;
    // Before the SDK finishes initializing, the token is treated as absent rather than read from
    // the SDK.
    if(isInitialized()){
      accessToken = AccessToken.getCurrentAccessToken();
    }
    return (accessToken != null && !accessToken.isExpired());
  }

  @Override
  public final String getAccessToken() {
    // The raw token string is exposed only while the whole session is valid.
    if (isSessionValid()) {
      return AccessToken.getCurrentAccessToken().getToken();
    }
    return null;
  }

  @Override
  public final void clearSession(Context context) {
    // Logs out of the SDK and clears every key in "facebook-session": cached profile, last_updated
    // and the one-time refresh flag. facebookAttached is left as it is.
    LoginManager.getInstance().logOut();

    final SharedPreferences.Editor editor = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit();
    editor.clear();
    editor.apply();

    currentUser = null;

    baseApplication.caughtException(new Exception("DefaultFacebookManager.clearSession() called"));
  }

  /**
   * Splits on commas and trims each part, so " a, b " gives ["a","b"] and "a,,b" keeps an empty
   * middle entry. The list is fixed-size and backed by the array.
   */
  public static List<String> getPermissionsAsList(final String permissions) {
    String[] arr = permissions.split(",");
    for (int i = 0; i < arr.length; i++) {
      arr[i] = arr[i].trim();
    }
    return Arrays.asList(arr);
  }

  @Override
  public final void loginWithIdAndAccessToken(final Context context, final long id, final String accessToken, final FacebookLoginListener listener) {
    // Drops any earlier login, then installs a token built from only the token string, app id and
    // user id; the flow continues only if the async refresh of that token succeeds.
    LoginManager.getInstance().logOut();
    final AccessToken token = new AccessToken(accessToken, appId, Long.toString(id), null, null, null, null, null, null, null);
    AccessToken.setCurrentAccessToken(token);

    AccessToken.AccessTokenRefreshCallback callback = new AccessToken.AccessTokenRefreshCallback() {
      @Override
      public void OnTokenRefreshed(AccessToken loginResult) {
        listener.onInitialConnect();
        try{
          W2ComponentProvider.get().provideUserCenter().setUserDataObject("user_should_be_facebook_authenticated", "1", null, ThreadMode.BACKGROUND);
        }catch(UserNotFoundException unfe){
          // StackTrace not logged
        }
        fetchCurrentUser(context, new FacebookListener() {
          @Override
          public void onSuccess() {
            listener.onSuccess();
          }

          @Override
          public void onFailure() {

            // A fetch failure is wrapped in a plain Exception, so it is reported as a failure,
            // never a cancel.
            handleLoginFailure(new Exception("Could not fetch or update current user"));
          }
        });
      }

      @Override
      public void OnTokenRefreshFailed(FacebookException exception) {
        handleLoginFailure(exception);
      }

      void handleLoginFailure(Exception exception){
        currentUser = null;

        exceptionLogger.caughtException(TAG, exception);
        baseApplication.caughtException(new Exception("DefaultFacebookManager.loginWithIdAndAccessToken led to handleLoginFailure"));

        // Only a FacebookOperationCanceledException maps to onCancel; every other exception maps
        // to onFailure.
        if (exception instanceof FacebookOperationCanceledException) {
          listener.onCancel();
        } else {
          listener.onFailure();
        }
      }
    };

    AccessToken.refreshCurrentAccessTokenAsync(callback);
  }

  @Override
  public final void getPublicFacebookUser(final long id, final FacebookUserListener listener) {
    if(!isSessionValid()){
      if(listener != null){
        listener.onFailure(id);
      }
      return;
    }

    GraphRequest publicUserRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/" + id, new GraphRequest.Callback() {
      @Override
      public void onCompleted(GraphResponse response) {
        if (response.getError() != null) {
          response.getError().getErrorMessage();
          notifyFailure();
        } else {
          try {
            FacebookUser user = parseCurrentUser(response.getJSONObject());
            if (user != null) {
              if (listener != null) {
                listener.onSuccess(user);
              }
            } else {
              notifyFailure();
            }
          } catch (Exception e) {
            new StringBuilder("Parsing user yielded exception: ").append(e.getMessage());
            notifyFailure();
          }
        }
      }

      private void notifyFailure() {
        if (listener != null) {
          listener.onFailure(id);
        }
      }
    });
    publicUserRequest.executeAsync();
  }

  @Override
  public final void hasPermission(String permission, FacebookPermissionListener listener) {
    // The listener must be non-null when the session is valid, since it is dereferenced there;
    // null is tolerated only in the no-session branch.
    if (isSessionValid()) {
      Set<String> grantedPermissions = AccessToken.getCurrentAccessToken().getPermissions();
      if (!grantedPermissions.contains(permission)) {
        listener.onPermissionRefused();
      } else {
        listener.onPermissionGranted();
      }
    } else {
      if (listener != null) {
        listener.onError("No active session");
      }
    }
  }

  @Override
  public final void requestPermission(final Activity activity, final String permission, final FacebookPermissionListener listener) {

  }

  /**
   * Unlike parseAppFriends, it keeps the id as a string and also reads the picture URL from
   * picture.data.url. A missing "data" returns null, and a failing entry stops the loop with the
   * entries parsed so far.
   */
  static List<FacebookFriend> parseNonAppFriends(JSONObject result) {
    List<FacebookFriend> list = null;
    try {
      JSONArray arr = result.getJSONArray("data");
      int len = arr.length();

      list = new ArrayList<FacebookFriend>(len);
      for (int i = 0; i < len; i ++) {
        JSONObject friend = arr.getJSONObject(i);
        String niceName = friend.getString("name");
        String fbid = friend.getString("id");
        String img = friend.getJSONObject("picture").getJSONObject("data").getString("url");
        list.add(new FacebookFriend(niceName, fbid, img));
      }
    } catch(Exception e) {
      Log.e(TAG, "Error when parsing non app friends information", e);
    }
    return list;
  }

  private void fetchInvitableFriends(final List<FacebookFriend> invitableFriends, int paginationSize, List<String> excludedIds, final FacebookListener listener) {
    Bundle parameters = new Bundle();
    if (excludedIds != null && excludedIds.size() > 0) {
      // Builds a quoted list, for example ids 1 and 2 become "['1','2']".
      String idsMerged = "['" + TextUtils.join("','", excludedIds) + "']";
      if (!TextUtils.isEmpty(idsMerged)) {
        parameters.putString("excluded_ids", idsMerged);
      }
    }

    parameters.putInt("limit", 1000);

    // Only the first page of up to 1000 entries is read, with no paging. An invalid session
    // reports failure without sending a request.
    if(isSessionValid()){
      GraphRequest nonAppFriendsRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/me/invitable_friends", null);
      GraphRequest.Callback callback = new GraphRequest.Callback() {
        @Override
        public void onCompleted(GraphResponse graphResponse) {
          FacebookRequestError error = graphResponse.getError();
          if (error != null) {
            if (listener != null) {
              listener.onFailure();
            }
          } else {
            JSONObject result = graphResponse.getJSONObject();
            invitableFriends.addAll(parseNonAppFriends(result));
            if (listener != null) {
              listener.onSuccess();
            }
          }
        }
      };
      nonAppFriendsRequest.setCallback(callback);
      nonAppFriendsRequest.setParameters(parameters);
      nonAppFriendsRequest.executeAsync();
    } else {
      if (listener != null) {
        listener.onFailure();
      }
    }
  }

  @Override
  public void getInviteableFriends(FacebookListener listener) {
    fetchInvitableFriends(new ArrayList<FacebookFriend>(), 1000, null, listener);
  }

  @Override
  public void getInviteableFriends(FacebookListener listener, List<String> excludedIds) {
    fetchInvitableFriends(new ArrayList<FacebookFriend>(), 1000, excludedIds, listener);
  }

  @Override
  public void inviteFriends(Activity activity, List<String> recipientIds, String title, String message, final FacebookListener listener) {
    // Sends a turn-type game request to the given recipients. Cancel and error both reach the
    // listener as onFailure, and only errors are logged.
    if (isSessionValid()) {
      GameRequestContent request = new GameRequestContent.Builder()
              .setTitle(title)
              .setMessage(message)
              .setRecipients(recipientIds)
              .setActionType(GameRequestContent.ActionType.TURN)
              .build();
      GameRequestDialog requestDialog = new GameRequestDialog(activity);
      requestDialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
        @Override
        public void onSuccess(GameRequestDialog.Result result) {
          if (listener != null) {
            listener.onSuccess();
          }
        }

        @Override
        public void onCancel() {
          if (listener != null) {
            listener.onFailure();
          }
        }

        @Override
        public void onError(FacebookException error) {
          exceptionLogger.logError(error, "Could not invite FB friends", true);
          if (listener != null) {
            listener.onFailure();
          }
        }
      });
      requestDialog.show(request);
    } else {
      if (listener != null) {
        listener.onFailure();
      }
    }
  }

  /**
   * This variant hands the raw SDK callback to the dialog. Without a session it reports a
   * FacebookAuthorizationException through onError instead of showing the dialog.
   */
  @Override
  public final void inviteFriends(Activity activity, String title, String message, GameRequestContent.Filters filters, final FacebookCallback<GameRequestDialog.Result> callback) {
    if (isSessionValid()) {
      GameRequestContent request = new GameRequestContent.Builder()
              .setTitle(title)
              .setMessage(message)
              .setFilters(filters)
              .build();
      GameRequestDialog requestDialog = new GameRequestDialog(activity);
      requestDialog.registerCallback(callbackManager, callback);
      requestDialog.show(request);
    } else {
      if(callback != null){
        callback.onError(new FacebookAuthorizationException());
      }
    }
  }

  @Override
  public final void showShareDialog(Activity activity, String title, String description, String landingUrl, String imageUrl, final FacebookShareListener listener) {
    // Null or empty URL strings are passed as null instead of being parsed.
    ShareLinkContent content = new ShareLinkContent.Builder()
            .setContentTitle(title)
            .setContentUrl(TextUtils.isEmpty(landingUrl) ? null : Uri.parse(landingUrl))
            .setContentDescription(description)
            .setImageUrl(TextUtils.isEmpty(imageUrl) ? null : Uri.parse(imageUrl))
            .build();

    ShareDialog dialog = new ShareDialog(activity);
    // With no listener, the dialog is still shown but its result is not observed.
    if (listener != null) {
      dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
          // Success passes the post id. Cancel passes null for both arguments and error passes
          // null plus the exception, so a listener tells a cancel apart by both being null.
          listener.onComplete(result.getPostId(), null);
        }

        @Override
        public void onCancel() {
          listener.onComplete(null, null);
        }

        @Override
        public void onError(FacebookException error) {
          listener.onComplete(null, error);
        }
      });
    }
    dialog.show(content);
  }
}
