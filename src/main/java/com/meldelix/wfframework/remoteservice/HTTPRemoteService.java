/*
 * Implements IRemoteService by handing each call to one of thirteen injected providers, plus a
 * facebookManager that is read only in init. Most methods pass their arguments on, sometimes in a
 * different order, and return 0 at once, so results reach the caller only through the callback or
 * the rx Observable that is returned. init must run before getZLiveSSOToken and getGWFToken,
 * because it stores the appId those two send. init also records the access keys, pushes the
 * signed-in user into a cookie jar and may set facebookAttached from the current session. The
 * class is abstract, and a subclass that overrides init must call super because of @CallSuper.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;
import android.support.annotation.CallSuper;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.network.auth.AuthProvider;
import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.network.game.GameProvider;
import com.meldelix.wfframework.network.group.GroupProvider;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult;
import com.meldelix.wfframework.network.move.MoveProvider;
import com.meldelix.wfframework.network.privacy.NetworkAccountProvider;
import com.meldelix.wfframework.network.session.SessionProvider;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.wfframework.network.suggestedwords.SuggestedWordsProvider;
import com.meldelix.wfframework.network.user.UserProvider;
import com.meldelix.wfframework.network.userdata.UserDataProvider;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.zlive.ZLiveSSO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import com.meldelix.wfframework.block.BlockUsersManager$BlockUserData;

public abstract class HTTPRemoteService implements IRemoteService {

  private static final String logTag = HTTPRemoteService.class.getSimpleName();

  /**
   * Read only in init, where it decides whether facebookAttached starts out true.
   */
  private FacebookManager facebookManager;
  /**
   * False after construction. It turns true in init only when facebookManager has a non-null
   * access token and a valid session, and otherwise changes only through setFacebookAttached and
   * clearFacebookAttached. It is protected, so subclasses may also read or write it directly.
   */
  protected boolean facebookAttached;
  /**
   * Set by init and protected so subclasses can use the keys when they build requests.
   */
  protected String accessKey;
  protected String accessSecret;
  private boolean loggingOut = false;
  /**
   * Holds -1 until init stores the real id. getZLiveSSOToken and getGWFToken send whatever value
   * is here, so calling either one before init sends -1.
   */
  private int appId = -1;

  private UserProvider userProvider;
  private GameProvider gameProvider;
  private MoveProvider moveProvider;
  private StatsProvider statsProvider;
  private ConfigProvider configProvider;
  private UserDataProvider userDataProvider;
  private GroupProvider groupProvider;
  private ChatProvider chatProvider;
  private SessionProvider sessionProvider;
  private AuthProvider authProvider;
  private InventoryProvider inventoryProvider;
  private NetworkAccountProvider networkAccountProvider;
  private SuggestedWordsProvider suggestedWordsProvider;

  /**
   * Stores each dependency exactly as given. A null provider goes unnoticed until a method that
   * delegates to it runs and dereferences it.
   */
  public HTTPRemoteService(UserProvider userProvider, GameProvider gameProvider, MoveProvider moveProvider, StatsProvider statsProvider,
                           ConfigProvider configProvider, UserDataProvider userDataProvider, GroupProvider groupProvider, ChatProvider chatProvider,
                           SessionProvider sessionProvider, AuthProvider authProvider, InventoryProvider inventoryProvider,
                           NetworkAccountProvider networkAccountProvider, SuggestedWordsProvider suggestedWordsProvider,
                           FacebookManager facebookManager) {
    this.facebookManager = facebookManager;
    this.facebookAttached = false;
    this.userProvider = userProvider;
    this.gameProvider = gameProvider;
    this.moveProvider = moveProvider;
    this.statsProvider = statsProvider;
    this.configProvider = configProvider;
    this.userDataProvider = userDataProvider;
    this.groupProvider = groupProvider;
    this.chatProvider = chatProvider;
    this.sessionProvider = sessionProvider;
    this.authProvider = authProvider;
    this.inventoryProvider = inventoryProvider;
    this.networkAccountProvider = networkAccountProvider;
    this.suggestedWordsProvider = suggestedWordsProvider;
  }

  /**
   * Sets the keys that are necessary for the provider
   *
   * @param accessKey
   * @param accessSecret
   */
  @Override
  @CallSuper
  public void init(Context context, String accessKey, String accessSecret, int appId) {
    // These are stored first, so they are already set even if the user lookup below throws
    // something other than UserNotFoundException.
    this.accessKey = accessKey;
    this.accessSecret = accessSecret;
    this.appId = appId;
    com.meldelix.wwf3.user.data.User authenticatedUser = null;
    try {
      // When nobody is signed in, getUser throws UserNotFoundException. The catch swallows it, so
      // the cookie jar keeps whatever user it held before and init goes on to the session check.
      authenticatedUser = WFApplication.getInstance().getUserCenter().getUser();
      // This is com.meldelix.words2.common.network.WFCookieJar, a different class from the
      // imported WFCookieJar that attachFacebookUser reads.
      com.meldelix.words2.common.network.WFCookieJar.setAuthenticatedUser(authenticatedUser);
    } catch (UserNotFoundException e) {
      // no signed-in user yet
    }

    // Both checks must pass. If either fails, the flag is left as it was rather than cleared, so a
    // true value set earlier through setFacebookAttached survives a later init.
    if (facebookManager.getAccessToken() != null && facebookManager.isSessionValid()) {
      setFacebookAttached(true);
    }
  }

  @Override
  public void setFacebookAttached(boolean isFacebookAttached) {
    this.facebookAttached = isFacebookAttached;
  }

  @Override
  public void clearFacebookAttached() {
    this.facebookAttached = false;
  }

  @Override
  public boolean isFacebookAttached() {
    return this.facebookAttached;
  }

  @Override
  public void setIsLoggingOut(boolean loggingOut) {
    this.loggingOut = loggingOut;
  }

  /**
   * The returned 0 says nothing about success, here and in every int-returning method of this
   * class. The registration result or error reaches the caller only through callback.
   */
  @Override
  public int registerUser(Context context, String username, String password, String deviceToken, String adSource, String adAccount,
                          IRemoteServiceCallback<User> callback, ThreadMode threadMode) {
    userProvider.registerUser(username, password, deviceToken, adSource, adAccount, callback);
    return 0;
  }

  @Override
  public int createWithNoCreds(Context context, IRemoteServiceCallback<User> callback, ThreadMode threadMode) {
    userProvider.createWithNoCreds(callback);
    return 0;
  }

  /**
   * Login by hash goes to sessionProvider, not userProvider; loginFacebookUser and
   * loginZLiveSSOUser below do the same.
   */
  @Override
  public int login(Context context, String loginHash, String deviceToken, IRemoteServiceCallback<User> callback, ThreadMode threadMode) {
    sessionProvider.loginUser(loginHash, deviceToken, callback);
    return 0;
  }

  @Override
  public int unregisterPurchase(Context context, IRemoteServiceCallback<Void> callback, ThreadMode mode) {
    userProvider.unregisterPurchase(callback);
    return 0;
  }

  @Override
  public int loginFacebookUser(Context context, String facebookToken, IRemoteServiceCallback<User> callback, ThreadMode threadMode) {
    sessionProvider.loginFacebookUser(facebookToken, callback);
    return 0;
  }

  /**
   * Requires an authenticated user in the imported WFCookieJar, since its user id is read with no
   * check. The user is then fetched again by that id, so callback receives the server's current
   * record for the signed-in user.
   */
  @Override
  public int attachFacebookUser(Context context, String facebookToken, IRemoteServiceCallback<User> callback, ThreadMode threadMode) {
    User user = WFCookieJar.getAuthenticatedUser();

    this.userProvider.fetchUserWithId(user.getUserId(), callback);
    return 0;
  }

  @Override
  public int getUser(Context context, String username, IRemoteServiceCallback<User> callback, ThreadMode threadMode) {
    userProvider.fetchUserWithUsername(username, callback);
    return 0;
  }

  /**
   * Unlike the username overload, this returns the provider's Observable unchanged. The caller
   * gets the user by subscribing, not through a callback.
   */
  @Override
  public Observable<User> getUser(long userId) {
    return userProvider.fetchUserWithId(userId);
  }

  @Override
  public int getFacebookUsers(Context context, List<Long> facebookIds, IRemoteServiceCallback<List<User>> callback, ThreadMode threadMode) {
    userProvider.fetchUsersMatchingFbIds(facebookIds, callback);
    return 0;
  }

  @Override
  public int getGWFUsers(Context context, List<Long> gwfIds, IRemoteServiceCallback<List<User>> callback, ThreadMode threadMode) {
    userProvider.fetchUsersMatchingGwfIds(gwfIds, callback);
    return 0;
  }

  /**
   * forceRefresh is passed through unchanged; the map is keyed by Long as the provider returns it.
   */
  @Override
  public int getRivalStats(Context context, List<Long> userIds, boolean forceRefresh,
                           IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback, ThreadMode threadMode) {
    statsProvider.fetchRivalryStats(userIds, forceRefresh, callback);
    return 0;
  }

  @Override
  public Observable<List<User>> getGWFUsersObservable(List<Long> gwfIds) {
    return userProvider.fetchUsersMatchingGwfIdsObservable(gwfIds);
  }

  @Override
  public int getUserStats(Context context, List<Long> userIds, boolean forceRefresh,
                          List<String> gameModes, IRemoteServiceCallback<Map<Long, JSONObject>> callback,
                          ThreadMode threadMode) {
    statsProvider.fetchUserStats(userIds, forceRefresh, gameModes, callback);
    return 0;
  }

  /**
   * userId moves ahead of the languages in the provider call. setDefaultLanguage below does the
   * same.
   */
  @Override
  public int setEnabledLanguages(Context context, JSONArray enabledLanguages, long userId,
                                 IRemoteServiceCallback<Integer> callback, ThreadMode threadMode) {
    userProvider.setEnabledLanguages(userId, enabledLanguages, callback);
    return 0;
  }

  @Override
  public int setDefaultLanguage(Context context, String defaultLanguage, long userId,
                                IRemoteServiceCallback<Integer> callback, ThreadMode threadMode) {
    userProvider.setDefaultLanguage(userId, defaultLanguage, callback);
    return 0;
  }

  /**
   * Passes opponentId before userId, and null as the provider's fourth argument. Both ids are
   * plain longs, so swapping them would still compile; keep this order if either signature
   * changes.
   */
  @Override
  public int createGameAgainstUser(Context context, long userId, long opponentId, Game.CreateType type,
                                   Game.GameLanguage language, GameData gameData,
                                   boolean displayRematch, IRemoteServiceCallback<Game> callback, ThreadMode threadMode) {
    gameProvider.createGameWithUserId(opponentId, userId, type, null, language, gameData, displayRematch, callback);
    return 0;
  }

  /**
   * subType is moved ahead of language for the provider call.
   */
  @Override
  public int createGameAgainstRandomOpponent(Context context,
                                             Game.CreateType type, Game.GameLanguage language, Game.SubCreateType subType,
                                             IRemoteServiceCallback<Game> callback, ThreadMode threadMode) {
    gameProvider.createGameWithRandomUser(type, subType, language, callback);
    return 0;
  }

  @Override
  public int updateGameData(Context context, long gameId, Map<String, String> data,
                            IRemoteServiceCallback<Game> callback, ThreadMode threadMode) {
    gameProvider.updateGameData(gameId, data, callback);
    return 0;
  }

  @Override
  public int setUserInfo(Context context, long userId, String firstname,
                         String lastname, String avatar, String country, boolean isUSA,
                         IRemoteServiceCallback<Void> callback, ThreadMode threadMode) {
    userProvider.setUserInfo(userId, firstname, lastname, avatar, country, isUSA, callback);
    return 0;
  }

  @Override
  public int getGame(Context context, int gameId,
                     IRemoteServiceCallback<Game> callback, ThreadMode threadMode) {
    gameProvider.fetchGameWithId(gameId, callback);
    return 0;
  }

  /**
   * Forwards to fetchGamesWithPollType in the order pollType, lastPushTime, maxMessageId,
   * currentUserId, gameIds. The RemoteServiceSyncResult reaches the caller only through callback.
   */
  @Override
  public void serviceSync(Context context, Date lastPushTime,
                          long currentUserId, long maxMessageId, PollType pollType,
                          Date syncCursor, List<Long> gameIds,
                          IRemoteServiceCallback<RemoteServiceSyncResult> callback) {
    gameProvider.fetchGamesWithPollType(pollType, lastPushTime, maxMessageId,
            currentUserId, gameIds, callback);
  }

  /**
   * Passes every move field to moveProvider in the same order. Like sendSwapPlusPartialMove it
   * takes no Context or ThreadMode and returns void.
   */
  @Override
  public void sendMove(long gameId, long userId, int type, int startRow, int startCol,
                       int direction, String word, int score, int moveNumber, List<Map<String, Object>> cells,
                       Map<String, String> update, IRemoteServiceCallback<Move> callback) {
    moveProvider.sendMove(gameId, userId, type, startRow, startCol, direction, word, score, moveNumber, cells, update, callback);
  }

  /**
   * Partial swap-plus moves go to inventoryProvider, not moveProvider.
   */
  @Override
  public void sendSwapPlusPartialMove(long gameId, int moveNumber, int index, String letter, int startTime, IRemoteServiceCallback<UseSwapPlusResult> callback) {
    inventoryProvider.sendSwapPlusPartialMove(gameId, moveNumber, index, letter, startTime, callback);
  }

  /**
   * userId comes before gameId here, but IRemoteService names these two positions gameId, userId.
   * A caller working through the interface must therefore put the user id fourth.
   */
  @Override
  public int sendChatMessage(Context context, String chatText, int type, long userId,
                             long gameId, IRemoteServiceCallback<ChatMessage> callback, ThreadMode threadMode) {
    chatProvider.sendChat(chatText, type, userId, gameId, callback);
    return 0;
  }

  @Override
  public int getUserData(Context context, boolean fromServer,
                         IRemoteServiceCallback<UserData> callback, ThreadMode threadMode) {
    userDataProvider.fetchUserData(fromServer, callback);
    return 0;
  }

  @Override
  public int setCurrentUserData(Context context,
                                Map<String, Object> userData, IRemoteServiceCallback<UserData> callback, ThreadMode threadMode) {

    userDataProvider.setUserData(userData, callback);

    return 0;
  }

  /**
   * Returns the provider's Observable as is; the config arrives to subscribers.
   */
  @Override
  public Observable<GetConfigCommandResult> getConfig() {
    return configProvider.fetchConfig();
  }

  @Override
  public int nudgeGame(Context context, long gameId, IRemoteServiceCallback<Void> callback, ThreadMode threadMode) {
    gameProvider.nudgeGameWithGameId(gameId, callback);
    return 0;
  }

  @Override
  public int getZLiveSSOToken(Context context, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback, ThreadMode threadMode) {
    authProvider.getZLiveSSOToken(appId, callback);
    return 0;
  }

  @Override
  public int loginZLiveSSOUser(Context context, String accessToken, IRemoteServiceCallback<User> callback, ThreadMode threadMode) {
    sessionProvider.loginZLiveSSOUser(accessToken, callback);
    return 0;
  }

  @Override
  public int getRecentFromDeviceId(Context context, String deviceId, IRemoteServiceCallback<RecentFromDeviceId> callback, ThreadMode threadMode) {
    authProvider.getRecentFromDeviceId(deviceId, callback);
    return 0;
  }

  @Override
  public int sendResetPasswordEmail(Context context, String email, IRemoteServiceCallback<Void> callback, ThreadMode threadMode) {
    authProvider.sendResetPasswordEmail(email, callback);
    return 0;
  }

  @Override
  public int getGWFToken(Context context, IRemoteServiceCallback<JSONObject> callback, ThreadMode threadMode) {
    authProvider.getGWFToken(appId, callback);
    return 0;
  }

  @Override
  public int getBlockedUsers(Context context, IRemoteServiceCallback<List<Long>> callback, String language, ThreadMode threadMode) {
    networkAccountProvider.getBlockedUsers(callback);
    return 0;
  }

  @Override
  public int blockUsers(Context context, List<BlockUsersManager$BlockUserData> userDataList, IRemoteServiceCallback<List<Long>> callback, String language, ThreadMode threadMode) {
    networkAccountProvider.blockUsers(userDataList, callback);
    return 0;
  }

  @Override
  public int getFBToken(Context context, IRemoteServiceCallback<String> callback, ThreadMode threadMode) {
    authProvider.getFBToken(callback);
    return 0;
  }

  @Override
  public int setChatMessageRead(Context context, long messageId, long gameId, IRemoteServiceCallback<Void> callback, ThreadMode threadMode) {
    chatProvider.setChatMessageRead(messageId, gameId, callback);
    return 0;
  }

  @Override
  public int acceptCurrentEula(Context context, IRemoteServiceCallback<Void> callback, ThreadMode threadMode) {
    userProvider.acceptEula(callback);
    return 0;
  }

  @Override
  public int getReactFriends(Context context, String locale, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback, ThreadMode threadMode) {
    groupProvider.fetchReactSuggestedFriends(locale, callback);
    return 0;
  }

  /**
   * Goes to the same gameProvider as serviceSync, but selects games by id list, with forceFullSync
   * passed on unchanged.
   */
  @Override
  public void resyncGames(Context context, List<Long> additionalGameIds, boolean forceFullSync,
                          IRemoteServiceCallback<RemoteServiceResyncResult> callback) {
    gameProvider.fetchGamesWithGameIds(additionalGameIds, forceFullSync, callback);
  }

  /**
   * Uses RemoteServiceCallback rather than IRemoteServiceCallback. All eight values are forwarded
   * in their declared order.
   */
  @Override
  public void getDiscoverUsersAndMOTD(String motdKey, JSONObject preventIds, JSONArray lastPrevId,
                                      JSONArray prevlastPrevId, JSONArray prevprevlastPrevId,
                                      JSONArray prevprevPrevId, Integer limit, List<String> dontShowGameModes,
                                      RemoteServiceCallback<DiscoverData> callback) {
    groupProvider.fetchDiscoverUsers(motdKey, preventIds, lastPrevId, prevlastPrevId, prevprevlastPrevId,
        prevprevPrevId, limit, dontShowGameModes,
        callback);
  }

  public int getPresenceForUsers(String token, List<Long> userIds, IRemoteServiceCallback<Map<String, Long>> callback) {
    userProvider.fetchPresenceForUsers(token, userIds, callback);
    return 0;
  }

  /**
   * suggestWord takes no callback, so the caller hears nothing back about the submission; the 0
   * returned is its only answer.
   */
  @Override
  public int submitWords(Context context, Map<String, String> params, String email, ThreadMode threadMode) {
    suggestedWordsProvider.suggestWord(params, email);
    return 0;
  }

}
