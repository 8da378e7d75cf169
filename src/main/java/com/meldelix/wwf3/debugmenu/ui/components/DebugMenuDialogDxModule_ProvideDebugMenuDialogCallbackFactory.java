/*
 * Dagger factory that yields the dialog's String callback. Both get and provideInstance go through
 * proxyProvideDebugMenuDialogCallback, which asks the module on each call and refuses null.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory implements Factory<AppModelCallback<String>> {
  private final DebugMenuDialogDxModule module;

  public DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory(DebugMenuDialogDxModule module) {
    this.module = module;
  }

  @Override
  public AppModelCallback<String> get() {
    return provideInstance(module);
  }

  public static AppModelCallback<String> provideInstance(DebugMenuDialogDxModule module) {
    return proxyProvideDebugMenuDialogCallback(module);
  }

  public static DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory create(DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory(module);
  }

  public static AppModelCallback<String> proxyProvideDebugMenuDialogCallback(DebugMenuDialogDxModule module) {
    // If the module's callback is null, this throws a NullPointerException with the given message
    // while the presenter is being created, before any dialog widgets are filled.
    return Preconditions.checkNotNull(module.provideDebugMenuDialogCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
