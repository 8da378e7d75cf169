/*
 * Dagger-style factory: get, provideInstance and newFeatureManager each construct a new
 * FeatureManager, and create returns one shared factory instance.
 */
package com.meldelix.wwf3.features.domain;

import dagger.internal.Factory;

public final class FeatureManager_Factory implements Factory<FeatureManager> {
  private static final FeatureManager_Factory INSTANCE = new FeatureManager_Factory();

  @Override
  public final FeatureManager get() {
    return provideInstance();
  }

  public static FeatureManager provideInstance() {
    return new FeatureManager();
  }

  public static FeatureManager_Factory create() {
    return INSTANCE;
  }

  public static FeatureManager newFeatureManager() {
    return new FeatureManager();
  }
}
