/*
 * Dagger factory for Words2HttpRemoteService that holds one provider per constructor parameter,
 * fifteen in all, and builds the service from them in get. The first fourteen mirror
 * HTTPRemoteService's constructor, and the fifteenth is the dictionary provider the subclass adds.
 * Providers are read only when get runs, so creating the factory resolves nothing.
 */
package com.meldelix.words2.remoteservice;

import com.meldelix.wfframework.network.auth.AuthProvider;
import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.wfframework.network.game.GameProvider;
import com.meldelix.wfframework.network.group.GroupProvider;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.network.move.MoveProvider;
import com.meldelix.wfframework.network.privacy.NetworkAccountProvider;
import com.meldelix.wfframework.network.session.SessionProvider;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.wfframework.network.suggestedwords.SuggestedWordsProvider;
import com.meldelix.wfframework.network.user.UserProvider;
import com.meldelix.wfframework.network.userdata.UserDataProvider;
import com.meldelix.words2.dictionary.data.DictionaryProvider;
import com.meldelix.words2.facebook.domain.FacebookManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class Words2HttpRemoteService_Factory implements Factory<Words2HttpRemoteService> {
  /**
   * The fields follow the service constructor's parameter order, and get passes them by position.
   * Since all fifteen types differ, a mismatch fails to compile rather than wiring the wrong
   * object.
   */
  private final Provider<UserProvider> userProviderProvider;
  private final Provider<GameProvider> gameProviderProvider;
  private final Provider<MoveProvider> moveProviderProvider;
  private final Provider<StatsProvider> statsProviderProvider;
  private final Provider<ConfigProvider> configProviderProvider;
  private final Provider<UserDataProvider> userDataProviderProvider;
  private final Provider<GroupProvider> groupProviderProvider;
  private final Provider<ChatProvider> chatProviderProvider;
  private final Provider<SessionProvider> sessionProviderProvider;
  private final Provider<AuthProvider> authProviderProvider;
  private final Provider<InventoryProvider> inventoryProviderProvider;
  private final Provider<NetworkAccountProvider> networkAccountProviderProvider;
  private final Provider<SuggestedWordsProvider> suggestedWordsProviderProvider;
  /**
   * Of the fourteen dependencies passed up to HTTPRemoteService, this is the only one imported
   * from the words2 package rather than the framework.
   */
  private final Provider<FacebookManager> facebookManagerProvider;
  /**
   * The one dependency kept by Words2HttpRemoteService itself, used for the dictionary look-ups.
   */
  private final Provider<DictionaryProvider> dictionaryProviderProvider;

  /**
   * Stores the providers without calling them; none is resolved until get runs.
   */
  public Words2HttpRemoteService_Factory(Provider<UserProvider> userProviderProvider, Provider<GameProvider> gameProviderProvider, Provider<MoveProvider> moveProviderProvider, Provider<StatsProvider> statsProviderProvider, Provider<ConfigProvider> configProviderProvider, Provider<UserDataProvider> userDataProviderProvider, Provider<GroupProvider> groupProviderProvider, Provider<ChatProvider> chatProviderProvider, Provider<SessionProvider> sessionProviderProvider, Provider<AuthProvider> authProviderProvider, Provider<InventoryProvider> inventoryProviderProvider, Provider<NetworkAccountProvider> networkAccountProviderProvider, Provider<SuggestedWordsProvider> suggestedWordsProviderProvider, Provider<FacebookManager> facebookManagerProvider, Provider<DictionaryProvider> dictionaryProviderProvider) {
    // These are plain assignments. A null provider is not checked here and would surface only when
    // get calls it.
    this.userProviderProvider = userProviderProvider;
    this.gameProviderProvider = gameProviderProvider;
    this.moveProviderProvider = moveProviderProvider;
    this.statsProviderProvider = statsProviderProvider;
    this.configProviderProvider = configProviderProvider;
    this.userDataProviderProvider = userDataProviderProvider;
    this.groupProviderProvider = groupProviderProvider;
    this.chatProviderProvider = chatProviderProvider;
    this.sessionProviderProvider = sessionProviderProvider;
    this.authProviderProvider = authProviderProvider;
    this.inventoryProviderProvider = inventoryProviderProvider;
    this.networkAccountProviderProvider = networkAccountProviderProvider;
    this.suggestedWordsProviderProvider = suggestedWordsProviderProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.dictionaryProviderProvider = dictionaryProviderProvider;
  }

  @Override
  public Words2HttpRemoteService get() {
    return new Words2HttpRemoteService(userProviderProvider.get(), gameProviderProvider.get(), moveProviderProvider.get(), statsProviderProvider.get(), configProviderProvider.get(), userDataProviderProvider.get(), groupProviderProvider.get(), chatProviderProvider.get(), sessionProviderProvider.get(), authProviderProvider.get(), inventoryProviderProvider.get(), networkAccountProviderProvider.get(), suggestedWordsProviderProvider.get(), facebookManagerProvider.get(), dictionaryProviderProvider.get());
  }

  /**
   * Static builder equivalent to the constructor, typed as the Factory interface for callers that
   * need only that type.
   */
  public static Factory<Words2HttpRemoteService> create(Provider<UserProvider> userProviderProvider, Provider<GameProvider> gameProviderProvider, Provider<MoveProvider> moveProviderProvider, Provider<StatsProvider> statsProviderProvider, Provider<ConfigProvider> configProviderProvider, Provider<UserDataProvider> userDataProviderProvider, Provider<GroupProvider> groupProviderProvider, Provider<ChatProvider> chatProviderProvider, Provider<SessionProvider> sessionProviderProvider, Provider<AuthProvider> authProviderProvider, Provider<InventoryProvider> inventoryProviderProvider, Provider<NetworkAccountProvider> networkAccountProviderProvider, Provider<SuggestedWordsProvider> suggestedWordsProviderProvider, Provider<FacebookManager> facebookManagerProvider, Provider<DictionaryProvider> dictionaryProviderProvider) {
    return new Words2HttpRemoteService_Factory(userProviderProvider, gameProviderProvider, moveProviderProvider, statsProviderProvider, configProviderProvider, userDataProviderProvider, groupProviderProvider, chatProviderProvider, sessionProviderProvider, authProviderProvider, inventoryProviderProvider, networkAccountProviderProvider, suggestedWordsProviderProvider, facebookManagerProvider, dictionaryProviderProvider);
  }
}
