/*
 * Builds the client string from two dependencies, a String and the app SKU, through the module's
 * static provideClientString. get pulls both values from their Providers at call time, so each
 * call can see their current values, and then checks the result for null.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Words2AppDxModule_ProvideClientStringFactory implements Factory<String> {
  private final Words2AppDxModule module;

  /**
   * Which String binding this is depends on how the component wires the factory; here it is only
   * passed through as the first argument.
   */
  private final Provider<String> stringProvider;

  private final Provider<com.meldelix.wwf3.WFApplication.AppSku> appSkuProvider;

  public Words2AppDxModule_ProvideClientStringFactory(Words2AppDxModule module,
      Provider<String> stringProvider, Provider<com.meldelix.wwf3.WFApplication.AppSku> appSkuProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.appSkuProvider = appSkuProvider;
  }

  @Override
  public final String get() {
    return provideInstance(module, stringProvider, appSkuProvider);
  }

  public static String provideInstance(Words2AppDxModule module, Provider<String> stringProvider,
      Provider<com.meldelix.wwf3.WFApplication.AppSku> appSkuProvider) {
    // Both providers are asked on every call, the string first and then the SKU; nothing is cached
    // between calls.
    return proxyProvideClientString(module, stringProvider.get(), appSkuProvider.get());
  }

  public static Words2AppDxModule_ProvideClientStringFactory create(Words2AppDxModule module,
      Provider<String> stringProvider, Provider<com.meldelix.wwf3.WFApplication.AppSku> appSkuProvider) {
    return new Words2AppDxModule_ProvideClientStringFactory(module, stringProvider, appSkuProvider);
  }

  public static String proxyProvideClientString(Words2AppDxModule instance, String string,
      com.meldelix.wwf3.WFApplication.AppSku appSku) {
    // provideClientString is static on the module. A null from it throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(Words2AppDxModule.provideClientString(string, appSku), "Cannot return null from a non-@Nullable @Provides method");
  }
}
