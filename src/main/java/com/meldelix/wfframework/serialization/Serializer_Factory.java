/*
 * Builds Serializer instances from five injected providers: event bus, exception logger, server
 * time, feature manager and Gson. The providers are stored once at construction, and every get()
 * call asks each provider for its value and constructs a new Serializer from them. The static
 * create method is equivalent to calling the constructor.
 */
package com.meldelix.wfframework.serialization;

import com.google.gson.Gson;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Serializer_Factory implements Factory<Serializer>
{
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ServerTimeProvider> serverTimeProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<Gson> gsonProvider;

  public Serializer_Factory(Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<IFeatureManager> featureManagerProvider, Provider<Gson> gsonProvider)
  {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on the first get().
    assert (eventBusProvider != null);
    this.eventBusProvider = eventBusProvider;
    assert (exceptionLoggerProvider != null);
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert (serverTimeProvider != null);
    this.serverTimeProvider = serverTimeProvider;
    assert (featureManagerProvider != null);
    this.featureManagerProvider = featureManagerProvider;
    assert (gsonProvider != null);
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final Serializer get()
  {
    // Arguments are passed in the same order the Serializer constructor expects; each call returns
    // a fresh Serializer.
    return new Serializer(this.eventBusProvider.get(), this.exceptionLoggerProvider.get(), this.serverTimeProvider.get(), this.featureManagerProvider.get(), this.gsonProvider.get());
  }

  public static Factory<Serializer> create(Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<IFeatureManager> featureManagerProvider, Provider<Gson> gsonProvider)
  {
    return new Serializer_Factory(eventBusProvider, exceptionLoggerProvider, serverTimeProvider, featureManagerProvider, gsonProvider);
  }
}
