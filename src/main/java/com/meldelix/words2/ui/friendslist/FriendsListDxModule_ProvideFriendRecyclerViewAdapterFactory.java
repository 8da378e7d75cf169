/*
 * Dagger factory for the "friend_adapter" binding. Each get() takes a ViewLifecycleListener from
 * the provider, passes it to the module's provideFriendRecyclerViewAdapter, and uses
 * Preconditions.checkNotNull to reject a null result with a message. create() wraps a module and a
 * provider in a new factory.
 */
package com.meldelix.words2.ui.friendslist;

import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsListDxModule_ProvideFriendRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final FriendsListDxModule module;
  private final Provider<ViewLifecycleListener> provider;

  public FriendsListDxModule_ProvideFriendRecyclerViewAdapterFactory(
      FriendsListDxModule module, Provider<ViewLifecycleListener> provider) {
    // The asserts check the constructor arguments only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public final RecyclerViewAdapter get() {
    return Preconditions.checkNotNull(
        module.provideFriendRecyclerViewAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(
      FriendsListDxModule module, Provider<ViewLifecycleListener> provider) {
    return new FriendsListDxModule_ProvideFriendRecyclerViewAdapterFactory(module, provider);
  }
}
