/*
 * Fills a DebugMenuDialogView's injected fields with a presenter, a view lifecycle relay and a
 * view lifecycle listener, each taken from its Provider at the moment of injection. Dagger calls
 * injectMembers on a view that already exists. The field writes go through
 * BaseDialogView_MembersInjector's static helpers, so the fields belong to the base dialog view
 * class rather than to DebugMenuDialogView itself.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.wwf3.ui.dialog.newmvp.BaseDialogView_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMenuDialogView_MembersInjector implements MembersInjector<DebugMenuDialogView> {
  private final Provider<DebugMenuDialogPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public DebugMenuDialogView_MembersInjector(
      Provider<DebugMenuDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * Static counterpart of the constructor, so callers can build the injector without naming the
   * class with new.
   */
  public static MembersInjector<DebugMenuDialogView> create(
      Provider<DebugMenuDialogPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new DebugMenuDialogView_MembersInjector(presenterProvider, viewLifecycleRelayProvider, viewLifecycleListenerProvider);
  }

  @Override
  public final void injectMembers(DebugMenuDialogView instance) {
    // Each Provider.get() runs once per injectMembers call, presenter first, then relay, then
    // listener; whether instances are shared between views depends on how the bindings are scoped.
    BaseDialogView_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    BaseDialogView_MembersInjector.injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }
}
