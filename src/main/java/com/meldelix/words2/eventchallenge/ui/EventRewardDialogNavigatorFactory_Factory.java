/*
 * Builds a new EventRewardDialogNavigatorFactory on each get(), giving it a provider of reward
 * dialog factories.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventRewardDialogNavigatorFactory_Factory implements Factory<EventRewardDialogNavigatorFactory> {
  /**
   * A provider of providers: resolving it once yields a Provider<EventRewardDialogFactory>, not a
   * dialog factory.
   */
  private final Provider<Provider<EventRewardDialogFactory>> eventRewardDialogFactoryProviderProvider;

  public EventRewardDialogNavigatorFactory_Factory(Provider<Provider<EventRewardDialogFactory>> eventRewardDialogFactoryProviderProvider) {
    this.eventRewardDialogFactoryProviderProvider = eventRewardDialogFactoryProviderProvider;
  }

  @Override
  public EventRewardDialogNavigatorFactory get() {
    // Only the outer provider is resolved here; the navigator factory keeps the inner provider and
    // decides when to create dialog factories.
    return new EventRewardDialogNavigatorFactory(eventRewardDialogFactoryProviderProvider.get());
  }

  public static Factory<EventRewardDialogNavigatorFactory> create(Provider<Provider<EventRewardDialogFactory>> eventRewardDialogFactoryProviderProvider) {
    return new EventRewardDialogNavigatorFactory_Factory(eventRewardDialogFactoryProviderProvider);
  }
}
