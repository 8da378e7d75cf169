/*
 * Supplies W2MoveProtocol instances wired with an exception logger and the move manager, both
 * looked up from their providers at the moment a protocol is asked for.
 */
package com.meldelix.words2.move.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.move.domain.MoveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a W2MoveProtocol from its two providers; every get() builds a new protocol.
 */
public final class W2MoveProtocol_Factory implements Factory<W2MoveProtocol> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  public W2MoveProtocol_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MoveManager> moveManagerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.moveManagerProvider = moveManagerProvider;
  }

  @Override
  public W2MoveProtocol get() {
    // The move manager's provider decides whether this protocol shares a manager with others; this
    // line only asks it for one.
    return new W2MoveProtocol(exceptionLoggerProvider.get(), moveManagerProvider.get());
  }

  /**
   * Returns the concrete factory type rather than Factory<W2MoveProtocol>; otherwise it is the
   * same as calling the constructor.
   */
  public static W2MoveProtocol_Factory create(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MoveManager> moveManagerProvider) {
    return new W2MoveProtocol_Factory(exceptionLoggerProvider, moveManagerProvider);
  }
}
