/*
 * Declares the analytics tracking contract the rest of the app calls: setup through init and a
 * user id provider, lifecycle hooks for start, stop and session end, a set of reporters that can
 * be added and removed, cache flushing, and event, count and session-stat calls. Only the contract
 * is declared here, so any order of calls or threading rule comes from whichever class implements
 * it.
 */
package com.meldelix.wwf3.analytics.domain;

import android.content.Context;

import androidx.core.util.Pair;

public interface ZTrackManager {

  /**
   * The config parameter is varargs, so callers may pass no AnalyticsConfig at all.
   */
  void init(Context context, String identifier, AnalyticsConfig... config);
  void setUserIdProvider(ITrackingSnidSnuidProvider userIdProvider);

  void onStart(Context appContext);
  void onStop(Context appContext);

  void registerZTrackReporter(ZTrackReporter z3TrackReporter);
  void deregisterZTrackReporter(ZTrackReporter z3TrackReporter);

  void onSessionEnd();

  void flushCache();

  void flushCacheNative();

  void logEvent(String eventName);

  /**
   * The extra strings arrive as a varargs array, so this overload also accepts a call with none.
   */
  void logEvent(String event, String... keyValuePair);

  void ztAssociateWithUid(String snid, String snuid, String zid, String version, String osVersion, String model,
                           String detail, String currency, String language, String country, String birthdate, String genderId,
                           boolean accountFirstTime);

  void ztMessageClicked(String appToMarketService, String ztAppToMarketRequestId, String platformString,
                               String messageType, String ztPromoId, String messageBody, String offerTxId,
                               String offerTagId, String payingUserActionExternalSource,
                               String payingUserActionExternalCampaign, long time);

    /**
     * The four ztCount overloads differ only in how many accelerator values they take and whether
     * forceSessionLogging is given explicitly.
     */
    void ztCount(String category, String metric, String action, String subAction, String itemName, String remark,
                 String accelerator, boolean forceSessionLogging);

    void ztCount(String category, String metric, String action, String subAction, String itemName, String remark,
                 String accelerator);

    void ztCount(String category, String metric, String action, String subAction, String itemName, String remark,
                 String acceleratorOne, String acceleratorTwo, boolean forceSessionLogging);

    void ztCount(String category, String metric, String action, String subAction, String itemName, String remark,
                 String acceleratorOne, String acceleratorTwo, String acceleratorThree, String userProvidedValue, boolean forceSessionLogging);

  void ztSessionStatCounterIncrement(final String counterId, final String counterField);

  void ztSessionStatCounterIncrementMilestone(final String counterId, final String milestoneField, final String milestoneValue);

  void ztSessionStatCounterIncrementValue(final String counterId, final String counterField,
                                          final String incrementValue);

  /**
   * The duration is a boxed Long rather than a primitive, so the parameter itself can be null.
   */
  void ztSessionStatTimingAdd(final String timingId, final Long valueMillis);

  int sessionRandomNegative();

  /**
   * Supplied to setUserIdProvider; each method returns a pair of strings for tracking.
   */
  interface ITrackingSnidSnuidProvider {

    Pair<String, String> getSnidSnuidForTracking();

    Pair<String, String> getPrimarySnidSnuidForTracking();
  }
}
