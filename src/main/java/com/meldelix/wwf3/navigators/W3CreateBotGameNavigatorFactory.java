/*
 * Makes W3CreateBotGameNavigator instances. The activity is passed on each call, and the game
 * manager and exception logger are taken from their providers every time create runs.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3CreateBotGameNavigatorFactory {
  private final Provider<GameCreateManager> gameCreateManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public W3CreateBotGameNavigatorFactory(Provider<GameCreateManager> gameCreateManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * The factory does not keep the activity, so one factory can serve activities that come and go.
   */
  public W3CreateBotGameNavigator create(Words2UXBaseActivity activity) {
    return new W3CreateBotGameNavigator(activity, gameCreateManagerProvider.get(), exceptionLoggerProvider.get());
  }
}
