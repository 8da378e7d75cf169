/*
 * Dagger factory that builds a GdprDescriptionPresenter from a UIStringFactory. get() resolves the
 * provider and constructs a new presenter on each call. create() wraps a provider, and
 * newGdprDescriptionPresenter() builds from a ready value.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf2.free.GdprDescriptionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprDescriptionPresenter_Factory implements Factory<GdprDescriptionPresenter> {
  private final Provider<UIStringFactory> uiStringFactoryProvider;

  public GdprDescriptionPresenter_Factory(Provider<UIStringFactory> provider) {
    this.uiStringFactoryProvider = provider;
  }

  @Override // javax.inject.Provider
  public final GdprDescriptionPresenter get() {
    // Each call yields a new presenter, since this factory keeps no instance between calls.
    return new GdprDescriptionPresenter(this.uiStringFactoryProvider.get());
  }

  public static Factory<GdprDescriptionPresenter> create(Provider<UIStringFactory> provider) {
    return new GdprDescriptionPresenter_Factory(provider);
  }

  public static GdprDescriptionPresenter newGdprDescriptionPresenter(UIStringFactory uIStringFactory) {
    return new GdprDescriptionPresenter(uIStringFactory);
  }
}
