/*
 * Builds RecyclerViewAdapter instances for dependency injection: each get call takes a fresh
 * ViewLifecycleListener from its provider, constructs the adapter with it, then runs the members
 * injector over the new adapter before returning it. create wraps both collaborators in a new
 * factory.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.presenter.ViewLifecycleListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecyclerViewAdapter_Factory implements Factory<RecyclerViewAdapter> {
  private final MembersInjector<RecyclerViewAdapter> membersInjector;
  private final Provider<ViewLifecycleListener> lifecycleListenerProvider;

  public RecyclerViewAdapter_Factory(
      MembersInjector<RecyclerViewAdapter> membersInjector,
      Provider<ViewLifecycleListener> lifecycleListenerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lifecycleListenerProvider != null;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new RecyclerViewAdapter(lifecycleListenerProvider.get()));
  }

  public static Factory<RecyclerViewAdapter> create(
      MembersInjector<RecyclerViewAdapter> membersInjector,
      Provider<ViewLifecycleListener> lifecycleListenerProvider) {
    return new RecyclerViewAdapter_Factory(membersInjector, lifecycleListenerProvider);
  }
}
