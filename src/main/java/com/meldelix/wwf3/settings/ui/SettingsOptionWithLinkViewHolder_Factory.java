/*
 * Supplies SettingsOptionWithLinkViewHolder to dependency injection from a Provider of the parent
 * ViewGroup, building a new holder for that parent on each get().
 */
package com.meldelix.wwf3.settings.ui;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsOptionWithLinkViewHolder_Factory implements Factory<SettingsOptionWithLinkViewHolder> {
  private final Provider<ViewGroup> viewGroupProvider;

  public SettingsOptionWithLinkViewHolder_Factory(Provider<ViewGroup> viewGroupProvider) {
    this.viewGroupProvider = viewGroupProvider;
  }

  /**
   * Resolves the ViewGroup again on every call, so each holder is made for whatever parent the
   * provider returns at that moment.
   */
  @Override
  public SettingsOptionWithLinkViewHolder get() {
    return provideInstance(viewGroupProvider);
  }

  public static SettingsOptionWithLinkViewHolder provideInstance(
      Provider<ViewGroup> viewGroupProvider) {
    return new SettingsOptionWithLinkViewHolder(viewGroupProvider.get());
  }

  public static SettingsOptionWithLinkViewHolder_Factory create(
      Provider<ViewGroup> viewGroupProvider) {
    return new SettingsOptionWithLinkViewHolder_Factory(viewGroupProvider);
  }

  public static SettingsOptionWithLinkViewHolder newSettingsOptionWithLinkViewHolder(
      ViewGroup viewGroup) {
    return new SettingsOptionWithLinkViewHolder(viewGroup);
  }
}
