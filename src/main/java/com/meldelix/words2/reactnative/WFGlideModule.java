/*
 * Configures Glide for the app: applyOptions sizes Glide's memory caches from two Config values,
 * and registerComponents swaps Glide's GlideUrl-to-InputStream loader for an OkHttp-backed one
 * whose interceptor rewrites each request and response. For requests under the injected base URL
 * the interceptor adds device and product headers, plus credential headers when a user is found;
 * other requests only get Cache-Control: no-cache, and each response has its Cache-Control set to
 * no-cache. Each library call passes through a static safedk wrapper that logs it, checks
 * DexBridge.isSDKEnabled for the library's package and times it with StartTimeStats. The injected
 * fields are filled by W2ComponentProvider inside registerComponents and read later by the
 * interceptor on each request.
 */
package com.meldelix.words2.reactnative;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * In our WFGlideModule, we replace Glide's default loading of {@link GlideUrl} with an {@link OkHttpUrlLoader}
 * backed by a custom okHttpClient, whose interceptor adds the app's headers to requests for the base URL.
 */
public final class WFGlideModule extends AppGlideModule {
    /**
     * Product identifier sent both as User-Agent and as X-Product on base-URL requests; filled by
     * the inject call in registerComponents, so it is null until then.
     */
    @Inject
    @Named("user_agent")
    String userAgent;

    /**
     * Decides which requests get the app's headers, compared by scheme, host, port and path prefix
     * in isUnderBaseUrl; if it does not parse, no request counts as under it.
     */
    @Inject
    @Named("base_url")
    String baseUrl;

    /**
     * Read per request to decide whether an X-Access-Token header is sent; usable only once
     * registerComponents has injected it.
     */
    @Inject
    FacebookManager facebookManager;

