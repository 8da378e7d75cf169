/*
 * Dagger factory for the named inventory view holder class binding.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf3.ui.store.inventory.W3InventoryItemViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3StoreDxModule_ProvideInventoryItemViewHolderClassFactory implements Factory<Class<? extends ViewHolder>> {
  private final W3StoreDxModule module;

  public W3StoreDxModule_ProvideInventoryItemViewHolderClassFactory(W3StoreDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Yields W3InventoryItemViewHolder on each call; the null check cannot fail for a class literal.
   */
  @Override
  public Class<? extends ViewHolder> get() {  
    return Preconditions.checkNotNull(
        W3InventoryItemViewHolder.class, 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the given module in a new factory instance.
   */
  public static Factory<Class<? extends ViewHolder>> create(W3StoreDxModule module) {
    return new W3StoreDxModule_ProvideInventoryItemViewHolderClassFactory(module);
  }
}
