/*
 * Provides the user agent string and a singleton OkHttpClient named wf_okhttp_client, and includes
 * the provider bindings. provideOkHttpClient builds the client step by step through the measured*
 * helpers. Each helper logs the OkHttp call and checks whether okhttp3 is enabled in SafeDK; when
 * it is, the helper times the real call between startMeasure and stopMeasure, using the same key.
 * The builder from measuredNewBuilder is handed to every later step, so the steps depend on that
 * result.
 */
package com.meldelix.words2;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.network.AccountStateInterceptor;
import com.meldelix.words2.common.network.WFServiceAuthInterceptor;
import com.meldelix.words2.common.network.WFServiceEncryptionInterceptor;
import com.meldelix.wfframework.network.useragent.UserAgentProvider;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@dagger.Module(
        includes = { NetworkDxModule$Declarations.class }
)
public class NetworkDxModule {

    @Provides
    @Named("user_agent")
    public String provideUserAgent(UserAgentProvider userAgentProvider) {
        // Unscoped, so each injection of the named string asks the bound UserAgentProvider again.
        return userAgentProvider.getUserAgent();
    }

    @Singleton
    @Provides
    @Named("wf_okhttp_client")
    public OkHttpClient provideOkHttpClient(WFApplication wfApplication, WFServiceAuthInterceptor wfServiceAuthInterceptor, AccountStateInterceptor accountStateInterceptor, WFServiceEncryptionInterceptor wfServiceEncryptionInterceptor) {
        // Starts from a default OkHttpClient and derives a builder from it, so the new client
        // begins with OkHttp's default settings.
        OkHttpClient.Builder newBuilder = measuredNewBuilder(measuredNewClient());
        // addInterceptor changes the builder in place, so the returned builder can be discarded.
        // OkHttp runs application interceptors in the order added: auth first, then encryption,
        // then account state. Reordering these three lines changes which one sees each request
        // first.
        measuredAddInterceptor(newBuilder, wfServiceAuthInterceptor);
        measuredAddInterceptor(newBuilder, wfServiceEncryptionInterceptor);
        measuredAddInterceptor(newBuilder, accountStateInterceptor);
        wfApplication.addDebugInterceptors(newBuilder);
        wfApplication.addReactNativeInterceptors(newBuilder);
        // 30000 ms gives a 30-second connect timeout, replacing OkHttp's default.
        measuredConnectTimeout(newBuilder, 30000L, TimeUnit.MILLISECONDS);
        // build() captures the builder's settings at this moment, so every interceptor and the
        // timeout must be set before it. Under @Singleton, later injections reuse this client.
        return measuredBuild(newBuilder);
    }

    // The measured* helpers run the OkHttp call under SafeDK timing and return null when the SDK is disabled

    public static OkHttpClient.Builder measuredAddInterceptor(OkHttpClient.Builder builder, Interceptor interceptor) {
        // Logged before the enabled check, so a disabled SDK still leaves a log line.
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("okhttp3", "Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
        OkHttpClient.Builder result = builder.addInterceptor(interceptor);
        // stopMeasure takes the same key as startMeasure, without the SDK name, to close that
        // measurement.
        stats.stopMeasure("Lokhttp3/OkHttpClient$Builder;->addInterceptor(Lokhttp3/Interceptor;)Lokhttp3/OkHttpClient$Builder;");
        return result;
    }

    public static OkHttpClient measuredBuild(OkHttpClient.Builder builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("okhttp3", "Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        OkHttpClient client = builder.build();
        stats.stopMeasure("Lokhttp3/OkHttpClient$Builder;->build()Lokhttp3/OkHttpClient;");
        return client;
    }

    public static OkHttpClient.Builder measuredConnectTimeout(OkHttpClient.Builder builder, long timeout, TimeUnit unit) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient$Builder;->connectTimeout(JLjava/util/concurrent/TimeUnit;)Lokhttp3/OkHttpClient$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("okhttp3", "Lokhttp3/OkHttpClient$Builder;->connectTimeout(JLjava/util/concurrent/TimeUnit;)Lokhttp3/OkHttpClient$Builder;");
        OkHttpClient.Builder result = builder.connectTimeout(timeout, unit);
        stats.stopMeasure("Lokhttp3/OkHttpClient$Builder;->connectTimeout(JLjava/util/concurrent/TimeUnit;)Lokhttp3/OkHttpClient$Builder;");
        return result;
    }

    public static OkHttpClient measuredNewClient() {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient;-><init>()V");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("okhttp3", "Lokhttp3/OkHttpClient;-><init>()V");
        // A default client; within this module it serves only as the source for newBuilder.
        OkHttpClient client = new OkHttpClient();
        stats.stopMeasure("Lokhttp3/OkHttpClient;-><init>()V");
        return client;
    }

    public static OkHttpClient.Builder measuredNewBuilder(OkHttpClient client) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("okhttp3", "Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
        // newBuilder copies the client's configuration into a builder and leaves the original
        // client unchanged.
        OkHttpClient.Builder builder = client.newBuilder();
        stats.stopMeasure("Lokhttp3/OkHttpClient;->newBuilder()Lokhttp3/OkHttpClient$Builder;");
        return builder;
    }
}
