/*
 * Creates a new CoopProfileBrowserPresenter on every get call. A CoopManager and a FragmentView
 * are taken from their providers, the presenter is constructed, and the members injector then runs
 * on it. The static create method builds the factory from the same three arguments.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.wwf3.coop.domain.CoopManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoopProfileBrowserPresenter_Factory implements Factory<CoopProfileBrowserPresenter> {
  private final MembersInjector<CoopProfileBrowserPresenter> coopProfileBrowserPresenterMembersInjector;

  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<FragmentView> fragmentViewProvider;

  public CoopProfileBrowserPresenter_Factory(
      MembersInjector<CoopProfileBrowserPresenter> coopProfileBrowserPresenterMembersInjector,
      Provider<CoopManager> coopManagerProvider,
      Provider<FragmentView> fragmentViewProvider) {
    // These null checks are active only when Java assertions are enabled.
    assert coopProfileBrowserPresenterMembersInjector != null;
    this.coopProfileBrowserPresenterMembersInjector = coopProfileBrowserPresenterMembersInjector;
    assert coopManagerProvider != null;
    this.coopManagerProvider = coopManagerProvider;
    assert fragmentViewProvider != null;
    this.fragmentViewProvider = fragmentViewProvider;
  }

  @Override
  public CoopProfileBrowserPresenter get() {
    // Arguments evaluate left to right, so the CoopManager is fetched before the view. The
    // presenter's constructor then reads the party results, which captures them at the moment get
    // is called.
    return MembersInjectors.injectMembers(
        coopProfileBrowserPresenterMembersInjector,
        new CoopProfileBrowserPresenter(coopManagerProvider.get(), fragmentViewProvider.get()));
  }

  public static Factory<CoopProfileBrowserPresenter> create(
      MembersInjector<CoopProfileBrowserPresenter> coopProfileBrowserPresenterMembersInjector,
      Provider<CoopManager> coopManagerProvider,
      Provider<FragmentView> fragmentViewProvider) {
    return new CoopProfileBrowserPresenter_Factory(
        coopProfileBrowserPresenterMembersInjector, coopManagerProvider, fragmentViewProvider);
  }
}
