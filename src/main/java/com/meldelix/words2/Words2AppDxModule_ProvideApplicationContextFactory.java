/*
 * Supplies the application context through a Dagger factory, calling getApplicationContext on the
 * module's application at each get. The static provideInstance and proxy methods give the value
 * without a factory instance, while create builds one to hand out as a Provider.
 */
package com.meldelix.words2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideApplicationContextFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(Words2AppDxModule module) {
    return proxyProvideApplicationContext(module);
  }

  public static Words2AppDxModule_ProvideApplicationContextFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideApplicationContextFactory(module);
  }

  /**
   * A null context is rejected with a NullPointerException carrying this message, so no dependent
   * ever receives null.
   */
  public static Context proxyProvideApplicationContext(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application.getApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
