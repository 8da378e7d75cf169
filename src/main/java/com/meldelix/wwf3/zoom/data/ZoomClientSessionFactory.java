/*
 * Builds ZoomClientSession objects by pairing an ExceptionLogger taken from the injected Provider
 * on each create call with the relay the caller passes in. checkNotNull rejects nulls with a
 * NullPointerException naming the argument index: 1 for the provider or the logger it yields, and
 * 2 for the relay.
 */
package com.meldelix.wwf3.zoom.data;

import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ZoomClientSessionFactory {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  @Inject
  public ZoomClientSessionFactory(Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.exceptionLoggerProvider = checkNotNull(exceptionLoggerProvider, 1);
  }

  public ZoomClientSession create(PublishRelay<ZoomMessage> zoomMessagePublishRelay) {
    return new ZoomClientSession(
      checkNotNull(exceptionLoggerProvider.get(), 1),
      checkNotNull(zoomMessagePublishRelay, 2));
  }

  /**
   * The reference is returned unchanged so that the check can sit inline inside constructor calls.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }
}
