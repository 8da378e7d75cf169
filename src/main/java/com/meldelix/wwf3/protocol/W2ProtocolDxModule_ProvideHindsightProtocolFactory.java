/*
 * Dependency-injection factory that yields the hindsight protocol by passing an inventory manager
 * from its provider to the module's static provide method.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.ui.HindsightProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ProtocolDxModule_ProvideHindsightProtocolFactory implements Factory<HindsightProtocol> {
  private final W2ProtocolDxModule module;
  private final Provider<InventoryManager> inventoryManagerProvider;

  public W2ProtocolDxModule_ProvideHindsightProtocolFactory(W2ProtocolDxModule module, Provider<InventoryManager> inventoryManagerProvider) {
    this.module = module;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public HindsightProtocol get() {
    // A null result makes checkNotNull throw a NullPointerException carrying this message, so get
    // never returns null.
    return Preconditions.checkNotNull(
        W2ProtocolDxModule.provideHindsightProtocol(inventoryManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HindsightProtocol> create(W2ProtocolDxModule module, Provider<InventoryManager> inventoryManagerProvider) {
    return new W2ProtocolDxModule_ProvideHindsightProtocolFactory(module, inventoryManagerProvider);
  }

  /** Proxies {@link W2ProtocolDxModule#provideHindsightProtocol(InventoryManager)}. */
  public static HindsightProtocol proxyProvideHindsightProtocol(W2ProtocolDxModule instance, InventoryManager inventoryManager) {
    // Unlike get, this path returns the provide method's result directly without the null check,
    // and the module instance argument is not passed on.
    return W2ProtocolDxModule.provideHindsightProtocol(inventoryManager);
  }
}
