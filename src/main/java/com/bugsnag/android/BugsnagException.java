/*
 * Wraps an exception so it can be written as one JSON object with errorClass, message, type and
 * stacktrace keys, or handed to the wrapped throwable when that throwable streams itself. Each
 * public method logs the call, checks whether "com.bugsnag.android" is enabled, times the call
 * with StartTimeStats and then delegates to a matching ...Internal method that does the real work.
 * A constructor cannot run code before this(...), so a static helper does the logging and gate
 * check while the argument is built, and a private constructor receives the result. Stacktrace
 * objects come from two static factories guarded by a separate "com.adjust" gate.
 */
package com.bugsnag.android;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.Stacktrace;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Represents any Throwable class as a nice JSON structure
 */
public class BugsnagException extends Throwable implements JsonStream.Streamable {

    private static final long serialVersionUID = 5068182621179433346L;
    /**
     * Written as errorClass; set to the empty string when a self-streaming throwable is wrapped.
     */
    private String name;
    /**
     * Takes precedence over the Throwable message when non-null; null means fall back to the
     * constructor message.
     */
    private String message;
    /**
     * Non-null only when the wrapped throwable implements Streamable, in which case
     * toStreamInternal writes nothing of its own.
     */
    private JsonStream.Streamable streamable;
    /**
     * When non-null, stack frames come from this list instead of getStackTrace().
     */
    private List<Map<String, Object>> customStackframes;
    public String type = "android";
    /**
     * Passed unchanged into the Stacktrace built from the real trace; no code here sets it, so it
     * is null unless a caller assigns it.
     */
    public String[] projectPackages;

	/**
	 * With the gate off this returns whatever DexBridge generates for an empty String rather than
	 * the stored name.
	 */
	public String getName() {
        Logger.d("Bugsnag|SafeDK: Execution> Lcom/bugsnag/android/BugsnagException;->getName()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.bugsnag.android",
                "Lcom/bugsnag/android/BugsnagException;->getName()Ljava/lang/String;");
        String result = getNameInternal();
        startTimeStats.stopMeasure("Lcom/bugsnag/android/BugsnagException;->getName()Ljava/lang/String;");
        return result;	}
	
	@Override
	public String getMessage() {
        Logger.d("Bugsnag|SafeDK: Execution> Lcom/bugsnag/android/BugsnagException;->getMessage()Ljava/lang/String;");
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.bugsnag.android",
                "Lcom/bugsnag/android/BugsnagException;->getMessage()Ljava/lang/String;");
        String result = getMessageInternal();
        startTimeStats.stopMeasure("Lcom/bugsnag/android/BugsnagException;->getMessage()Ljava/lang/String;");
        return result;	}
	
	/**
	 * With the gate off the call is dropped and the stored message stays as it was.
	 */
	public void setMessage(String message) {
        Logger.d("Bugsnag|SafeDK: Execution> Lcom/bugsnag/android/BugsnagException;->setMessage(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.bugsnag.android",
                "Lcom/bugsnag/android/BugsnagException;->setMessage(Ljava/lang/String;)V");
        setMessageInternal(message);
        startTimeStats.stopMeasure("Lcom/bugsnag/android/BugsnagException;->setMessage(Ljava/lang/String;)V");	}
	
	/**
	 * Same gating as setMessage: when disabled, the name keeps its constructed value.
	 */
	public void setName(String name) 	
	
    {
        Logger.d("Bugsnag|SafeDK: Execution> Lcom/bugsnag/android/BugsnagException;->setName(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.bugsnag.android",
                "Lcom/bugsnag/android/BugsnagException;->setName(Ljava/lang/String;)V");
        setNameInternal(name);
        startTimeStats.stopMeasure("Lcom/bugsnag/android/BugsnagException;->setName(Ljava/lang/String;)V");
	}
	
	
    /**
     * With the gate off nothing at all is written to the stream, not even an empty object.
     */
    @Override
    public void toStream(JsonStream stream) throws IOException {
        Logger.d("Bugsnag|SafeDK: Execution> Lcom/bugsnag/android/BugsnagException;->toStream(Lcom/bugsnag/android/JsonStream;)V");
        if (!DexBridge.isSDKEnabled("com.bugsnag.android")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.bugsnag.android",
                "Lcom/bugsnag/android/BugsnagException;->toStream(Lcom/bugsnag/android/JsonStream;)V");
        toStreamInternal(stream);
        startTimeStats.stopMeasure("Lcom/bugsnag/android/BugsnagException;->toStream(Lcom/bugsnag/android/JsonStream;)V");
    }
public String getNameInternal() {
        return name;
    }
public void setNameInternal(String name) {
        this.name = name;
    }
/**
 * Example: built with message "boom" and never set, this returns "boom" from Throwable; after
 * setMessageInternal("x") it returns "x", and setting null restores the fallback.
 */
public String getMessageInternal() {
        if (this.message != null){
            return this.message;
        }
        else {
            return super.getMessage();
        }
    }
public void setMessageInternal(String message) {
        this.message = message;
    }	
    
/**
 * The ...Internal methods skip both the gate check and the timing.
 */
