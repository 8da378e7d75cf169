/*
 * Reports whether the app runs on a tablet by reading the boolean resource R.bool.isTablet from
 * the module's application resources, passing through get, provideInstance and
 * proxyProvideIsRunningOnTablet.
 */
package com.meldelix.words2;

import com.meldelix.wwf2.free.R;
import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideIsRunningOnTabletFactory implements Factory<Boolean> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideIsRunningOnTabletFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(Words2AppDxModule module) {
    return proxyProvideIsRunningOnTablet(module);
  }

  public static Words2AppDxModule_ProvideIsRunningOnTabletFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideIsRunningOnTabletFactory(module);
  }

  /**
   * Repeats the resource lookup on every call; the primitive result is boxed to Boolean when
   * provideInstance returns.
   */
  public static boolean proxyProvideIsRunningOnTablet(Words2AppDxModule instance) {
    return instance.application.getResources().getBoolean(R.bool.isTablet);
  }
}
