/*
 * Dagger members injector that fills five fields of AdminPreferencesActivity from providers
 * captured when create() builds it. injectMembers asks each provider for a value and writes it
 * straight into the matching field, so those fields cannot be private. The static inject methods
 * each set a single field from a provider the caller passes in, without the null check that
 * injectMembers performs.
 */
package com.meldelix.words2.eastereggs;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.ui.react.ReactFriendsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminPreferencesActivity_MembersInjector implements MembersInjector<AdminPreferencesActivity> {
  private final Provider<ChallengeManager> challengeManagerProvider;
  private final Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider;
  private final Provider<NoTurnUXManager> noTurnUXManagerProvider;
  private final Provider<ReactFriendsManager> reactFriendsManagerProvider;
  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Each assert is checked only when Java assertions are enabled. With them off, a null provider
   * is stored and later fails at injection time with a NullPointerException.
   */
  public AdminPreferencesActivity_MembersInjector(Provider<ChallengeManager> challengeManagerProvider, Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider, Provider<NoTurnUXManager> noTurnUXManagerProvider, Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<ConfigManager> configManagerProvider) {  
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert reactUXEOSConfigProvider != null;
    this.reactUXEOSConfigProvider = reactUXEOSConfigProvider;
    assert noTurnUXManagerProvider != null;
    this.noTurnUXManagerProvider = noTurnUXManagerProvider;
    assert reactFriendsManagerProvider != null;
    this.reactFriendsManagerProvider = reactFriendsManagerProvider;
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<AdminPreferencesActivity> create(Provider<ChallengeManager> challengeManagerProvider, Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider, Provider<NoTurnUXManager> noTurnUXManagerProvider, Provider<ReactFriendsManager> reactFriendsManagerProvider, Provider<ConfigManager> configManagerProvider) {    return new AdminPreferencesActivity_MembersInjector(challengeManagerProvider, reactUXEOSConfigProvider, noTurnUXManagerProvider, reactFriendsManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(AdminPreferencesActivity instance) {
    // A null activity fails here before any provider is called, so no provider does any work for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. If a provider's get() throws, the fields above it stay
    // set and the ones below keep their previous values.
    instance.challengeManager = challengeManagerProvider.get();
    instance.mReactUXEOSConfig = reactUXEOSConfigProvider.get();
    instance.mNoTurnUXManager = noTurnUXManagerProvider.get();
    instance.reactFriendsManager = reactFriendsManagerProvider.get();
    instance.configManager = configManagerProvider.get();
  }

  /**
   * Writes the challengeManager field and calls get() on the given provider each time it runs.
   */
  public static void injectMChallengeManager(AdminPreferencesActivity instance, Provider<ChallengeManager> challengeManagerProvider) {
    instance.challengeManager = challengeManagerProvider.get();
  }

  /**
   * Like the other static helpers, a null instance surfaces as a plain NullPointerException on the
   * field write rather than the message used in injectMembers.
   */
  public static void injectMReactUXEOSConfig(AdminPreferencesActivity instance, Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider) {
    instance.mReactUXEOSConfig = reactUXEOSConfigProvider.get();
  }

  public static void injectMNoTurnUXManager(AdminPreferencesActivity instance, Provider<NoTurnUXManager> noTurnUXManagerProvider) {
    instance.mNoTurnUXManager = noTurnUXManagerProvider.get();
  }

  public static void injectMReactFriendsManager(AdminPreferencesActivity instance, Provider<ReactFriendsManager> reactFriendsManagerProvider) {
    instance.reactFriendsManager = reactFriendsManagerProvider.get();
  }

  public static void injectMConfigManager(AdminPreferencesActivity instance, Provider<ConfigManager> configManagerProvider) {
    instance.configManager = configManagerProvider.get();
  }
}