public void toStreamInternal(JsonStream stream) throws IOException {
        if (streamable != null) {
            streamable.toStream(stream);
        } else {
            // customStackframes wins when present; the Throwable and StackTraceElement[]
            // constructors leave it null, so those take the trace path. Either factory returns
            // null when the "com.adjust" gate is off.
            Stacktrace stacktrace = customStackframes != null ? newStacktraceFromFrames(
                    customStackframes) : newStacktraceFromTrace(getStackTrace(), projectPackages);
            stream.beginObject();
            // getName() goes through the gated wrapper, so errorClass depends on the gate even
            // inside this method.
            stream.name("errorClass").value(getName());
            stream.name("message").value(getLocalizedMessage());
            stream.name("type").value(type);
            stream.name("stacktrace").value(stacktrace);
            stream.endObject();
        }
    }
	
    /**
     * startConstruction runs while the this(...) argument is evaluated, so logging and the start
     * of the measure happen before the body. The stop runs after the private constructor returns,
     * whether or not the SDK was enabled.
     */
    public BugsnagException(String name, String message,
            List<Map<String, Object>> customStackframes) {
        this(name, message, customStackframes, startConstruction(
                "Bugsnag|SafeDK: Execution> Lcom/bugsnag/android/BugsnagException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)V",
                "com.bugsnag.android|Lcom/bugsnag/android/BugsnagException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/bugsnag/android/BugsnagException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/util/List;)V");
    }

    /**
     * When disabled, the super message is a fixed notice. The early return leaves name and
     * customStackframes null and keeps the stack trace Throwable recorded at creation.
     */
    private BugsnagException(String name, String message, List<Map<String, Object>> customStackframes, boolean sdkEnabled) {
        super(sdkEnabled ? message : "SafeDK: SDK com.bugsnag.android has been disabled");
        if (!sdkEnabled) {
            return;
        }
        // Clears the trace captured at creation, because frames for this form come only from
        // customStackframes.
        setStackTrace(new StackTraceElement[0]);
        this.name = name;
        this.customStackframes = customStackframes;
    }

                            public BugsnagException(String name, String message,
                            StackTraceElement[] stackTrace) {
        this(name, message, stackTrace, startConstruction(
                "Bugsnag|SafeDK: Execution> Lcom/bugsnag/android/BugsnagException;-><init>(Ljava/lang/String;Ljava/lang/String;[Ljava/lang/StackTraceElement;)V",
                "com.bugsnag.android|Lcom/bugsnag/android/BugsnagException;-><init>(Ljava/lang/String;Ljava/lang/String;[Ljava/lang/StackTraceElement;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/bugsnag/android/BugsnagException;-><init>(Ljava/lang/String;Ljava/lang/String;[Ljava/lang/StackTraceElement;)V");
    }

    private BugsnagException(String name, String message, StackTraceElement[] stackTrace, boolean sdkEnabled) {
        super(sdkEnabled ? message : "SafeDK: SDK com.bugsnag.android has been disabled");
        if (!sdkEnabled) {
            return;
        }
        // The given array replaces the captured trace and later feeds newStacktraceFromTrace.
        setStackTrace(stackTrace);
        this.name = name;
        this.customStackframes = null;
    }

                    BugsnagException(Throwable throwable) {
        this(throwable, startConstruction(
                "Bugsnag|SafeDK: Execution> Lcom/bugsnag/android/BugsnagException;-><init>(Ljava/lang/Throwable;)V",
                "com.bugsnag.android|Lcom/bugsnag/android/BugsnagException;-><init>(Ljava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/bugsnag/android/BugsnagException;-><init>(Ljava/lang/Throwable;)V");
    }

    /**
     * Example: wrapping an IllegalStateException gives the name "java.lang.IllegalStateException"
     * plus its message, trace and cause. Wrapping a Streamable gives the name "" and leaves all
     * output to that Streamable.
     */
    private BugsnagException(Throwable throwable, boolean sdkEnabled) {
        super(sdkEnabled ? throwable.getMessage() : "SafeDK: SDK com.bugsnag.android has been disabled");
        if (!sdkEnabled) {
            return;
        }
        if (throwable instanceof JsonStream.Streamable) {
            streamable = (JsonStream.Streamable) throwable;
            name = "";
        } else {
            name = throwable.getClass().getName();
        }
        setStackTrace(throwable.getStackTrace());
        // Only the wrapped throwable's cause is attached, not the throwable itself. initCause is
        // allowed here because super(String) left the cause unset.
        initCause(throwable.getCause());
        customStackframes = null;
    }

    /**
     * Logs a constructor call once for the public and once for the inner constructor,
     * then starts its measurement; returns whether the SDK is enabled.
     */
    private static boolean startConstruction(String logLine, String measureKey) {
        Logger.d(logLine);
        Logger.d(logLine);
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }

    /**
     * Returns null when the "com.adjust" gate is off; otherwise it builds and times a Stacktrace
     * from the raw frame maps.
     */
    public static Stacktrace newStacktraceFromFrames(List stackframes){
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/azu;-><init>(Ljava/util/List;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/azu;-><init>(Ljava/util/List;)V");
        Stacktrace stacktrace = new Stacktrace(stackframes);
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/azu;-><init>(Ljava/util/List;)V");
        return stacktrace;
    }
    /**
     * Same gate and timing as newStacktraceFromFrames, but it builds from real trace elements
     * filtered by projectPackages.
     */
    public static Stacktrace newStacktraceFromTrace(StackTraceElement[] stackTrace, String[] projectPackages){
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/azu;-><init>([Ljava/lang/StackTraceElement;[Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/azu;-><init>([Ljava/lang/StackTraceElement;[Ljava/lang/String;)V");
        Stacktrace stacktrace = new Stacktrace(stackTrace, projectPackages);
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/azu;-><init>([Ljava/lang/StackTraceElement;[Ljava/lang/String;)V");
        return stacktrace;
    }
}
