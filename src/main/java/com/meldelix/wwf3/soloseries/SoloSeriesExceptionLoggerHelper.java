/*
 * Reports a Solo Series event that has no goals to the exception logger as a
 * SoloSeriesEventNoGoalsException carrying the user id, the challenge id and a cause text.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.SoloSeriesEventNoGoalsException;
import com.meldelix.words2.user.data.UserNotFoundException;

import javax.inject.Inject;

public class SoloSeriesExceptionLoggerHelper {
  private ExceptionLogger exceptionLogger;
  private IUserCenter userCenter;

  @Inject
  public SoloSeriesExceptionLoggerHelper(ExceptionLogger exceptionLogger,
                                         IUserCenter userCenter) {
    this.exceptionLogger = exceptionLogger;
    this.userCenter = userCenter;
  }

  // logs an event with no goals together with the given cause
  public void logNoGoalsException(long challengeId, String cause) {
    // 0 is the user id recorded when the user center throws UserNotFoundException, so the report
    // is still sent.
    long userId = 0l;
    try {
      userId = userCenter.getUserId();
    } catch (UserNotFoundException e) {
      // do nothing
    }
    SoloSeriesEventNoGoalsException exception = new SoloSeriesEventNoGoalsException(userId, challengeId, cause);
    // The exception is passed to caughtException, not thrown, so the caller carries on normally.
    exceptionLogger.caughtException(exception);
  }
}
