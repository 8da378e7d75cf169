/*
 * Supplies the activity held by a W2ProtocolDxModule. get() reads the module's activity field
 * through proxyProvideActivity, which throws a NullPointerException with the given message when
 * the field is null.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2ProtocolDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final W2ProtocolDxModule module;

  public W2ProtocolDxModule_ProvideActivityFactory(W2ProtocolDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return provideInstance(module);
  }

  public static Words2UXBaseActivity provideInstance(W2ProtocolDxModule module) {
    return proxyProvideActivity(module);
  }

  public static W2ProtocolDxModule_ProvideActivityFactory create(W2ProtocolDxModule module) {
    return new W2ProtocolDxModule_ProvideActivityFactory(module);
  }

  /**
   * Returns the field itself, so every call yields whatever instance the module holds at that
   * moment.
   */
  public static Words2UXBaseActivity proxyProvideActivity(W2ProtocolDxModule instance) {
    return Preconditions.checkNotNull(
        instance.activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
