/*
 * Chooses which mystery-box presenter to build for the module's view. The module's isDebug and
 * isGrantable flags pick one of three presenter factories. The chosen factory's create then
 * receives the view from the view provider.
 */
package com.meldelix.wwf3.mysterybox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MysteryBoxModule_ProvideMysteryBoxPresenterFactory implements Factory<MysteryBoxPresenter> {
  private final MysteryBoxModule module;

  /**
   * The three factories and the view come from providers, so they are resolved on every get()
   * rather than at construction.
   */
  private final Provider<GrantableMysteryBoxPresenterFactory> grantableFactoryProvider;

  private final Provider<MysteryBoxPresenterFactory> mysteryBoxPresenterFactoryProvider;

  private final Provider<DebugMysteryBoxPresenterFactory> debugFactoryProvider;

  private final Provider<MysteryBoxView> viewProvider;

  public MysteryBoxModule_ProvideMysteryBoxPresenterFactory(
      MysteryBoxModule module,
      Provider<GrantableMysteryBoxPresenterFactory> grantableFactoryProvider,
      Provider<MysteryBoxPresenterFactory> mysteryBoxPresenterFactoryProvider,
      Provider<DebugMysteryBoxPresenterFactory> debugFactoryProvider,
      Provider<MysteryBoxView> viewProvider) {
    assert module != null;
    this.module = module;
    
    assert grantableFactoryProvider != null;
    this.grantableFactoryProvider = grantableFactoryProvider;
    
    assert mysteryBoxPresenterFactoryProvider != null;
    this.mysteryBoxPresenterFactoryProvider = mysteryBoxPresenterFactoryProvider;
    
    assert debugFactoryProvider != null;
    this.debugFactoryProvider = debugFactoryProvider;
    
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MysteryBoxPresenter get() {    
    // All three factories are fetched before the choice is made, so every provider runs on each
    // call even though only one factory's create is used. For example, with isDebug false and
    // isGrantable true the grantable factory builds the presenter. A null from whichever create
    // ran throws NullPointerException.
    GrantableMysteryBoxPresenterFactory grantableFactory = grantableFactoryProvider.get();
    MysteryBoxPresenterFactory mysteryBoxPresenterFactory = mysteryBoxPresenterFactoryProvider.get();
    DebugMysteryBoxPresenterFactory debugFactory = debugFactoryProvider.get();
    MysteryBoxView view = viewProvider.get();
    // Debug takes precedence over grantable; otherwise the regular presenter is used.
    return Preconditions.checkNotNull(
        module.isDebug ? debugFactory.create(view)
            : module.isGrantable ? grantableFactory.create(view) : mysteryBoxPresenterFactory.create(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxPresenter> create(
      MysteryBoxModule module,
      Provider<GrantableMysteryBoxPresenterFactory> grantableFactoryProvider,
      Provider<MysteryBoxPresenterFactory> mysteryBoxPresenterFactoryProvider,
      Provider<DebugMysteryBoxPresenterFactory> debugFactoryProvider,
      Provider<MysteryBoxView> viewProvider) {
    return new MysteryBoxModule_ProvideMysteryBoxPresenterFactory(
        module, grantableFactoryProvider, mysteryBoxPresenterFactoryProvider, debugFactoryProvider, viewProvider);
  }
}
