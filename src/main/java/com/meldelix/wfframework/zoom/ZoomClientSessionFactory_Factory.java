/*
 * Implements Dagger's Factory interface for ZoomClientSessionFactory: it keeps the five providers
 * and hands the providers themselves, not their values, to a new ZoomClientSessionFactory on each
 * get call, so values are still fetched once per session. The static create method is a shorthand
 * for the constructor.
 */
package com.meldelix.wfframework.zoom;

import com.google.gson.Gson;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoomClientSessionFactory_Factory implements Factory<ZoomClientSessionFactory> {
  private final Provider<String> hostNameProvider;
  private final Provider<Integer> portProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ISerializer> serializerProvider;

  public ZoomClientSessionFactory_Factory(Provider<String> hostNameProvider, Provider<Integer> portProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider, Provider<ISerializer> serializerProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when a session is created.
    assert hostNameProvider != null;
    this.hostNameProvider = hostNameProvider;
    assert portProvider != null;
    this.portProvider = portProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert serializerProvider != null;
    this. serializerProvider =  serializerProvider;
  }

  @Override
  public final ZoomClientSessionFactory get() {  
    // Every call returns a new instance; nothing is cached here.
    return new ZoomClientSessionFactory(hostNameProvider, portProvider, exceptionLoggerProvider, gsonProvider, serializerProvider);
  }

  public static Factory<ZoomClientSessionFactory> create(Provider<String> hostNameProvider, Provider<Integer> portProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Gson> gsonProvider, Provider<ISerializer> serializerProvider) {  
    return new ZoomClientSessionFactory_Factory(hostNameProvider, portProvider, exceptionLoggerProvider, gsonProvider, serializerProvider);
  }
}
