/*
 * Dagger members injector that fills three fields of a WFApplication: its ZTrackManager,
 * FacebookManager and IFeatureManager. injectMembers takes one instance from each provider, in
 * that order, and passes each to a static setter that writes the field directly.
 */
package com.meldelix.words2;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WFApplication_MembersInjector implements MembersInjector<WFApplication> {
  private final Provider<ZTrackManager> ztrackManagerProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<IFeatureManager> featureManagerProvider;

  public WFApplication_MembersInjector(Provider<ZTrackManager> ztrackManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<IFeatureManager> featureManagerProvider) {
    this.ztrackManagerProvider = ztrackManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<WFApplication> create(Provider<ZTrackManager> ztrackManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<IFeatureManager> featureManagerProvider) {
    return new WFApplication_MembersInjector(ztrackManagerProvider, facebookManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(WFApplication instance) {
    // Providers are asked only now, at injection time, so a failure while building a dependency
    // surfaces here, and fields set before a throwing provider stay set.
    injectMZTrackManager(instance, ztrackManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * The static setters can assign a single field without the injector object; each writes whatever
   * it is given, null included.
   */
  public static void injectMZTrackManager(WFApplication instance, ZTrackManager ztrackManager) {
    instance.ztrackManager = ztrackManager;
  }

  public static void injectMFacebookManager(WFApplication instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }

  public static void injectMFeatureManager(WFApplication instance, IFeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
