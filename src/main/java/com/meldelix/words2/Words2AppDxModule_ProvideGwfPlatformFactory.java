/*
 * Derives a platform label from the module's appSku and hands it to Dagger through get,
 * provideInstance and proxyProvideGwfPlatform.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGwfPlatformFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGwfPlatformFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideGwfPlatform(module);
  }

  public static Words2AppDxModule_ProvideGwfPlatformFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGwfPlatformFactory(module);
  }

  /**
   * Compares by reference against one enum constant: AmazonAppstoreFree yields "Kindle", and any
   * other value, including null, yields "Android"; both branches are non-null literals, so
   * checkNotNull cannot fail here.
   */
  public static String proxyProvideGwfPlatform(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.appSku == com.meldelix.wwf3.WFApplication.AppSku.AmazonAppstoreFree ? "Kindle" : "Android", "Cannot return null from a non-@Nullable @Provides method");
  }
}
