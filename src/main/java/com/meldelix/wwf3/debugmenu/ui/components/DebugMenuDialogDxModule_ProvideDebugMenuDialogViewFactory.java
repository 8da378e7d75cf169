/*
 * Dagger factory that supplies the DebugMenuDialogView held by the module. Each get re-reads the
 * module's field, so every request in the graph receives the same view object the module was built
 * with.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory implements Factory<DebugMenuDialogView> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public DebugMenuDialogView get() {
    return provideInstance(module);
  }

  public static DebugMenuDialogView provideInstance(DebugMenuDialogDxModule module) {
    return proxyProvideDebugMenuDialogView(module);
  }

  public static DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory(module);
  }

  public static DebugMenuDialogView proxyProvideDebugMenuDialogView(DebugMenuDialogDxModule module) {
    // Null is rejected; buildObjectGraph passes the dialog itself when it builds the module, so
    // this holds for dialogs created there.
    return Preconditions.checkNotNull(module.provideDebugMenuDialogView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
