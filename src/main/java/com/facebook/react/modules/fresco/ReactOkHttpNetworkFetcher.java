/*
 * Fetches images over OkHttp for the Fresco pipeline and adds any headers carried by a
 * ReactNetworkImageRequest. fetch stamps the fetch state's submit time and reads its URI and
 * context. getHeaders turns a ReadableMap of headers into a String map, and fetch hands a GET
 * request built with OkHttp's builders to the inherited fetchWithRequest. Each library call goes
 * through a static wrapper that logs a string, checks DexBridge.isSDKEnabled for a key ("okhttp3"
 * or "com.facebook.drawee") and only then makes the real call between StartTimeStats marks. When
 * that check fails, a wrapper skips the call and returns null or a DexBridge.generateEmptyObject
 * result; the field setter writes nothing.
 */
package com.facebook.react.modules.fresco;

import android.net.Uri;
import android.os.SystemClock;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher$OkHttpNetworkFetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher$Callback;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import okhttp3.CacheControl;
import okhttp3.CacheControl$Builder;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Request$Builder;

class ReactOkHttpNetworkFetcher extends OkHttpNetworkFetcher {
    private static final String TAG = "ReactOkHttpNetworkFetcher";
    /**
     * Executor service taken from the client's dispatcher in the constructor; being final, it
     * stays fixed for the fetcher's lifetime.
     */
    private final Executor mCancellationExecutor;
    /**
     * The same client that the constructor passes to the superclass, also kept here.
     */
    private final OkHttpClient mOkHttpClient;

