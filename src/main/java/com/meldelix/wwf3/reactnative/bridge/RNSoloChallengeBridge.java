/*
 * Passes solo challenge notification calls from React Native JavaScript to an injected IDelegate,
 * which does the actual scheduling and cancelling. The bridge converts JavaScript numbers to Java
 * integer types and forwards every other argument unchanged.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.reactnative.RNHelper;

import javax.inject.Inject;

public class RNSoloChallengeBridge extends ReactContextBaseJavaModule {
  /**
   * Supplied by injection; the bridge holds no scheduling state of its own and relies on this
   * implementation for all the work.
   */
  public interface IDelegate {
    void shouldRNScheduleLocalNotifs(Promise promise);

    void scheduleBotAvailableNotif(int dailySetMode,
                                   long timeFromNow,
                                   String notificationTitle,
                                   String notificationMessage,
                                   long repeatInterval);
    void cancelBotAvailableNotif();
  }

  @Inject RNHelper mRNHelper;
  @Inject IDelegate mDelegate;
  @Inject EventBus mEventBus;

  public RNSoloChallengeBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W3ComponentProvider.get().inject(this);
  }

  @Override
  public String getName() {
    return "RNSoloChallengeBridge";
  }

  /**
   * JavaScript numbers arrive as Double and are narrowed by truncation, so a timeFromNow of 2.9
   * becomes 2 and a dailySetMode of 1.5 becomes 1. A null argument throws when it is unboxed.
   */
  @ReactMethod
  public void scheduleBotAvailableNotif(Double dailySetMode,
                                        Double timeFromNow,
                                        String notificationTitle,
                                        String notificationMessage,
                                        Double repeatInterval) {
    mDelegate.scheduleBotAvailableNotif(dailySetMode.intValue(),
                                        timeFromNow.longValue(),
                                        notificationTitle,
                                        notificationMessage,
                                        repeatInterval.longValue());
  }

  @ReactMethod
  public void cancelBotAvailableNotif() {
    mDelegate.cancelBotAvailableNotif();
  }

  /**
   * Accepts the call so JavaScript can invoke it, but takes no action.
   */
  @ReactMethod
  public void handleRollover(Double challengeType) {
    // Nothing to do on this side.
  }

  @ReactMethod
  public void shouldRNScheduleLocalNotifs(Promise promise) {
    // The delegate receives the promise and is responsible for settling it.
    mDelegate.shouldRNScheduleLocalNotifs(promise);
  }

}
