/*
 * Dagger factory for the dialog's starting text, bound under the name default_value; each get
 * returns the module's stored value after a null check.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDialogDxModule_ProvideDefaultValueFactory implements Factory<String> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideDefaultValueFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(DebugMenuDialogDxModule module) {
    return proxyProvideDefaultValue(module);
  }

  public static DebugMenuDialogDxModule_ProvideDefaultValueFactory create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideDefaultValueFactory(module);
  }

  public static String proxyProvideDefaultValue(DebugMenuDialogDxModule module) {
    // The presenter data's builder starts this value as an empty string, so the check fails only
    // if the module's field ends up null.
    return Preconditions.checkNotNull(module.provideDefaultValue(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
