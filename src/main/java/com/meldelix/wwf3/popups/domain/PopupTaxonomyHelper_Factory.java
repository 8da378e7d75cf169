/*
 * Builds PopupTaxonomyHelper for Dagger. get() resolves the two providers through provideInstance
 * and passes the results to the constructor, create() only wraps providers, and
 * newPopupTaxonomyHelper takes instances that are already resolved. Nothing is cached, so each
 * get() returns a new helper.
 */
package com.meldelix.wwf3.popups.domain;

import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupTaxonomyHelper_Factory implements Factory<PopupTaxonomyHelper> {
  private final Provider<ZTrackManager> ztrackManagerProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  /**
   * Only stores the providers; no lookup happens until get().
   */
  public PopupTaxonomyHelper_Factory(Provider<ZTrackManager> ztrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {
    this.ztrackManagerProvider = ztrackManagerProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
  }

  @Override
  public PopupTaxonomyHelper get() {
    return provideInstance(ztrackManagerProvider, lapsedUserManagerProvider);
  }

  public static PopupTaxonomyHelper provideInstance(
      Provider<ZTrackManager> ztrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {
    // The tracking provider is resolved before the lapsed-user provider, matching the
    // constructor's parameter order. Neither result is checked for null here.
    return new PopupTaxonomyHelper(ztrackManagerProvider.get(), lapsedUserManagerProvider.get());
  }

  public static PopupTaxonomyHelper_Factory create(
      Provider<ZTrackManager> ztrackManagerProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {
    return new PopupTaxonomyHelper_Factory(ztrackManagerProvider, lapsedUserManagerProvider);
  }

  public static PopupTaxonomyHelper newPopupTaxonomyHelper(ZTrackManager ztrackManager,
      LapsedUserManager lapsedUserManager) {
    return new PopupTaxonomyHelper(ztrackManager, lapsedUserManager);
  }
}
