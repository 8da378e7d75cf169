package com.meldelix.words2.features.domain;

/**
 * Told when a client feature is switched on or off.
 */
public interface FeatureManagerListener
{
  void onFeatureChanged(String feature);
}
