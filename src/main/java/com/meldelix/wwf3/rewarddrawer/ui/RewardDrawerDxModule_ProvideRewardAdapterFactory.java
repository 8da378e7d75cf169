/*
 * Dagger factory that builds the drawer's RecyclerViewAdapter through RewardDrawerDxModule,
 * pulling the ViewLifecycleListener from its provider whenever an adapter is requested.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardDrawerDxModule_ProvideRewardAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final RewardDrawerDxModule module;
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public RewardDrawerDxModule_ProvideRewardAdapterFactory(RewardDrawerDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.module = module;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // Each get reads the listener provider and calls the module again, so this factory on its own
    // returns a new adapter per call; a null result throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideRewardAdapter(viewLifecycleListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(RewardDrawerDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new RewardDrawerDxModule_ProvideRewardAdapterFactory(module, viewLifecycleListenerProvider);
  }
}
