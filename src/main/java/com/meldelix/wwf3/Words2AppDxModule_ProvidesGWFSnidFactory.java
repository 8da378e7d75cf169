/*
 * Supplies a SocialUtil.SNID for injection from the static Words2AppDxModule.provideGwfSnid().
 * get() goes through provideInstance to proxyProvidesGWFSnid, which calls that method on every
 * request.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.common.utils.SocialUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesGWFSnidFactory implements Factory<SocialUtil.SNID> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesGWFSnidFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public SocialUtil.SNID get() {
    return provideInstance(module);
  }

  public static SocialUtil.SNID provideInstance(Words2AppDxModule module) {
    return proxyProvidesGWFSnid(module);
  }

  public static Words2AppDxModule_ProvidesGWFSnidFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesGWFSnidFactory(module);
  }

  public static SocialUtil.SNID proxyProvidesGWFSnid(Words2AppDxModule instance) {
    // A null result is refused with a NullPointerException carrying this message, so injected SNID
    // values are never null.
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideGwfSnid(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
