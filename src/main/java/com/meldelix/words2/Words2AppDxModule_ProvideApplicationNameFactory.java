/*
 * Supplies the application name by looking up the application_name string resource from this
 * build's R class through the module's application. The lookup runs again on every get; nothing is
 * cached.
 */
package com.meldelix.words2;

import com.meldelix.wwf2.free.R;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideApplicationNameFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideApplicationNameFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideApplicationName(module);
  }

  public static Words2AppDxModule_ProvideApplicationNameFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideApplicationNameFactory(module);
  }

  /**
   * The resource id comes from the imported R, so the lookup uses that build's resource table. A
   * null result throws a NullPointerException with this message instead of being injected.
   */
  public static String proxyProvideApplicationName(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application.getString(R.string.application_name), "Cannot return null from a non-@Nullable @Provides method");
  }
}
