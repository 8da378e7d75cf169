/*
 * Dagger members injector for W3AdminPreferencesActivity. It holds one provider per field and
 * pulls one value from each on every injection. It sets the five fields declared on
 * AdminPreferencesActivity through that class's static inject helpers, then sets this activity's
 * own mystery box navigator factory field directly. create is a static wrapper around the
 * constructor, and injectMMysteryBoxNavigatorFactory fills that single field on its own.
 */
package com.meldelix.wwf3.eastereggs;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.eastereggs.ui.AdminPreferencesActivity_MembersInjector;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.ui.react.ReactFriendsManager;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3AdminPreferencesActivity_MembersInjector
    implements MembersInjector<W3AdminPreferencesActivity> {
  /**
   * Providers are read only inside injectMembers and the single-field helper, so each injection
   * calls get again.
   */
  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider;

  private final Provider<NoTurnUXManager> noTurnUXManagerProvider;

  private final Provider<ReactFriendsManager> reactFriendsManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;

  public W3AdminPreferencesActivity_MembersInjector(
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider,
      Provider<NoTurnUXManager> noTurnUXManagerProvider,
      Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider) {
    // These asserts reject null providers only when assertions are enabled; otherwise a null fails
    // on the first injection.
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
    assert mysteryBoxNavigatorFactoryProvider != null;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
  }

  public static MembersInjector<W3AdminPreferencesActivity> create(
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider,
      Provider<NoTurnUXManager> noTurnUXManagerProvider,
      Provider<ReactFriendsManager> reactFriendsManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider) {
    return new W3AdminPreferencesActivity_MembersInjector(
        challengeManagerProvider,
        reactUXEOSConfigProvider,
        noTurnUXManagerProvider,
        reactFriendsManagerProvider,
        configManagerProvider,
        mysteryBoxNavigatorFactoryProvider);
  }

  @Override
  public void injectMembers(W3AdminPreferencesActivity instance) {
    // A null activity is rejected up front with an explicit message instead of failing at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, in this fixed order: challenge manager, react UX config,
    // no-turn manager, friends manager, config manager. The subclass field comes last.
    AdminPreferencesActivity_MembersInjector.injectMChallengeManager(instance,
        challengeManagerProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMReactUXEOSConfig(instance,
        reactUXEOSConfigProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMNoTurnUXManager(instance,
        noTurnUXManagerProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMReactFriendsManager(instance,
        reactFriendsManagerProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMConfigManager(instance, configManagerProvider.get());
    // A direct write works because the field has package access and this class is in the same
    // package.
    instance.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactoryProvider.get();
  }

  /**
   * Unlike the other inject helpers, this one takes the provider itself and calls get inside, so
   * each call may yield a different factory depending on the provider.
   */
  public static void injectMMysteryBoxNavigatorFactory(W3AdminPreferencesActivity instance,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider) {
    instance.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactoryProvider.get();
  }
}
