/*
 * Supplies RequestPermissionNavigator instances for the injector when the activity itself comes
 * from a provider. This differs from RequestPermissionNavigatorFactory, which takes the activity
 * as a create argument. get() and provideInstance resolve all four providers at each call and pass
 * the values to the constructor in a fixed order. No null checks are made on this path.
 * newRequestPermissionNavigator takes ready values instead.
 */
package com.meldelix.wwf3.permissions.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPermissionNavigator_Factory implements Factory<RequestPermissionNavigator> {
  /**
   * Resolved on every get(), so each navigator is bound to whatever activity the provider returns
   * at that moment.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  public RequestPermissionNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.activityProvider = activityProvider;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.updateTimestampUseCaseProvider = updateTimestampUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RequestPermissionNavigator get() {
    // Each call yields a new navigator with its own requestData; nothing is cached here.
    return provideInstance(activityProvider, taxonomyUseCaseProvider, updateTimestampUseCaseProvider, eventBusProvider);
  }

  public static RequestPermissionNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    // Providers are resolved in constructor order: activity, taxonomy use case, timestamp use
    // case, event bus.
    return new RequestPermissionNavigator(activityProvider.get(), taxonomyUseCaseProvider.get(), updateTimestampUseCaseProvider.get(), eventBusProvider.get());
  }

  public static RequestPermissionNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    // Stores the four providers without resolving any of them.
    return new RequestPermissionNavigator_Factory(activityProvider, taxonomyUseCaseProvider, updateTimestampUseCaseProvider, eventBusProvider);
  }

  public static RequestPermissionNavigator newRequestPermissionNavigator(Words2UXBaseActivity activity,
      TaxonomyUseCase taxonomyUseCase, UpdatePermissionRequestedTimestampUseCase updateTimestampUseCase,
      EventBus eventBus) {
    // Bypasses the providers for callers that already hold the activity and the three
    // dependencies.
    return new RequestPermissionNavigator(activity, taxonomyUseCase, updateTimestampUseCase, eventBus);
  }
}
