/*
 * Creates CreateGameErrorDialogNavigator instances for a given activity, resolving both providers
 * on every create call. It takes a Provider of its own type, so the injector need not have an
 * instance of this factory built before building this one, and each navigator gets whatever that
 * provider returns.
 */
package com.meldelix.words2.game.ui;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateGameErrorDialogNavigatorFactory {

  private final Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider;

  private final Provider<GameNavigatorFactory> navigatorFactoryProvider;

  @Inject
  public CreateGameErrorDialogNavigatorFactory(
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> navigatorFactoryProvider) {
    this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  public final CreateGameErrorDialogNavigator create(Words2UXBaseActivity activity) {
    return new CreateGameErrorDialogNavigator(
        activity, errorDialogNavigatorFactoryProvider.get(), navigatorFactoryProvider.get());
  }
}
