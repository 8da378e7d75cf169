/*
 * Implements Dagger's MembersInjector for RNPracticeModeBridge. It keeps one Provider per injected
 * field, and injectMembers takes a value from each provider and writes it straight into the
 * bridge's package-visible fields. The static create method only wraps the constructor, and each
 * static inject method sets a single field, so one field can be filled without a whole injector.
 * Nothing is cached here, and each injectMembers call asks every provider again.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNPracticeModeBridge_MembersInjector
    implements MembersInjector<RNPracticeModeBridge> {
  /**
   * Each provider supplies one field. The constructor and create take the providers in this order,
   * which differs from the field order in the bridge, so arguments must follow this sequence.
   */
  private final Provider<CreateSoloPlayNavigatorFactory> soloPlayNavigatorFactoryProvider;

  private final Provider<CreateGameErrorDialogNavigatorFactory>
      gameErrorDialogNavigatorFactoryProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RNPracticeModeBridge_MembersInjector(
      Provider<CreateSoloPlayNavigatorFactory> soloPlayNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> gameErrorDialogNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.soloPlayNavigatorFactoryProvider = soloPlayNavigatorFactoryProvider;
    this.gameErrorDialogNavigatorFactoryProvider = gameErrorDialogNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<RNPracticeModeBridge> create(
      Provider<CreateSoloPlayNavigatorFactory> soloPlayNavigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> gameErrorDialogNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new RNPracticeModeBridge_MembersInjector(
        soloPlayNavigatorFactoryProvider,
        gameErrorDialogNavigatorFactoryProvider,
        gameNavigatorFactoryProvider,
        applicationProvider,
        exceptionLoggerProvider);
  }

  /**
   * Calls get() once on each of the five providers and assigns the result, so whether the bridge
   * receives shared or fresh instances depends on how each provider is bound.
   */
  @Override
  public final void injectMembers(RNPracticeModeBridge instance) {
    injectMCreateSoloPlayNavigatorFactory(instance, soloPlayNavigatorFactoryProvider.get());
    injectMCreateGameErrorDialogNavigatorFactory(
        instance, gameErrorDialogNavigatorFactoryProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Writes the field directly, which works only because the bridge's fields are package-private
   * and this class is in the same package.
   */
  public static void injectMCreateSoloPlayNavigatorFactory(
      RNPracticeModeBridge instance, CreateSoloPlayNavigatorFactory mCreateSoloPlayNavigatorFactory) {
    instance.mCreateSoloPlayNavigatorFactory = mCreateSoloPlayNavigatorFactory;
  }

  public static void injectMCreateGameErrorDialogNavigatorFactory(
      RNPracticeModeBridge instance,
      CreateGameErrorDialogNavigatorFactory mCreateGameErrorDialogNavigatorFactory) {
    instance.mCreateGameErrorDialogNavigatorFactory = mCreateGameErrorDialogNavigatorFactory;
  }

  public static void injectMGameNavigatorFactory(
      RNPracticeModeBridge instance, GameNavigatorFactory mGameNavigatorFactory) {
    instance.mGameNavigatorFactory = mGameNavigatorFactory;
  }

  /**
   * Sets the application that the bridge asks for the current activity.
   */
  public static void injectMApplication(RNPracticeModeBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Sets the logger that receives exceptions caught in attemptPracticeMode.
   */
  public static void injectMExceptionLogger(
      RNPracticeModeBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
