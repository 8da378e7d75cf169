/*
 * Writes JSON by sending each token method of BaseJsonWriter through a static wrapper that logs
 * the call, checks DexBridge.isSDKEnabled for one fixed key and, when the check passes, times the
 * inherited call with StartTimeStats. Each public override hands this to its wrapper, which casts
 * back to JsonStream to reach a private super bridge. When the check is false the wrappers skip
 * the inherited call, except close, which closes the raw writer. File values skip the token path
 * and copy file text straight into the shared Writer, and plain objects go to the ObjectSerializer
 * built by the constructor.
 */
package com.bugsnag.android;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.BugsnagFilesBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.BaseJsonWriter;
import com.meldelix.wwf2.free.ObjectSerializer;
import com.meldelix.wwf2.free.StreamUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;

/**
 * The token methods and the File path write to one shared Writer. So after raw file text is copied
 * in, the JSON state in the superclass and the bytes in the writer must still agree, which
 * value(File) keeps by flushing and calling beforeValue first.
 */
public class JsonStream extends BaseJsonWriter {
    /**
     * Built once by the constructor through measuredCreateSerializer, so whether it exists depends
     * on the SDK check at construction time, not at write time. Only value(Object) reads it.
     */
    private final ObjectSerializer serializer;
    /**
     * The same Writer that is handed to the superclass. It is kept here so value(File) can write
     * raw text into it and measuredClose can close it without going through the JSON writer state.
     */
    private final Writer writer;

    /**
     * Lets a type write itself. value(Streamable) calls toStream with this stream, so an
     * implementation should emit exactly one JSON value at the current position, for example
     * beginObject, some name and value pairs, then endObject.
     */
    public interface Streamable {
        void toStream(JsonStream jsonStream) throws IOException;
    }

    public JsonStream(Writer out) {
        super(out);
        // Set before the serializer is created and before any token is written, so every later
        // write sees the same setting.
        setSerializeNulls(false);
        this.writer = out;
        // Runs after super(out), so the base writer is already set up when the serializer is made.
        // Each JsonStream gets its own serializer.
        this.serializer = measuredCreateSerializer();
    }

    /**
     * Every override from here through value(boolean) has the same shape. It passes this to the
     * static wrapper of the same name and returns whatever that wrapper returns, so chaining
     * depends on the wrapper's result.
     */
    @Override
    public BaseJsonWriter beginArray() throws IOException {
        // The wrapper casts this back to JsonStream to call the private superBeginArray bridge,
        // because a static method cannot use super directly.
        return measuredBeginArray(this);
    }

    @Override
    public BaseJsonWriter beginObject() throws IOException {
        return measuredBeginObject(this);
    }

    @Override
    public void close() throws IOException {
        // Close is the only token wrapper with a fallback when the check is false. Callers can
        // rely on close releasing the writer either way.
        measuredClose(this);
    }

    @Override
    public BaseJsonWriter endArray() throws IOException {
        return measuredEndArray(this);
    }

    @Override
    public BaseJsonWriter endObject() throws IOException {
        return measuredEndObject(this);
    }

    @Override
    public void flush() throws IOException {
        // value(File) calls the static wrapper directly instead of this method. Both reach the
        // same code.
        measuredFlush(this);
    }

    @Override
    public boolean isLenient() {
        return measuredIsLenient(this);
    }

    @Override
    public BaseJsonWriter jsonValue(String value) throws IOException {
        // The string is passed through to the superclass's jsonValue unchanged.
        return measuredJsonValue(this, value);
    }

    @Override
    public BaseJsonWriter nullValue() throws IOException {
        return measuredNullValue(this);
    }

    @Override
    public BaseJsonWriter value(double value) throws IOException {
        return measuredValue(this, value);
    }

    @Override
    public BaseJsonWriter value(long value) throws IOException {
        // For a call like value(5), Java widens int to long and picks this overload over
        // value(double), because long is the more specific of the two primitive candidates.
        return measuredValue(this, value);
    }

