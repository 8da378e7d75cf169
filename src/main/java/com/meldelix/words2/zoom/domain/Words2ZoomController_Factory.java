/*
 * Builds Words2ZoomController instances for Dagger: get() pulls a session factory and a message
 * relay from the two providers at the moment it is called and passes them to the constructor, so
 * each call yields a new controller.
 */
package com.meldelix.words2.zoom.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wwf3.zoom.data.ZoomClientSessionFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class Words2ZoomController_Factory implements Factory<Words2ZoomController> {
  private final Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider;
  private final Provider<PublishRelay<ZoomMessage>> zoomRelayProvider;

  public Words2ZoomController_Factory(Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider, Provider<PublishRelay<ZoomMessage>> zoomRelayProvider) {
    this.zoomClientSessionFactoryProvider = zoomClientSessionFactoryProvider;
    this.zoomRelayProvider = zoomRelayProvider;
  }

  @Override
  public Words2ZoomController get() {
    return new Words2ZoomController(zoomClientSessionFactoryProvider.get(), zoomRelayProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get() runs.
   */
  public static Factory<Words2ZoomController> create(Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider, Provider<PublishRelay<ZoomMessage>> zoomRelayProvider) {
    return new Words2ZoomController_Factory(zoomClientSessionFactoryProvider, zoomRelayProvider);
  }
}
