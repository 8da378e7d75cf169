/*
 * Sets the activity's facebookManager from a provider. injectMembers asks the provider for an
 * instance on each call and writes it through the static injector, which can also be called
 * directly with a ready instance.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.words2.facebook.domain.FacebookManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class Words2UXSettingsActivity_MembersInjector implements MembersInjector<Words2UXSettingsActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public Words2UXSettingsActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<Words2UXSettingsActivity> create(Provider<FacebookManager> facebookManagerProvider) {
    return new Words2UXSettingsActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXSettingsActivity instance) {
    // Provider.get() runs once per injection, so whether activities share one manager depends on
    // the provider's binding.
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMFacebookManager(Words2UXSettingsActivity instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }
}
