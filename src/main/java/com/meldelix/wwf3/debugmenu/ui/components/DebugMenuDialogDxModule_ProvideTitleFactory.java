/*
 * Dagger factory for the dialog's title, bound under the name title; get goes through
 * provideInstance to the module and refuses null.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDialogDxModule_ProvideTitleFactory implements Factory<String> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideTitleFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(DebugMenuDialogDxModule module) {
    return proxyProvideTitle(module);
  }

  public static DebugMenuDialogDxModule_ProvideTitleFactory create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideTitleFactory(module);
  }

  public static String proxyProvideTitle(DebugMenuDialogDxModule module) {
    // The title is read from the module on every get rather than cached, although the module's
    // field never changes after construction.
    return Preconditions.checkNotNull(module.provideTitle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
