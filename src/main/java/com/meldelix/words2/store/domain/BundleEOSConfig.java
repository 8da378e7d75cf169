/*
 * Holds the store bundle settings read from the wwf3_store_bundles optimization of EOSManager.
 * These are the bundle A and B flags, the default store tab, the carousel switch, the after-ad and
 * cooldown dialog switches with their timings, and a set of impression ids. The constructor sets
 * defaults and then calls initialize, which fills the fields from the optimization when one
 * exists. The getters only return the cached values. clearData resets the bundle flags, tab and
 * carousel, but leaves the dialog settings and impression ids unchanged.
 */
package com.meldelix.words2.store.domain;

import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class BundleEOSConfig extends EOSConfig {
  private static String TAG = null;

  // The tag is only set when the Adjust SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/store/domain/BundleEOSConfig;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/store/domain/BundleEOSConfig;-><clinit>()V");
      initTag();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/store/domain/BundleEOSConfig;-><clinit>()V");
    }
  }

  static void initTag() {
    TAG = BundleEOSConfig.class.getSimpleName();
  }

  private Optimization optimization;
  private EOSManager eosManager;
  private ExceptionLogger exceptionLogger;

  private boolean bundleAEnabled;
  private boolean bundleBEnabled;

  private boolean carouselEnabled;
  private int defaultTab;

  private boolean afterAdDialogEnabled;
  private boolean cooldownDialogEnabled;
  private long secondsLeftUntilCooldown;
  private long secondsBetweenCooldownDialogs;
  private HashSet<Long> impressionIds;

  @Inject
  public BundleEOSConfig(EOSManager eosManager,
                         ExceptionLogger exceptionLogger,
                         EventBus eventBus) {
    super(eventBus);
    // Defaults are set before initialize runs, because initialize uses defaultTab as its own
    // fallback and adds into impressionIds.
    defaultTab = 0;
    impressionIds = new HashSet<>();
    secondsBetweenCooldownDialogs = 0;
    secondsLeftUntilCooldown = 0;
    this.eosManager = eosManager;
    this.exceptionLogger = exceptionLogger;
    initialize();
  }

  @Override
  public void initialize() {
    super.initialize();

    // When the optimization is missing, no field is touched, so values from the constructor or
    // from an earlier initialize remain.
    optimization = eosManager.getOptimization("wwf3_store_bundles");
    if (optimization != null) {
      bundleAEnabled = optimization.getVariable("bundle_a_enabled", false);
      bundleBEnabled = optimization.getVariable("bundle_b_enabled", false);

      defaultTab = optimization.getVariable("default_tab", defaultTab);
      carouselEnabled = optimization.getVariable("carousel_enabled", false);

      afterAdDialogEnabled = optimization.getVariable("after_ad_dialog_enabled", false);
      cooldownDialogEnabled = optimization.getVariable("cooldown_dialog_enabled", false);

      // The int fallback 0 widens to long when stored.
      secondsBetweenCooldownDialogs = optimization.getVariable("seconds_between_cooldown_dialogs", 0);
      secondsLeftUntilCooldown = optimization.getVariable("seconds_left_until_cooldown", 0);

      // Expects JSON array text. A null or empty string, or text that fails to parse, leaves the
      // empty array in place, so the loop below adds nothing.
      String impressionJsonString = optimization.getVariable("ads_seen_until_after_ad");
      JSONArray jsonArray = new JSONArray();
      if (!TextUtils.isEmpty(impressionJsonString)) {
        try {
          jsonArray = new JSONArray(impressionJsonString);
        } catch (JSONException exception) {
          exceptionLogger.caughtException(TAG, exception);
        }
      }

      // Each element goes through toString and then Long.parseLong, so numbers and numeric strings
      // both count: [3, "5"] adds 3 and 5, while 2.5 or "x" is logged and skipped without stopping
      // the loop. The set is never cleared, so a repeated initialize merges new ids with the old
      // ones, and duplicates collapse.
      for (int i = 0; i < jsonArray.length(); i++) {
        try {
          String currentImpressionIdString = jsonArray.get(i).toString();
          long currentImpressionIdLong =  Long.parseLong(currentImpressionIdString);
          impressionIds.add(currentImpressionIdLong);

        } catch (JSONException | NumberFormatException exception) {
          exceptionLogger.caughtException(TAG, exception);
        }
      }
    }
  }

  @Override
  public void clearData() {
    super.clearData();

    bundleAEnabled = false;
    bundleBEnabled = false;
    defaultTab = 0;
    carouselEnabled = false;
  }

  /**
   * Returns true once EOSManager returns the bundles optimization. This is checked fresh on each
   * call, not read from the cached field.
   */
  @Override
  public boolean canDeregisterEOSAssignEvent() {
    return (eosManager.getOptimization("wwf3_store_bundles") != null);
  }

  public boolean shouldShowBundleAEOS() {
    return bundleAEnabled;
  }

  public boolean shouldShowBundleBEOS() {
    return bundleBEnabled;
  }

  public int getDefaultTab() {
    return defaultTab;
  }

  public boolean isCarouselEnabled() {
    return carouselEnabled;
  }

  /**
   * Returns the live set, so any change a caller makes shows up in later reads and in later
   * initialize merges.
   */
  public HashSet<Long> getImpressionArray() {
    return impressionIds;
  }

  /**
   * Backed by seconds_left_until_cooldown.
   */
  public long getNumOfDayInSecondsCooldown() {
    return secondsLeftUntilCooldown;
  }

  public long getNumOfSecondsBetweenCooldown() {
    return secondsBetweenCooldownDialogs;
  }

  public boolean getAfterAdPopupDialogEnabled() {
    return afterAdDialogEnabled;
  }

  public boolean getCooldownPopupDialogEnabled() {
    return cooldownDialogEnabled;
  }
}
