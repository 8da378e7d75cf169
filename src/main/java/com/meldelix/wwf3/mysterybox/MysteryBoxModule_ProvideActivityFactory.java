/*
 * Supplies the activity that hosts the module's view, cast to Words2UXBaseActivity.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideActivityFactory(MysteryBoxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {    
    // A host of another activity type throws ClassCastException, and a view with no activity makes
    // checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        (Words2UXBaseActivity) module.view.getActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideActivityFactory(module);
  }
}
