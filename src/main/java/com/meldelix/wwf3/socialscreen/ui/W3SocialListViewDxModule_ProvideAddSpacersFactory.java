/*
 * Exposes the module's add_spacers flag through Dagger's Factory interface, calling the module on
 * every get.
 */
package com.meldelix.wwf3.socialscreen.ui;

import dagger.internal.Factory;

public final class W3SocialListViewDxModule_ProvideAddSpacersFactory implements Factory<Boolean> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideAddSpacersFactory(W3SocialListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed, so no null check is needed.
    return module.provideAddSpacers();
  }

  public static Factory<Boolean> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideAddSpacersFactory(module);
  }
}
