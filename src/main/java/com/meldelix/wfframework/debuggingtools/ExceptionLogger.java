package com.meldelix.wfframework.debuggingtools;

/**
 * The framework's name for the application's exception logger: logs to Logcat and leaves a
 * Bugsnag breadcrumb for each caught exception or message.
 */
public class ExceptionLogger extends com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger {
}
