/*
 * Builds CreateGameSearchUserNameNavigator instances for Dagger. It stores providers for the
 * activity and for the game-against-user navigator, and resolves both on each get() call.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameSearchUserNameNavigator_Factory
    implements Factory<CreateGameSearchUserNameNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

  public CreateGameSearchUserNameNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
  }

  @Override
  public CreateGameSearchUserNameNavigator get() {
    // Both providers are resolved on every call. Each navigator is therefore bound to the activity
    // the provider returns at that moment, not to one captured when the factory was made.
    return new CreateGameSearchUserNameNavigator(
        activityProvider.get(), createGameAgainstUserNavigatorProvider.get());
  }

  public static Factory<CreateGameSearchUserNameNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider) {
    return new CreateGameSearchUserNameNavigator_Factory(
        activityProvider, createGameAgainstUserNavigatorProvider);
  }
}
