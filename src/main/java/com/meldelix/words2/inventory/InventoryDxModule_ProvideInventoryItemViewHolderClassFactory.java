/*
 * Dagger factory that supplies the inventory row's view holder class from InventoryDxModule's
 * static provider. The module instance is kept but never used, so get, create and the static proxy
 * all yield the same class.
 */
package com.meldelix.words2.inventory;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryDxModule_ProvideInventoryItemViewHolderClassFactory implements Factory<Class<? extends ViewHolder>> {
  private final InventoryDxModule module;

  public InventoryDxModule_ProvideInventoryItemViewHolderClassFactory(InventoryDxModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends ViewHolder> get() {
    // checkNotNull throws with the quoted message if the provider ever returns null.
    return Preconditions.checkNotNull(
        InventoryDxModule.provideInventoryItemViewHolderClass(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends ViewHolder>> create(InventoryDxModule module) {
    return new InventoryDxModule_ProvideInventoryItemViewHolderClassFactory(module);
  }

  public static Class<? extends ViewHolder> proxyProvideInventoryItemViewHolderClass(InventoryDxModule instance) {
    return InventoryDxModule.provideInventoryItemViewHolderClass();
  }
}
