package com.meldelix.words2.features.domain;

import android.content.Context;

import java.util.List;

/**
 * Which client features are switched on: the server's list plus the device's overrides.
 */
public interface IFeatureManager
{
  void initialize(Context context, List<String> enabledOverrides, List<String> disabledOverrides);

  void commitFeatures(List<String> newFeatures);

  boolean isActive(String feature);

  void register(FeatureManagerListener listener);
}
