/*
 * Supplies the port number from a ZoomDxModule for dependency injection. Each get() goes through
 * provideInstance to the proxy, which asks the module's provideZoomPortNumber again.
 */
package com.meldelix.wwf3.zoom;

import com.meldelix.words2.zoom.ZoomDxModule;
import dagger.internal.Factory;

public final class ZoomDxModule_ProvideZoomPortNumberFactory implements Factory<Integer> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomPortNumberFactory(ZoomDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(ZoomDxModule module) {
    return proxyProvideZoomPortNumber(module);
  }

  public static ZoomDxModule_ProvideZoomPortNumberFactory create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomPortNumberFactory(module);
  }

  /**
   * This returns a primitive int that provideInstance boxes into an Integer, so no null check is
   * needed.
   */
  public static int proxyProvideZoomPortNumber(ZoomDxModule instance) {
    return instance.provideZoomPortNumber();
  }
}
