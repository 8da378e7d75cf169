/*
 * Factory that builds the named reward adapter: it takes a lifecycle listener from its provider
 * and passes it to the module's method. Every get call runs the module method again, and this
 * class keeps no instance between calls.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardDrawerDxModule_ProvideRewardAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final RewardDrawerDxModule module;
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public RewardDrawerDxModule_ProvideRewardAdapterFactory(
      RewardDrawerDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    assert module != null;
    this.module = module;
    assert viewLifecycleListenerProvider != null;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public final RecyclerViewAdapter get() {  
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRewardAdapter(viewLifecycleListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(
      RewardDrawerDxModule module, Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {  
    return new RewardDrawerDxModule_ProvideRewardAdapterFactory(module, viewLifecycleListenerProvider);
  }
}
