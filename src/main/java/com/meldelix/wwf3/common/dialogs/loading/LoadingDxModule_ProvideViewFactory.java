/*
 * Dagger factory that returns the view stored in a LoadingDxModule instead of building one.
 * Because of this, every get() call on the same module returns the same instance.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoadingDxModule_ProvideViewFactory implements Factory<LoadingDialogView> {
  private final LoadingDxModule module;

  public LoadingDxModule_ProvideViewFactory(LoadingDxModule module) {
    this.module = module;
  }

  @Override
  public final LoadingDialogView get() {
    return provideInstance(module);
  }

  public static LoadingDialogView provideInstance(LoadingDxModule module) {
    return proxyProvideView(module);
  }

  public static LoadingDxModule_ProvideViewFactory create(LoadingDxModule module) {
    return new LoadingDxModule_ProvideViewFactory(module);
  }

  public static LoadingDialogView proxyProvideView(LoadingDxModule instance) {
    // If the module's view field is null, this throws a NullPointerException with this message, so
    // null is never injected.
    return Preconditions.checkNotNull(instance.view, "Cannot return null from a non-@Nullable @Provides method");
  }
}
