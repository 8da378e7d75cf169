/*
 * Supplies React Native with the app's native modules and its one view manager. Both methods build
 * fresh objects on every call and hand each module the React application context they receive. The
 * modules come from two bridge packages and are listed in a fixed order.
 */
package com.meldelix.words2.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meldelix.words2.reactnative.bridge.RNAdsBridge;
import com.meldelix.words2.reactnative.bridge.RNAmazonAuthBridge;
import com.meldelix.words2.reactnative.bridge.RNAppBridge;
import com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge;
import com.meldelix.words2.reactnative.bridge.RNProfileBridge;
import com.meldelix.words2.reactnative.bridge.RNScheduledPopupBridge;
import com.meldelix.words2.reactnative.bridge.RNSettingsScreenBridge;
import com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge;
import com.meldelix.words2.reactnative.nativeview.RNTReferralsViewManager;
import com.meldelix.wwf3.reactnative.bridge.AndroidKeyboardBehavior;
import com.meldelix.wwf3.reactnative.bridge.RNAuthBridge;
import com.meldelix.wwf3.reactnative.bridge.RNChallengesBridge;
import com.meldelix.wwf3.reactnative.bridge.RNConversationBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSocialBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.wwf3.reactnative.bridge.RNSoundBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo;
import com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hands the app's own bridge modules and the native referrals view to React Native.
 */
public class W2RNPackage implements ReactPackage {

  /**
   * Returns a mutable list of 22 bridge modules, each constructed with the given context.
   */
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // A new list is made per call, so callers may change it without touching later results.
    List<NativeModule> modules = new ArrayList<>();
    // These first eight bridges come from this app's bridge package; React Native keys modules by
    // the name each reports, so two modules with the same name clash.
    modules.add(new RNAdsBridge(reactContext));
    modules.add(new RNAmazonAuthBridge(reactContext));
    modules.add(new RNAppBridge(reactContext));
    modules.add(new RNPracticeModeBridge(reactContext));
    modules.add(new RNProfileBridge(reactContext));
    modules.add(new RNScheduledPopupBridge(reactContext));
    modules.add(new RNSettingsScreenBridge(reactContext));
    modules.add(new RNSmartMatchBridge(reactContext));
    // The remaining fourteen modules come from the shared wwf3 bridge package.
    modules.add(new RNAuthBridge(reactContext));
    modules.add(new RNDailyChallengeBridge(reactContext));
    modules.add(new RNHybridPopupBridge(reactContext));
    modules.add(new RNPartyBridge(reactContext));
    modules.add(new RNSoloChallengeBridge(reactContext));
    modules.add(new RNWatchToEarnBridge(reactContext));
    modules.add(new RNGameListBridge(reactContext));
    modules.add(new RNConversationBridge(reactContext));
    modules.add(new RNSocialBridge(reactContext));
    modules.add(new RNSoundBridge(reactContext));
    modules.add(new RNDeepLinkBridge(reactContext));
    modules.add(new RNChallengesBridge(reactContext));
    modules.add(new RNWithFriendsDeviceInfo(reactContext));
    // Dropping a line here stops this package from registering that bridge.
    modules.add(new AndroidKeyboardBehavior(reactContext));
    return modules;
  }

  /**
   * Returns one view manager in an immutable single-element list, so callers cannot add to it; the
   * referrals view manager gets a new wwf3 delegate each time this runs.
   */
  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.singletonList(new RNTReferralsViewManager(new W3RNTRferralsViewDelegate()));
  }
}
