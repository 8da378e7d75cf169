/*
 * Declares the contract for calls to the remote service: accounts and login, user and stats
 * lookups, game creation and sync, moves, chat, config, tokens, blocking and discovery. Most calls
 * take a callback and a ThreadMode and return an int. getUser(long), getGWFUsersObservable and
 * getConfig return rx Observables instead, and serviceSync, resyncGames, the two move methods and
 * getDiscoverUsersAndMOTD return void. In HTTPRemoteService, init stores the app id that later
 * token calls send, so it belongs first. Several parameter names here differ from how
 * HTTPRemoteService reads the same positions, so check the implementation before relying on a
 * name.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;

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
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.network.inventory.UseSwapPlusResult;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.zlive.ZLiveSSO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import com.meldelix.wfframework.block.BlockUsersManager$BlockUserData;

public interface IRemoteService {
  /**
   * Sets the keys that are necessary for the provider
   *
   * @param accessKey
   * @param accessSecret
   */
  void init(Context context, String accessKey, String accessSecret, int appId);

  /**
   * In HTTPRemoteService, setFacebookAttached(false) and clearFacebookAttached leave the same
   * state.
   */
  void setFacebookAttached(boolean state);

  void clearFacebookAttached();

  boolean isFacebookAttached();

  void setIsLoggingOut(boolean loggingOut);

  int registerUser(Context context, String username, String password,
                   String deviceToken, String adTrackingSource, String adTrackingAccount,
                   IRemoteServiceCallback<User> callback, ThreadMode threadMode);

  int createWithNoCreds(Context context,
                        IRemoteServiceCallback<User> callback, ThreadMode threadMode);

  int login(Context context, String loginHash, String deviceToken,
            IRemoteServiceCallback<User> callback, ThreadMode threadMode);

  int unregisterPurchase(Context context,
                         IRemoteServiceCallback<Void> callback, ThreadMode threadMode);

  int loginFacebookUser(Context context, String fbAccessToken,
                        IRemoteServiceCallback<User> callback, ThreadMode threadMode);

  int attachFacebookUser(Context context, String fbAccessToken,
                         IRemoteServiceCallback<User> callback, ThreadMode threadMode);

  int getUser(Context context, String username,
              IRemoteServiceCallback<User> callback, ThreadMode threadMode);

  /**
   * This overload returns an Observable, while the username overload above keeps the callback
   * style.
   */
  Observable<User> getUser(long userId);

  int getFacebookUsers(Context context, List<Long> fbIds,
                       IRemoteServiceCallback<List<User>> callback, ThreadMode threadMode);

  int getGWFUsers(Context context, List<Long> memberIds,
                  IRemoteServiceCallback<List<User>> callback, ThreadMode threadMode);

  Observable<List<User>> getGWFUsersObservable(List<Long> memberIds);

  int getRivalStats(Context context, List<Long> userIds, boolean refresh,
                    IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback, ThreadMode threadMode);

  int getUserStats(Context context, List<Long> userIds, boolean refresh,
                   List<String> gameModes, IRemoteServiceCallback<Map<Long, JSONObject>> callback,
                   ThreadMode threadMode);

  int setEnabledLanguages(Context context, JSONArray languages, long userId,
                          IRemoteServiceCallback<Integer> callback, ThreadMode threadMode);

  int setDefaultLanguage(Context context, String language, long userId,
                         IRemoteServiceCallback<Integer> callback, ThreadMode threadMode);

  /**
   * HTTPRemoteService reads the first long as the current user id and the second as the opponent
   * id, whatever the names here say.
   */
  int createGameAgainstUser(Context context, long gameId, long userId,
                            Game.CreateType type, Game.GameLanguage gameLanguage,
                            GameData gameData, boolean getRematch,
                            IRemoteServiceCallback<Game> callback, ThreadMode threadMode);

  int createGameAgainstRandomOpponent(Context context,
                                      Game.CreateType createType, Game.GameLanguage gameLanguage,
                                      Game.SubCreateType subCreateType,
                                      IRemoteServiceCallback<Game> callback, ThreadMode threadMode);

  /**
   * HTTPRemoteService uses this long as the game id.
   */
  int updateGameData(Context context, long userId, Map<String, String> data,
                     IRemoteServiceCallback<Game> callback, ThreadMode threadMode);

  /**
   * HTTPRemoteService uses this long as the user id.
   */
  int setUserInfo(Context context, long gameId, String firstname,
                  String lastname, String avatar, String country, boolean isUSA,
                  IRemoteServiceCallback<Void> callback, ThreadMode threadMode);

  /**
   * HTTPRemoteService uses this int as the game id.
   */
  int getGame(Context context, int userId,
              IRemoteServiceCallback<Game> callback, ThreadMode threadMode);

  /**
   * HTTPRemoteService sends the first Date as the last push time. The RemoteServiceSyncResult
   * arrives only through callback; its cursor helpers take the caller's previous cursor values.
   */
  void serviceSync(
          Context context, Date maxMessageTime, long userId,
          long maxMessageId, PollType lastPoll, Date syncCursor,
          List<Long> gameIdList,
          IRemoteServiceCallback<RemoteServiceSyncResult> callback
  );

  void resyncGames(Context context, List<Long> gameIdList, boolean fullSync,
                   IRemoteServiceCallback<RemoteServiceResyncResult> callback);

  void sendMove(long gameId, long userId, int type, int startRow, int startCol,
                int direction, String word, int score, int moveNumber,
                List<Map<String, Object>> cells, Map<String, String> update,
                IRemoteServiceCallback<Move> callback);

  void sendSwapPlusPartialMove(long gameId, int moveNumber, int index, String letter, int startTime, IRemoteServiceCallback<UseSwapPlusResult> callback);

  /**
   * HTTPRemoteService reads the fourth argument as the user id and the fifth as the game id, the
   * reverse of the names here.
   */
  int sendChatMessage(Context context, String message, int type,
                      long gameId, long userId, IRemoteServiceCallback<ChatMessage> callback,
                      ThreadMode threadMode);

  int getUserData(Context context, boolean fromServer,
                  IRemoteServiceCallback<UserData> callback, ThreadMode threadMode);

  int setCurrentUserData(Context context,
                         Map<String, Object> userData, IRemoteServiceCallback<UserData> callback, ThreadMode threadMode);

  Observable<GetConfigCommandResult> getConfig();

  int nudgeGame(Context context, long gameId,
                IRemoteServiceCallback<Void> callback, ThreadMode threadMode);

  int getZLiveSSOToken(Context context,
                       IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback, ThreadMode threadMode);

  int loginZLiveSSOUser(Context context, String token,
                        IRemoteServiceCallback<User> callback, ThreadMode threadMode);

  int getRecentFromDeviceId(Context context, String deviceId,
                            IRemoteServiceCallback<RecentFromDeviceId> callback, ThreadMode threadMode);

  int sendResetPasswordEmail(Context context, String email,
                             IRemoteServiceCallback<Void> callback, ThreadMode threadMode);

  int getGWFToken(Context context,
                  IRemoteServiceCallback<JSONObject> callback, ThreadMode threadMode);

  /**
   * Here the String sits between the callback and the ThreadMode, unlike the other methods;
   * blockUsers below does the same.
   */
  int getBlockedUsers(Context context, IRemoteServiceCallback<List<Long>> callback, String token, ThreadMode threadMode);

  int blockUsers(Context context, List<BlockUsersManager$BlockUserData> userDataList, IRemoteServiceCallback<List<Long>> callback, String token, ThreadMode threadMode);

  int getFBToken(Context context,
                 IRemoteServiceCallback<String> callback, ThreadMode threadMode);

  int setChatMessageRead(Context context, long messageId, long gameId,
                         IRemoteServiceCallback<Void> callback, ThreadMode threadMode);

  int acceptCurrentEula(Context context,
                        IRemoteServiceCallback<Void> callback, ThreadMode threadMode);

  /**
   * HTTPRemoteService passes this String to the provider as a locale.
   */
  int getReactFriends(Context context, String type,
                      IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback, ThreadMode threadMode);

  /**
   * Takes RemoteServiceCallback, not IRemoteServiceCallback. HTTPRemoteService forwards the first
   * String as motdKey.
   */
  void getDiscoverUsersAndMOTD(String language,
                               JSONObject preventIds,
                               JSONArray lastPrevId,
                               JSONArray prevlastPrevId,
                               JSONArray prevprevlastPrevId,
                               JSONArray prevprevPrevId,
                               Integer limit,
                               List<String> dontShowGameModes,
                               RemoteServiceCallback<DiscoverData> callback);

  /**
   * No callback parameter, so an implementation has no channel for reporting a result.
   */
  int submitWords(Context context, Map<String, String> params, String email, ThreadMode threadMode);

  /**
   * Why a sync poll runs; WFGameProvider sends it to the server in the poll_type header.
   */
  enum PollType {
    /**
     * HTTPRemoteService.serviceSync hands the chosen constant unchanged to the game provider.
     */
    EmptyDB,
    Load,
    Game,
    Timer
  }
}
