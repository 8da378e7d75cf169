/*
 * Supplies the PublishRelay of ZoomMessage from a ZoomDxModule for dependency injection. get()
 * delegates through provideInstance to the proxy, which calls provideZoomRelay each time and
 * rejects a null relay with a NullPointerException.
 */
package com.meldelix.wwf3.zoom;

import com.meldelix.words2.zoom.ZoomDxModule;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomDxModule_ProvideZoomRelayFactory implements Factory<PublishRelay<ZoomMessage>> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomRelayFactory(ZoomDxModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<ZoomMessage> get() {
    return provideInstance(module);
  }

  public static PublishRelay<ZoomMessage> provideInstance(ZoomDxModule module) {
    return proxyProvideZoomRelay(module);
  }

  public static ZoomDxModule_ProvideZoomRelayFactory create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomRelayFactory(module);
  }

  public static PublishRelay<ZoomMessage> proxyProvideZoomRelay(ZoomDxModule instance) {
    // The factory keeps no relay of its own, so whether injected users share one relay is decided
    // by what provideZoomRelay returns on each call.
    return Preconditions.checkNotNull(instance.provideZoomRelay(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
