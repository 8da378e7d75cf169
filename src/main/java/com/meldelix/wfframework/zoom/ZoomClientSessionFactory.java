/*
 * Builds ZoomClientSession instances from injected providers, filling in host, port, exception
 * logger, Gson and serializer while the caller supplies the relay that receives parsed messages.
 * Each create call asks every provider for a fresh value and constructs a new session, whose
 * constructor immediately starts its read thread, so each call opens a new connection.
 */
package com.meldelix.wfframework.zoom;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class ZoomClientSessionFactory {
  private final Provider<String> hostNameProvider;
  private final Provider<Integer> portProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ISerializer> serializerProvider;

  @Inject
  public ZoomClientSessionFactory(
    @Named("zoom_host_name") Provider<String> hostNameProvider,
    @Named("zoom_port_number") Provider<Integer> portProvider,
    Provider<ExceptionLogger> exceptionLoggerProvider,
    @Named("wf_autovalue_gson") Provider<Gson> gsonProvider,
    Provider<ISerializer> serializerProvider) {
    this.hostNameProvider = hostNameProvider;
    this.portProvider = portProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gsonProvider = gsonProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * The port arrives as an Integer and is unboxed into the constructor's int parameter, so a
   * provider returning null throws NullPointerException here.
   */
  public final ZoomClientSession create(PublishRelay<ZoomMessage> zoomRelay) {
    return new ZoomClientSession(
        hostNameProvider.get(),
        portProvider.get(),
        exceptionLoggerProvider.get(),
        gsonProvider.get(),
        serializerProvider.get(),
        zoomRelay);
  }
}
