/*
 * Builds a Retrofit converter factory that writes request bodies and parses response bodies
 * through one Gson instance. That Gson gets type adapter factories from a
 * GsonAdapterFactoryProvider. Response parsing also gets a map of extra converters that subclasses
 * fill. The constructor configures the GsonBuilder, creates the Gson, stores the serializer and
 * then calls the two subclass hooks. Every converter handed to Retrofit receives this factory and
 * that Gson. Class loading sets the shared JSON media type and UTF-8 charset, with the okhttp3
 * parse wrapped in a DexBridge enablement check and StartTimeStats timing.
 */
package com.meldelix.words2.common.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.GsonRequestBodyConverter;
import com.meldelix.wwf2.free.GsonResponseBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ServiceConverterFactory<Serializer> extends Converter.Factory {
    protected static String className = null;

    /**
     * Both statics are set by initStatics, which the static block runs at class load.
     */
    private static Charset utf8Charset = null;
    private static MediaType jsonMediaType = null;

    // Static state is only initialised while the measured SDK is enabled.
    static {
        // Both branches call initStatics, so the com.adjust check only decides whether the
        // initialisation is timed by StartTimeStats.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/network/ServiceConverterFactory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/common/network/ServiceConverterFactory;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/common/network/ServiceConverterFactory;-><clinit>()V");
        } else {
            initStatics();
        }
    }

    public static Charset getCharset() {
        return utf8Charset;
    }

    /**
     * May return null, either because parseMediaType skipped parsing during class load or because
     * MediaType.parse rejected the text.
     */
    public static MediaType getJsonMediaType() {
        return jsonMediaType;
    }

    /**
     * Charset.forName("UTF-8") cannot fail for this standard charset, so only jsonMediaType can be
     * left null by this method.
     */
    static void initStatics() {
        className = ServiceConverterFactory.class.getSimpleName();
        jsonMediaType = parseMediaType("application/json; charset=UTF-8");
        utf8Charset = Charset.forName("UTF-8");
    }

    /**
     * The Gson is created before addCustomResponseConverters and configureGson run, so both hooks
     * see the final instance. customConverters is already an empty map here because field
     * initializers run before the constructor body. Overrides of these hooks run before any
     * subclass field initializers.
     */
    protected ServiceConverterFactory(Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        configureGsonBuilder(gsonBuilder, gsonAdapterFactoryProvider);

        this.mGson = gsonBuilder.create();

        this.mSerializer = serializer;
        addCustomResponseConverters();
        configureGson(this.mGson);
    }

    protected void configureGsonBuilder(GsonBuilder gsonBuilder, GsonAdapterFactoryProvider gsonAdapterFactoryProvider){
        // A null provider is allowed and leaves Gson with only its built-in adapters.
        if(gsonAdapterFactoryProvider != null){
            for(TypeAdapterFactory typeAdapterFactory: gsonAdapterFactoryProvider.getTypeAdapterFactories()){
                gsonBuilder.registerTypeAdapterFactory(typeAdapterFactory);
            }
        }
    }

    /**
     * Ignores the type and annotations and never returns null, so Retrofit picks this factory for
     * every response type. Converter factories added after it are not consulted for response
     * bodies.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(this, this.mGson, type, customConverters);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter<>(this, this.mGson);
    }

    protected void addCustomResponseConverter(final BaseConverter converter) {
        // A second converter with the same key replaces the first, since HashMap.put overwrites
        // the existing entry.
        final String key = converter.getKey();
        customConverters.put(key, converter);
    }

    // Returns null when the okhttp3 SDK is disabled.
    public static MediaType parseMediaType(String value) {
        // Beyond the disabled case, MediaType.parse itself returns null for text it cannot parse.
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/MediaType;->parse(Ljava/lang/String;)Lokhttp3/MediaType;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/MediaType;->parse(Ljava/lang/String;)Lokhttp3/MediaType;");
        MediaType type = MediaType.parse(value);
        instance.stopMeasure("Lokhttp3/MediaType;->parse(Ljava/lang/String;)Lokhttp3/MediaType;");
        return type;
    }

    /**
     * Empty defaults. The first hook registers converters through addCustomResponseConverter, and
     * the second receives the already built Gson.
     */
    protected void addCustomResponseConverters() {}
    protected void configureGson(Gson gson) {}

    protected Serializer mSerializer;
    private Gson mGson;
    private final Map<String, BaseConverter<?,?>> customConverters = new HashMap<>();
}
