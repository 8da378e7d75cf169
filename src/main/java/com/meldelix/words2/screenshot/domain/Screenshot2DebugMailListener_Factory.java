/*
 * Builds Screenshot2DebugMailListener objects for Dagger from four providers. Each get() call asks
 * every provider for its current value and passes the values to the listener constructor in field
 * order, so this factory keeps no instance between calls.
 */
package com.meldelix.words2.screenshot.domain;

import android.content.Context;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class Screenshot2DebugMailListener_Factory implements Factory<Screenshot2DebugMailListener> {
  private final Provider<Context> contextProvider;
  /**
   * Typed only as Provider<String>, so the compiler cannot tell it from any other String binding;
   * its second place in the constructor call is what makes it the base URL.
   */
  private final Provider<String> baseUrlProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  public Screenshot2DebugMailListener_Factory(Provider<Context> contextProvider, Provider<String> baseUrlProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.contextProvider = contextProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.configManagerProvider = configManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public Screenshot2DebugMailListener get() {
    return new Screenshot2DebugMailListener(contextProvider.get(), baseUrlProvider.get(), configManagerProvider.get(), userCenterProvider.get());
  }

  public static Factory<Screenshot2DebugMailListener> create(Provider<Context> contextProvider, Provider<String> baseUrlProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2UserCenter> userCenterProvider) {
    return new Screenshot2DebugMailListener_Factory(contextProvider, baseUrlProvider, configManagerProvider, userCenterProvider);
  }
}
