/*
 * Makes Glide download images through a copy of React Native's shared OkHttp client with one
 * interceptor added, so that download progress can be reported per URL. The interceptor wraps each
 * response body in ProgressResponseBody; its source counts bytes through ProgressForwardingSource
 * and calls update on the static ProgressRegistry. A caller registers a FastImageProgressListener
 * for a URL string with expect before the load and can drop it with forget. The registry posts
 * throttled onProgress callbacks to the main thread. Library calls go through static wrappers that
 * run the call and time it with StartTimeStats only when DexBridge.isSDKEnabled reports the named
 * SDK enabled; otherwise they return null, zero or an object from DexBridge.generateEmptyObject.
 */
package com.dylanvann.fastimage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.LibraryGlideModule;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.OkHttpNetworkBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * A library module that Glide finds and calls registerComponents on, which installs the
 * progress-reporting network stack for GlideUrl loads.
 */
public class FastImageOkHttpProgressGlideModule extends LibraryGlideModule {

    /**
     * Shared by every interceptor, expect and forget. The same object is both the progress sink
     * for response bodies and the lock that expect takes.
     */
    private static ProgressRegistry progressListener;

    static {
        Logger.d("Glide|SafeDK: Execution> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule;-><clinit>()V");
        // The registry is created only when the Glide SDK check passes. Otherwise progressListener
        // stays null, and expect, forget and the interceptor's bodies all dereference it.
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.bumptech.glide", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule;-><clinit>()V");
            initProgressListener();
            instance.stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule;-><clinit>()V");
        }
    }

    /**
     * Replaces any existing registry, which drops every registered listener and throttle state.
     */
    static void initProgressListener() {
        progressListener = new ProgressRegistry();
    }

    /**
     * newBuilder copies the shared client's settings, so the interceptor goes only into the client
     * built here and the React Native client is left unchanged.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient.Builder builder = addInterceptor(newOkHttpClientBuilder(OkHttpClientProvider.getOkHttpClient()), createInterceptor(progressListener));
        OkHttpClient client = buildOkHttpClient(builder);
        // replace, rather than append, makes this OkHttp-backed loader the one Glide uses for
        // GlideUrl to InputStream, so every such load passes through the progress interceptor.
        registryReplace(registry, GlideUrl.class, InputStream.class, newOkHttpUrlLoaderFactory(client));
    }

    /**
     * A pass-through body whose type and length come from the wrapped body and whose source
     * reports each read, under url, to listener.
     */
    static final class ProgressResponseBody extends ResponseBody {
        final String url;
        final ResponseBody body;
        final ProgressListener listener;
        /**
         * Built lazily on the first call to source and then reused, so that every reader shares
         * one counting stream and no bytes are counted twice.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(String url, ResponseBody body, ProgressListener listener) {
            this.url = url;
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBodyContentType(body);
        }

        @Override
        public long contentLength() {
            return responseBodyContentLength(body);
        }

        @Override
        public BufferedSource source() {
            // Wraps the inner body's source in ProgressForwardingSource and buffers it. Later
            // calls return this same object.
            if (bufferedSource == null) {
                bufferedSource = okioBuffer(newProgressForwardingSource(this, responseBodySource(body)));
            }
            return bufferedSource;
        }
    }

    /**
     * Matches download updates to listeners by URL string, throttles them by each listener's
     * granularity, and hands them to the main thread.
     */
    static final class ProgressRegistry implements ProgressListener {
        /**
         * Filled by expect and emptied by removeEntry or by completion in update. A URL with no
         * entry gets no callbacks.
         */
        final Map<String, FastImageProgressListener> listeners = new WeakHashMap<>();
        /**
         * Last reported step number per URL, used to drop updates that land in the same step. It
         * is cleared together with the listener.
         */
        private final Map<String, Long> lastPercents = new HashMap<>();
        /**
         * Bound to the main looper, so onProgress always runs on the UI thread even though update
         * is called from the network reading thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Synchronized on the registry itself, which is the same lock that expect holds, so adding
         * and removing a URL never interleave.
         */
        final synchronized void removeEntry(String url) {
            listeners.remove(url);
            lastPercents.remove(url);
        }

        @Override
        public final synchronized void update(final String url, final long bytesRead, final long contentLength) {
            // Looked up before any removal, so the final completing update still reaches its
            // listener through this local reference.
            final FastImageProgressListener listener = listeners.get(url);
            if (listener == null) {
                return;
            }
            // Once the byte count reaches the length, the entry is removed so later reads, such as
            // the repeated end-of-stream call, find no listener and return early.
            if (contentLength <= bytesRead) {
                removeEntry(url);
            }
            // A granularity of 0 turns throttling off, and every update is posted.
            float granularityPercentage = listener.getGranularityPercentage();
            boolean shouldNotify = true;
            // Skip the update when it stays within the same granularity step as the previous one
            if (granularityPercentage != 0f && bytesRead != 0 && contentLength != bytesRead) {
                // The percentage is turned into a step number. Example: granularity 5 and length
                // 10000 give 2500 bytes as step 5 (25 / 5) and 2900 bytes as step 5 as well (29 /
                // 5 = 5.8, truncated), so the second update is skipped; at 3000 bytes the step is
                // 6 and it is sent. The first and last updates skip this check and are always
                // sent.
                long percent = (long) (bytesRead * 100f / contentLength / granularityPercentage);
                Long previousPercent = lastPercents.get(url);
                if (previousPercent != null && percent == previousPercent.longValue()) {
                    shouldNotify = false;
                } else {
                    lastPercents.put(url, percent);
                }
            }
            if (shouldNotify) {
                // bytesRead and contentLength are captured as final values, so each posted
                // callback reports the numbers of its own update.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(url, bytesRead, contentLength);
                    }
                });
            }
        }
    }

    /**
     * Drops both the listener and the throttle state for url, so a later load of the same URL
     * starts without an old step number.
     */
    static void forget(String url) {
        progressListener.removeEntry(url);
    }

    static void expect(String url, FastImageProgressListener listener) {
        // Synchronizes on the registry object, matching the synchronized methods, because the map
        // is written here on the caller's thread while update reads it on the network thread.
        synchronized (progressListener) {
            progressListener.listeners.put(url, listener);
        }
    }

    /**
     * The sink that ProgressForwardingSource feeds. ProgressRegistry is the implementation passed
     * in from registerComponents.
     */
    interface ProgressListener {
        void update(String url, long bytesRead, long contentLength);
    }

    /**
     * Each wrapper below has the same shape: it logs, checks the SDK flag, times the call, and
     * returns the real result; when the flag is off it returns a placeholder.
     */
    static public OkHttpClient.Builder addInterceptor(OkHttpClient.Builder receiver, Interceptor interceptor)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
            OkHttpClient.Builder result = receiver.addInterceptor(interceptor);
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
            return result;
        }
        return null;
    }

    /**
     * Returns a builder that starts from receiver's settings, so receiver itself is not changed.
     */
    static public OkHttpClient.Builder newOkHttpClientBuilder(OkHttpClient receiver)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
            OkHttpClient.Builder result = receiver.newBuilder();
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
            return result;
        }
        return null;
    }

    static public OkHttpClient buildOkHttpClient(OkHttpClient.Builder receiver)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
            OkHttpClient result = receiver.build();
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
            return  result;
        }
        return null;
    }

    /**
     * Turns the built client into Glide's loader factory; a Call.Factory is what it needs to start
     * requests.
     */
    static public OkHttpUrlLoader.Factory newOkHttpUrlLoaderFactory(Call.Factory client)
    {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/integration/okhttp3/OkHttpUrlLoader$Factory;-><init>(Lokhttp3/Call$Factory;)V");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/integration/okhttp3/OkHttpUrlLoader$Factory;-><init>(Lokhttp3/Call$Factory;)V");
            OkHttpUrlLoader.Factory result= new OkHttpUrlLoader.Factory(client);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/integration/okhttp3/OkHttpUrlLoader$Factory;-><init>(Lokhttp3/Call$Factory;)V");
            return  result;
        }
        return null;
    }

    /**
     * Delegates to Glide's Registry.replace, which swaps out the existing loaders for the model
     * and data classes.
     */
    static public Registry registryReplace(Registry receiver, Class x, Class value, ModelLoaderFactory factory)
    {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Registry;->replace(Ljava/lang/Class;Ljava/lang/Class;Lcom/bumptech/glide/load/model/ModelLoaderFactory;)Lcom/bumptech/glide/Registry;");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Registry;->replace(Ljava/lang/Class;Ljava/lang/Class;Lcom/bumptech/glide/load/model/ModelLoaderFactory;)Lcom/bumptech/glide/Registry;");
            Registry result = receiver.replace(x, value, factory);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Registry;->replace(Ljava/lang/Class;Ljava/lang/Class;Lcom/bumptech/glide/load/model/ModelLoaderFactory;)Lcom/bumptech/glide/Registry;");
            return result;
        }
        return null;
    }

    /**
     * Checked against the okio SDK flag rather than okhttp3, because the wrapped source is an okio
     * type.
     */
    static public ProgressForwardingSource newProgressForwardingSource(ProgressResponseBody self, Source delegate)
    {
        Logger.d("Okio|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b$1;-><init>(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;Lokio/Source;)V");
        if (DexBridge.isSDKEnabled("okio")) {
            StartTimeStats.getInstance().startMeasure("okio", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b$1;-><init>(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;Lokio/Source;)V");
            ProgressForwardingSource result = new ProgressForwardingSource(self, delegate);
            StartTimeStats.getInstance().stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b$1;-><init>(Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;Lokio/Source;)V");
            return result;
        }
        return null;
    }

    static public BufferedSource okioBuffer(Source self)
    {
        Logger.d("Okio|SafeDK: Call> Lokio/Okio;->buffer(Lokio/Source;)Lokio/BufferedSource;");
        if (DexBridge.isSDKEnabled("okio")) {
            StartTimeStats.getInstance().startMeasure("okio", "Lokio/Okio;->buffer(Lokio/Source;)Lokio/BufferedSource;");
            BufferedSource result = Okio.buffer(self);
            StartTimeStats.getInstance().stopMeasure("Lokio/Okio;->buffer(Lokio/Source;)Lokio/BufferedSource;");
            return result;
        }
        return null;
    }

    /**
     * Returns 0 when the flag is off. ProgressForwardingSource then uses that value as both the
     * end-of-stream total and the length passed to update.
     */
    static public long responseBodyContentLength(ResponseBody receiver)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->contentLength()J");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/ResponseBody;->contentLength()J");
            long result = receiver.contentLength();
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/ResponseBody;->contentLength()J");
            return  result;
        }
        return 0;
    }

    static public MediaType responseBodyContentType(ResponseBody receiver)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->contentType()Lokhttp3/MediaType;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/ResponseBody;->contentType()Lokhttp3/MediaType;");
            MediaType result = receiver.contentType();
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/ResponseBody;->contentType()Lokhttp3/MediaType;");
            return result;
        }
        return null;
    }

    /**
     * Gets the inner body's source through OkHttpNetworkBridge rather than calling
     * ResponseBody.source directly.
     */
    static public BufferedSource responseBodySource(ResponseBody receiver)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->source()Lokio/BufferedSource;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/ResponseBody;->source()Lokio/BufferedSource;");
            BufferedSource result = OkHttpNetworkBridge.retrofitExceptionCatchingRequestBody_source(receiver);
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/ResponseBody;->source()Lokio/BufferedSource;");
            return result;
        }
        return null;
    }

    static public Response responseBuilderBuild(Response.Builder receiver)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response$Builder;->build()Lokhttp3/Response;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/Response$Builder;->build()Lokhttp3/Response;");
            Response result = receiver.build();
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/Response$Builder;->build()Lokhttp3/Response;");
            return result;
        }
        return null;
    }

    /**
     * Puts the counting body on a copy of the response. The other response fields come from
     * newBuilder unchanged.
     */
    static public Response.Builder responseBuilderBody(Response.Builder receiver, ResponseBody body) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response$Builder;->body(Lokhttp3/ResponseBody;)Lokhttp3/Response$Builder;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/Response$Builder;->body(Lokhttp3/ResponseBody;)Lokhttp3/Response$Builder;");
            Response.Builder result = receiver.body(body);
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/Response$Builder;->body(Lokhttp3/ResponseBody;)Lokhttp3/Response$Builder;");
            return result;
        }
        return null;
    }

    static public ResponseBody responseBody(Response receiver)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response;->body()Lokhttp3/ResponseBody;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/Response;->body()Lokhttp3/ResponseBody;");
            ResponseBody result = receiver.body();
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/Response;->body()Lokhttp3/ResponseBody;");
            return result;
        }
        return null;
    }

    static public Response.Builder responseNewBuilder(Response receiver)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response;->newBuilder()Lokhttp3/Response$Builder;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/Response;->newBuilder()Lokhttp3/Response$Builder;");
            Response.Builder result = receiver.newBuilder();
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/Response;->newBuilder()Lokhttp3/Response$Builder;");
            return result;
        }
        return null;
    }

    static public HttpUrl requestUrl(Request receiver)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
            HttpUrl result = receiver.url();
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
            return result;
        }
        return null;
    }

    static public Response chainProceed(Interceptor.Chain receiver, Request request) throws IOException
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
            Response result = receiver.proceed(request);
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
            return result;
        }
        return null;
    }

    static public Request chainRequest(Interceptor.Chain receiver)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
            Request result = receiver.request();
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
            return result;
        }
        return null;
    }

    /**
     * The resulting string must equal the key given to expect, because ProgressRegistry matches
     * listeners by exact string.
     */
    static public String httpUrlToString(HttpUrl receiver)
    {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
            String result = receiver.toString();
            StartTimeStats.getInstance().stopMeasure("Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
            return result;
        }
        return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }

    /**
     * Builds the counting body. Nothing is read here; counting starts when Glide reads from its
     * source.
     */
    static public ProgressResponseBody newProgressResponseBody(String url, ResponseBody body, ProgressListener progressListener)
    {
        Logger.d("OkHttp|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;-><init>(Ljava/lang/String;Lokhttp3/ResponseBody;Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;)V");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats.getInstance().startMeasure("okhttp3", "Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;-><init>(Ljava/lang/String;Lokhttp3/ResponseBody;Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;)V");
            ProgressResponseBody result = new ProgressResponseBody(url,body,progressListener);
            StartTimeStats.getInstance().stopMeasure("Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$b;-><init>(Ljava/lang/String;Lokhttp3/ResponseBody;Lcom/dylanvann/fastimage/FastImageOkHttpProgressGlideModule$c;)V");
            return result;
        }
        return null;
    }


    /**
     * Returns an application interceptor that lets the request go on unchanged and alters only the
     * body of the response.
     */
    private static Interceptor createInterceptor(final ProgressListener listener) {
        return new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Request request = chainRequest(chain);

                // The request is sent first; only the response that comes back is wrapped.
                Response originalResponse = chainProceed(chain, request);
                HttpUrl url = requestUrl(request);

                // The request URL rendered as a string becomes the key that progress updates are
                // matched on.
                String urlString = httpUrlToString(url);
                return responseBuilderBuild(responseBuilderBody(responseNewBuilder(originalResponse),
                        newProgressResponseBody(urlString, responseBody(originalResponse), listener)));
            }
        };
    }

}
