package com.meldelix.words2.gdpr.data;

import android.content.Context;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.GdprProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() resolves all seven providers and builds a new repository; nothing is
 * cached here.
 */
public final class GdprRepository_Factory implements Factory<GdprRepository> {
  private final Provider<GdprProvider> gdprProviderProvider;
  private final Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider;
  private final Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Integer> appIdProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Provider order must match the repository constructor: provider, state relay, account-id relay,
   * context, app id, Gson, logger.
   */
  public GdprRepository_Factory(Provider<GdprProvider> provider, Provider<Relay<GdprUserState, GdprUserState>> provider2, Provider<Relay<Long, Long>> provider3, Provider<Context> provider4, Provider<Integer> provider5, Provider<Gson> provider6, Provider<ExceptionLogger> provider7) {
    this.gdprProviderProvider = provider;
    this.userStateRelayProvider = provider2;
    this.meldelixAccountIdRelayProvider = provider3;
    this.contextProvider = provider4;
    this.appIdProvider = provider5;
    this.gsonProvider = provider6;
    this.exceptionLoggerProvider = provider7;
  }

  @Override // javax.inject.Provider
  public final GdprRepository get() {
    // The Integer app id is unboxed here, so a null from its provider throws a
    // NullPointerException.
    return new GdprRepository(this.gdprProviderProvider.get(), this.userStateRelayProvider.get(), this.meldelixAccountIdRelayProvider.get(), this.contextProvider.get(), this.appIdProvider.get().intValue(), this.gsonProvider.get(), this.exceptionLoggerProvider.get());
  }

  public static Factory<GdprRepository> create(Provider<GdprProvider> provider, Provider<Relay<GdprUserState, GdprUserState>> provider2, Provider<Relay<Long, Long>> provider3, Provider<Context> provider4, Provider<Integer> provider5, Provider<Gson> provider6, Provider<ExceptionLogger> provider7) {
    return new GdprRepository_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
  }

  /**
   * The provider arrives as Object and is cast, so anything other than a GdprProvider fails with a
   * ClassCastException.
   */
  public static GdprRepository newGdprRepository(Object obj, Relay<GdprUserState, GdprUserState> relay, Relay<Long, Long> relay2, Context context, int i, Gson gson, ExceptionLogger exceptionLogger) {
    return new GdprRepository((GdprProvider) obj, relay, relay2, context, i, gson, exceptionLogger);
  }
}
