/*
 * Dagger Factory that builds W3DailyDripEosConfig from providers of EOSManager, EventBus and
 * DailyDripManager.
 */
package com.meldelix.wwf3.dailydrip;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.economy.DailyDripManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DailyDripEosConfig_Factory implements Factory<W3DailyDripEosConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DailyDripManager> dailyDripManagerProvider;

  public W3DailyDripEosConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DailyDripManager> dailyDripManagerProvider) {
    // These asserts run only when JVM assertions are enabled; a null provider otherwise fails at
    // the first get.
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert dailyDripManagerProvider != null;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  @Override
  public final W3DailyDripEosConfig get() {
    // Every call constructs a new config, which registers itself on the event bus and loads the
    // optimization at once; this class does not cache the instance it returns.
    return new W3DailyDripEosConfig(
        eosManagerProvider.get(), eventBusProvider.get(), dailyDripManagerProvider.get());
  }

  public static Factory<W3DailyDripEosConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DailyDripManager> dailyDripManagerProvider) {
    return new W3DailyDripEosConfig_Factory(
        eosManagerProvider, eventBusProvider, dailyDripManagerProvider);
  }
}
