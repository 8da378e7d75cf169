/*
 * React Native native module that shares the challenge status mode with JavaScript and forwards
 * opt-status responses to the challenge manager. On construction it injects its dependencies and
 * seeds a named observable string with the stored status mode's server key. It then registers an
 * observer that turns each new string value back into a ChallengeStatus and writes it through the
 * manager. Errors from an opt-status payload go to the exception logger.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.wwf3.reactnative.RNObservableString;

import javax.inject.Inject;

import org.json.JSONObject;

public class RNChallengesBridge extends ReactContextBaseJavaModule {
  /**
   * Key under which the observable is shared with JavaScript.
   */
  private static final String RN_OBSERVABLE_STATUS_MODE = "challenges.activeStatusMode";

  @Inject ChallengeManager mChallengeManager;
  @Inject ChallengeStorageService mChallengeStorageService;
  @Inject ExceptionLogger mExceptionLogger;

  private RNObservableString mChallengeStatusModeObservable;
  private RNObservable.RNObserver<String> mChallengeStatusModeChangedObserver;

  @Override
  public String getName() {
    return "RNChallengesBridge";
  }

  public RNChallengesBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    // Must run before the lines below, which read mChallengeStorageService and capture
    // mChallengeManager in the observer.
    W3ComponentProvider.get().inject(this);

    mChallengeStatusModeObservable =
        new RNObservableString(
            RN_OBSERVABLE_STATUS_MODE,
            mChallengeStorageService.readStatusMode().getServerKey());

    mChallengeStatusModeChangedObserver =
        status -> mChallengeManager.writeStatusMode(ChallengeStatus.fromServerKey(status));

    mChallengeStatusModeObservable.addObserver(mChallengeStatusModeChangedObserver);
  }

  @ReactMethod
  void handleOptStatusResponse(ReadableMap data) {
    // Any exception from conversion or handling is caught and logged, so a bad payload from
    // JavaScript does not propagate out of the bridge call.
    try {
      //noinspection ConstantConditions
      JSONObject json = new JSONObject(data.toHashMap());
      mChallengeManager.handleOptStatusResponse(json);
    } catch (Exception e) {
      mExceptionLogger.caughtException(e);
    }
  }
}
