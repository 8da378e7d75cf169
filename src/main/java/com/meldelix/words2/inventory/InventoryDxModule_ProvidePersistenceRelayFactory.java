/*
 * Dagger factory that delegates to InventoryDxModule.providePersistenceRelay.
 */
package com.meldelix.words2.inventory;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new changed-item relay on each get(); the component keeps one.
 */
public final class InventoryDxModule_ProvidePersistenceRelayFactory implements Factory<Relay<String, String>> {
  private final InventoryDxModule module;

  public InventoryDxModule_ProvidePersistenceRelayFactory(InventoryDxModule module) {
    this.module = module;
  }

  @Override
  public Relay<String, String> get() {
    // The module method creates a fresh serialized PublishRelay on every call, so sharing one
    // relay depends on scoping outside this class. A null result is rejected with the message
    // shown.
    return Preconditions.checkNotNull(module.providePersistenceRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Relay<String, String>> create(InventoryDxModule module) {
    return new InventoryDxModule_ProvidePersistenceRelayFactory(module);
  }
}
