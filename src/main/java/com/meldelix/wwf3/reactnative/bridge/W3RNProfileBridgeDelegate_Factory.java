/*
 * Builds W3RNProfileBridgeDelegate for Dagger from ten providers, one per constructor dependency.
 * The providers are stored unchanged at construction, and nothing is resolved until get() is
 * called. Each get() call asks every provider for an instance and constructs a new delegate.
 * Whether dependencies are shared across delegates therefore depends on how each provider scopes
 * its values. The static create method is a second entry point that wraps the constructor.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GetGameIdWithStreakUserUseCase;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.streaks.domain.GetStreakWithUserUseCase;
import com.meldelix.wwf3.streaks.domain.StreaksManager;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;
import com.meldelix.wwf3.streaks.ui.StreaksInfoDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond its final provider fields.
 */
public final class W3RNProfileBridgeDelegate_Factory implements Factory<W3RNProfileBridgeDelegate> {
  /**
   * Each field holds a provider, not a value, so dependencies are fetched at every get() rather
   * than once when the factory is built.
   */
  private final Provider<StreaksInfoDialogNavigatorFactory> streaksInfoDialogNavigatorFactoryProvider;
  private final Provider<StreaksTaxonomyHelper> streaksTaxonomyHelperProvider;
  private final Provider<Words2Application> words2ApplicationProvider;
  private final Provider<Words2UserCenter> words2UserCenterProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  private final Provider<GetStreakWithUserUseCase> getStreakWithUserUseCaseProvider;
  private final Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactoryProvider;
  private final Provider<GetGameIdWithStreakUserUseCase> getGameIdWithStreakUserUseCaseProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<StreaksManager> streaksManagerProvider;

  /**
   * Stores the providers without calling them, so a provider that fails does so later, inside
   * get().
   */
  public W3RNProfileBridgeDelegate_Factory(
      Provider<StreaksInfoDialogNavigatorFactory> streaksInfoDialogNavigatorFactoryProvider,
      Provider<StreaksTaxonomyHelper> streaksTaxonomyHelperProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<GetStreakWithUserUseCase> getStreakWithUserUseCaseProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactoryProvider,
      Provider<GetGameIdWithStreakUserUseCase> getGameIdWithStreakUserUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<StreaksManager> streaksManagerProvider) {
    this.streaksInfoDialogNavigatorFactoryProvider = streaksInfoDialogNavigatorFactoryProvider;
    this.streaksTaxonomyHelperProvider = streaksTaxonomyHelperProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.words2UserCenterProvider = words2UserCenterProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.getStreakWithUserUseCaseProvider = getStreakWithUserUseCaseProvider;
    this.createGameAgainstUserDialogNavigatorFactoryProvider = createGameAgainstUserDialogNavigatorFactoryProvider;
    this.getGameIdWithStreakUserUseCaseProvider = getGameIdWithStreakUserUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.streaksManagerProvider = streaksManagerProvider;
  }

  /**
   * Calling get() twice yields two separate delegates; any reuse has to come from whatever holds
   * this factory.
   */
  @Override
  public W3RNProfileBridgeDelegate get() {
    // Arguments are positional and follow the delegate constructor's parameter order, where the
    // create-game dialog navigator factory comes before the game-id use case, unlike the field
    // order above. Because all ten types are distinct, swapping two arguments fails to compile
    // rather than wiring the wrong dependency.
    return new W3RNProfileBridgeDelegate(
        streaksInfoDialogNavigatorFactoryProvider.get(),
        streaksTaxonomyHelperProvider.get(),
        words2ApplicationProvider.get(),
        words2UserCenterProvider.get(),
        gameNavigatorFactoryProvider.get(),
        getStreakWithUserUseCaseProvider.get(),
        createGameAgainstUserDialogNavigatorFactoryProvider.get(),
        getGameIdWithStreakUserUseCaseProvider.get(),
        exceptionLoggerProvider.get(),
        streaksManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface, so callers see only
   * get().
   */
  public static Factory<W3RNProfileBridgeDelegate> create(
      Provider<StreaksInfoDialogNavigatorFactory> streaksInfoDialogNavigatorFactoryProvider,
      Provider<StreaksTaxonomyHelper> streaksTaxonomyHelperProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<GetStreakWithUserUseCase> getStreakWithUserUseCaseProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactoryProvider,
      Provider<GetGameIdWithStreakUserUseCase> getGameIdWithStreakUserUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<StreaksManager> streaksManagerProvider) {
    // Passes the providers through in the constructor's parameter order, unchanged.
    return new W3RNProfileBridgeDelegate_Factory(
        streaksInfoDialogNavigatorFactoryProvider,
        streaksTaxonomyHelperProvider,
        words2ApplicationProvider,
        words2UserCenterProvider,
        gameNavigatorFactoryProvider,
        getStreakWithUserUseCaseProvider,
        createGameAgainstUserDialogNavigatorFactoryProvider,
        getGameIdWithStreakUserUseCaseProvider,
        exceptionLoggerProvider,
        streaksManagerProvider);
  }
}
