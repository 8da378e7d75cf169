/*
 * Supplies DebugShowInlinePresenter instances under the dagger.internal.Factory contract. It holds
 * a Provider of DailyDripManager, and get asks it for a manager on each call before building a new
 * presenter. The static create method wraps a given provider in a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailydrip;

import com.meldelix.words2.economy.DailyDripManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugShowInlinePresenter_Factory
    implements Factory<DebugShowInlinePresenter> {
  private final Provider<DailyDripManager> dailyDripManagerProvider;

  public DebugShowInlinePresenter_Factory(Provider<DailyDripManager> dailyDripManagerProvider) {
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  @Override
  public DebugShowInlinePresenter get() {
    return new DebugShowInlinePresenter(dailyDripManagerProvider.get());
  }

  public static Factory<DebugShowInlinePresenter> create(
      Provider<DailyDripManager> dailyDripManagerProvider) {
    return new DebugShowInlinePresenter_Factory(dailyDripManagerProvider);
  }
}
