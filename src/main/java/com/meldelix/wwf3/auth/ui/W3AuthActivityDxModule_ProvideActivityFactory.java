/*
 * Dagger factory that exposes the activity held by a W3AuthActivityDxModule as a
 * Words2UXBaseActivity. get, provideInstance and proxyProvideActivity all reduce to one field read
 * with a null check.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3AuthActivityDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3AuthActivityDxModule module;

  public W3AuthActivityDxModule_ProvideActivityFactory(W3AuthActivityDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return provideInstance(module);
  }

  public static Words2UXBaseActivity provideInstance(W3AuthActivityDxModule module) {
    return proxyProvideActivity(module);
  }

  public static W3AuthActivityDxModule_ProvideActivityFactory create(
      W3AuthActivityDxModule module) {
    return new W3AuthActivityDxModule_ProvideActivityFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module's activity field is null, instead
   * of passing null on to whatever needs the activity.
   */
  public static Words2UXBaseActivity proxyProvideActivity(W3AuthActivityDxModule instance) {
    return Preconditions.checkNotNull(instance.activity, "Cannot return null from a non-@Nullable @Provides method");
  }
}
