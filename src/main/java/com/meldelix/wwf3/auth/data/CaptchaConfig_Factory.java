/*
 * Dagger factory that builds a new CaptchaConfig on each get from the EOSManager the provider
 * returns then. The static create and newCaptchaConfig methods give callers the factory or a
 * config without one.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaConfig_Factory implements Factory<CaptchaConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public CaptchaConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public CaptchaConfig get() {
    return provideInstance(eosManagerProvider);
  }

  public static CaptchaConfig provideInstance(Provider<EOSManager> eosManagerProvider) {
    return new CaptchaConfig(eosManagerProvider.get());
  }

  public static CaptchaConfig_Factory create(Provider<EOSManager> eosManagerProvider) {
    return new CaptchaConfig_Factory(eosManagerProvider);
  }

  public static CaptchaConfig newCaptchaConfig(EOSManager eosManager) {
    return new CaptchaConfig(eosManager);
  }
}