    /**
     * The nested wrapper calls run innermost first: create the builder for the context, set the
     * low-memory multiplier, set the normal multiplier, build, then hand the calculator to Glide's
     * builder. Both multipliers are read from Config at this moment only, so later Config changes
     * do not resize the caches Glide builds from this calculator.
     */
    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        // Glide uses the low-memory multiplier on devices it treats as low-RAM and the other
        // multiplier elsewhere.
        MemorySizeCalculator memorySizeCalculator = safedkBuildMemorySizeCalculator(
                safedkSetMaxSizeMultiplier(
                        safedkSetLowMemoryMaxSizeMultiplier(
                                safedkNewMemorySizeCalculatorBuilder(context),
                                Config.getGlideBitmapCacheLowEndMemorySize()),
                        Config.getGlideBitmapCacheMemorySize()));
        // The returned builder is not kept because GlideBuilder setters change the builder in
        // place.
        safedkSetMemorySizeCalculator(builder, memorySizeCalculator);
    }

    /**
     * Runs during Glide initialization; after it, GlideUrl loads go through the OkHttp client
     * built here.
     */
    @Override
    public void registerComponents(final Context context, final Glide glide, final Registry registry) {
        // Lets the superclass register its components before this method replaces the GlideUrl
        // loader at the end.
        safedkRegisterComponents(this, context, glide, registry);
        // Device values are read once here and captured by the interceptor, so each request reuses
        // the same strings instead of querying the device again.
        final String deviceId = CurrentDevice.getDeviceIdCompat(context);
        // Spaces are percent-encoded for use in header values, e.g. an OS string "Android 13"
        // becomes "Android%2013"; the model name gets the same treatment.
        final String deviceOs = CurrentDevice.getOSVersion().replace(" ", "%20");
        final String deviceModel = CurrentDevice.getModel().replace(" ", "%20");
        // Fills userAgent, baseUrl and facebookManager; this must happen before any request, since
        // the interceptor reads these fields at request time, not when it is created.
        W2ComponentProvider.get().inject(this);

        // Added with addInterceptor, so it is an application interceptor that runs once per call
        // before OkHttp's own network steps.
        OkHttpClient okHttpClient = safedkBuildOkHttpClient(safedkAddInterceptor(safedkNewOkHttpClientBuilder(),
                new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Filled by one of the two branches below, then copied with a forced
                        // Cache-Control header before it is returned.
                        Response response;
                        // The request URL is turned to text and reparsed by isUnderBaseUrl; only a
                        // match on scheme, host, port and path prefix gets the app's headers.
                        if (isUnderBaseUrl(safedkHttpUrlToString(safedkRequestUrl(safedkChainRequest(chain))), baseUrl)) {
                            // newBuilder copies the original request, so its existing headers,
                            // method and body stay and the headers below are added to them.
                            Request.Builder requestBuilder = safedkNewRequestBuilder(safedkChainRequest(chain));
                            // addHeader appends rather than replaces, so a request that already
                            // carries one of these names ends up with both values.
                            requestBuilder = safedkAddHeader(requestBuilder, "User-Agent", userAgent);
                            requestBuilder = safedkAddHeader(requestBuilder, "Device-OS", deviceOs);
                            requestBuilder = safedkAddHeader(requestBuilder, "Device-Id", deviceId);
                            requestBuilder = safedkAddHeader(requestBuilder, "Device-Model", deviceModel);
                            requestBuilder = safedkAddHeader(requestBuilder, "Device-Platform", "Android");
                            requestBuilder = safedkAddHeader(requestBuilder, "X-Product", userAgent);
                            // Sent on base-URL requests just as in the other branch, so both kinds
                            // of request ask for a fresh copy.
                            requestBuilder = safedkAddHeader(requestBuilder, "Cache-Control", "no-cache");

                            // Stays null when no user is stored; the credential headers below are
                            // then skipped and the request goes out with only the device headers.
                            User user = null;
                            // UserNotFoundException is treated as the no-user case, not as a
                            // failure; it is swallowed so image loading still proceeds.
                            try {
                                user = WFApplication.getInstance().getUserCenter().getUser();
                            } catch (UserNotFoundException e) {
                                // noop
                            }

                            if (user != null) {
                                // Each credential header is added only when its value is non-null,
                                // since OkHttp's addHeader rejects a null value.
                                String authHeader = user.getEncodedAuthentication();
                                if (authHeader != null) {
                                    // The returned builder is ignored here; OkHttp's
                                    // Request.Builder.addHeader changes the builder in place, so
                                    // the header still ends up on requestBuilder.
                                    safedkAddHeader(requestBuilder, "Gwf-Authorization", authHeader);
                                }

                                // The token is fetched per request from the provided manager's
                                // cache, so a newer cached token is picked up by the next image
                                // load without rebuilding the client.
                                String zmAuth = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
                                if (zmAuth != null) {
                                    safedkAddHeader(requestBuilder, "Authorization", zmAuth);
                                }

                                // The token is sent only when it is present and the session is
                                // reported valid; getAccessToken is called again for the header
                                // value, so it is read twice per request.
                                if ((facebookManager.getAccessToken() != null &&
                                     facebookManager.isSessionValid())) {
                                    safedkAddHeader(requestBuilder, "X-Access-Token",
                                                    facebookManager.getAccessToken());
                                }

                                // Forwards the user's stored cookie as a Cookie header; the client
                                // is built without a cookie jar, so this header is the only cookie
                                // these requests carry from this code.
                                if (user.getGWFCookie() != null) {
                                    safedkAddHeader(requestBuilder, "Cookie",
                                            user.getGWFCookie());
                                }
                            }

                            // Sends the decorated request down the chain; an IOException from the
                            // network leaves intercept unchanged through safedkProceed's rethrow.
                            response = safedkProceed(chain, safedkBuildRequest(requestBuilder));
                        } else {
                            // Requests outside the base URL keep their own headers and only gain
                            // Cache-Control: no-cache, so no device or credential data is added
                            // for other hosts.
                            response = safedkProceed(chain, safedkBuildRequest(
                                    safedkAddHeader(safedkNewRequestBuilder(safedkChainRequest(chain)),
                                            "Cache-Control", "no-cache")));
                        }

                        // make sure that all images are loaded freshly
                        Response.Builder responseBuilder = safedkNewResponseBuilder(response);
                        // header() replaces any Cache-Control the server sent, so a server
                        // max-age, for example, is dropped and whatever reads the response above
                        // this interceptor sees no-cache.
                        responseBuilder = safedkResponseHeader(responseBuilder, "Cache-Control", "no-cache");
                        // newBuilder carries over the network response's status and body, so Glide
                        // still reads the image stream from the returned response.
                        return safedkBuildResponse(responseBuilder);
                    }
                }));
        // replace okhttpclient
        safedkReplace(registry, GlideUrl.class, InputStream.class, safedkNewOkHttpUrlLoaderFactory(okHttpClient));
    }

    // SafeDK-instrumented calls: each one logs, skips the call while the SDK is disabled and measures its time.

    public static void safedkRegisterComponents(AppGlideModule module, Context context, Glide glide,
            Registry registry) {
        // The same label string is passed to Logger, startMeasure and stopMeasure, so the log line
        // and both ends of the measurement refer to the same wrapped call.
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/module/AppGlideModule;->registerComponents(Landroid/content/Context;Lcom/bumptech/glide/Glide;Lcom/bumptech/glide/Registry;)V");
        // When DexBridge reports the Glide package disabled, the superclass registration does not
        // run at all.
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return;
        }
        // StartTimeStats is used through a shared instance; startMeasure takes the package and
        // label, stopMeasure only the label, so the label pairs the two calls.
        StartTimeStats instance = StartTimeStats.getInstance();
        // The module must be a WFGlideModule: the cast gives access to superRegisterComponents,
        // since a static method cannot call super itself.
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/module/AppGlideModule;->registerComponents(Landroid/content/Context;Lcom/bumptech/glide/Glide;Lcom/bumptech/glide/Registry;)V");
        ((WFGlideModule) module).superRegisterComponents(context, glide, registry);
        instance.stopMeasure("Lcom/bumptech/glide/module/AppGlideModule;->registerComponents(Landroid/content/Context;Lcom/bumptech/glide/Glide;Lcom/bumptech/glide/Registry;)V");
    }

    /**
     * Returns the builder Glide hands back, or null when the Glide package is disabled;
     * applyOptions ignores the return value.
     */
    public static GlideBuilder safedkSetMemorySizeCalculator(GlideBuilder builder,
            MemorySizeCalculator calculator) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/GlideBuilder;->setMemorySizeCalculator(Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator;)Lcom/bumptech/glide/GlideBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/GlideBuilder;->setMemorySizeCalculator(Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator;)Lcom/bumptech/glide/GlideBuilder;");
        GlideBuilder result = builder.setMemorySizeCalculator(calculator);
        instance.stopMeasure("Lcom/bumptech/glide/GlideBuilder;->setMemorySizeCalculator(Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator;)Lcom/bumptech/glide/GlideBuilder;");
        return result;
    }

    /**
     * Last step of the calculator chain in applyOptions: builds from the builder the two
     * multiplier setters returned, or returns null when the Glide package is disabled.
     */
    public static MemorySizeCalculator safedkBuildMemorySizeCalculator(MemorySizeCalculator.Builder builder) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;->build()Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;->build()Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator;");
        MemorySizeCalculator calculator = builder.build();
        instance.stopMeasure("Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;->build()Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator;");
        return calculator;
    }

    /**
     * Start of the applyOptions chain; Glide's builder takes the context to read the device's
     * memory information.
     */
    public static MemorySizeCalculator.Builder safedkNewMemorySizeCalculatorBuilder(Context context) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;-><init>(Landroid/content/Context;)V");
        MemorySizeCalculator.Builder builder = new MemorySizeCalculator.Builder(context);
        instance.stopMeasure("Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;-><init>(Landroid/content/Context;)V");
        return builder;
    }

    /**
     * Passes the Config float straight through with no range check here, so any validation of the
     * value is left to Glide.
     */
    public static MemorySizeCalculator.Builder safedkSetLowMemoryMaxSizeMultiplier(MemorySizeCalculator.Builder builder,
            float multiplier) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;->setLowMemoryMaxSizeMultiplier(F)Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;->setLowMemoryMaxSizeMultiplier(F)Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;");
        MemorySizeCalculator.Builder result = builder.setLowMemoryMaxSizeMultiplier(multiplier);
        instance.stopMeasure("Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;->setLowMemoryMaxSizeMultiplier(F)Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;");
        return result;
    }

    /**
     * Same pattern as the low-memory setter: the Config multiplier reaches Glide unchanged, and
     * null comes back when the Glide package is disabled.
     */
    public static MemorySizeCalculator.Builder safedkSetMaxSizeMultiplier(MemorySizeCalculator.Builder builder,
            float multiplier) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;->setMaxSizeMultiplier(F)Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;->setMaxSizeMultiplier(F)Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;");
        MemorySizeCalculator.Builder result = builder.setMaxSizeMultiplier(multiplier);
        instance.stopMeasure("Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;->setMaxSizeMultiplier(F)Lcom/bumptech/glide/load/engine/cache/MemorySizeCalculator$Builder;");
        return result;
    }

    /**
     * Gated on the okhttp3 package rather than the Glide one, so the two libraries are switched
     * independently by DexBridge.
     */
    public static OkHttpClient.Builder safedkAddInterceptor(OkHttpClient.Builder builder,
            Interceptor interceptor) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3",
                "Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
        OkHttpClient.Builder result = builder.addInterceptor(interceptor);
        instance.stopMeasure("Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
        return result;
    }

    /**
     * Produces the client that the OkHttp URL loader factory uses for Glide's URL requests.
     */
    public static OkHttpClient safedkBuildOkHttpClient(OkHttpClient.Builder builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        OkHttpClient client = builder.build();
        instance.stopMeasure("Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        return client;
    }

    /**
     * Starts from OkHttp's default client settings; registerComponents only adds the interceptor,
     * so timeouts and the other settings stay at their defaults.
     */
    public static OkHttpClient.Builder safedkNewOkHttpClientBuilder() {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;-><init>()V");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/OkHttpClient$Builder;-><init>()V");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        instance.stopMeasure("Lokhttp3/OkHttpClient$Builder;-><init>()V");
        return builder;
    }

    /**
     * The OkHttpClient is accepted here as a Call.Factory, which is all the Glide loader needs to
     * create calls.
     */
    public static OkHttpUrlLoader.Factory safedkNewOkHttpUrlLoaderFactory(Call.Factory callFactory) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/integration/okhttp3/OkHttpUrlLoader$Factory;-><init>(Lokhttp3/Call$Factory;)V");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/integration/okhttp3/OkHttpUrlLoader$Factory;-><init>(Lokhttp3/Call$Factory;)V");
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(callFactory);
        instance.stopMeasure("Lcom/bumptech/glide/integration/okhttp3/OkHttpUrlLoader$Factory;-><init>(Lokhttp3/Call$Factory;)V");
        return factory;
    }

    /**
     * Raw Class and ModelLoaderFactory types let any model and data pair through;
     * registerComponents uses GlideUrl to InputStream, and replace drops the loaders registered
     * for that pair before installing the given factory.
     */
    public static Registry safedkReplace(Registry registry, Class modelClass, Class dataClass,
            ModelLoaderFactory factory) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Registry;->replace(Ljava/lang/Class;Ljava/lang/Class;Lcom/bumptech/glide/load/model/ModelLoaderFactory;)Lcom/bumptech/glide/Registry;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/Registry;->replace(Ljava/lang/Class;Ljava/lang/Class;Lcom/bumptech/glide/load/model/ModelLoaderFactory;)Lcom/bumptech/glide/Registry;");
        Registry result = registry.replace(modelClass, dataClass, factory);
        instance.stopMeasure("Lcom/bumptech/glide/Registry;->replace(Ljava/lang/Class;Ljava/lang/Class;Lcom/bumptech/glide/load/model/ModelLoaderFactory;)Lcom/bumptech/glide/Registry;");
        return result;
    }

    /**
     * Unlike the other wrappers, the disabled case returns the result of
     * DexBridge.generateEmptyObject for the String type instead of null.
     */
    public static String safedkHttpUrlToString(HttpUrl url) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
        String text = url.toString();
        instance.stopMeasure("Lokhttp3/HttpUrl;->toString()Ljava/lang/String;");
        return text;
    }

    /**
     * The only wrapper with a catch: chain.proceed declares IOException while this method declares
     * nothing, so any throwable is passed out through rethrow.
     */
    public static Response safedkProceed(Interceptor.Chain chain, Request request) {
        try {
            Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
            if (!DexBridge.isSDKEnabled("okhttp3")) {
                return null;
            }
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("okhttp3",
                    "Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
            // This is the call that performs the request and any later interceptors, measured like
            // the other wrapped calls.
            Response response = chain.proceed(request);
            instance.stopMeasure("Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
            return response;
        } catch (Throwable undeclared) {
            // Writing throw in front lets the compiler treat this path as ending; rethrow itself
            // never returns normally.
            throw rethrow(undeclared);
        }
    }

    /**
     * Called twice on the base-URL path, once for the URL test and once to copy the request, and
     * both times it reads the chain's current request.
     */
    public static Request safedkChainRequest(Interceptor.Chain chain) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        Request request = chain.request();
        instance.stopMeasure("Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        return request;
    }

    /**
     * Returns what OkHttp's addHeader returns, which is the same builder instance; null is
     * returned instead when the okhttp3 package is disabled.
     */
    public static Request.Builder safedkAddHeader(Request.Builder builder,
            String name, String value) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request$Builder;->addHeader(Ljava/lang/String;Ljava/lang/String;)Lokhttp3/Request$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3",
                "Lokhttp3/Request$Builder;->addHeader(Ljava/lang/String;Ljava/lang/String;)Lokhttp3/Request$Builder;");
        Request.Builder result = builder.addHeader(name, value);
        instance.stopMeasure("Lokhttp3/Request$Builder;->addHeader(Ljava/lang/String;Ljava/lang/String;)Lokhttp3/Request$Builder;");
        return result;
    }

    /**
     * Turns the builder into the immutable Request that proceed sends.
     */
    public static Request safedkBuildRequest(Request.Builder builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request$Builder;->build()Lokhttp3/Request;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Request$Builder;->build()Lokhttp3/Request;");
        Request request = builder.build();
        instance.stopMeasure("Lokhttp3/Request$Builder;->build()Lokhttp3/Request;");
        return request;
    }

    /**
     * The copy keeps the original URL, so the base-URL test made before copying still holds for
     * the request being sent.
     */
    public static Request.Builder safedkNewRequestBuilder(Request request) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request;->newBuilder()Lokhttp3/Request$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Request;->newBuilder()Lokhttp3/Request$Builder;");
        Request.Builder builder = request.newBuilder();
        instance.stopMeasure("Lokhttp3/Request;->newBuilder()Lokhttp3/Request$Builder;");
        return builder;
    }

    /**
     * Gives the parsed HttpUrl of the request; intercept converts it to text only so
     * isUnderBaseUrl can parse it alongside the base URL string.
     */
    public static HttpUrl safedkRequestUrl(Request request) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        HttpUrl url = request.url();
        instance.stopMeasure("Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        return url;
    }

    /**
     * Builds the response that intercept returns in place of the one received from the chain.
     */
    public static Response safedkBuildResponse(Response.Builder builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response$Builder;->build()Lokhttp3/Response;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Response$Builder;->build()Lokhttp3/Response;");
        Response response = builder.build();
        instance.stopMeasure("Lokhttp3/Response$Builder;->build()Lokhttp3/Response;");
        return response;
    }

    /**
     * Response.Builder.header sets the value and removes earlier values of the same name, unlike
     * addHeader on the request side.
     */
    public static Response.Builder safedkResponseHeader(Response.Builder builder,
            String name, String value) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response$Builder;->header(Ljava/lang/String;Ljava/lang/String;)Lokhttp3/Response$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3",
                "Lokhttp3/Response$Builder;->header(Ljava/lang/String;Ljava/lang/String;)Lokhttp3/Response$Builder;");
        Response.Builder result = builder.header(name, value);
        instance.stopMeasure("Lokhttp3/Response$Builder;->header(Ljava/lang/String;Ljava/lang/String;)Lokhttp3/Response$Builder;");
        return result;
    }

    /**
     * newBuilder starts from the received response, keeping its status, headers and body for the
     * no-cache rewrite.
     */
    public static Response.Builder safedkNewResponseBuilder(Response response) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Response;->newBuilder()Lokhttp3/Response$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Response;->newBuilder()Lokhttp3/Response$Builder;");
        Response.Builder builder = response.newBuilder();
        instance.stopMeasure("Lokhttp3/Response;->newBuilder()Lokhttp3/Response$Builder;");
        return builder;
    }

    // Tells whether the url has the base URL's scheme, host and port and lies below its path.
    private static boolean isUnderBaseUrl(String url, String baseUrl) {
        // HttpUrl.parse returns null for text that is not an http or https URL, and either null
        // makes the method answer false.
        HttpUrl requestUrl = HttpUrl.parse(url);
        HttpUrl base = HttpUrl.parse(baseUrl);
        if (requestUrl == null || base == null) {
            return false;
        }
        // Scheme must match exactly, host ignores case, and port uses HttpUrl's defaults, so an
        // https URL without a port matches one with port 443. The path test is a plain text
        // prefix: base path /v1 also matches /v10/a, while base path /v1/ needs the slash; base
        // path /img/ with request path /img/a.png on the same scheme, host and port gives true.
        return requestUrl.scheme().equals(base.scheme())
                && requestUrl.host().equalsIgnoreCase(base.host())
                && requestUrl.port() == base.port()
                && requestUrl.encodedPath().startsWith(base.encodedPath());
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at run time, so nothing is checked and the
        // original throwable, checked or not, leaves unchanged; callers infer T as
        // RuntimeException, so they need no throws clause.
        throw (T) thrown;
    }

    // Lets the static wrapper reach the superclass implementation.
    private void superRegisterComponents(Context context, Glide glide, Registry registry) {
        // super cannot be named from the static wrapper, so this instance method makes the call on
        // its behalf.
        super.registerComponents(context, glide, registry);
    }
}
