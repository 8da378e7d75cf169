/*
 * Dagger factory that builds a UserTaxonomyHelper from a ZTrackManager taken from a Provider.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserTaxonomyHelper_Factory implements Factory<UserTaxonomyHelper> {
  private final Provider<ZTrackManager> zTrackManagerProvider;

  public UserTaxonomyHelper_Factory(Provider<ZTrackManager> zTrackManagerProvider) {
    this.zTrackManagerProvider = zTrackManagerProvider;
  }

  @Override
  public UserTaxonomyHelper get() {
    // A new helper each call; the provider is asked each time too.
    return new UserTaxonomyHelper(zTrackManagerProvider.get());
  }

  public static Factory<UserTaxonomyHelper> create(Provider<ZTrackManager> zTrackManagerProvider) {
    return new UserTaxonomyHelper_Factory(zTrackManagerProvider);
  }
}
