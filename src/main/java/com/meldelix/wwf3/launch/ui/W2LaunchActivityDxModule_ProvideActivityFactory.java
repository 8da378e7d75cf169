/*
 * Supplies the activity held by a W2LaunchActivityDxModule, typed as Words2UXBaseActivity. get()
 * goes through provideInstance to proxyProvideActivity, which reads the module's activity field on
 * every call rather than caching it. A null field throws a NullPointerException carrying the
 * message below instead of handing null to whatever depends on it.
 */
package com.meldelix.wwf3.launch.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2LaunchActivityDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W2LaunchActivityDxModule module;

  public W2LaunchActivityDxModule_ProvideActivityFactory(W2LaunchActivityDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    return provideInstance(module);
  }

  public static Words2UXBaseActivity provideInstance(W2LaunchActivityDxModule module) {
    return proxyProvideActivity(module);
  }

  public static Words2UXBaseActivity proxyProvideActivity(W2LaunchActivityDxModule instance) {
    return Preconditions.checkNotNull(
        instance.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static W2LaunchActivityDxModule_ProvideActivityFactory create(
      W2LaunchActivityDxModule module) {
    return new W2LaunchActivityDxModule_ProvideActivityFactory(module);
  }
}
