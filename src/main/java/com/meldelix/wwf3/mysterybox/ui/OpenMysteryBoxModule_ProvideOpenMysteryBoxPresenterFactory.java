/*
 * Dagger factory for OpenMysteryBoxPresenter. It stores the module together with providers for the
 * presenter factory and for the fragment. On each get it pulls both from their providers and
 * passes them to the static OpenMysteryBoxModule.providePresenter. A null presenter is rejected
 * with a NullPointerException that carries the stated message.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpenMysteryBoxModule_ProvideOpenMysteryBoxPresenterFactory implements Factory<OpenMysteryBoxPresenter> {
  private final OpenMysteryBoxModule module;

  private final Provider<OpenMysteryBoxPresenterFactory> presenterFactoryProvider;

  private final Provider<OpenMysteryBoxFragment> fragmentProvider;

  public OpenMysteryBoxModule_ProvideOpenMysteryBoxPresenterFactory(OpenMysteryBoxModule module,
      Provider<OpenMysteryBoxPresenterFactory> presenterFactoryProvider,
      Provider<OpenMysteryBoxFragment> fragmentProvider) {
    this.module = module;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OpenMysteryBoxPresenter get() {
    // Both providers are resolved on every get. Whether the presenter ends up shared therefore
    // depends on how the component scopes these bindings, not on this class.
    return Preconditions.checkNotNull(OpenMysteryBoxModule.providePresenter(presenterFactoryProvider.get(), fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpenMysteryBoxPresenter> create(OpenMysteryBoxModule module,
      Provider<OpenMysteryBoxPresenterFactory> presenterFactoryProvider,
      Provider<OpenMysteryBoxFragment> fragmentProvider) {
    return new OpenMysteryBoxModule_ProvideOpenMysteryBoxPresenterFactory(module, presenterFactoryProvider, fragmentProvider);
  }

  /** Proxies {@link OpenMysteryBoxModule#providePresenter(OpenMysteryBoxPresenterFactory, OpenMysteryBoxFragment)}. */
  public static OpenMysteryBoxPresenter proxyProvideOpenMysteryBoxPresenter(OpenMysteryBoxModule instance,
      OpenMysteryBoxPresenterFactory presenterFactory, OpenMysteryBoxFragment fragment) {
    // Calls the module method directly, without the null check that get applies.
    return OpenMysteryBoxModule.providePresenter(presenterFactory, fragment);
  }
}
