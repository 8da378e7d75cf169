/*
 * Wraps the Facebook SDK for the app. init starts the SDK, restores a cached user from the
 * "facebook-session" preferences and refreshes the access token once the device is online. login
 * and loginWithIdAndAccessToken obtain a token, then fetchCurrentUser loads the profile, saves it
 * and moves on to getFacebookAppFriends. A session counts as valid only when currentUser is set
 * and the SDK holds an unexpired token, and most Graph calls check this first. The shared state is
 * currentUser, the facebookAttached flag announced on the event bus, and one CallbackManager,
 * which onActivityResult must feed so that login and game-request dialogs can report back.
 */
package com.meldelix.wwf3.facebook.domain;

import com.meldelix.words2.facebook.domain.FacebookPermissionListener;
import com.meldelix.words2.facebook.domain.FacebookUserListener;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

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
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.meldelix.wwf3.BaseApplication;
import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Actions;

/**
 * Bound as a singleton, so currentUser, the callback manager and the flags below are shared by
 * every caller in the process.
 */
@Singleton
public final class DefaultFacebookManager
  implements EventBus.IEventHandler, FacebookManager {
  static final String TAG = "DefaultFacebookManager";

  /**
   * Null until init runs; refreshAccessToken reads it from the SDK init callback and again after
   * APP_CONNECTED.
   */
  private Context context;
  private AccessTokenTracker accessTokenTracker;

  /**
   * Set from saved preferences during SDK init and by fetchCurrentUser. Cleared on login failure,
   * logout and clearSession. Being non-null is one half of isSessionValid.
   */
  FacebookUser currentUser;
  private String appId;
  private AppEventsLogger appEventsLogger;
  /**
   * login and both inviteFriends overloads register against this manager, so init must run before
   * them. Results only arrive when onActivityResult forwards them here.
   */
  private CallbackManager callbackManager;
  /**
   * When true, login uses LoginBehavior.WEB_ONLY instead of NATIVE_WITH_FALLBACK.
   */
  private boolean ignoreSSO;
  /**
   * Kept apart from session validity: only setFacebookAttached changes it, called from init and
   * logout.
   */
  protected boolean facebookAttached;
  /**
   * Set only after a successful refresh, so refreshAccessToken does nothing after that for the
   * rest of this instance's life.
   */
  private boolean tokenRefreshed;

  EventBus eventBus;
  BaseApplication application;
  ExceptionLogger exceptionLogger;

  @Inject
  DefaultFacebookManager(
    EventBus eventBus,
    BaseApplication application,
    ExceptionLogger exceptionLogger) {
    this.eventBus = eventBus;
    this.application = application;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public final void init(final Context context, final String appId, final Object lock) {
    // Captured before validation so the init log reports the full time until the SDK callback.
    final long startTime = System.currentTimeMillis();

    // Rejects a null or empty app id before any field is assigned.
    if (TextUtils.isEmpty(appId)) {
      throw new IllegalArgumentException("Must provide Facebook App Id");
    }

    this.context = context;
    this.appId = appId;
    callbackManager = CallbackManager.Factory.create();
    FacebookSdk.setLegacyTokenUpgradeSupported(true);

    // The callback runs once the SDK is ready. Threads waiting on lock are woken first, and then
    // the cached user is restored.
    FacebookSdk.sdkInitialize(context, new FacebookSdk.InitializeCallback() {
      @Override
      public void onInitialized() {
        Log.i(TAG, "Facebook SDK init took " + (System.currentTimeMillis() - startTime) + " millis");
        // A null lock means no caller is waiting, so nothing is notified.
        if (lock != null) {
          synchronized (lock) {
            lock.notifyAll();
          }
        }

        // Restore the cached user from the session preferences.
        SharedPreferences sessionPrefs = context
          .getApplicationContext().getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
        // -1 marks "no cached user". The name and email fields may still come back null even when
        // an id is present.
        long fbId = sessionPrefs.getLong("fb_id", -1);
        if (fbId != -1) {
          String firstName = sessionPrefs.getString("first_name", null);
          String lastName = sessionPrefs.getString("last_name", null);
          String email = sessionPrefs.getString("email", null);
          currentUser = new FacebookUser(fbId, firstName, lastName, email);
        }
        // Must run after currentUser is restored, because refreshAccessToken needs isSessionValid,
        // and that needs a non-null currentUser.
        refreshAccessToken();
      }
    });

    accessTokenTracker = new AccessTokenTracker() {
      @Override
      protected void onCurrentAccessTokenChanged(AccessToken oldToken, AccessToken newToken) {
        // Token changes are intentionally ignored.
      }
    };

    appEventsLogger = AppEventsLogger.newLogger(context, this.appId);

    // getAccessToken returns null unless currentUser is set and the SDK reports an unexpired
    // token. So the attached flag, and its FACEBOOK_STATUS_CHANGED event, is raised here only when
    // both already hold.
    if (getAccessToken() != null && isSessionValid()) {
      setFacebookAttached(true);
    }
  }

  /**
   * Called after SDK init and again on APP_CONNECTED. It does nothing once a refresh has succeeded
   * or while there is no valid session. When offline it waits for the next connection event
   * instead of failing.
   */
  private void refreshAccessToken() {
    if (!tokenRefreshed && isSessionValid()) {
      if (CurrentDevice.hasActiveNetwork(context)) {
        AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
          @Override
          public void OnTokenRefreshed(AccessToken accessToken) {
            // Recorded first, so a later APP_CONNECTED never starts a second refresh.
            tokenRefreshed = true;

            SharedPreferences sessionPrefs = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE);
            // A one-time marker, so the server-side flag is written once. clearSession wipes the
            // whole preference file, which resets this marker, so the write happens again after
            // the next successful refresh.
            if (!sessionPrefs.getBoolean("has_updated_user_should_be_facebook_connected", false)) {
              try {
                // If there is no local user, UserNotFoundException is swallowed and the write is
                // skipped without a callback.
                W2ComponentProvider.get().provideUserCenter().setUserDataObject("user_should_be_facebook_authenticated", "1", null, ThreadMode.BackgroundThread);
              } catch (UserNotFoundException ignored) {}

              sessionPrefs.edit().putBoolean("has_updated_user_should_be_facebook_connected", true).apply();
            }
          }

          @Override
          public void OnTokenRefreshFailed(FacebookException e) {
            Log.e(TAG, "Could not refresh FB access token", e);
            Bugsnag.notify(new Exception("Could not refresh FB access token", e));
            // A failed refresh drops the whole session: the SDK logs out, preferences are cleared
            // and currentUser becomes null, so isSessionValid turns false.
            clearSession(context);
          }
        });
      } else {
        // Retry once the device is back online.
        eventBus.registerEvent(Event.Type.APP_CONNECTED, this);
      }
    }
  }

  @Override
  public final void onEventDispatched(Event event) {
    // Only APP_CONNECTED is handled; any other event type falls through and is ignored.
    switch(event.getEventType()) {
      case APP_CONNECTED:
        // Deregistered before the retry, so the handler fires once per registration. If the device
        // is still offline, refreshAccessToken registers again.
        eventBus.deregisterEvent(Event.Type.APP_CONNECTED, this);
        refreshAccessToken();
        break;
    }
  }

  @Override
  public final boolean isInitialized() {
    return FacebookSdk.isInitialized();
  }

  @Override
  public final void setFacebookAttached(final boolean facebookAttached) {
    // Every call dispatches FACEBOOK_STATUS_CHANGED, even when the value is unchanged.
    this.facebookAttached = facebookAttached;
    eventBus.dispatchEvent(new Event(Event.Type.FACEBOOK_STATUS_CHANGED));
  }

  @Override
  public final boolean isFacebookAttached() {
    return facebookAttached;
  }

  @Override
  public final void setIgnoreSSO(final boolean ignoreSSO) {
    this.ignoreSSO = ignoreSSO;
  }

  @Override
  public final boolean isIgnoreSSO() {
    return ignoreSSO;
  }

  @Override
  public final void login(final Activity activity, final FacebookLoginListener listener, final String source) {
    // The comma list is split and trimmed into three read permissions for the login request.
    final List<String> permissions = getPermissionsAsList("public_profile,user_friends,email");
    LoginManager.getInstance().registerCallback(callbackManager,
      new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
          // Reported as soon as the SDK grants a token, before the profile is fetched. onSuccess
          // or onFailure follows later.
          listener.onInitialConnect();

          // currentUser here is whatever was cached before this login and may be null.
          // fetchCurrentUser writes fresh values once the profile arrives.
          SharedPreferences.Editor editor = activity.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit();
          if (currentUser != null) {
            editor.putLong("fb_id", currentUser.getId());
            editor.putString("email", currentUser.getEmail());
            editor.putString("first_name", currentUser.getFirstName());
            editor.putString("last_name", currentUser.getLastName());
          }
          editor.apply();

          try {
            W2ComponentProvider.get().provideUserCenter().setUserDataObject("user_should_be_facebook_authenticated", "1", null, ThreadMode.BackgroundThread);
          } catch (UserNotFoundException ignored) {}

          // Get user's information
          fetchCurrentUser(activity, new FacebookListener() {
            @Override
            public void onSuccess() {
              // The caller is told of success before the analytics event is built.
              listener.onSuccess();

              // Source "fb_connect" gives phylum button, class click_connect, genus social. Any
              // other source keeps kingdom=source, phylum facebook and class account_login, with a
              // genus taken from the lapsed-user status: 1 gives new, 2 react, 3 current, and any
              // other value leaves it empty.
              String kingdom = source;
              String phylum = "facebook";
              String clazz = "account_login";
              String genus = "";
              String family = "success";
              int lifecycleType = LapsedUserManager.sharedInstance().getUserStatus();
              switch (source) {
                case "fb_connect":
                  phylum = "button";
                  clazz = "click_connect";
                  genus = "social";
                  kingdom = source;
                  break;
                default:
                  switch (lifecycleType) {
                    case 1:
                      genus = "new";
                      break;
                    case 2:
                      genus = "react";
                      break;
                    case 3:
                      genus = "current";
                      break;
                  }
                  break;
              }
              Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(kingdom)
                .phylum(phylum)
                .clazz(clazz)
                .genus(genus)
                .family(family)
                .build();

              // Fire-and-forget: both subscriber actions are empty, so logging errors are dropped
              // and the login flow never waits on analytics.
              Words2ZTrackHelper.getInstance().logEvent(event).subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), Actions.empty());
            }

            @Override
            public void onFailure() {
              // A profile or friends fetch failure after a granted token is treated as a plain
              // failure, not a cancel.
              handleLoginFailure(false);
            }
          });
        }

        @Override
        public void onCancel() {
          handleLoginFailure(true);
        }

        @Override
        public void onError(FacebookException se) {
          // Same mapping as the success event but without the lifecycle genus, so non-fb_connect
          // sources send an empty genus. The exception text goes in value.
          String kingdom = source;
          String phylum = "facebook";
          String clazz = "account_login";
          String genus = "";

          switch (source) {
            case "fb_connect":
              kingdom = "fb_connect";
              phylum = "button";
              clazz = "click_connect";
              genus = "social";
              break;
          }

          Words2ZTrackEvent event = Words2ZTrackEvent.builder()
            .counter("flows")
            .kingdom(kingdom)
            .phylum(phylum)
            .clazz(clazz)
            .family("fail")
            .genus(genus)
            .value(se.toString())
            .build();

          Words2ZTrackHelper.getInstance().logEvent(event).subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), Actions.empty());

          // The exception is reported before the shared failure path notifies the caller.
          exceptionLogger.caughtException(TAG, se);
          handleLoginFailure(false);
        }

        // Shared by cancel, error and profile-fetch failure. It clears currentUser, which makes
        // isSessionValid false, reports a breadcrumb exception, picks onCancel or onFailure, and
        // announces a status change. facebookAttached is left as it was.
        void handleLoginFailure(boolean cancelled) {
          currentUser = null;
          application.caughtException(new Exception("DefaultFacebookManager.login() led to handleLoginFailure"));
          if (cancelled) {
            listener.onCancel();
          } else {
            listener.onFailure();
          }

          eventBus.dispatchEvent(new Event(Event.Type.FACEBOOK_STATUS_CHANGED));
        }
      });
    // Set after the callback is registered but before the login starts, so the current ignoreSSO
    // value applies to this attempt.
    LoginManager.getInstance().setLoginBehavior(isIgnoreSSO() ? LoginBehavior.WEB_ONLY : LoginBehavior.NATIVE_WITH_FALLBACK);
    // The outcome comes back through onActivityResult and then the callback registered above.
    LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The host Activity must forward its results here, or the login and game-request callbacks
    // never fire.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void refreshCurrentUserInfo(final Context context, final FacebookListener listener) {
    // The one-argument form always refetches.
    refreshCurrentUserInfo(context, listener, true);
  }

  /**
   * Unforced calls refetch only when more than 14,400,000 ms (4 h) have passed. Example:
   * last_updated at 10:00 and now 13:00 is 10,800,000 ms, so nothing happens and the listener is
   * never called. A missing key reads as 0, so the first call always fetches.
   */
  @Override
  public final void refreshCurrentUserInfo(final Context context, final FacebookListener listener, boolean force) {

    // Check if we should force a refresh or not.
    if (!force) {
      // Get last refresh time.
      long lastRefresh = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).getLong("last_updated", 0);

      // If we've passsed a 4 hours threshold, refresh sub info, otherwise, nada.
      if ((System.currentTimeMillis() - lastRefresh) > 14400000L) {
        force = true;
      }
    }

    if (force) {

      // Force saved preferences to be updated with current time.
      SharedPreferences.Editor editor = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit();
      // The timestamp is written before the fetch, so even a failed fetch holds off the next
      // unforced refresh for 4 hours.
      editor.putLong("last_updated", System.currentTimeMillis());
      editor.apply();


      // Fetch current user again.
      fetchCurrentUser(context, listener);
    }
  }

  @Override
  public final void getFacebookAppFriends(final FacebookListener listener) {
    // Fails at once, without a request, when there is no valid session.
    if (!isSessionValid()) {
      if (listener != null) {
        listener.onFailure();
      }
      return;
    }
    Bundle params = new Bundle();
    // Asks for up to 1000 friends per page. Later pages come from the SDK's paging links.
    params.putInt("limit", 1000);
    // An accumulator shared across pages, because the same callback instance handles every page.
    final List<FacebookFriend> appFriends = new ArrayList<>();

    GraphRequest.Callback friendsRequestCallback = new GraphRequest.Callback() {
      @Override
      public void onCompleted(GraphResponse response) {
        if (response.getError() != null) {
          if (listener != null) {
            listener.onFailure();
          }
          return;
        }
        final JSONObject jsonResp = response.getJSONObject();
        if (jsonResp == null) {
          if (listener != null) {
            listener.onFailure();
          }
          return;
        }
        List<FacebookFriend> friends = parseAppFriends(jsonResp);
        appFriends.addAll(friends);
        // The next page is run with this same callback, so results build up until no next request
        // remains. An error on any page reports failure and the friends gathered so far are not
        // stored.
        GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
        if (nextRequest != null) {
          nextRequest.setCallback(this);
          nextRequest.executeAsync();
        } else {
          // Stored only if a user is still set. The listener is told of success either way.
          if (currentUser != null) {
            currentUser.setAppFriends(appFriends);
          }
          if (listener != null) {
            listener.onSuccess();
          }
        }
      }
    };

    GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "me/friends", friendsRequestCallback);
    request.setParameters(params);
    request.executeAsync();
  }

  @Override
  public final void logout(final Context context, final FacebookListener listener) {
    // The attached flag drops and its event fires at once, before the server call completes.
    setFacebookAttached(false);

    // Make request to Facebook to expire session on server-side.
    Bundle params = new Bundle();
    // Sent with a null graph path, so the request carries only this method parameter.
    params.putString("method", "auth.expireSession");
    GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(),
      null, new GraphRequest.Callback() {
        public void onCompleted(GraphResponse response) {
          // Local cleanup runs whatever the response, so a failed server call still clears the
          // session. The listener then gets onFailure.
          clearSession(context);
          currentUser = null;
          try {
            W2ComponentProvider.get().provideUserCenter().setUserDataObject("user_should_be_facebook_authenticated", "0", null, ThreadMode.BackgroundThread);
          } catch (UserNotFoundException ignored) {}
          // Reported as a breadcrumb exception so that logouts appear in crash reports.
          application.caughtException(new Exception("logout() called"));

          Words2ZTrackEvent event = Words2ZTrackEvent.builder()
            .counter("flows")
            .kingdom("fb_connect")
            .phylum("button")
            .clazz("click_disconnect")
            .build();

          Words2ZTrackHelper.getInstance().logEvent(event).subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), Actions.empty());

          if (listener != null) {
            if (response.getError() != null) {
              listener.onFailure();
            } else {
              listener.onSuccess();
            }
          }
        }
      });
    request.setParameters(params);
    request.executeAsync();
  }

  @Override
  public final FacebookUser getCurrentFacebookUser() {
    return currentUser;
  }

  @Override
  public final void activateApp(final Context context) {
    // Uses the app id stored by init, so it must run after init.
    AppEventsLogger.activateApp(context, appId);
  }

  @Override
  public final void logEvent(final String eventId) {
    appEventsLogger.logEvent(eventId);
  }

  @Override
  public final boolean isSessionValid() {
    // Needs both a user object and an unexpired SDK token. Missing either makes every
    // session-gated call fail.
    return currentUser != null && isAccessTokenValid();
  }

  private boolean isAccessTokenValid() {
    // Before the SDK reports itself initialized, this counts as no token instead of reading the
    // current token.
    AccessToken accessToken = isInitialized() ? AccessToken.getCurrentAccessToken() : null;
    return accessToken != null && !accessToken.isExpired();
  }

  @Override
  public final String getAccessToken() {
    // Returns null whenever the session is invalid, even if the SDK still holds a token.
    if (isSessionValid()) {
      return AccessToken.getCurrentAccessToken().getToken();
    }
    return null;
  }

  @Override
  public final void clearSession(final Context context) {
    // Logs out of the SDK, then wipes the whole preference file, including last_updated and the
    // one-time authentication marker. facebookAttached is not changed here.
    LoginManager.getInstance().logOut();
    SharedPreferences.Editor e = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit();
    e.clear();
    e.apply();
    currentUser = null;
    // Logged as a caught exception so the clear shows up in crash reports.
    this.application.caughtException(new Exception("DefaultFacebookManager.clearSession() called"));
  }

  /**
   * Checks only the token, not currentUser, so it can run during login before any user is known.
   * On success it saves the profile and then chains into getFacebookAppFriends. The listener fires
   * once, at the end of that chain.
   */
  final void fetchCurrentUser(final Context context, final FacebookListener listener) {
    if (!isAccessTokenValid()) {
      if (listener != null) {
        listener.onFailure();
      }
      return;
    }
    Bundle params = new Bundle();
    // These fields are requested explicitly. parseCurrentUser needs id, first_name and last_name.
    params.putString("fields", "id,first_name,last_name,email");

    GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
      @Override
      public void onCompleted(final JSONObject object, final GraphResponse response) {

        FacebookRequestError error = response.getError();
        // On a Graph error the failure is tracked with the SDK's message and the exception is
        // reported. currentUser is left as it was.
        if (error != null) {
          Words2ZTrackEvent event = Words2ZTrackEvent.builder()
            .counter("session_stats")
            .kingdom("facebook")
            .phylum("connect")
            .clazz("failure")
            .value(response.getError().getErrorMessage())
            .build();

          Words2ZTrackHelper.getInstance().logEvent(event).subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), Actions.empty());

          exceptionLogger.caughtException(TAG, response.getError().getException());
          if (listener != null) {
            listener.onFailure();
          }
          return;
        }
        try {
          // Overwrites currentUser even with null when required fields are missing, so a bad
          // response drops a previously known user.
          currentUser = parseCurrentUser(response.getJSONObject());
        } catch (Exception e) {
          Log.e(TAG, "Error parsing user: " + e);
        }
        try {
          if (currentUser != null) {

            SharedPreferences.Editor e = context.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit();
            if (currentUser != null) {
              e.putLong("fb_id", currentUser.getId());
              e.putString("email", currentUser.getEmail());
              e.putString("first_name", currentUser.getFirstName());
              e.putString("last_name", currentUser.getLastName());
            }
            e.apply();

            Words2ZTrackEvent event = Words2ZTrackEvent.builder()
              .counter("session_stats")
              .kingdom("facebook")
              .phylum("connect")
              .clazz("success")
              .build();

            Words2ZTrackHelper.getInstance().logEvent(event).subscribeOn(W2Schedulers.executorScheduler()).subscribe(Actions.empty(), Actions.empty());
            String source = "fb_connect";
            // Ties the fetched Facebook id to analytics under the fb_connect source.
            Words2ZTrackHelper.getInstance().ztAssociateFBProfileFetch(source, String.valueOf(currentUser.getId()));

            // Overall success waits for the friends fetch. If that fails, the listener gets
            // onFailure even though the profile is already saved.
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
          } else {
            if (listener != null) {
              listener.onFailure();
            }
          }
        } catch (Exception e) {
          if (listener != null) {
            listener.onFailure();
          }
        }
      }
    });
    request.setParameters(params);
    request.executeAsync();
  }

  /**
   * first_name, last_name and id are required. email is optional and optString gives "" when it is
   * absent. Any missing required field, or a null object, yields null instead of throwing.
   */
  private static FacebookUser parseCurrentUser(final JSONObject rawUser) {
    FacebookUser currentUser = null;
    try {
      String firstName = rawUser.getString("first_name");
      String lastName = rawUser.getString("last_name");
      Long id = rawUser.getLong("id");
      String email = rawUser.optString("email");
      currentUser = new FacebookUser(id, firstName, lastName, email);
    } catch (Exception e) {
      Log.e(TAG, "Error when parsing my facebook information", e);
      currentUser = null;
    }
    return currentUser;
  }

  /**
   * Returns null if "data" is missing. If an entry fails to parse, the loop stops and the list
   * holds only the entries before it: with three entries where the second lacks "name", one friend
   * is returned.
   */
  private static List<FacebookFriend> parseAppFriends(final JSONObject resp) {
    List<FacebookFriend> friends = null;
    try {
      JSONArray rawInfo = resp.getJSONArray("data");
      int count = rawInfo.length();
      friends = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        JSONObject user = rawInfo.getJSONObject(i);
        String username = user.getString("name");
        Long id = user.getLong("id");
        friends.add(new FacebookFriend(id, username));
      }
    } catch (Exception e) {
      Log.e(TAG, "Error when parsing app friends information", e);
    }
    return friends;
  }

  /**
   * Splits on commas and trims each part: "a, b ,c" gives [a, b, c]. The result is a fixed-size
   * view backed by the array, so it cannot grow. An empty string yields a single empty element.
   */
  public static List<String> getPermissionsAsList(String permissions) {
    final String[] permissionList = permissions.split(",");
    for (int i = 0; i < permissionList.length; i++) {
        permissionList[i] = permissionList[i].trim();
    }
    return Arrays.asList(permissionList);
  }


  @Override
  public final void loginWithIdAndAccessToken(final Context context, final long id, final String accessToken, final FacebookLoginListener listener) {
      // Logs out any earlier SDK login first. A token is then built from the raw string, app id
      // and user id, with every other field null, and the refresh fills in the real details from
      // the server.
      LoginManager.getInstance().logOut();

      AccessToken token = new AccessToken(accessToken, this.appId, Long.toString(id), null, null, null, null, null, null, null);
      AccessToken.setCurrentAccessToken(token);
      AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
          
          @Override
          public void OnTokenRefreshed(AccessToken accessToken) {
              // Sent only after the server accepts the refresh, then the profile fetch follows.
              listener.onInitialConnect();
              try {
                W2ComponentProvider.get().provideUserCenter().setUserDataObject("user_should_be_facebook_authenticated", "1", null, ThreadMode.BackgroundThread);
              } catch (UserNotFoundException ignored) {
              }
              fetchCurrentUser(context, new FacebookListener() {
                
                  @Override
                  public void onSuccess() {
                      listener.onSuccess();
                  }

                  @Override
                  public void onFailure() {
                    handleRefreshFailure(new Exception("Could not fetch or update current user"));
                  }
              });
          }
          
          @Override
          public void OnTokenRefreshFailed(FacebookException exception) {
            handleRefreshFailure(exception);
          }

          // Clears currentUser and reports the exception. Only a
          // FacebookOperationCanceledException maps to onCancel, so a profile fetch failure always
          // reaches onFailure.
          private void handleRefreshFailure(Exception exception) {
            currentUser = null;
            exceptionLogger.caughtException(TAG, exception);
            application.caughtException(new Exception("DefaultFacebookManager.loginWithIdAndAccessToken led to handleLoginFailure"));

            if (exception instanceof FacebookOperationCanceledException) {
              listener.onCancel();
            } else {
              listener.onFailure();
            }
          }
      });
  }
  
  @Override
  public final void getPublicFacebookUser(final long userId, final FacebookUserListener listener) {
      if (!isSessionValid()) {
          if (listener != null) {
              listener.onFailure(userId);
          }
          return;
      }
      
        GraphRequest.Callback callback = new GraphRequest.Callback() {
        public void onCompleted(GraphResponse response) {
            if(response.getError() != null) {
                notifyFailure();
                return;
            }
            try {
                FacebookUser user = parseCurrentUser(response.getJSONObject());
                // With a null listener a parsed user is dropped, and notifyFailure is then a
                // no-op.
                if (user != null && listener != null) {
                    listener.onSuccess(user);
                    return;
                }
            } catch (Exception e) {
                // Parsing failures are reported below.
            }
            notifyFailure();
        }
        
        private void notifyFailure() {
            if (listener != null) {
                listener.onFailure(userId);
            }
        }
    };
    
    GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/" + userId, callback).executeAsync();                          
  }

  @Override
  public final void requestPermission(final Activity activity, final String permission, final FacebookPermissionListener listener) {
    //We should eventually notify on failure here
  }

  @Override
  public final void hasPermission(final String permission, final FacebookPermissionListener listener) {
    // Checks the permissions granted on the current token. With no session, a non-null listener
    // receives onError instead of a grant or refusal.
    if (isSessionValid()) {
      if (!AccessToken.getCurrentAccessToken().getPermissions().contains(permission)) {
        listener.onPermissionRefused();
        return;
      }

      listener.onPermissionGranted();
    } else {
      if (listener != null) {
        listener.onError("No active session");
      }
    }
  }

  /**
   * Like parseAppFriends, but the id is kept as a string and each entry must hold
   * picture.data.url. The same null and truncation rules apply when any field is missing.
   */
  static List<FacebookFriend> parseInviteableFriends(final JSONObject resp) {
    List<FacebookFriend> friends = null;
    try {
      JSONArray rawInfo = resp.getJSONArray("data");
      int count = rawInfo.length();
      friends = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        JSONObject user = rawInfo.getJSONObject(i);
        String username = user.getString("name");
        String id = user.getString("id");
        String pictureUrl = user.getJSONObject("picture").getJSONObject("data").getString("url");
        friends.add(new FacebookFriend(username, id, pictureUrl));
      }
    } catch (Exception e) {
      Log.e(TAG, "Error when parsing non app friends information", e);
    }
    return friends;
  }

  @Override
  public final void getInviteableFriends(final FacebookListener listener) {
    // Equivalent to passing no exclusions.
    getInviteableFriends(listener, null);
  }

  /**
   * excludedIds (Facebook ids) are left out of the result; null or empty excludes none.
   */
  @Override
  public final void getInviteableFriends(final FacebookListener listener, final List<String> excludedIds) {
    final List<FacebookFriend> friends = new ArrayList<>();
    Bundle params = new Bundle();
    params.putInt("limit", 1000);
    if (excludedIds != null && !excludedIds.isEmpty()) {
      // Ids ["1","2"] become the parameter "['1','2']".
      params.putString("excluded_ids", "['" + android.text.TextUtils.join("','", excludedIds) + "']");
    }
    // The parameters are built first. Without a session only the listener's onFailure runs.
    if (isSessionValid()) {
      GraphRequest.Callback nonAppFriendsRequestCallback = new GraphRequest.Callback() {
        @Override
        public void onCompleted(final GraphResponse response) {
          if (response.getError() != null) {
            if (listener != null) {
              listener.onFailure();
            }
            return;
          }
          final JSONObject jsonResp = response.getJSONObject();
          if (jsonResp == null) {
            if (listener != null) {
              listener.onFailure();
            }
            return;
          }
          List<FacebookFriend> inviteableFriends = parseInviteableFriends(jsonResp);
          friends.addAll(inviteableFriends);
          GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
          if (nextRequest != null) {
            // Pages are chained with this same callback, as in getFacebookAppFriends. The combined
            // list is stored only after the last page.
            nextRequest.setCallback(this);
            nextRequest.executeAsync();
          } else {
            if (currentUser != null) {
              // Stored as the user's Facebook friends, separate from the app-friends list that
              // getFacebookAppFriends fills.
              currentUser.setFacebookFriends(friends);
            }
            if (listener != null) {
              listener.onSuccess();
            }
          }
        }
      };
      GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/me/invitable_friends", nonAppFriendsRequestCallback);
      request.setParameters(params);
      request.executeAsync();
    } else {
      if (listener != null) {
        listener.onFailure();
      }
    }
  }

  @Override
  public final void inviteFriends(final Activity activity, final List<String> recipients, final String title,
                                  final String message, final FacebookListener listener) {
    // Sends a TURN game request to the given recipients. The dialog's result comes back through
    // callbackManager, so onActivityResult must be forwarded. Each outcome shows a toast, and
    // cancel maps to onFailure.
    if (isSessionValid()) {
      GameRequestContent content = new GameRequestContent.Builder()
              .setTitle(title)
              .setMessage(message)
              .setRecipients(recipients)
              .setActionType(GameRequestContent.ActionType.TURN)
              .build();

      GameRequestDialog requestDialog = new GameRequestDialog(activity);
      requestDialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
        @Override
        public void onSuccess(final GameRequestDialog.Result result) {
          Toast.makeText(activity.getApplicationContext(), activity.getApplication().getString(R.string.fb_invite_sent), Toast.LENGTH_SHORT).show();
          if (listener != null) {
            listener.onSuccess();
          }
        }

        @Override
        public void onCancel() {
          Toast.makeText(activity.getApplicationContext(), activity.getApplication().getString(R.string.fb_invite_cancelled), Toast.LENGTH_SHORT).show();
          if (listener != null) {
            listener.onFailure();
          }
        }

        @Override
        public void onError(final FacebookException error) {
          Toast.makeText(activity.getApplicationContext(), activity.getApplication().getString(R.string.fb_invite_error), Toast.LENGTH_SHORT).show();
          if (listener != null) {
            listener.onFailure();
          }
        }
      });
      requestDialog.show(content);
    } else {
      if (listener != null) {
        listener.onFailure();
      }
    }
  }

  @Override
  public final void inviteFriends(final Activity activity, final String title, final String message,
                                  final GameRequestContent.Filters filter, final FacebookCallback<GameRequestDialog.Result> callback) {
    // Uses a recipient filter instead of explicit recipients and hands results straight to the
    // caller's callback. Without a session the callback gets onError with a
    // FacebookAuthorizationException, so callers see it on their normal error path.
    if (isSessionValid()) {
      GameRequestContent content = new GameRequestContent.Builder()
      .setTitle(title)
      .setMessage(message)
      .setFilters(filter)
      .build();

      GameRequestDialog requestDialog = new GameRequestDialog(activity);
      requestDialog.registerCallback(callbackManager, callback);
      requestDialog.show(content);
    } else {
      if (callback != null) {
        callback.onError(new FacebookAuthorizationException());
      }
    }
  }
}
