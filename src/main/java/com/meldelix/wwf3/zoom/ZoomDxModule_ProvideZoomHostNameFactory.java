/*
 * Supplies the host name String from a ZoomDxModule for dependency injection. Each get() goes
 * through provideInstance to the proxy method, which asks the module's provideZoomHostName again
 * every time. A null result is rejected with a NullPointerException carrying the message below.
 */
package com.meldelix.wwf3.zoom;

import com.meldelix.words2.zoom.ZoomDxModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomDxModule_ProvideZoomHostNameFactory implements Factory<String> {
  private final ZoomDxModule module;

  public ZoomDxModule_ProvideZoomHostNameFactory(ZoomDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(ZoomDxModule module) {
    return proxyProvideZoomHostName(module);
  }

  public static ZoomDxModule_ProvideZoomHostNameFactory create(ZoomDxModule module) {
    return new ZoomDxModule_ProvideZoomHostNameFactory(module);
  }

  public static String proxyProvideZoomHostName(ZoomDxModule instance) {
    // The module's result is passed straight through when it is non-null, so whatever string the
    // module builds is what the injector receives.
    return Preconditions.checkNotNull(instance.provideZoomHostName(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
