/*
 * Wraps the exception logger for solo series code and adds a shortcut that records an
 * event-without-goals exception tagged with the user, the challenge and a caller-supplied trace
 * name.
 */
package com.meldelix.wwf3.soloseries.domain;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.exception.SoloSeriesEventNoGoalsException;

import javax.inject.Inject;

public class SoloSeriesExceptionLoggerHelper {
  private ExceptionLogger exceptionLogger;
  private IUserCenter userCenter;

  @Inject
  public SoloSeriesExceptionLoggerHelper(ExceptionLogger exceptionLogger, IUserCenter userCenter) {
    this.exceptionLogger = exceptionLogger;
    this.userCenter = userCenter;
  }

  public void logNoGoalsException(long challengeId, String traceName) {
    // Stays 0 when the user center throws UserNotFoundException, so the report is still logged
    // without a user.
    long userId = 0;
    try {
      userId = userCenter.getUserId();
    } catch (UserNotFoundException e) {
      // ignore
    }
    SoloSeriesEventNoGoalsException exception = new SoloSeriesEventNoGoalsException(userId, challengeId, traceName);
    exceptionLogger.caughtException(exception);
  }

  /**
   * Passes the throwable straight to the logger, adding nothing.
   */
  public void caughtException(@NonNull Throwable throwable) {
    exceptionLogger.caughtException(throwable);
  }
}
