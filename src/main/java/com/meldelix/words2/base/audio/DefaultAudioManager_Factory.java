/*
 * Builds DefaultAudioManager from a BaseApplication provider. The provider is stored when the
 * factory is made and is only resolved when get is called. Every get builds a new manager, and
 * create wraps the provider in a new factory.
 */
package com.meldelix.words2.base.audio;

import com.meldelix.words2.BaseApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAudioManager_Factory implements Factory<DefaultAudioManager> {
  private final Provider<BaseApplication> applicationProvider;

  public DefaultAudioManager_Factory(Provider<BaseApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultAudioManager get() {
    return new DefaultAudioManager(applicationProvider.get());
  }

  public static Factory<DefaultAudioManager> create(Provider<BaseApplication> applicationProvider) {
    return new DefaultAudioManager_Factory(applicationProvider);
  }
}
