/*
 * Builds the set of active feature names from three sources: a newline-separated cache in
 * preferences, a server list that is added in, and a removed list that is subtracted. initialize
 * must run first, because it sets the preferences used for saving and is what lets isActive return
 * true. commitFeatures compares a new list with the current one and only rebuilds, saves and
 * notifies listeners when they differ. All public methods synchronize on the instance.
 */
package com.meldelix.wwf3.features.domain;

import com.meldelix.words2.features.domain.FeatureManagerListener;
import com.meldelix.words2.features.domain.IFeatureManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the set of active features, cached in shared preferences, and notifies listeners of changes.
 */
@Singleton
public class FeatureManager implements IFeatureManager {
  private static final String LOG_TAG = "FeatureManager";

  /**
   * Kept after initialize so that commitFeatures can merge these lists again on every rebuild.
   */
  private List<String> serverFeatures = null;
  private List<String> removedFeatures = null;
  private Set<FeatureManagerListener> listeners = null;
  /**
   * Until initialize runs, isActive answers false for every name, even if features were already
   * committed.
   */
  private boolean initialized = false;

  private List<String> activeFeatures = null;
  private SharedPreferences preferences = null;
  private static final String KEYS_FEATURES = "features";

  @Inject
  FeatureManager() {
    initialized     = false;
    activeFeatures  = new ArrayList<String>();
    listeners       = new HashSet<FeatureManagerListener>();
  }

  @Override
  public synchronized void initialize(Context context, List<String> serverFeatures, List<String> removedFeatures) {
    preferences         = context.getSharedPreferences("ZMFeatures", Context.MODE_PRIVATE);
    this.serverFeatures = serverFeatures;
    this.removedFeatures = removedFeatures;
    try {
      String encodedFeatureString = preferences.getString(KEYS_FEATURES, "");
      // Clearing first means calling initialize again replaces the list instead of appending to
      // it.
      activeFeatures.clear();
      // Saved strings end in '\n', and split drops trailing empty entries, so no extra blank
      // feature comes from that newline. An empty string (nothing cached yet) adds nothing.
      if (!encodedFeatureString.isEmpty()) {
        Collections.addAll(activeFeatures, encodedFeatureString.split("\\n"));
      }
      // addAll can add duplicates, and removeAll drops every copy. For example, cache "a\nb\n",
      // server [b,c] and removed [a] give [a,b], then [a,b,b,c], then [b,b,c].
      if (this.serverFeatures != null) {
        activeFeatures.addAll(this.serverFeatures);
      }
      if (this.removedFeatures != null) {
        activeFeatures.removeAll(this.removedFeatures);
      }
    } catch (Exception e) {
      // The failure is only logged. initialized is still set true and keeps whatever was loaded
      // before the exception.
      Log.e(LOG_TAG, "loadFeaturesFromCache exception: " + e);
    }
    initialized = true;
  }

  @Override
  public synchronized void commitFeatures(List<String> featureList) {
    // The lists are compared by size first. For equal sizes, the union is checked against the
    // distinct active names: active [a,b] with new [a,c] gives union {a,b,c} of size 3 against 2,
    // so a change is detected.
    boolean changesDetected = featureList.size() != activeFeatures.size();
    // Check to see that all old and new values match
    if (!changesDetected) {
      Set<String> testSet = new HashSet<String>();
      for (String feature : featureList) {
        testSet.add(feature);
      }
      for (String feature : activeFeatures) {
        testSet.add(feature);
      }
      if (testSet.size() != new HashSet<String>(activeFeatures).size()) {
        changesDetected = true;
      }
    }

    if (changesDetected) {
      Set<String> oldSet = new HashSet<String>();
      oldSet.addAll(activeFeatures);

      // Rebuild our features from scratch
      activeFeatures.clear();
      // The result is featureList plus serverFeatures minus removedFeatures, so it can differ from
      // what the caller passed.
      activeFeatures.addAll(featureList);
      if (serverFeatures != null) {
        activeFeatures.addAll(serverFeatures);
      }
      if (removedFeatures != null) {
        activeFeatures.removeAll(this.removedFeatures);
      }
      // The cache is saved before listeners are called, so it already holds the new list when they
      // run.
      saveFeaturesToCache();

      // Our feature set has changed, now send out change notifications
      for (String feature : activeFeatures) {
        if (!oldSet.contains(feature)) {
          for (FeatureManagerListener listener : listeners) {
            listener.onFeatureChanged(feature);
          }
        }
      }
      for (String feature : oldSet) {
        if (!activeFeatures.contains(feature)) {
          for (FeatureManagerListener listener : listeners) {
            listener.onFeatureChanged(feature);
          }
        }
      }
    }
  }

  @Override
  public synchronized boolean isActive(String featureString) {
    if (!initialized) {
      return false;
    } else {
      return activeFeatures.contains(featureString);
    }
  }

  @Override
  public synchronized void register(FeatureManagerListener listener) {
    // Listeners are held in a HashSet, so registering the same listener twice stores it once.
    listeners.add(listener);
  }

  /**
   * The caller must already hold the instance lock. [a,b] is written as "a\nb\n", which initialize
   * splits back into [a,b].
   */
  private void saveFeaturesToCache() {
    // Save a newline-separated list of features to the
    // preferences cache.
    try {
      StringBuilder sb = new StringBuilder();
      for (String feature : activeFeatures) {
        sb.append(feature);
        sb.append('\n');
      }

      SharedPreferences.Editor edit = preferences.edit();
      edit.putString(KEYS_FEATURES, sb.toString());
      edit.apply();
    } catch (Exception e) {
      Log.e(LOG_TAG, "saveFeaturesToCache exception: " + e);
    }
  }
}