    @Override
    public BaseJsonWriter value(Boolean value) throws IOException {
        // Boxed booleans come here, and primitive true or false goes to value(boolean). Java picks
        // the overload from the static type, not from the runtime value.
        return measuredValue(this, value);
    }

    @Override
    public BaseJsonWriter value(Number value) throws IOException {
        // A boxed number such as Integer.valueOf(5) resolves here rather than to value(long) or
        // value(Object), because Number is the most specific match that needs no unboxing.
        return measuredValue(this, value);
    }

    @Override
    public BaseJsonWriter value(String value) throws IOException {
        return measuredValue(this, value);
    }

    @Override
    public BaseJsonWriter value(boolean value) throws IOException {
        return measuredValue(this, value);
    }

    @Override
    public JsonStream name(String name) throws IOException {
        // The wrapper's result is discarded here.
        measuredName(this, name);
        // Returning this rather than the wrapper's result keeps the declared JsonStream type. So
        // name("a").value(x) chains without a cast, and the JsonStream-only overloads such as
        // value(File) stay reachable.
        return this;
    }

    public void value(Streamable value) throws IOException {
        // A null Streamable becomes a JSON null through nullValue, which goes through its own
        // timed wrapper. Otherwise the object writes itself into this stream.
        if (value == null) {
            nullValue();
        } else {
            value.toStream(this);
        }
    }

    /**
     * Chosen only when the static argument type matches no more specific overload, for example a
     * Map or List. If the serializer writes through token methods on the stream, those calls go
     * through the timed overrides, so their timings nest inside this one.
     */
    public void value(Object value) throws IOException {
        measuredObjectToStream(this.serializer, value, this);
    }

    public void value(File value) throws IOException {
        // A null file or a file whose reported length is not positive writes nothing at all, not
        // even a JSON null. A caller that has already written a name must then supply the value
        // another way.
        if (value != null && BugsnagFilesBridge.fileLength(value) > 0L) {
            BufferedReader reader = null;
            // Pushes any tokens still buffered in the base writer out first, so the raw file text
            // lands after them in the Writer.
            measuredFlush(this);
            // writes any separator needed before the raw file contents
            beforeValue();
            try {
                // Decodes the file as UTF-8 no matter what the platform's default charset is.
                reader = new BufferedReader(new InputStreamReader(BugsnagFilesBridge.fileInputStreamCtor(value), "UTF-8"));
                // Characters are copied verbatim with no escaping. To keep the output valid JSON,
                // the file must already hold exactly one JSON value.
                measuredCopy(reader, this.writer);
            } finally {
                // Runs in finally, so the file handle is released even when opening the reader or
                // copying throws.
                measuredCloseQuietly(reader);
            }
            // Flushed directly on the raw writer, because the copied text bypassed the JSON writer
            // and its flush.
            this.writer.flush();
        }
    }

