/*
 * Supplies the PushNotifManager by asking the module's application for it, following get,
 * provideInstance and proxyProvidePushNotifManager.
 */
package com.meldelix.words2;

import com.meldelix.words2.pushnotification.domain.PushNotifManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidePushNotifManagerFactory implements Factory<PushNotifManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidePushNotifManagerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public PushNotifManager get() {
    return provideInstance(module);
  }

  public static PushNotifManager provideInstance(Words2AppDxModule module) {
    return proxyProvidePushNotifManager(module);
  }

  public static Words2AppDxModule_ProvidePushNotifManagerFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidePushNotifManagerFactory(module);
  }

  /**
   * Dereferences both instance and its application field, so either being null raises a
   * NullPointerException before the check; checkNotNull catches a null manager from
   * getPushNotifManager and throws with the message below.
   */
  public static PushNotifManager proxyProvidePushNotifManager(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application.getPushNotifManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
