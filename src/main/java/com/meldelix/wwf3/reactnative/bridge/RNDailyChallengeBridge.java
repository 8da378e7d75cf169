/*
 * React Native module that forwards JavaScript calls to an injected IDelegate. The constructor
 * pulls mDelegate from the component before any call can arrive. The next-game and show-game calls
 * are posted to the UI thread, while showCompletionDialog runs on whatever thread invokes it.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.utils.UIUtils;

import javax.inject.Inject;

public class RNDailyChallengeBridge extends ReactContextBaseJavaModule {

  @Inject RNDailyChallengeBridge.IDelegate mDelegate;

  public RNDailyChallengeBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    // Injection happens inside the constructor, so the component must already bind IDelegate when
    // React builds this module.
    W3ComponentProvider.get().inject(this);
  }

  public String getGameModel() {
    return mDelegate.getGameModel();
  }

  @ReactMethod
  public void setNextDailyChallengeGame(final String gameModel) {
    UIUtils.runOnUIThread(new Runnable() {
      @Override
      public void run() {
        mDelegate.setNextDailyChallengeGame(gameModel);
      }
    });
  }

  @ReactMethod
  public void showDailyChallengeGame() {
    UIUtils.runOnUIThread(new Runnable() {
      @Override
      public void run() {
        mDelegate.showDailyChallengeGame();
      }
    });
  }

  @ReactMethod
  public void showCompletionDialog() {
    // Not posted to the UI thread, unlike the two methods above.
    mDelegate.showCompletionDialog();
  }

  @Override
  public String getName() {
    // JavaScript finds this module under this exact name.
    return "RNDailyChallengeBridge";
  }

  public interface IDelegate {
    String getGameModel();
    void setNextDailyChallengeGame(String gameModel);
    void showDailyChallengeGame();
    void showCompletionDialog();
  }
}
