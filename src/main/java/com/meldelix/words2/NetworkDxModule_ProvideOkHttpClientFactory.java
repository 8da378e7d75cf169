/*
 * Produces the wf_okhttp_client OkHttpClient by calling NetworkDxModule.provideOkHttpClient with
 * dependencies fetched from its providers. The module and the four providers are fixed at
 * construction. Each get() pulls the application and the three interceptors and calls the module
 * again, so any caching comes from scoping the component wraps around this factory.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.network.AccountStateInterceptor;
import com.meldelix.words2.common.network.WFServiceAuthInterceptor;
import com.meldelix.words2.common.network.WFServiceEncryptionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkDxModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {

    private final NetworkDxModule module;

    private final Provider<WFApplication> applicationProvider;

    private final Provider<WFServiceAuthInterceptor> authInterceptorProvider;

    private final Provider<AccountStateInterceptor> accountStateInterceptorProvider;

    private final Provider<WFServiceEncryptionInterceptor> encryptionInterceptorProvider;

    public NetworkDxModule_ProvideOkHttpClientFactory(NetworkDxModule networkDxModule, Provider<WFApplication> wFApplicationProvider, Provider<WFServiceAuthInterceptor> wFServiceAuthInterceptorProvider, Provider<AccountStateInterceptor> accountStateInterceptorProvider,
                                                      Provider<WFServiceEncryptionInterceptor> wFServiceEncryptionInterceptorProvider) {
        this.module = networkDxModule;
        this.applicationProvider = wFApplicationProvider;
        this.authInterceptorProvider = wFServiceAuthInterceptorProvider;
        this.accountStateInterceptorProvider = accountStateInterceptorProvider;
        this.encryptionInterceptorProvider = wFServiceEncryptionInterceptorProvider;
    }

    @Override
    public final OkHttpClient get() {
        // Arguments are fetched in the order application, auth, account state, encryption,
        // matching the module method's parameters. A null result throws NullPointerException here
        // with the given message instead of reaching callers.
        return Preconditions.checkNotNull(this.module.provideOkHttpClient(this.applicationProvider.get(), this.authInterceptorProvider.get(), this.accountStateInterceptorProvider.get(), this.encryptionInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetworkDxModule networkDxModule, Provider<WFApplication> wFApplicationProvider, Provider<WFServiceAuthInterceptor> wFServiceAuthInterceptorProvider,
                                               Provider<AccountStateInterceptor> accountStateInterceptorProvider, Provider<WFServiceEncryptionInterceptor> wFServiceEncryptionInterceptorProvider) {
        // Builds a new factory on each call; it stores the providers and does not call them until
        // get().
        return new NetworkDxModule_ProvideOkHttpClientFactory(networkDxModule, wFApplicationProvider, wFServiceAuthInterceptorProvider, accountStateInterceptorProvider, wFServiceEncryptionInterceptorProvider);
    }
}
