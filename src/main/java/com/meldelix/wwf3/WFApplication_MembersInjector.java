/*
 * Fills the three injected fields of a WFApplication from providers held since construction.
 * injectMembers asks each provider for a value on every call and assigns them in order: feature
 * manager, then Facebook manager, then tracking manager. Each static inject method sets one field
 * and can also be called on its own. They can write the protected fields because this class is in
 * WFApplication's package.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WFApplication_MembersInjector implements MembersInjector<WFApplication> {
  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public WFApplication_MembersInjector(
      Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
  }

  /**
   * Returns a new injector on each call, wrapping the given providers.
   */
  public static MembersInjector<WFApplication> create(
      Provider<IFeatureManager> featureManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider) {
    return new WFApplication_MembersInjector(
        featureManagerProvider, facebookManagerProvider, zTrackManagerProvider);
  }

  /**
   * Has to run before WFApplication.onInitialize, which dereferences all three fields.
   */
  @Override
  public final void injectMembers(WFApplication instance) {
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMZTrackManager(instance, zTrackManagerProvider.get());
  }

  public static void injectMFeatureManager(WFApplication instance, IFeatureManager mFeatureManager) {
    instance.featureManager = mFeatureManager;
  }

  public static void injectMFacebookManager(
      WFApplication instance, FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }

  public static void injectMZTrackManager(WFApplication instance, ZTrackManager mZTrackManager) {
    instance.zTrackManager = mZTrackManager;
  }
}
