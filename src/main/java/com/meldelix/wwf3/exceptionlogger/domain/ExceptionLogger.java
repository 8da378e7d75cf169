package com.meldelix.wwf3.exceptionlogger.domain;

import android.util.Log;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;

import java.util.HashMap;
import java.util.Map;

/**
 * Every public method is synchronized on the instance, so a breadcrumb and its Logcat line are
 * written as a pair and never interleave with another caller's pair.
 */
public class ExceptionLogger extends com.meldelix.words2.exceptionlogger.domain.ExceptionLogger {

    /**
     * caughtException is like log but added for definitive tagging and why.  This will correspond to an actual
     * exception being caught.
     *
     * @param exception Log and report the exception
     */
    public synchronized void caughtException(Throwable exception) {
        this.caughtException("Caught Exception", exception);
    }

    /**
     * caughtException is like log but added for definitive tagging and why.  This will correspond to an actual
     * exception being caught.
     *
     * @param tag TAG info
     * @param exception Log and report the exception
     */
    public synchronized void caughtException(String tag, Throwable exception) {
        // A null exception leaves no breadcrumb but still goes to Log.w. A null getMessage() falls
        // through to a bare breadcrumb.
        if(exception != null) {
            this.addBreadcrumb(tag, exception.getMessage());
        }

        Log.w(tag, exception);
    }

    public synchronized void log(String tag, String message) {
        this.addBreadcrumb(tag, message);
        Log.w(tag, message);
    }

    public synchronized void log(String data) {
        // The whole string becomes the breadcrumb name with no metadata. Logcat gets it under a
        // fixed tag.
        this.addBreadcrumb(data, null);
        Log.w("Exception Log", data);
    }

    /**
     * A null message records only the name. Otherwise the message is stored as MANUAL metadata
     * under the key "message".
     */
    private static void addBreadcrumb(String tag, String message) {
        if(message != null) {
            Map<String, Object> metaData = new HashMap<>();
            metaData.put("message", message);
            Bugsnag.leaveBreadcrumb(tag, metaData, BreadcrumbType.MANUAL);
        } else {
            Bugsnag.leaveBreadcrumb(tag);
        }
    }
}
