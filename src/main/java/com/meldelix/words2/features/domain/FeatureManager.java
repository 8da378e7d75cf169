package com.meldelix.words2.features.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * FeatureManager keeps the set of active feature flags, cached in shared preferences,
 * with optional lists of flags that are forced on or off.
 */
@Singleton
public class FeatureManager implements IFeatureManager {

  private static String LOG_TAG = null;

  // The list of feature flags forced on
  private List<String> enabledOverrides = null;

  // The list of feature flags forced off
  private List<String> disabledOverrides = null;

  // The list of registered objects for feature manager updates
  private Set<FeatureManagerListener> listeners = null;

  // True once initialize() has been called on this feature manager instance.
  private boolean initialized = false;

  // The list of active feature flags.
  private List<String> features = null;

  private SharedPreferences prefs = null;

  // The log tag is only set while the adjust SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/features/domain/FeatureManager;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/features/domain/FeatureManager;-><clinit>()V");
      initLogTag();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/features/domain/FeatureManager;-><clinit>()V");
    }
  }

  static void initLogTag() {
    LOG_TAG = FeatureManager.class.getSimpleName();
  }

  /**
   * Before the feature manager is used, it must be initialized by calling its initialize() method.
   */
  @Inject
  FeatureManager() {
    initialized = false;
    features = new ArrayList<>();
    listeners = new HashSet<>();
  }

  /**
   * @param context The android context to load shared prefs from.
   * @param enabledOverrides The list of features forced on
   * @param disabledOverrides The list of features forced off
   */
  @Override
  public synchronized void initialize(Context context, List<String> enabledOverrides, List<String> disabledOverrides) {
    prefs = context.getSharedPreferences("ZMFeatures", Context.MODE_PRIVATE);
    // The override lists are kept by reference and applied again on every commitFeatures, so
    // forced flags survive server updates.
    this.enabledOverrides = enabledOverrides;
    this.disabledOverrides = disabledOverrides;

    try {
      // Pull the features stored locally, break it apart by newline, add the enables / remove the disables.
      String featureString = prefs.getString("features", "");
      features.clear();
      if (!featureString.isEmpty()) {
        Collections.addAll(features, featureString.split("\\n"));
      }
      if (null != this.enabledOverrides) {
        features.addAll(this.enabledOverrides);
      }
      if (null != this.disabledOverrides) {
        features.removeAll(this.disabledOverrides);
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, "loadFeaturesFromCache exception: " + e);
    }
    // Set even if loading threw, so isActive then answers from whatever was loaded.
    initialized = true;
  }

  @Override
  public synchronized void commitFeatures(List<String> newFeatures) {
    // The sets count as equal only when the sizes match and the union adds nothing. For example,
    // current [a,b] and new [a,c] have the same size, but the union {a,b,c} has 3 entries, not 2,
    // so they differ.
    boolean featuresAreDifferent = newFeatures.size() != features.size();
    if (!featuresAreDifferent) {
      Set<String> allFeatures = new HashSet<>();
      for (String newFeature : newFeatures) {
        allFeatures.add(newFeature);
      }
      for (String feature : features) {
        allFeatures.add(feature);
      }

      featuresAreDifferent = allFeatures.size() != new HashSet<>(features).size();
    }

    if (featuresAreDifferent) {
      // A snapshot of the old flags is needed to tell added flags from removed ones after the list
      // is replaced.
      Set<String> previousFeatures = new HashSet<>();
      previousFeatures.addAll(features);
      features.clear();
      features.addAll(newFeatures);
      if (null != enabledOverrides) {
        features.addAll(enabledOverrides);
      }
      if (null != disabledOverrides) {
        features.removeAll(disabledOverrides);
      }

      // Saved before listeners run, so a listener that reads prefs sees the new list.
      saveFeaturesToCache();

      // identify the features that were added
      for (String feature : features) {
        if (!previousFeatures.contains(feature)) {
          for (FeatureManagerListener listener : listeners) {
            listener.onFeatureChanged(feature);
          }
        }
      }

      // identify the features that were removed
      for (String feature : previousFeatures) {
        if (!features.contains(feature)) {
          for (FeatureManagerListener listener : listeners) {
            listener.onFeatureChanged(feature);
          }
        }
      }
    }
  }

  /**
   * Returns whether feature is enabled or not.  If the flag does not have a value (or the
   * feature manager has not be initialized), this method will return false by default.
   *
   * @param feature The flag that we are checking activity on
   * @return True if it is active, false otherwise.
   */
  @Override
  public synchronized boolean isActive(String feature) {
    // Before initialize, every flag reads as off.
    if (false == initialized) {
      return false;
    }
    return features.contains(feature);
  }

  @Override
  public synchronized void register(FeatureManagerListener listener) {
    // A set, so registering the same listener twice has no extra effect.
    listeners.add(listener);
  }

  /**
   * Private method to commit the current set of features to shared prefs.
   */
  private void saveFeaturesToCache() {
    try {
      StringBuilder builder = new StringBuilder();
      for (String feature : features) {
        builder.append(feature);
        // Each flag ends with a newline to match the split in initialize.
        builder.append('\n');
      }

      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("features", builder.toString());
      editor.apply();
    } catch (Exception e) {
      Log.e(LOG_TAG, "saveFeaturesToCache exception: " + e);
    }
  }
}
