/*
 * Dagger factory for the sender manager. get() constructs a fresh instance on every call and asks
 * the provider for the referrals manager at that moment. create() only wraps a provider in a new
 * factory.
 */
package com.meldelix.words2.referrals.domain;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ReferralsSenderManager_Factory implements Factory<W2ReferralsSenderManager> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  public W2ReferralsSenderManager_Factory(Provider<W2ReferralsManager> referralsManagerProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public final W2ReferralsSenderManager get() {
    return new W2ReferralsSenderManager(referralsManagerProvider.get());
  }

  public static Factory<W2ReferralsSenderManager> create(Provider<W2ReferralsManager> referralsManagerProvider) {
    return new W2ReferralsSenderManager_Factory(referralsManagerProvider);
  }
}
