/*
 * Supplies RequestPermissionNavigatorFactory objects for the injector from three providers: the
 * taxonomy use case, the timestamp use case and the event bus. get() and provideInstance hand the
 * providers, not their values, to the factory's constructor. The use cases and bus are therefore
 * resolved later, once per navigator created. create and newRequestPermissionNavigatorFactory are
 * static entry points over the same constructors.
 */
package com.meldelix.wwf3.permissions.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPermissionNavigatorFactory_Factory implements Factory<RequestPermissionNavigatorFactory> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  public RequestPermissionNavigatorFactory_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.updateTimestampUseCaseProvider = updateTimestampUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RequestPermissionNavigatorFactory get() {
    // Each call builds a new factory object around the same three providers.
    return provideInstance(taxonomyUseCaseProvider, updateTimestampUseCaseProvider, eventBusProvider);
  }

  public static RequestPermissionNavigatorFactory provideInstance(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    // Providers are passed through unresolved; the factory's constructor rejects any that are
    // null.
    return new RequestPermissionNavigatorFactory(taxonomyUseCaseProvider, updateTimestampUseCaseProvider, eventBusProvider);
  }

  public static RequestPermissionNavigatorFactory_Factory create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    // Only wraps the providers; no factory for navigators is built until get().
    return new RequestPermissionNavigatorFactory_Factory(taxonomyUseCaseProvider, updateTimestampUseCaseProvider, eventBusProvider);
  }

  public static RequestPermissionNavigatorFactory newRequestPermissionNavigatorFactory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<UpdatePermissionRequestedTimestampUseCase> updateTimestampUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    // Same result as provideInstance: both pass the providers straight to the constructor, so the
    // null checks apply here too.
    return new RequestPermissionNavigatorFactory(taxonomyUseCaseProvider, updateTimestampUseCaseProvider, eventBusProvider);
  }
}
