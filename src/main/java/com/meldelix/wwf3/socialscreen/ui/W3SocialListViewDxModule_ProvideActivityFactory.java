/*
 * Adapts the module's provideActivity method to Dagger's Factory interface, so each get call asks
 * the module for the activity again.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SocialListViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideActivityFactory(W3SocialListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of handing null to the consumer.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideActivityFactory(module);
  }
}
