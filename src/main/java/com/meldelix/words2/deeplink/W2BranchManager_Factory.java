/*
 * Dagger factory that builds a new W2BranchManager on every get() from four providers, passed in
 * the order of the manager's constructor parameters; create is a static alias for the constructor.
 */
package com.meldelix.words2.deeplink;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import javax.inject.Provider;

public final class W2BranchManager_Factory implements Factory<W2BranchManager> {
  private final Provider<Branch> branchProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  public W2BranchManager_Factory(
      Provider<Branch> branchProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException inside get().
    assert branchProvider != null;
    this.branchProvider = branchProvider;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final W2BranchManager get() {
    return new W2BranchManager(
        branchProvider.get(),
        referralsManagerProvider.get(),
        userCenterProvider.get(),
        applicationProvider.get());
  }

  public static Factory<W2BranchManager> create(
      Provider<Branch> branchProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider) {
    return new W2BranchManager_Factory(
        branchProvider, referralsManagerProvider, userCenterProvider, applicationProvider);
  }
}
