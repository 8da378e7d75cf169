/*
 * Hands Dagger the event bus held in the module's eventBus field; get passes the stored module to
 * provideInstance, which defers to proxyProvideEventBus.
 */
package com.meldelix.words2;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideEventBusFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final EventBus get() {
    return provideInstance(module);
  }

  public static EventBus provideInstance(Words2AppDxModule module) {
    return proxyProvideEventBus(module);
  }

  public static Words2AppDxModule_ProvideEventBusFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideEventBusFactory(module);
  }

  /**
   * Reads the field on every call, so callers get whatever instance the module holds at that
   * moment; a null field makes checkNotNull throw a NullPointerException with the given message.
   */
  public static EventBus proxyProvideEventBus(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.eventBus, "Cannot return null from a non-@Nullable @Provides method");
  }
}
