/*
 * Dagger factory that assembles a GdprRepository from seven providers: the GDPR provider, the two
 * named relays, the application context, the app id, the Gson instance and the exception logger.
 * get() resolves every provider on each call and passes the values to the repository's
 * package-private constructor in that fixed order. create() only wraps the providers.
 * newGdprRepository() builds from plain values instead.
 */
package com.meldelix.words2.gdpr.data;

import android.content.Context;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.GdprProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRepository_Factory implements Factory<GdprRepository> {
  private final Provider<GdprProvider> gdprProviderProvider;
  private final Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider;
  private final Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider;
  private final Provider<Context> contextProvider;
  /**
   * The app id arrives boxed because Provider needs an object type, but the repository takes a
   * primitive int.
   */
  private final Provider<Integer> appIdProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public GdprRepository_Factory(Provider<GdprProvider> gdprProviderProvider, Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider, Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider, Provider<Context> contextProvider, Provider<Integer> appIdProvider, Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.gdprProviderProvider = gdprProviderProvider;
    this.userStateRelayProvider = userStateRelayProvider;
    this.meldelixAccountIdRelayProvider = meldelixAccountIdRelayProvider;
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override // javax.inject.Provider
  public final GdprRepository get() {
    // intValue() unboxes the app id, so an app-id provider that yields null makes this call throw
    // NullPointerException before the repository exists.
    return new GdprRepository(this.gdprProviderProvider.get(), this.userStateRelayProvider.get(), this.meldelixAccountIdRelayProvider.get(), this.contextProvider.get(), this.appIdProvider.get().intValue(), this.gsonProvider.get(), this.exceptionLoggerProvider.get());
  }

  public static Factory<GdprRepository> create(Provider<GdprProvider> gdprProviderProvider, Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider, Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider, Provider<Context> contextProvider, Provider<Integer> appIdProvider, Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new GdprRepository_Factory(gdprProviderProvider, userStateRelayProvider, meldelixAccountIdRelayProvider, contextProvider, appIdProvider, gsonProvider, exceptionLoggerProvider);
  }

  /**
   * The provider argument is typed as Object and cast on use; any argument that is not a
   * GdprProvider fails here with ClassCastException rather than at compile time.
   */
  public static GdprRepository newGdprRepository(Object gdprProvider, Relay<GdprUserState, GdprUserState> userStateRelay, Relay<Long, Long> meldelixAccountIdRelay, Context context, int appId, Gson gson, ExceptionLogger exceptionLogger) {
    return new GdprRepository((GdprProvider) gdprProvider, userStateRelay, meldelixAccountIdRelay, context, appId, gson, exceptionLogger);
  }
}
