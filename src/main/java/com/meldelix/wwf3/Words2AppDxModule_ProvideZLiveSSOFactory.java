/*
 * Supplies a ZLiveSSO from the module's static provideZLiveSSO. get() reaches it through
 * provideInstance and the proxy on each call.
 */
package com.meldelix.wwf3;

import com.meldelix.zlive.ZLiveSSO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideZLiveSSOFactory implements Factory<ZLiveSSO> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideZLiveSSOFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public ZLiveSSO get() {
    return provideInstance(module);
  }

  public static ZLiveSSO provideInstance(Words2AppDxModule module) {
    return proxyProvideZLiveSSO(module);
  }

  public static Words2AppDxModule_ProvideZLiveSSOFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideZLiveSSOFactory(module);
  }

  public static ZLiveSSO proxyProvideZLiveSSO(Words2AppDxModule instance) {
    // Any sharing of the instance comes from provideZLiveSSO itself, since this class stores
    // nothing. A null result throws with this message.
    return Preconditions.checkNotNull(Words2AppDxModule.provideZLiveSSO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
