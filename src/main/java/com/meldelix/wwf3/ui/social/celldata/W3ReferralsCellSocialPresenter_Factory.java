/*
 * Creates W3ReferralsCellSocialPresenter instances for dependency injection. get() takes a
 * referrals manager from its provider, constructs the presenter, and runs the members injector on
 * it before returning it.
 */
package com.meldelix.wwf3.ui.social.celldata;

import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3ReferralsCellSocialPresenter_Factory implements Factory<W3ReferralsCellSocialPresenter> {
  private final MembersInjector<W3ReferralsCellSocialPresenter> membersInjector;
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  public W3ReferralsCellSocialPresenter_Factory(MembersInjector<W3ReferralsCellSocialPresenter> membersInjector, Provider<W2ReferralsManager> referralsManagerProvider) {  
    // These null checks are asserts and run only with Java assertions enabled. A null provider
    // otherwise surfaces as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
  }

  @Override
  public final W3ReferralsCellSocialPresenter get() {  
    // Each call builds a separate presenter. Whether the presenters share one manager depends on
    // the provider.
    return MembersInjectors.injectMembers(membersInjector, new W3ReferralsCellSocialPresenter(referralsManagerProvider.get()));
  }

  public static Factory<W3ReferralsCellSocialPresenter> create(MembersInjector<W3ReferralsCellSocialPresenter> membersInjector, Provider<W2ReferralsManager> referralsManagerProvider) {    return new W3ReferralsCellSocialPresenter_Factory(membersInjector, referralsManagerProvider);
  }
}
