/*
 * Dagger factory that calls W3GameListViewDxModule.provideActivity on each get. It rejects a null
 * result with NullPointerException because that provider is not marked @Nullable.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

public final class W3GameListViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3GameListViewDxModule module;

  public W3GameListViewDxModule_ProvideActivityFactory(W3GameListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    Words2UXBaseActivity result = module.provideActivity();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Wraps the module without calling it, so the activity is read only when get runs.
   */
  public static Factory<Words2UXBaseActivity> create(W3GameListViewDxModule module) {
    return new W3GameListViewDxModule_ProvideActivityFactory(module);
  }
}
