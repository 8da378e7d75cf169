/*
 * Dagger factory that returns the activity from RewardDrawerDxModule.provideActivity and rejects a
 * null result.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardDrawerDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final RewardDrawerDxModule module;

  public RewardDrawerDxModule_ProvideActivityFactory(RewardDrawerDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // Calls the module on every get; a null activity raises NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(RewardDrawerDxModule module) {
    return new RewardDrawerDxModule_ProvideActivityFactory(module);
  }
}
