/*
 * Builds CreateGameErrorDialogNavigatorFactory instances for Dagger. The fields hold providers of
 * providers. get() unwraps only one level, so the built factory receives Provider objects that it
 * can call later to get instances on demand.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateGameErrorDialogNavigatorFactory_Factory implements Factory<CreateGameErrorDialogNavigatorFactory> {
  /**
   * This supplies a provider of the very type being built. Passing a provider rather than an
   * instance lets the built factory make more of its own kind later without building one during
   * its own construction, which would recurse without end.
   */
  private final Provider<Provider<CreateGameErrorDialogNavigatorFactory>> errorDialogNavigatorFactoryProviderProvider;
  private final Provider<Provider<GameNavigatorFactory>> navigatorFactoryProviderProvider;

  public CreateGameErrorDialogNavigatorFactory_Factory(Provider<Provider<CreateGameErrorDialogNavigatorFactory>> errorDialogNavigatorFactoryProviderProvider, Provider<Provider<GameNavigatorFactory>> navigatorFactoryProviderProvider) {
    this.errorDialogNavigatorFactoryProviderProvider = errorDialogNavigatorFactoryProviderProvider;
    this.navigatorFactoryProviderProvider = navigatorFactoryProviderProvider;
  }

  @Override
  public CreateGameErrorDialogNavigatorFactory get() {
    // Each .get() here returns a Provider, not a built object. The two providers are passed in
    // constructor order: error-dialog factory first, then the game navigator factory.
    return new CreateGameErrorDialogNavigatorFactory(errorDialogNavigatorFactoryProviderProvider.get(), navigatorFactoryProviderProvider.get());
  }

  public static Factory<CreateGameErrorDialogNavigatorFactory> create(Provider<Provider<CreateGameErrorDialogNavigatorFactory>> errorDialogNavigatorFactoryProviderProvider, Provider<Provider<GameNavigatorFactory>> navigatorFactoryProviderProvider) {
    return new CreateGameErrorDialogNavigatorFactory_Factory(errorDialogNavigatorFactoryProviderProvider, navigatorFactoryProviderProvider);
  }
}