    /**
     * Unlike the other wrappers, this still closes the resource when the SDK check is false. Only
     * the timing is skipped.
     */
    public static void measuredCloseQuietly(Closeable closeable) {
        Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azl;->closeQuietly(Ljava/io/Closeable;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            StreamUtils.closeQuietly(closeable);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/example/game/free/azl;->closeQuietly(Ljava/io/Closeable;)V");
        StreamUtils.closeQuietly(closeable);
        instance.stopMeasure("Lcom/example/game/free/azl;->closeQuietly(Ljava/io/Closeable;)V");
    }

    /**
     * value(File) ignores the returned int. Any Throwable from the copy, such as an IOException,
     * leaves through rethrow with its original type, so value(File)'s finally block still closes
     * the reader.
     */
    public static int measuredCopy(Reader reader, Writer writer) {
        try {
            // Logged on every call before the check, so calls that skip the work still leave a log
            // line.
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azl;->copy(Ljava/io/Reader;Ljava/io/Writer;)I");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return 0;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/example/game/free/azl;->copy(Ljava/io/Reader;Ljava/io/Writer;)I");
            // The timing covers only the copy itself. If it throws, stopMeasure is never reached
            // and the exception propagates through the catch below.
            int copied = StreamUtils.copy(reader, writer);
            instance.stopMeasure("Lcom/example/game/free/azl;->copy(Ljava/io/Reader;Ljava/io/Writer;)I");
            return copied;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to JsonStream means any other BaseJsonWriter subclass passed here fails with
     * ClassCastException. The catch turns that into a rethrow of the same exception.
     */
    public static BaseJsonWriter measuredBeginArray(BaseJsonWriter jsonWriter) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->beginArray()Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/example/game/free/azn;->beginArray()Lcom/example/game/free/azn;");
            // Reaches BaseJsonWriter.beginArray through the private bridge. startMeasure and
            // stopMeasure bracket just this call.
            BaseJsonWriter result = ((JsonStream) jsonWriter).superBeginArray();
            instance.stopMeasure("Lcom/example/game/free/azn;->beginArray()Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static BaseJsonWriter measuredBeginObject(BaseJsonWriter jsonWriter) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->beginObject()Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/example/game/free/azn;->beginObject()Lcom/example/game/free/azn;");
            // Same pattern as beginArray. A start label whose stop is skipped by an exception is
            // left without a matching stop.
            BaseJsonWriter result = ((JsonStream) jsonWriter).superBeginObject();
            instance.stopMeasure("Lcom/example/game/free/azn;->beginObject()Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Void operation; when the check fails, only the underlying writer is closed, without timing:
     * the base writer got no tokens then and would report an incomplete document.
     */
    public static void measuredClose(BaseJsonWriter jsonWriter) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->close()V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                ((JsonStream) jsonWriter).writer.close();
                return;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/example/game/free/azn;->close()V");
            ((JsonStream) jsonWriter).superClose();
            instance.stopMeasure("Lcom/example/game/free/azn;->close()V");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static BaseJsonWriter measuredEndArray(BaseJsonWriter jsonWriter) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->endArray()Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/example/game/free/azn;->endArray()Lcom/example/game/free/azn;");
            // Passes the superclass result back, which the public endArray then returns to the
            // caller.
            BaseJsonWriter result = ((JsonStream) jsonWriter).superEndArray();
            instance.stopMeasure("Lcom/example/game/free/azn;->endArray()Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static BaseJsonWriter measuredEndObject(BaseJsonWriter jsonWriter) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->endObject()Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/example/game/free/azn;->endObject()Lcom/example/game/free/azn;");
            // Same pattern as endArray, with its own label string for start and stop.
            BaseJsonWriter result = ((JsonStream) jsonWriter).superEndObject();
            instance.stopMeasure("Lcom/example/game/free/azn;->endObject()Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void measuredFlush(BaseJsonWriter jsonWriter) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->flush()V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/example/game/free/azn;->flush()V");
            ((JsonStream) jsonWriter).superFlush();
            instance.stopMeasure("Lcom/example/game/free/azn;->flush()V");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * No try and catch here, because superIsLenient declares no checked exception. A runtime
     * exception passes through with stopMeasure skipped.
     */
    public static boolean measuredIsLenient(BaseJsonWriter jsonWriter) {
        Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->isLenient()Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/example/game/free/azn;->isLenient()Z");
        // Reads the flag from the superclass through the private bridge.
        boolean lenient = ((JsonStream) jsonWriter).superIsLenient();
        instance.stopMeasure("Lcom/example/game/free/azn;->isLenient()Z");
        return lenient;
    }

    public static BaseJsonWriter measuredJsonValue(BaseJsonWriter jsonWriter, String value) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->jsonValue(Ljava/lang/String;)Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            // The label is split over two lines only for length. startMeasure and stopMeasure get
            // the same label string.
            instance.startMeasure("com.adjust",
                    "Lcom/example/game/free/azn;->jsonValue(Ljava/lang/String;)Lcom/example/game/free/azn;");
            // Forwards the string untouched to the superclass's jsonValue.
            BaseJsonWriter result = ((JsonStream) jsonWriter).superJsonValue(value);
            instance.stopMeasure("Lcom/example/game/free/azn;->jsonValue(Ljava/lang/String;)Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The public name() discards what this returns and returns the stream itself.
     */
    public static BaseJsonWriter measuredName(BaseJsonWriter jsonWriter, String name) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->name(Ljava/lang/String;)Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/example/game/free/azn;->name(Ljava/lang/String;)Lcom/example/game/free/azn;");
            // Forwards the member name to the superclass.
            BaseJsonWriter result = ((JsonStream) jsonWriter).superName(name);
            instance.stopMeasure("Lcom/example/game/free/azn;->name(Ljava/lang/String;)Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Also reached from value(Streamable) when the argument is null, so a null Streamable is timed
     * as a null value.
     */
    public static BaseJsonWriter measuredNullValue(BaseJsonWriter jsonWriter) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->nullValue()Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/example/game/free/azn;->nullValue()Lcom/example/game/free/azn;");
            BaseJsonWriter result = ((JsonStream) jsonWriter).superNullValue();
            instance.stopMeasure("Lcom/example/game/free/azn;->nullValue()Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The static overloads mirror the public ones one to one. Each public override passes its
     * parameter unchanged, so the static type picks the matching wrapper and bridge.
     */
    public static BaseJsonWriter measuredValue(BaseJsonWriter jsonWriter, double value) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->value(D)Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/example/game/free/azn;->value(D)Lcom/example/game/free/azn;");
            // The double goes to the superclass's value(double) through the bridge of the same
            // parameter type.
            BaseJsonWriter result = ((JsonStream) jsonWriter).superValue(value);
            instance.stopMeasure("Lcom/example/game/free/azn;->value(D)Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static BaseJsonWriter measuredValue(BaseJsonWriter jsonWriter, Number value) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->value(Ljava/lang/Number;)Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/example/game/free/azn;->value(Ljava/lang/Number;)Lcom/example/game/free/azn;");
            // The Number object is passed on as is, without unboxing, to the superclass's Number
            // overload.
            BaseJsonWriter result = ((JsonStream) jsonWriter).superValue(value);
            instance.stopMeasure("Lcom/example/game/free/azn;->value(Ljava/lang/Number;)Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static BaseJsonWriter measuredValue(BaseJsonWriter jsonWriter, long value) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->value(J)Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/example/game/free/azn;->value(J)Lcom/example/game/free/azn;");
            // Reached for long and, through widening, for int, short and byte arguments at the
            // public call site.
            BaseJsonWriter result = ((JsonStream) jsonWriter).superValue(value);
            instance.stopMeasure("Lcom/example/game/free/azn;->value(J)Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static BaseJsonWriter measuredValue(BaseJsonWriter jsonWriter, Boolean value) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->value(Ljava/lang/Boolean;)Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/example/game/free/azn;->value(Ljava/lang/Boolean;)Lcom/example/game/free/azn;");
            // The boxed Boolean is forwarded without unboxing. How a null Boolean is written is
            // decided by the superclass.
            BaseJsonWriter result = ((JsonStream) jsonWriter).superValue(value);
            instance.stopMeasure("Lcom/example/game/free/azn;->value(Ljava/lang/Boolean;)Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static BaseJsonWriter measuredValue(BaseJsonWriter jsonWriter, boolean value) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->value(Z)Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/example/game/free/azn;->value(Z)Lcom/example/game/free/azn;");
            // Primitive booleans reach the superclass's primitive overload here.
            BaseJsonWriter result = ((JsonStream) jsonWriter).superValue(value);
            instance.stopMeasure("Lcom/example/game/free/azn;->value(Z)Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static BaseJsonWriter measuredValue(BaseJsonWriter jsonWriter, String value) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azn;->value(Ljava/lang/String;)Lcom/example/game/free/azn;");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/example/game/free/azn;->value(Ljava/lang/String;)Lcom/example/game/free/azn;");
            // Calls with a static String type reach this wrapper, because value(String) is more
            // specific than value(Object).
            BaseJsonWriter result = ((JsonStream) jsonWriter).superValue(value);
            instance.stopMeasure("Lcom/example/game/free/azn;->value(Ljava/lang/String;)Lcom/example/game/free/azn;");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The serializer comes in as a parameter, taken from the instance field. Any token method it
     * calls on stream goes through the timed overrides.
     */
    public static void measuredObjectToStream(ObjectSerializer serializer, Object object, JsonStream stream) {
        try {
            Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azq;->a(Ljava/lang/Object;Lcom/bugsnag/android/JsonStream;)V");
            if (!DexBridge.isSDKEnabled("com.adjust")) {
                return;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/example/game/free/azq;->a(Ljava/lang/Object;Lcom/bugsnag/android/JsonStream;)V");
            // The object and the stream are handed over together, so the serializer writes
            // straight into this stream at its current position.
            serializer.objectToStream(object, stream);
            instance.stopMeasure("Lcom/example/game/free/azq;->a(Ljava/lang/Object;Lcom/bugsnag/android/JsonStream;)V");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called once from each JsonStream constructor. The SDK check happens there, so later changes
     * to the check do not affect an existing stream's serializer.
     */
    public static ObjectSerializer measuredCreateSerializer() {
        Logger.d("Adjust|SafeDK: Call> Lcom/example/game/free/azq;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/example/game/free/azq;-><init>()V");
        // A fresh serializer for each stream, so streams share no serializer state.
        ObjectSerializer created = new ObjectSerializer();
        instance.stopMeasure("Lcom/example/game/free/azq;-><init>()V");
        return created;
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each throw rethrow(...) site T is inferred as RuntimeException, so this unchecked
        // cast lets a checked IOException leave a method that does not declare it. The declared
        // RuntimeException return type exists only so callers can write throw in front of the
        // call.
        throw (T) thrown;
    }

    /**
     * The private bridges below exist because the static wrappers cannot call super. Each one
     * forwards to the inherited method and is reached only through the cast in its wrapper.
     */
    private BaseJsonWriter superBeginArray() throws IOException {
        return super.beginArray();
    }

    private BaseJsonWriter superBeginObject() throws IOException {
        return super.beginObject();
    }

    private void superClose() throws IOException {
        // Reached only when the check passes. Otherwise measuredClose closes the writer field
        // directly.
        super.close();
    }

    private BaseJsonWriter superEndArray() throws IOException {
        return super.endArray();
    }

    private BaseJsonWriter superEndObject() throws IOException {
        return super.endObject();
    }

    private void superFlush() throws IOException {
        // Reached from measuredFlush. That includes the flush value(File) does before copying raw
        // text.
        super.flush();
    }

    private boolean superIsLenient() {
        // Plain read of the inherited flag, with no IOException to declare.
        return super.isLenient();
    }

    private BaseJsonWriter superJsonValue(String value) throws IOException {
        return super.jsonValue(value);
    }

    private BaseJsonWriter superName(String name) throws IOException {
        // The result goes back to measuredName, and name() discards it.
        return super.name(name);
    }

    private BaseJsonWriter superNullValue() throws IOException {
        // Used both by the public nullValue and by value(Streamable) for null arguments.
        return super.nullValue();
    }

    private BaseJsonWriter superValue(double value) throws IOException {
        return super.value(value);
    }

    private BaseJsonWriter superValue(Number value) throws IOException {
        // Keeps the argument as Number, so this resolves to the superclass's Number overload, not
        // a primitive one.
        return super.value(value);
    }

    private BaseJsonWriter superValue(long value) throws IOException {
        return super.value(value);
    }

    private BaseJsonWriter superValue(Boolean value) throws IOException {
        return super.value(value);
    }

    private BaseJsonWriter superValue(boolean value) throws IOException {
        // Primitive boolean bridge, kept apart from the Boolean one so no unboxing happens between
        // the public call and the superclass.
        return super.value(value);
    }

    private BaseJsonWriter superValue(String value) throws IOException {
        // The last bridge. Together they cover every overridden token method except those that do
        // no I/O beyond these.
        return super.value(value);
    }
}