    /**
     * Copies each key of the ReadableMap into a new HashMap, reading the value with getString. A
     * null map yields null, which fetch replaces with an empty map. For example, a map holding
     * Accept set to image/png gives a one-entry HashMap with that same pair.
     */
    private Map<String, String> getHeaders(ReadableMap requestHeaders) {
        if (requestHeaders == null) {
            return null;
        }
        ReadableMapKeySetIterator iterator = requestHeaders.keySetIterator();
        Map<String, String> headers = new HashMap();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            headers.put(key, requestHeaders.getString(key));
        }
        return headers;
    }

    /**
     * Passes the client to the superclass first, as Java requires, and then derives the
     * cancellation executor from the client's dispatcher. With the "okhttp3" check off, the
     * dispatcher wrapper returns null and the executor wrapper skips the call on it and returns
     * its generateEmptyObject fallback.
     */
    public ReactOkHttpNetworkFetcher(OkHttpClient okHttpClient) {
        super(okHttpClient);
        this.mOkHttpClient = okHttpClient;
        this.mCancellationExecutor = safedk_Dispatcher_executorService_53dd2037bcc36e450b906e4cd12d9415(safedk_OkHttpClient_dispatcher_469017c71038dec7b718db60b81700b7(okHttpClient));
    }

    @Override
    public void fetch(OkHttpNetworkFetcher$OkHttpNetworkFetchState fetchState, NetworkFetcher$Callback callback) {
        ReactNetworkImageRequest reactNetworkImageRequest;
        // The submit time is stamped with elapsedRealtime before any other work, so timing starts
        // when fetch is entered. With the "com.facebook.drawee" check off, the write is skipped
        // entirely.
        safedk_putField_J_submitTime_7b669a27aa835ad50d376dae6f038fc8(fetchState, SystemClock.elapsedRealtime());
        Uri uri = safedk_OkHttpNetworkFetcher$OkHttpNetworkFetchState_getUri_4c74bb0dc70481b259b60e8a7eef8b3d(fetchState);
        Map<String, String> headers = null;
        // Only a ReactNetworkImageRequest carries headers. Any other ImageRequest, or a null from
        // the wrapper when the "com.facebook.drawee" check is off, fails instanceof and leaves
        // headers null. The cast reads the image request a second time, through a separate wrapper
        // with the same body.
        if (safedk_ProducerContext_getImageRequest_03e375eca293453c5bc61575c1d3e606(safedk_OkHttpNetworkFetcher$OkHttpNetworkFetchState_getContext_267a65df432ad4b421d3a9fa217c6fbf(fetchState)) instanceof ReactNetworkImageRequest) {
            reactNetworkImageRequest = (ReactNetworkImageRequest) safedk_ProducerContext_getImageRequest_bb7da340b23726fa098cc248dc96d7ca(safedk_OkHttpNetworkFetcher$OkHttpNetworkFetchState_getContext_267a65df432ad4b421d3a9fa217c6fbf(fetchState));
            headers = getHeaders(safedk_ReactNetworkImageRequest_getHeaders_1aff94011cd0a00ded56e4b78aad028d(reactNetworkImageRequest));
        }
        // Maps both the non-React case and a null ReadableMap to an empty map, so Headers.of
        // always receives a map.
        if (headers == null) {
            headers = Collections.emptyMap();
        }
        // Read inside out, the chain creates a Request.Builder, sets a CacheControl built with
        // noStore, sets the URL from the URI's string form, applies the header map through
        // headers(), marks the request as GET and builds it. An unparseable URI string makes
        // OkHttp's url throw IllegalArgumentException here. The finished request goes to the
        // inherited fetchWithRequest with the original fetch state and callback.
        fetchWithRequest(fetchState, callback, safedk_Request$Builder_build_5022332062847c34cd7c7d26b73649ed(safedk_Request$Builder_get_807292e2b855829dc5c40e1539c407b9(safedk_Request$Builder_headers_d6106c4a888e0324411066f61e2c3acd(safedk_Request$Builder_url_13237a11c6e80eb9902ec4d499544835(safedk_Request$Builder_cacheControl_ce03c112573edfa4991463d94f45a4a2(safedk_Request$Builder_init_abf816e13d97595fc9a2d34c47d482f8(), safedk_CacheControl$Builder_build_7c677e6724abc51fd369786a661c1761(safedk_CacheControl$Builder_noStore_0c91ec76b54543f0b7c5381a1f49069b(safedk_CacheControl$Builder_init_ab7e33a7be242990ebd861323e22e125()))), uri.toString()), safedk_Headers_of_498d783077ceb2e7fa258287f5d0a8ea(headers)))));
    }

    /**
     * Every wrapper below has this shape: log the string with Logger.d, test
     * DexBridge.isSDKEnabled for the library key, and only when that passes call the real method
     * between startMeasure and stopMeasure with the same string. Only the fallback value differs
     * between wrappers. Here it is null, and each later builder wrapper checks the same "okhttp3"
     * key, so with that key off every step of the chain in fetch yields null.
     */
    public static CacheControl$Builder safedk_CacheControl$Builder_init_ab7e33a7be242990ebd861323e22e125() {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/CacheControl$Builder;-><init>()V");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/CacheControl$Builder;-><init>()V");
            CacheControl$Builder cacheControl$Builder = new CacheControl$Builder();
            startTimeStats.stopMeasure("Lokhttp3/CacheControl$Builder;-><init>()V");
            return cacheControl$Builder;
        }
        return null;
    }

    /**
     * Applies the no-store directive to the given builder and returns the builder that the call
     * returns, which fetch feeds straight into the build wrapper.
     */
    public static CacheControl$Builder safedk_CacheControl$Builder_noStore_0c91ec76b54543f0b7c5381a1f49069b(CacheControl$Builder cacheControl$Builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/CacheControl$Builder;->noStore()Lokhttp3/CacheControl$Builder;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/CacheControl$Builder;->noStore()Lokhttp3/CacheControl$Builder;");
            CacheControl$Builder noStore = cacheControl$Builder.noStore();
            startTimeStats.stopMeasure("Lokhttp3/CacheControl$Builder;->noStore()Lokhttp3/CacheControl$Builder;");
            return noStore;
        }
        return null;
    }

    /**
     * Produces the CacheControl value that fetch passes to the Request.Builder cacheControl
     * wrapper.
     */
    public static CacheControl safedk_CacheControl$Builder_build_7c677e6724abc51fd369786a661c1761(CacheControl$Builder cacheControl$Builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/CacheControl$Builder;->build()Lokhttp3/CacheControl;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/CacheControl$Builder;->build()Lokhttp3/CacheControl;");
            CacheControl build = cacheControl$Builder.build();
            startTimeStats.stopMeasure("Lokhttp3/CacheControl$Builder;->build()Lokhttp3/CacheControl;");
            return build;
        }
        return null;
    }

    /**
     * Starts the request chain in fetch; with the "okhttp3" check off it returns null and no
     * builder is created.
     */
    public static Request$Builder safedk_Request$Builder_init_abf816e13d97595fc9a2d34c47d482f8() {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request$Builder;-><init>()V");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/Request$Builder;-><init>()V");
            Request$Builder request$Builder = new Request$Builder();
            startTimeStats.stopMeasure("Lokhttp3/Request$Builder;-><init>()V");
            return request$Builder;
        }
        return null;
    }

    /**
     * Sets the cache control on the request builder; in fetch this step runs before url and
     * headers are applied.
     */
    public static Request$Builder safedk_Request$Builder_cacheControl_ce03c112573edfa4991463d94f45a4a2(Request$Builder request$Builder, CacheControl cacheControl) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request$Builder;->cacheControl(Lokhttp3/CacheControl;)Lokhttp3/Request$Builder;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/Request$Builder;->cacheControl(Lokhttp3/CacheControl;)Lokhttp3/Request$Builder;");
            Request$Builder builder = request$Builder.cacheControl(cacheControl);
            startTimeStats.stopMeasure("Lokhttp3/Request$Builder;->cacheControl(Lokhttp3/CacheControl;)Lokhttp3/Request$Builder;");
            return builder;
        }
        return null;
    }

    /**
     * Sets the request URL from a string; fetch passes uri.toString() unchanged.
     */
    public static Request$Builder safedk_Request$Builder_url_13237a11c6e80eb9902ec4d499544835(Request$Builder request$Builder, String str) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request$Builder;->url(Ljava/lang/String;)Lokhttp3/Request$Builder;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/Request$Builder;->url(Ljava/lang/String;)Lokhttp3/Request$Builder;");
            Request$Builder url = request$Builder.url(str);
            startTimeStats.stopMeasure("Lokhttp3/Request$Builder;->url(Ljava/lang/String;)Lokhttp3/Request$Builder;");
            return url;
        }
        return null;
    }

    /**
     * Called only from the constructor, to reach the client's dispatcher.
     */
    public static Dispatcher safedk_OkHttpClient_dispatcher_469017c71038dec7b718db60b81700b7(OkHttpClient okHttpClient) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient;->dispatcher()Lokhttp3/Dispatcher;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/OkHttpClient;->dispatcher()Lokhttp3/Dispatcher;");
            Dispatcher dispatcher = okHttpClient.dispatcher();
            startTimeStats.stopMeasure("Lokhttp3/OkHttpClient;->dispatcher()Lokhttp3/Dispatcher;");
            return dispatcher;
        }
        return null;
    }

    /**
     * Unlike most wrappers here, the fallback is DexBridge.generateEmptyObject's result cast to
     * ExecutorService rather than null, so the constructor's field is assigned from that result
     * when the check is off.
     */
    public static ExecutorService safedk_Dispatcher_executorService_53dd2037bcc36e450b906e4cd12d9415(Dispatcher dispatcher) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Dispatcher;->executorService()Ljava/util/concurrent/ExecutorService;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/Dispatcher;->executorService()Ljava/util/concurrent/ExecutorService;");
            ExecutorService executorService = dispatcher.executorService();
            startTimeStats.stopMeasure("Lokhttp3/Dispatcher;->executorService()Ljava/util/concurrent/ExecutorService;");
            return executorService;
        }
        return (ExecutorService) DexBridge.generateEmptyObject("Ljava/util/concurrent/ExecutorService;");
    }

    /**
     * Serves the instanceof test in fetch and is gated on the "com.facebook.drawee" key, like the
     * other Fresco and React wrappers in this class.
     */
    public static ImageRequest safedk_ProducerContext_getImageRequest_03e375eca293453c5bc61575c1d3e606(ProducerContext producerContext) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/producers/ProducerContext;->getImageRequest()Lcom/facebook/imagepipeline/request/ImageRequest;");
        if (DexBridge.isSDKEnabled("com.facebook.drawee")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/imagepipeline/producers/ProducerContext;->getImageRequest()Lcom/facebook/imagepipeline/request/ImageRequest;");
            ImageRequest imageRequest = producerContext.getImageRequest();
            startTimeStats.stopMeasure("Lcom/facebook/imagepipeline/producers/ProducerContext;->getImageRequest()Lcom/facebook/imagepipeline/request/ImageRequest;");
            return imageRequest;
        }
        return null;
    }

    /**
     * Same body as the wrapper above; fetch calls this one for the cast, so the image request is
     * read twice per fetch.
     */
    public static ImageRequest safedk_ProducerContext_getImageRequest_bb7da340b23726fa098cc248dc96d7ca(ProducerContext producerContext) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/producers/ProducerContext;->getImageRequest()Lcom/facebook/imagepipeline/request/ImageRequest;");
        if (DexBridge.isSDKEnabled("com.facebook.drawee")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/imagepipeline/producers/ProducerContext;->getImageRequest()Lcom/facebook/imagepipeline/request/ImageRequest;");
            ImageRequest imageRequest = producerContext.getImageRequest();
            startTimeStats.stopMeasure("Lcom/facebook/imagepipeline/producers/ProducerContext;->getImageRequest()Lcom/facebook/imagepipeline/request/ImageRequest;");
            return imageRequest;
        }
        return null;
    }

    /**
     * Returns the request's header ReadableMap for getHeaders to convert; a null result leads
     * fetch to send an empty header set.
     */
    public static ReadableMap safedk_ReactNetworkImageRequest_getHeaders_1aff94011cd0a00ded56e4b78aad028d(ReactNetworkImageRequest reactNetworkImageRequest) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/modules/fresco/ReactNetworkImageRequest;->getHeaders()Lcom/facebook/react/bridge/ReadableMap;");
        if (DexBridge.isSDKEnabled("com.facebook.drawee")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/react/modules/fresco/ReactNetworkImageRequest;->getHeaders()Lcom/facebook/react/bridge/ReadableMap;");
            ReadableMap headers = reactNetworkImageRequest.getHeaders();
            startTimeStats.stopMeasure("Lcom/facebook/react/modules/fresco/ReactNetworkImageRequest;->getHeaders()Lcom/facebook/react/bridge/ReadableMap;");
            return headers;
        }
        return null;
    }

    /**
     * Last step of the chain in fetch; it produces the Request that fetchWithRequest receives.
     */
    public static Request safedk_Request$Builder_build_5022332062847c34cd7c7d26b73649ed(Request$Builder request$Builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request$Builder;->build()Lokhttp3/Request;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/Request$Builder;->build()Lokhttp3/Request;");
            Request build = request$Builder.build();
            startTimeStats.stopMeasure("Lokhttp3/Request$Builder;->build()Lokhttp3/Request;");
            return build;
        }
        return null;
    }

    /**
     * Marks the builder as a GET request; fetch applies it after the headers.
     */
    public static Request$Builder safedk_Request$Builder_get_807292e2b855829dc5c40e1539c407b9(Request$Builder request$Builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request$Builder;->get()Lokhttp3/Request$Builder;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/Request$Builder;->get()Lokhttp3/Request$Builder;");
            Request$Builder builder = request$Builder.get();
            startTimeStats.stopMeasure("Lokhttp3/Request$Builder;->get()Lokhttp3/Request$Builder;");
            return builder;
        }
        return null;
    }

    /**
     * Receives the result of the Headers.of wrapper. Both wrappers are gated on the same "okhttp3"
     * key, so with that key off this one gets null and also returns null.
     */
    public static Request$Builder safedk_Request$Builder_headers_d6106c4a888e0324411066f61e2c3acd(Request$Builder request$Builder, Headers headers) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request$Builder;->headers(Lokhttp3/Headers;)Lokhttp3/Request$Builder;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/Request$Builder;->headers(Lokhttp3/Headers;)Lokhttp3/Request$Builder;");
            Request$Builder builder = request$Builder.headers(headers);
            startTimeStats.stopMeasure("Lokhttp3/Request$Builder;->headers(Lokhttp3/Headers;)Lokhttp3/Request$Builder;");
            return builder;
        }
        return null;
    }

    /**
     * Converts the header map into OkHttp Headers; Headers.of throws when a name or value is null
     * or holds characters not allowed in a header, so such a value read by getHeaders surfaces as
     * an exception here.
     */
    public static Headers safedk_Headers_of_498d783077ceb2e7fa258287f5d0a8ea(Map map) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Headers;->of(Ljava/util/Map;)Lokhttp3/Headers;");
        if (DexBridge.isSDKEnabled("okhttp3")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("okhttp3", "Lokhttp3/Headers;->of(Ljava/util/Map;)Lokhttp3/Headers;");
            Headers of = Headers.of(map);
            startTimeStats.stopMeasure("Lokhttp3/Headers;->of(Ljava/util/Map;)Lokhttp3/Headers;");
            return of;
        }
        return null;
    }

    /**
     * Writes submitTime directly on the fetch state; with the "com.facebook.drawee" check off
     * nothing is written and the field keeps its prior value.
     */
    public static void safedk_putField_J_submitTime_7b669a27aa835ad50d376dae6f038fc8(OkHttpNetworkFetcher$OkHttpNetworkFetchState okHttpNetworkFetchState, long submitTime) {
        Logger.d("Fresco|SafeDK: Field> Lcom/facebook/imagepipeline/backends/okhttp3/OkHttpNetworkFetcher$OkHttpNetworkFetchState;->submitTime:J");
        if (DexBridge.isSDKEnabled("com.facebook.drawee")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/imagepipeline/backends/okhttp3/OkHttpNetworkFetcher$OkHttpNetworkFetchState;->submitTime:J");
            okHttpNetworkFetchState.submitTime = submitTime;
            startTimeStats.stopMeasure("Lcom/facebook/imagepipeline/backends/okhttp3/OkHttpNetworkFetcher$OkHttpNetworkFetchState;->submitTime:J");
        }
    }

    /**
     * Returns the URI that fetch turns into the request URL; the fallback is
     * DexBridge.generateEmptyObject's result cast to Uri, not null.
     */
    public static Uri safedk_OkHttpNetworkFetcher$OkHttpNetworkFetchState_getUri_4c74bb0dc70481b259b60e8a7eef8b3d(OkHttpNetworkFetcher$OkHttpNetworkFetchState okHttpNetworkFetchState) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/backends/okhttp3/OkHttpNetworkFetcher$OkHttpNetworkFetchState;->getUri()Landroid/net/Uri;");
        if (DexBridge.isSDKEnabled("com.facebook.drawee")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/imagepipeline/backends/okhttp3/OkHttpNetworkFetcher$OkHttpNetworkFetchState;->getUri()Landroid/net/Uri;");
            Uri uri = okHttpNetworkFetchState.getUri();
            startTimeStats.stopMeasure("Lcom/facebook/imagepipeline/backends/okhttp3/OkHttpNetworkFetcher$OkHttpNetworkFetchState;->getUri()Landroid/net/Uri;");
            return uri;
        }
        return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
    }

    /**
     * Supplies the ProducerContext that fetch passes to the getImageRequest wrappers. With the
     * check off it returns null, and those wrappers, gated on the same key, then return null
     * without touching it.
     */
    public static ProducerContext safedk_OkHttpNetworkFetcher$OkHttpNetworkFetchState_getContext_267a65df432ad4b421d3a9fa217c6fbf(OkHttpNetworkFetcher$OkHttpNetworkFetchState okHttpNetworkFetchState) {
        Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/backends/okhttp3/OkHttpNetworkFetcher$OkHttpNetworkFetchState;->getContext()Lcom/facebook/imagepipeline/producers/ProducerContext;");
        if (DexBridge.isSDKEnabled("com.facebook.drawee")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.drawee", "Lcom/facebook/imagepipeline/backends/okhttp3/OkHttpNetworkFetcher$OkHttpNetworkFetchState;->getContext()Lcom/facebook/imagepipeline/producers/ProducerContext;");
            ProducerContext context = okHttpNetworkFetchState.getContext();
            startTimeStats.stopMeasure("Lcom/facebook/imagepipeline/backends/okhttp3/OkHttpNetworkFetcher$OkHttpNetworkFetchState;->getContext()Lcom/facebook/imagepipeline/producers/ProducerContext;");
            return context;
        }
        return null;
    }
}
