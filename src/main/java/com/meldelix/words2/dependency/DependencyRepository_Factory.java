/*
 * Supplies DependencyRepository to Dagger, resolving a DependencyStorageService, an EventBus and a
 * UserStatsManager from providers on every get and handing them to the injected constructor.
 */
package com.meldelix.words2.dependency;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.dependency.storage.DependencyStorageService;
import com.meldelix.words2.managers.UserStatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyRepository_Factory implements Factory<DependencyRepository> {
  private final Provider<DependencyStorageService> storageServiceProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<UserStatsManager> userStatsManagerProvider;

  public DependencyRepository_Factory(
      Provider<DependencyStorageService> storageServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {
    // These checks only execute with Java assertions enabled; without them a null provider is
    // stored and fails when get dereferences it.
    assert storageServiceProvider != null;
    this.storageServiceProvider = storageServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userStatsManagerProvider != null;
    this.userStatsManagerProvider = userStatsManagerProvider;
  }

  @Override
  public DependencyRepository get() {
    // A new repository per call; its initialized flag starts false, so each instance fetches user
    // stats on its own first initialize.
    return new DependencyRepository(
        storageServiceProvider.get(), eventBusProvider.get(), userStatsManagerProvider.get());
  }

  public static Factory<DependencyRepository> create(
      Provider<DependencyStorageService> storageServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserStatsManager> userStatsManagerProvider) {
    return new DependencyRepository_Factory(
        storageServiceProvider, eventBusProvider, userStatsManagerProvider);
  }
}
