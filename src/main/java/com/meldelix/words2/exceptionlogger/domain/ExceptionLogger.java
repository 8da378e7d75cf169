package com.meldelix.words2.exceptionlogger.domain;

import android.util.Log;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes to the Android log and leaves a Bugsnag breadcrumb, so later crash reports show what was
 * caught.
 */
public class ExceptionLogger extends com.meldelix.wfframework.debuggingtools.ExceptionLogger {

    /**
     * Logs an error tag with an exception.
     */
    public synchronized void caughtException(String errorTag,  Throwable t) {
        // A null throwable skips the breadcrumb but is still passed on to the log.
        if (t != null) {
            recordBreadcrumb(errorTag, t.getMessage());
        }
        Log.w(errorTag, t);
    }

    public synchronized void caughtException(Throwable t) {
        caughtException("Caught Exception", t);
    }

    /**
     * Logs an error tag with a message.
     */
    public synchronized void log(String errorTag,  String message) {
        recordBreadcrumb(errorTag, message);
        Log.w(errorTag, message);
    }

    public synchronized void log(String message) {
        // The message becomes the breadcrumb category, with no metadata, while the log uses a
        // fixed tag.
        recordBreadcrumb(message, null);
        Log.w("Exception Log", message);
    }

    /**
     * Logs the message with the error; when asked, the error is also reported as a caught exception.
     */
    public synchronized void logError(Throwable error, String message, boolean report) {
        log(message);
        if (report && error != null) {
            caughtException(message, error);
        }
    }

    /**
     * Records a breadcrumb for Bugsnag, with the message as metadata when there is one.
     */
    private static void recordBreadcrumb(String category, String breadcrumb) {

        if (breadcrumb != null) {
            Map<String, Object> metaData = new HashMap<>();
            metaData.put("message", breadcrumb);
            Bugsnag.leaveBreadcrumb(category, metaData, BreadcrumbType.MANUAL);
        } else {
            Bugsnag.leaveBreadcrumb(category);
        }
    }
}
