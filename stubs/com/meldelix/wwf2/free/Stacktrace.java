// Stands in for the obfuscated stack-trace writer that BugsnagException builds: writes each frame as Bugsnag's JSON
// (method, file, lineNumber, inProject).
package com.meldelix.wwf2.free;

import com.bugsnag.android.JsonStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Stacktrace implements JsonStream.Streamable {
    private final List frames;

    public Stacktrace(List frames) {
        this.frames = frames;
    }

    public Stacktrace(StackTraceElement[] trace, String[] projectPackages) {
        frames = new ArrayList();
        for (StackTraceElement element : trace) {
            Map<String, Object> frame = new LinkedHashMap<>();
            frame.put("method", element.getClassName() + "." + element.getMethodName());
            frame.put("file", element.getFileName() == null ? "Unknown" : element.getFileName());
            frame.put("lineNumber", element.getLineNumber());
            if (inProject(element.getClassName(), projectPackages)) {
                frame.put("inProject", true);
            }
            frames.add(frame);
        }
    }

    private static boolean inProject(String className, String[] projectPackages) {
        if (projectPackages != null) {
            for (String projectPackage : projectPackages) {
                if (projectPackage != null && className.startsWith(projectPackage)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        stream.beginArray();
        for (Object frame : frames) {
            stream.value(frame);
        }
        stream.endArray();
    }
}
