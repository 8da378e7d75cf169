package com.meldelix.wfframework.debuggingtools;

import android.util.Log;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs caught exceptions and messages to Logcat and leaves a Bugsnag breadcrumb for each, so later
 * crash reports show what was caught. Each breadcrumb and its log line are written as a pair.
 */
public class ExceptionLogger {

    public synchronized void caughtException(Throwable exception) {
        caughtException("Caught Exception", exception);
    }

    /**
     * A null exception leaves no breadcrumb but is still logged.
     */
    public synchronized void caughtException(String tag, Throwable exception) {
        if (exception != null) {
            addBreadcrumb(tag, exception.getMessage());
        }
        Log.w(tag, exception);
    }

    public synchronized void log(String tag, String message) {
        addBreadcrumb(tag, message);
        Log.w(tag, message);
    }

    /**
     * The message is the breadcrumb's name; Logcat gets it under a fixed tag.
     */
    public synchronized void log(String message) {
        addBreadcrumb(message, null);
        Log.w("Exception Log", message);
    }

    private static void addBreadcrumb(String name, String message) {
        if (message != null) {
            Map<String, Object> metaData = new HashMap<>();
            metaData.put("message", message);
            Bugsnag.leaveBreadcrumb(name, metaData, BreadcrumbType.MANUAL);
        } else {
            Bugsnag.leaveBreadcrumb(name);
        }
    }

    /**
     * Short form of caughtException, for error callbacks.
     */
    public synchronized void e(Throwable exception) {
        caughtException(exception);
    }

    /**
     * For errors only worth seeing while developing: written to Logcat, with no breadcrumb.
     */
    public synchronized void logExceptionOnLowerEnvironment(Throwable exception) {
        Log.w("Lower Environment", exception);
    }
}
