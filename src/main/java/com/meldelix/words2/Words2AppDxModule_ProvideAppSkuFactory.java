/*
 * Dagger factory for the app SKU held in the module's appSku field. Each get reads the field
 * again, so a later change to that field shows up in the next result.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideAppSkuFactory implements Factory<com.meldelix.wwf3.WFApplication.AppSku> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideAppSkuFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final com.meldelix.wwf3.WFApplication.AppSku get() {
    return provideInstance(module);
  }

  public static com.meldelix.wwf3.WFApplication.AppSku provideInstance(Words2AppDxModule module) {
    return proxyProvideAppSku(module);
  }

  public static Words2AppDxModule_ProvideAppSkuFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideAppSkuFactory(module);
  }

  /**
   * A null field fails here with a NullPointerException carrying this message, at injection time,
   * rather than passing null on to whatever asked for the SKU.
   */
  public static com.meldelix.wwf3.WFApplication.AppSku proxyProvideAppSku(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.appSku, "Cannot return null from a non-@Nullable @Provides method");
  }
}
