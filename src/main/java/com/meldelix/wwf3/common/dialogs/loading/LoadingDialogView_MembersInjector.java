/*
 * Dagger members injector for LoadingDialogView. It sets the presenter, the lifecycle relay and
 * the lifecycle listener, which are fields declared on the base dialog view, through the base
 * class's static injection helpers. Each injectMembers call takes a value from every provider, so
 * whether those values are shared depends on how the providers are scoped.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingDialogView_MembersInjector
    implements MembersInjector<LoadingDialogView> {
  private final Provider<LoadingDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public LoadingDialogView_MembersInjector(
      Provider<LoadingDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  public static MembersInjector<LoadingDialogView> create(
      Provider<LoadingDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new LoadingDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(LoadingDialogView instance) {
    // Only base-class fields are injected here. LoadingDialogView's own mProgressView comes from
    // the ButterKnife view binding, not from Dagger.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
