/*
 * Creates QualityOfServiceEOSConfig from three Providers and passes the Words2Application as the
 * constructor's context argument. Each get() builds a new instance, which loads EOS variables and
 * adds another EventBus registration.
 */
package com.meldelix.wwf3.ui.qos;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QualityOfServiceEOSConfig_Factory implements Factory<QualityOfServiceEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  public QualityOfServiceEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts are active only with JVM assertions enabled.
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final QualityOfServiceEOSConfig get() {
    // Arguments follow the constructor's order: EOS manager, application, event bus. Each provider
    // is asked once per get().
    return new QualityOfServiceEOSConfig(
        eosManagerProvider.get(), applicationProvider.get(), eventBusProvider.get());
  }

  public static Factory<QualityOfServiceEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider) {
    return new QualityOfServiceEOSConfig_Factory(
        eosManagerProvider, applicationProvider, eventBusProvider);
  }
}
