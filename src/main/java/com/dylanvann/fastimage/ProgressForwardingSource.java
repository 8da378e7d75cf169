/*
 * Counts the bytes read from a response body's source and reports the running total, with the
 * body's content length, to the ProgressResponseBody's listener after each read. Reads are passed
 * to the wrapped source through superRead, and checked exceptions from it still reach the caller.
 * Field access on the body goes through wrappers that behave like the ones in
 * FastImageOkHttpProgressGlideModule.
 */
package com.dylanvann.fastimage;

import com.dylanvann.fastimage.FastImageOkHttpProgressGlideModule.ProgressResponseBody;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * One instance is made per ProgressResponseBody, the first time source is called, so bytesRead
 * covers exactly one response.
 */
final class ProgressForwardingSource extends ForwardingSource {
    /**
     * The running total. It is overwritten with the content length at end of stream.
     */
    long bytesRead = 0;
    final ProgressResponseBody progressBody;

    ProgressForwardingSource(ProgressResponseBody progressBody, Source delegate) {
        super(delegate);
        this.progressBody = progressBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Fetching the length on each read keeps the reported total in step with whatever the body
        // reports.
        long read = forwardingSourceRead(this, sink, byteCount);
        long contentLength = responseBodyContentLength(getBody(this.progressBody));
        // An end-of-stream read (-1) sets the total to the full length so the final update shows
        // completion. Example: length 1000 and reads of 600, 400, then -1 report 600/1000,
        // 1000/1000, then 1000/1000 again, but the registry has already dropped the entry on the
        // second update.
        if (read == -1) {
            bytesRead = contentLength;
        } else {
            bytesRead += read;
        }
        // Called after every read, end of stream included. Throttling and removal happen in the
        // registry.
        getListener(this.progressBody).update(getUrl(this.progressBody), bytesRead, contentLength);
        return read;
    }
    static public String getUrl(ProgressResponseBody self)
    {
        Logger.d("OkHttp|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Ljava/lang/String;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Ljava/lang/String;");
            String result = self.url;
            StartTimeStats.getInstance().stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Ljava/lang/String;");
            return  result;
        }
        return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }

    static public FastImageOkHttpProgressGlideModule.ProgressListener getListener(ProgressResponseBody self)
    {
        Logger.d("OkHttp|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;");
            FastImageOkHttpProgressGlideModule.ProgressListener result = self.listener;
            StartTimeStats.getInstance().stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;");
            return  result;
        }
        return null;
    }

    static public ResponseBody getBody(ProgressResponseBody self)
    {
        Logger.d("OkHttp|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lokhttp3/ResponseBody;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lokhttp3/ResponseBody;");
            ResponseBody result = self.body;
            StartTimeStats.getInstance().stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;->a(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;)Lokhttp3/ResponseBody;");
            return result;
        }
        return null;
    }

    /**
     * A static method cannot call super.read, so it casts to ProgressForwardingSource and uses
     * superRead. Returns 0 when the okio flag is off.
     */
    static public long forwardingSourceRead(ForwardingSource self, Buffer sink, long byteCount)
    {
        try {
            Logger.d("Okio|SafeDK: Call> Lokio/ForwardingSource;->read(Lokio/Buffer;J)J");
            if (DexBridge.isSDKEnabled("okio")) {
                StartTimeStats.getInstance().startMeasure("okio", "Lokio/ForwardingSource;->read(Lokio/Buffer;J)J");
                long result = ((ProgressForwardingSource) self).superRead(sink, byteCount);
                StartTimeStats.getInstance().stopMeasure("Lokio/ForwardingSource;->read(Lokio/Buffer;J)J");
                return result;
            }
            return 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static public long responseBodyContentLength(ResponseBody self)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->contentLength()J");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/ResponseBody;->contentLength()J");
            long result = self.contentLength();
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/ResponseBody;->contentLength()J");
            return result;
        }
        return 0;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static helper access to ForwardingSource.read, which reads from the wrapped
     * delegate.
     */
    private long superRead(Buffer sink, long byteCount) throws IOException {
        return super.read(sink, byteCount);
    }
}
