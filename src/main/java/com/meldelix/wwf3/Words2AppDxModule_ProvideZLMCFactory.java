/*
 * Supplies a ZLMC from the module's static provideZLMC, which is called again on every get(). The
 * held module travels through provideInstance to the proxy, but the value comes from the static
 * call.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.zlmc.domain.ZLMC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideZLMCFactory implements Factory<ZLMC> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideZLMCFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public ZLMC get() {
    return provideInstance(module);
  }

  public static ZLMC provideInstance(Words2AppDxModule module) {
    return proxyProvideZLMC(module);
  }

  public static Words2AppDxModule_ProvideZLMCFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideZLMCFactory(module);
  }

  public static ZLMC proxyProvideZLMC(Words2AppDxModule instance) {
    // A null ZLMC throws a NullPointerException with this message rather than reaching dependents.
    return Preconditions.checkNotNull(Words2AppDxModule.provideZLMC(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
