/*
 * Holds the process-wide Words3DxComponent in static fields: init stores the component and the
 * exception logger, and get hands the component out, reporting an error first when none has been
 * stored.
 */
package com.meldelix.wwf3;

import android.util.Log;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

public class W3ComponentProvider {
    private static String logTag = "W3ComponentProvider";
    private static Words3DxComponent component;
    private static ExceptionLogger exceptionLogger;

    public static void init(final Words3DxComponent inputComponent, final ExceptionLogger exceptionLogger) {
        // Only the first non-null component is kept, and later calls leave it in place.
        if(component == null) {
            component = inputComponent;
        }
        // Unlike the component, the logger is replaced on every call.
        W3ComponentProvider.exceptionLogger = exceptionLogger;
    }

    public static Words3DxComponent get() {
        // A missing component is reported and logged but not thrown, so callers still receive
        // null.
        if (component == null) {
            Exception exception = new Exception("WFDxComponent called when null");
            if (exceptionLogger != null) {
                exceptionLogger.caughtException(exception);
            }
            Log.e(logTag, exception.getMessage());
        }
        return component;
    }
}
