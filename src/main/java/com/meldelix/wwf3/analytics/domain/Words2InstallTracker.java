/*
 * Sends install and milestone events to Adjust: each public track method names an event, and
 * newEvent looks up that name's token in the AdjustConfig, dropping the event when there is no
 * config or no token. The constructor starts the SDK and registers the lifecycle callbacks only
 * when an app token is given. trackLogin and onLogOut add and clear a user id that Adjust attaches
 * to the session's events, while purchases go through one private path that sets the revenue and
 * the order id.
 */
package com.meldelix.wwf3.analytics.domain;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.Purchase;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.facebook.domain.FacebookManager;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * Tracks the install and the user's milestones through the Adjust SDK, with the app token,
 * environment and event tokens of the AdjustConfig the application hands in.
 */
public class Words2InstallTracker {

  /**
   * These names are only keys into AdjustConfig.eventTokens; Adjust itself sees the token mapped
   * to the name, never the name.
   */
  public static final String EVENT_ANONYMOUS_SESSION = "anonymous_session";
  public static final String EVENT_CREATE_ACCOUNT_EMAIL = "create_account_email";
  public static final String EVENT_CREATE_ACCOUNT_FACEBOOK = "create_account_facebook";
  public static final String EVENT_LOGIN = "login";
  public static final String EVENT_FTUE_COMPLETE = "ftue_complete";
  public static final String EVENT_PURCHASE = "purchase";
  public static final String EVENT_WORD_PLAYED = "word_played";

  /** Adjust settings of one store build. Events without a token are not sent. */
  public static class AdjustConfig {
    public final String appToken;
    public final String environment;
    public final Map<String, String> eventTokens;

    public AdjustConfig(String appToken, String environment, Map<String, String> eventTokens) {
      this.appToken = appToken;
      this.environment = environment;
      // A null map becomes an empty one, so newEvent can call get without a null check and any
      // name simply finds no token.
      this.eventTokens = eventTokens == null ? Collections.<String, String>emptyMap() : eventTokens;
    }
  }

  private final Words2Application application;
  private final int int_;
  private final AdjustConfig adjustConfig;
  private final FacebookManager facebookManager;
  private final EventBus eventBus;
  private final AuthSessionManager authSessionManager;
  private final Words2UserCenter userCenter;

  public Words2InstallTracker(Words2Application application,
                              int int_,
                              AdjustConfig adjustConfig,
                              FacebookManager facebookManager,
                              EventBus eventBus,
                              AuthSessionManager authSessionManager,
                              Words2UserCenter userCenter) {
    this.application = application;
    this.int_ = int_;
    this.adjustConfig = adjustConfig;
    this.facebookManager = facebookManager;
    this.eventBus = eventBus;
    this.authSessionManager = authSessionManager;
    this.userCenter = userCenter;
    // Without an app token the SDK is never created and no resume or pause is forwarded;
    // activities resumed before this constructor runs are not reported either.
    if (adjustConfig != null && adjustConfig.appToken != null) {
      Adjust.onCreate(new com.adjust.sdk.AdjustConfig(application, adjustConfig.appToken, adjustConfig.environment));
      application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }
  }

  public void onAnonymousSessionEstablished() {
    trackEvent(EVENT_ANONYMOUS_SESSION, null);
  }

  public void onLogOut() {
    // This clears the user_id session parameter that trackLogin adds, so events after logout carry
    // no user.
    Adjust.resetSessionCallbackParameters();
  }

  public void trackCreateAccountEmail() {
    trackEvent(EVENT_CREATE_ACCOUNT_EMAIL, null);
  }

  public void trackCreateAccountFacebook() {
    trackEvent(EVENT_CREATE_ACCOUNT_FACEBOOK, null);
  }

  public void trackLogin(com.meldelix.wwf3.user.data.User user) {
    // As a session parameter the user id rides on every later event until onLogOut, and it is
    // added even when "login" has no token and no login event goes out.
    Adjust.addSessionCallbackParameter("user_id", String.valueOf(user.getUserId()));
    trackEvent(EVENT_LOGIN, null);
  }

  public void trackFTUEComplete(com.meldelix.wwf3.user.data.User user) {
    // Unlike trackLogin, the user id here is attached only to this one event.
    trackEvent(EVENT_FTUE_COMPLETE, Collections.singletonMap("user_id", String.valueOf(user.getUserId())));
  }

  public void trackWordPlayed(Map<String, String> metaData) {
    trackEvent(EVENT_WORD_PLAYED, metaData);
  }

  public void trackPurchase(Purchase purchase, Package purchasePackage) {
    trackPurchase(purchase.getOrderId(), purchasePackage);
  }

  /**
   * Both public overloads reduce to the order id and hand it to the private trackPurchase.
   */
  public void trackPurchase(PurchaseResponse response, Package purchasePackage) {
    trackPurchase(response.getPurchase().getOrderId(), purchasePackage);
  }

  /**
   * This goes straight to Adjust, with no config or token lookup.
   */
  public void trackAdRevenue(String source, JSONObject impressionData) {
    Adjust.trackAdRevenue(source, impressionData);
  }

  private void trackPurchase(String orderId, Package purchasePackage) {
    AdjustEvent event = newEvent(EVENT_PURCHASE);
    if (event == null) {
      return;
    }
    // USDCost is a decimal string: "4.99" becomes revenue 4.99 in USD; a non-numeric string throws
    // NumberFormatException and a null throws NullPointerException, and in both cases nothing is
    // sent.
    event.setRevenue(Double.parseDouble(purchasePackage.USDCost()), "USD");
    event.setOrderId(orderId);
    event.addCallbackParameter("package", purchasePackage.packageIdentifier());
    Adjust.trackEvent(event);
  }

  private void trackEvent(String name, Map<String, String> parameters) {
    AdjustEvent event = newEvent(name);
    if (event == null) {
      return;
    }
    if (parameters != null) {
      for (Map.Entry<String, String> entry : parameters.entrySet()) {
        event.addCallbackParameter(entry.getKey(), entry.getValue());
      }
    }
    Adjust.trackEvent(event);
  }

  private AdjustEvent newEvent(String name) {
    // For example, with eventTokens holding only "purchase", every call except trackPurchase and
    // trackAdRevenue sends nothing.
    String token = adjustConfig == null ? null : adjustConfig.eventTokens.get(name);
    return token == null ? null : new AdjustEvent(token);
  }

  /**
   * Of the activity callbacks, only resume and pause are forwarded, so Adjust tracks the
   * foreground session.
   */
  private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityResumed(Activity activity) { Adjust.onResume(); }
    @Override public void onActivityPaused(Activity activity) { Adjust.onPause(); }
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
  }
}
