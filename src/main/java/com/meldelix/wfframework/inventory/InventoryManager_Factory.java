/*
 * Dagger factory that builds an InventoryManager from seven providers. Each get() asks every
 * provider for a value at that moment and constructs a new InventoryManager from them; get()
 * itself never caches. create is a static shorthand for the constructor.
 */
package com.meldelix.wfframework.inventory;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.claimable.ClaimableRepository;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.words2.inventory.data.InventoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryManager_Factory implements Factory<InventoryManager> {
  private final Provider<InventoryRepository> inventoryRepositoryProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<InventoryProvider> inventoryProviderProvider;
  private final Provider<ClaimableRepository> claimableRepositoryProvider;
  private final Provider<Serializer> serializerProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * The asserts run only when the JVM has assertions enabled. Otherwise a null provider is stored
   * and fails later, with a NullPointerException, on the first get().
   */
  public InventoryManager_Factory(Provider<InventoryRepository> inventoryRepositoryProvider, Provider<IUserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<InventoryProvider> inventoryProviderProvider, Provider<ClaimableRepository> claimableRepositoryProvider, Provider<Serializer> serializerProvider, Provider<EventBus> eventBusProvider) {
    assert inventoryRepositoryProvider != null;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert inventoryProviderProvider != null;
    this.inventoryProviderProvider = inventoryProviderProvider;
    assert claimableRepositoryProvider != null;
    this.claimableRepositoryProvider = claimableRepositoryProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override public final InventoryManager get() {
    // Each call constructs a fresh InventoryManager, which registers again with the EventBus for
    // its three event types and starts its own Timer.
    return new InventoryManager(inventoryRepositoryProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get(), inventoryProviderProvider.get(), claimableRepositoryProvider.get(), serializerProvider.get(), eventBusProvider.get());
  }

  public static Factory<InventoryManager> create(Provider<InventoryRepository> inventoryRepositoryProvider, Provider<IUserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<InventoryProvider> inventoryProviderProvider, Provider<ClaimableRepository> claimableRepositoryProvider, Provider<Serializer> serializerProvider, Provider<EventBus> eventBusProvider) {
    // Equivalent to calling the constructor, but the result is typed as the Factory interface.
    return new InventoryManager_Factory(inventoryRepositoryProvider, userCenterProvider, exceptionLoggerProvider, inventoryProviderProvider, claimableRepositoryProvider, serializerProvider, eventBusProvider);
  }
}
