package com.meldelix.words2.gdpr.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.GdprProvider;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Singleton scope, so the cached user state and last error are shared by every caller.
 */
@Singleton
public class GdprRepository {
  private GdprProvider gdprProvider;
  private Context context;
  private int appId;
  private Gson gson;
  private ExceptionLogger exceptionLogger;

  /**
   * Starts at NONE. getGdprUserState emits this value before any relay update.
   */
  private GdprUserState userState = GdprUserState.NONE;
  private Relay<GdprUserState, GdprUserState> userStateRelay;
  private GdprErrorResponse lastErrorResponse;
  private Relay<Long, Long> meldelixAccountIdRelay;

  @Inject
  GdprRepository(GdprProvider gdprProvider,
      @Named("gdpr_user_state_relay") Relay<GdprUserState, GdprUserState> userStateRelay,
      @Named("gdpr_meldelix_account_id_relay") Relay<Long, Long> meldelixAccountIdRelay,
      @Named("application_context") Context context,
      @Named("meldelix_words_app_id") int appId,
      @Named("wf_autovalue_gson") Gson gson,
      ExceptionLogger exceptionLogger) {
    this.gdprProvider = gdprProvider;
    this.userStateRelay = userStateRelay;
    this.meldelixAccountIdRelay = meldelixAccountIdRelay;
    this.context = context;
    this.appId = appId;
    this.gson = gson;
    this.exceptionLogger = exceptionLogger;
  }

  public Observable<String> fetchComplianceUrl(long meldelixAccountId) {
    // -1 marks an anonymous user without a Meldelix account
    if (meldelixAccountId == -1L) {
      // Deferred, so the string is built when someone subscribes rather than when this method is
      // called.
      return Observable.defer(this::anonymousComplianceUrl);
    }
    return getGdprPin(meldelixAccountId).map(p -> buildComplianceUrl(meldelixAccountId, p));
  }

  private Observable<String> anonymousComplianceUrl() {
    return Observable.just(context.getString(R.string.gdpr_compliance_url_anonymous, appId));
  }

  private String buildComplianceUrl(long meldelixAccountId, String pin) {
    return context.getString(R.string.gdpr_compliance_url, appId, meldelixAccountId, pin);
  }

  /**
   * Sets the {@link GdprUserState} of the current user.
   *
   * @return passes-through the input value
   */
  public Observable<GdprUserState> setGdprUserState(GdprUserState state) {
    // Only a real change reaches the relay, so setting the same state twice emits nothing
    // downstream.
    if (this.userState != state) {
      this.userState = state;
      this.userStateRelay.call(state);
    }
    // Synchronously return the successfully set state
    return Observable.just(state);
  }

  /**
   * Retrieves the {@link GdprUserState} of the current user.
   *
   * @return will automatically emit an initial value and any subsequent changes
   */
  public Observable<GdprUserState> getGdprUserState() {
    return userStateRelay.asObservable().startWith(userState);
  }

  /**
   * Parse and store data from a GDPR error json string.
   */
  public void onGdprError(String gdprErrorJson) {
    try {
      // A JsonSyntaxException here leaves both lastErrorResponse and the relay as they were.
      GdprErrorResponse response = gson.fromJson(gdprErrorJson, GdprErrorResponse.class);
      if (response == null) {
        return;
      }
      lastErrorResponse = response;
      meldelixAccountIdRelay.call(lastErrorResponse.meldelixAccountId());
    } catch (JsonSyntaxException e) {
      exceptionLogger.caughtException(e);
    }
  }

  public Observable<Long> getGdprErrorMeldelixAccountId() {
    // The start value is read when this method is called, not on subscription. With no parsed
    // error it is -1, and the filter drops it.
    return meldelixAccountIdRelay
        .startWith(lastErrorResponse != null ? lastErrorResponse.meldelixAccountId() : -1L)
        .filter(GdprRepository::isPositiveAccountId);
  }

  /**
   * Zero and negative ids are treated as no account and never emitted.
   */
  private static Boolean isPositiveAccountId(Long accountId) {
    return accountId > 0;
  }

  /**
   * Retrieves a gdpr pin based off the meldelixAccountId.
   *
   * @return gdpr pin for the meldelixAccountId
   */
  public Observable<String> getGdprPin(long meldelixAccountId) {
    // Only the pin is kept; the response code and status are dropped.
    return gdprProvider.getGdprPin(appId, meldelixAccountId).map(GdprRepository::extractPin);
  }

  private static String extractPin(GdprPinResponse response) {
    return response.data().pin();
  }

  /**
   * Should be called on user logout to ensure state reset
   */
  public void logout() {
    // Goes through setGdprUserState, so listeners hear NONE only if the state was different.
    setGdprUserState(GdprUserState.NONE);
  }
}
