/*
 * Builds W2ReactUXEOSConfig for Dagger from providers of its four dependencies: the event bus, EOS
 * manager, lapsed-user manager and config manager. create wraps the providers, get fetches one of
 * each and calls newW2ReactUXEOSConfig, which runs the package-private constructor.
 */
package com.meldelix.words2.reactux.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.user.domain.LapsedUserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ReactUXEOSConfig_Factory implements Factory<W2ReactUXEOSConfig> {
   private final Provider<EventBus> eventBusProvider;
   private final Provider<EOSManager> eosManagerProvider;
   private final Provider<LapsedUserManager> lapsedUserManagerProvider;
   private final Provider<ConfigManager> configManagerProvider;

   public W2ReactUXEOSConfig_Factory(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<ConfigManager> configManagerProvider) {
      this.eventBusProvider = eventBusProvider;
      this.eosManagerProvider = eosManagerProvider;
      this.lapsedUserManagerProvider = lapsedUserManagerProvider;
      this.configManagerProvider = configManagerProvider;
   }

   @Override
   public final W2ReactUXEOSConfig get() {
      // Each call fetches dependencies and constructs a new config, which at once tries to load
      // the experiment or registers for the assignment event; a single shared instance comes from
      // the component's @Singleton scoping.
      return newW2ReactUXEOSConfig(this.eventBusProvider.get(), this.eosManagerProvider.get(), this.lapsedUserManagerProvider.get(), this.configManagerProvider.get());
   }

   public static Factory<W2ReactUXEOSConfig> create(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<ConfigManager> configManagerProvider) {
      return new W2ReactUXEOSConfig_Factory(eventBusProvider, eosManagerProvider, lapsedUserManagerProvider, configManagerProvider);
   }

   /**
    * Lets a caller construct the config from dependencies it already holds, without providers.
    */
   public static W2ReactUXEOSConfig newW2ReactUXEOSConfig(EventBus eventBus, EOSManager eosManager, LapsedUserManager lapsedUserManager, ConfigManager configManager) {
      return new W2ReactUXEOSConfig(eventBus, eosManager, lapsedUserManager, configManager);
   }
}
