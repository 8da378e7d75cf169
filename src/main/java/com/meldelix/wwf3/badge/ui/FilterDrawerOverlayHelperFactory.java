/*
 * Builds FilterDrawerOverlayHelper instances. The drawer state relay comes from an injected
 * provider, and the context, overlay view and listener come from the caller.
 */
package com.meldelix.wwf3.badge.ui;

import android.content.Context;
import android.view.View;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class FilterDrawerOverlayHelperFactory {
  private final Provider<PublishRelay<DrawerPresenter.DrawerState>> relayProvider;

  @Inject
  public FilterDrawerOverlayHelperFactory(@Named("drawer_state_relay") Provider<PublishRelay<DrawerPresenter.DrawerState>> relayProvider) {
    this.relayProvider = relayProvider;
  }

  /**
   * Resolves the relay again on each call. The new helper subscribes in its constructor, so each
   * helper returned needs its own onDestroy.
   */
  public FilterDrawerOverlayHelper create(Context context, View overlayView, FilterDrawerOverlayHelper.OverlayAnimationListener listener) {
    return new FilterDrawerOverlayHelper(relayProvider.get(), context, overlayView, listener);
  }
}
