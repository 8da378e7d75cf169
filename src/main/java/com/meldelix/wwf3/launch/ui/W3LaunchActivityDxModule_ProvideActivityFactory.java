/*
 * Supplies the activity field of a W3LaunchActivityDxModule, typed as Words2UXBaseActivity,
 * through get(), provideInstance and proxyProvideActivity in that order. The static methods let
 * callers reach the value without building a factory. The field is read again on every call, and a
 * null field throws a NullPointerException with the message below.
 */
package com.meldelix.wwf3.launch.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3LaunchActivityDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final W3LaunchActivityDxModule module;

  public W3LaunchActivityDxModule_ProvideActivityFactory(W3LaunchActivityDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    return provideInstance(module);
  }

  public static Words2UXBaseActivity provideInstance(W3LaunchActivityDxModule module) {
    return proxyProvideActivity(module);
  }

  public static Words2UXBaseActivity proxyProvideActivity(W3LaunchActivityDxModule instance) {
    return Preconditions.checkNotNull(
        instance.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static W3LaunchActivityDxModule_ProvideActivityFactory create(
      W3LaunchActivityDxModule module) {
    return new W3LaunchActivityDxModule_ProvideActivityFactory(module);
  }
}
