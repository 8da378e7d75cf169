/*
 * Dagger factory for the dialog's hint text, bound under the name hint; get goes through
 * provideInstance to the module and refuses a null result.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDialogDxModule_ProvideHintFactory implements Factory<String> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideHintFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(DebugMenuDialogDxModule module) {
    return proxyProvideHint(module);
  }

  public static DebugMenuDialogDxModule_ProvideHintFactory create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideHintFactory(module);
  }

  public static String proxyProvideHint(DebugMenuDialogDxModule module) {
    // An unset hint arrives as the builder's empty string, which passes the check and leaves the
    // edit field with no visible hint.
    return Preconditions.checkNotNull(module.provideHint(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
