/*
 * Supplies the InventoryProtocol binding to Dagger by taking a W2InventoryProtocol from its
 * provider and passing it through the static W2ProtocolDxModule.provideInventoryProtocol. create
 * builds the factory from a module and a provider.
 */
package com.meldelix.words2.protocol;


import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.words2.inventory.ui.W2InventoryProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ProtocolDxModule_ProvideInventoryProtocolFactory implements Factory<InventoryProtocol> {
   private final W2ProtocolDxModule module;
   private final Provider<W2InventoryProtocol> inventoryProtocolProvider;

   public W2ProtocolDxModule_ProvideInventoryProtocolFactory(W2ProtocolDxModule module, Provider<W2InventoryProtocol> inventoryProtocolProvider) {
      this.module = module;
      this.inventoryProtocolProvider = inventoryProtocolProvider;
   }

   @Override
   public final InventoryProtocol get() {
      // Preconditions.checkNotNull throws with the given message if the provider method returns
      // null, so callers of get never receive null.
      return Preconditions.checkNotNull(W2ProtocolDxModule.provideInventoryProtocol(this.inventoryProtocolProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<InventoryProtocol> create(W2ProtocolDxModule module, Provider<W2InventoryProtocol> inventoryProtocolProvider) {
      return new W2ProtocolDxModule_ProvideInventoryProtocolFactory(module, inventoryProtocolProvider);
   }

   /**
    * Calls the same static method as get with a protocol the caller already holds, and without the
    * null check.
    */
   public static InventoryProtocol proxyProvideInventoryProtocol(W2ProtocolDxModule instance, W2InventoryProtocol inventoryProtocol) {
      return W2ProtocolDxModule.provideInventoryProtocol(inventoryProtocol);
   }
}
