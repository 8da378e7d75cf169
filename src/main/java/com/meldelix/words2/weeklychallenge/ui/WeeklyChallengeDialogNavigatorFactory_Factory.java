/*
 * Dagger factory for WeeklyChallengeDialogNavigatorFactory. It holds a provider of the manager
 * provider, so nothing about the manager is resolved until get().
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeeklyChallengeDialogNavigatorFactory_Factory implements Factory<WeeklyChallengeDialogNavigatorFactory> {
  private final Provider<Provider<WeeklyChallengeManager>> weeklyChallengeManagerProviderProvider;

  public WeeklyChallengeDialogNavigatorFactory_Factory(Provider<Provider<WeeklyChallengeManager>> weeklyChallengeManagerProviderProvider) {
    this.weeklyChallengeManagerProviderProvider = weeklyChallengeManagerProviderProvider;
  }

  @Override
  public WeeklyChallengeDialogNavigatorFactory get() {
    // Unwraps one level only: the navigator factory receives the inner Provider and looks the
    // manager up later, in create(activity).
    return new WeeklyChallengeDialogNavigatorFactory(weeklyChallengeManagerProviderProvider.get());
  }

  public static Factory<WeeklyChallengeDialogNavigatorFactory> create(Provider<Provider<WeeklyChallengeManager>> weeklyChallengeManagerProviderProvider) {
    return new WeeklyChallengeDialogNavigatorFactory_Factory(weeklyChallengeManagerProviderProvider);
  }
}
