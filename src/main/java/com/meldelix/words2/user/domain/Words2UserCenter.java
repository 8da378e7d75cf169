package com.meldelix.words2.user.domain;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.wwf3.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.session.domain.SessionManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.userdata.domain.UserDataManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The game's user center: the local user and the people the user plays with, as the games on the
 * device and the presence service tell them.
 */
@Singleton
public class Words2UserCenter extends UserCenter
{
  /**
   * Someone seen on line less than this long ago counts as on line now.
   */
  static final long ONLINE_WINDOW_MILLIS = TimeUnit.MINUTES.toMillis(10);
  /**
   * A friend not seen on line for longer than this has lapsed.
   */
  static final long LAPSED_AFTER_MILLIS = TimeUnit.DAYS.toMillis(7);

  private final ILocalStorage localStorage;
  private final UserRepository userRepository;
  private final ExceptionLogger exceptionLogger;
  private final BlockUsersManager blockUsersManager;
  private final ServerTimeProvider serverTimeProvider;
  private final Words2UserPreferencesFactory userPreferencesFactory;
  private final FriendsListOrderingEOSConfig friendsListOrderingEOSConfig;
  private final LongSparseArray<Long> lastOnlineTimes = new LongSparseArray<>();
  private Words2UserPreferences userPreferences;
  private final Set<Long> addedActiveOpponents = Collections.synchronizedSet(new LinkedHashSet<Long>());
  private final Set<Long> yourMoveOpponents = Collections.synchronizedSet(new LinkedHashSet<Long>());
  /**
   * Null until updateReactFriends first runs.
   */
  private volatile List<ReactNoTurnSuggestedFriend> reactFriends;

  @Inject
  public Words2UserCenter(ILocalStorage localStorage, UserRepository userRepository, UserDataManager userDataManager,
                          GroupRepository groupRepository, AuthRepository authRepository, SessionManager sessionManager,
                          EventBus eventBus, FacebookManager facebookManager, IFeatureManager featureManager,
                          ConfigManager configManager, ExceptionLogger exceptionLogger, BlockUsersManager blockUsersManager,
                          EOSManager eosManager, ServerTimeProvider serverTimeProvider, Words2Application application,
                          Words2ZTrackHelper words2ZTrackHelper, ZLiveSSOManager zLiveSSOManager, ZLMCManager zlmcManager,
                          Words2UserPreferencesFactory userPreferencesFactory, ZTrackManager zTrackManager,
                          FriendsListOrderingEOSConfig friendsListOrderingEOSConfig, GdprRepository gdprRepository,
                          UserTaxonomyHelper userTaxonomyHelper)
  {
    super(localStorage, userRepository, userDataManager, authRepository, sessionManager, eventBus, facebookManager, featureManager,
          configManager, exceptionLogger, application, zLiveSSOManager, zlmcManager, zTrackManager, gdprRepository);
    this.localStorage = localStorage;
    this.userRepository = userRepository;
    this.exceptionLogger = exceptionLogger;
    this.blockUsersManager = blockUsersManager;
    this.serverTimeProvider = serverTimeProvider;
    this.userPreferencesFactory = userPreferencesFactory;
    this.friendsListOrderingEOSConfig = friendsListOrderingEOSConfig;
  }

  @Override
  public synchronized Words2UserPreferences getUserPreferences()
  {
    if (this.userPreferences == null)
    {
      this.userPreferences = this.userPreferencesFactory.create();
    }
    return this.userPreferences;
  }

  @Override
  protected boolean shouldFetchBadgeData()
  {
    return hasLoggedInUser();
  }

  private GameRepository games()
  {
    return W2ComponentProvider.get().provideGameRepository();
  }

  /**
   * Keeps the last on-line times (milliseconds) the presence service reported, adding to the
   * ones already known.
   */
  @Override
  public void setLastOnlineTime(LongSparseArray<Long> lastOnlineList)
  {
    if (lastOnlineList == null)
    {
      return;
    }
    synchronized (this.lastOnlineTimes)
    {
      for (int i = 0; i < lastOnlineList.size(); i++)
      {
        this.lastOnlineTimes.put(lastOnlineList.keyAt(i), lastOnlineList.valueAt(i));
      }
    }
  }

  /**
   * When the user was last seen on line, or null when that is not known.
   */
  public Long getLastOnlineTime(long userId)
  {
    synchronized (this.lastOnlineTimes)
    {
      return this.lastOnlineTimes.get(userId);
    }
  }

  /**
   * A found user's last-online time is the last activity the search answer gives, kept as the
   * presence answers are.
   */
  @Override
  public void searchUser(final String query, final AppModelCallback<User> callback) throws UserNotFoundException
  {
    super.searchUser(query, new AppModelCallback<User>()
    {
      @Override
      public void onComplete(User found)
      {
        if (found != null && found.getLastGameActiveDate() != null)
        {
          synchronized (Words2UserCenter.this.lastOnlineTimes)
          {
            Words2UserCenter.this.lastOnlineTimes.put(found.getUserId(), found.getLastGameActiveDate().getTime());
          }
        }
        callback.onComplete(found);
      }

      @Override
      public void onError(AppModelErrorCode errorCode, String errorMessage)
      {
        callback.onError(errorCode, errorMessage);
      }
    });
  }

  public boolean isCurrentlyOnline(long userId)
  {
    Long lastOnline = getLastOnlineTime(userId);
    return lastOnline != null && this.serverTimeProvider.getClientServerAdjustedTime() - lastOnline < ONLINE_WINDOW_MILLIS;
  }

  /**
   * Answers from the known on-line times, or asks the presence service for this user and keeps
   * its answer.
   */
  public void getOrFetchLastOnlineTime(String gameId, final long userId, final AppModelCallback<Long> callback)
  {
    Long known = getLastOnlineTime(userId);
    if (known != null)
    {
      callback.onComplete(known);
      return;
    }
    this.userRepository.getPresenceForUsers(gameId, Collections.singletonList(userId), new RemoteServiceCallback<Map<String, Long>>()
    {
      @Override
      public void onComplete(int requestId, Map<String, Long> presence)
      {
        Long time = presence == null ? null : presence.get(String.valueOf(userId));
        if (time == null)
        {
          callback.onError(AppModelErrorCode.UNKNOWN_ERROR, "No presence for user " + userId);
          return;
        }
        synchronized (Words2UserCenter.this.lastOnlineTimes)
        {
          Words2UserCenter.this.lastOnlineTimes.put(userId, time);
        }
        callback.onComplete(time);
      }

      @Override
      public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage)
      {
        callback.onError(AppModelErrorCode.UNKNOWN_ERROR, errorMessage);
      }
    });
  }

  /**
   * Asks the presence service for every friend, keeps the answers and hands back the friends
   * actively playing.
   */
  public void updateFeaturedFriends(final AppModelCallback<List<Long>> callback)
  {
    this.userRepository.getPresenceForUsers(null, getFriendIds(), new RemoteServiceCallback<Map<String, Long>>()
    {
      @Override
      public void onComplete(int requestId, Map<String, Long> presence)
      {
        if (presence != null)
        {
          synchronized (Words2UserCenter.this.lastOnlineTimes)
          {
            for (Map.Entry<String, Long> entry : presence.entrySet())
            {
              if (entry.getValue() != null)
              {
                Words2UserCenter.this.lastOnlineTimes.put(Long.parseLong(entry.getKey()), entry.getValue());
              }
            }
          }
        }
        callback.onComplete(getActivelyPlayingFriends(false));
      }

      @Override
      public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage)
      {
        callback.onError(AppModelErrorCode.UNKNOWN_ERROR, errorMessage);
      }
    });
  }

  /**
   * Whole days since the user was last seen on line; -1 when that is not known.
   */
  public int getLastPlayedDays(long userId)
  {
    Long lastOnline = getLastOnlineTime(userId);
    if (lastOnline == null)
    {
      return -1;
    }
    return (int) TimeUnit.MILLISECONDS.toDays(this.serverTimeProvider.getClientServerAdjustedTime() - lastOnline);
  }

  public boolean hasActiveGameAgainst(long userId)
  {
    return games().getNumberOfActiveGamesWithUser(userId) > 0;
  }

  public boolean hasYourMoveGameAgainst(long userId)
  {
    for (Game game : games().getYourMoveGames())
    {
      if (game.getOpponentId() == userId && game.isYourTurn())
      {
        return true;
      }
    }
    return false;
  }

  /**
   * The opponents of the games still in the list, once each, the words coach left out.
   */
  public List<Long> getRecentOpponents()
  {
    Set<Long> opponents = new LinkedHashSet<>();
    for (Long opponentId : games().findNonHiddenGameOpponentIds())
    {
      if (opponentId != null && opponentId > 0 && !Words2Config.isWordsCoachId(opponentId))
      {
        opponents.add(opponentId);
      }
    }
    return new ArrayList<>(opponents);
  }

  public boolean isRecentOpponent(long userId)
  {
    return getRecentOpponents().contains(userId);
  }

  /**
   * The opponents of games waiting for a move, once each.
   */
  public List<Long> getActiveOpponents()
  {
    Set<Long> opponents = new LinkedHashSet<>();
    for (Game game : games().getNonHiddenGames())
    {
      if ((game.isYourTurn() || game.isTheirTurn()) && game.getOpponentId() > 0)
      {
        opponents.add(game.getOpponentId());
      }
    }
    synchronized (this.addedActiveOpponents)
    {
      opponents.addAll(this.addedActiveOpponents);
    }
    return new ArrayList<>(opponents);
  }

  /**
   * Recent opponents stored on the device who are on line now.
   */
  public List<User> getOnlineFriends()
  {
    List<User> online = new ArrayList<>();
    for (Long opponentId : getRecentOpponents())
    {
      if (isCurrentlyOnline(opponentId) && !isBlockingOrBlockedByUser(opponentId) && this.localStorage.hasUser(opponentId))
      {
        try
        {
          online.add(this.localStorage.getUser(opponentId));
        }
        catch (UserNotFoundException e)
        {
          this.exceptionLogger.caughtException(e);
        }
      }
    }
    return online;
  }

  public boolean isBlockedByUser(long userId)
  {
    return this.blockUsersManager.isUserBlocked(userId);
  }

  public boolean isBlockingOrBlockedByUser(long userId)
  {
    return this.blockUsersManager.isUserBlocked(userId);
  }

  /**
   * The words coach and the branded solo play opponent are bots.
   */
  public boolean isKnownBotId(long userId)
  {
    return Words2Config.isWordsCoachId(userId) || userId == Words2Config.getBrandedSoloPlayId();
  }

  /**
   * The user's id on the device for a Facebook id; throws when no such user is stored.
   */
  public long getCachedFacebookUserUserId(long facebookId) throws UserNotFoundException
  {
    try
    {
      return this.localStorage.getUserStorage().getByFacebookId(facebookId).getUserId();
    }
    catch (UserNotFoundException e)
    {
      throw e;
    }
  }

  /**
   * The stored user, or the one the server returns.
   */
  public Observable<User> getLocalOrFetchUser(long userId)
  {
    if (this.localStorage.hasUser(userId))
    {
      try
      {
        return Observable.just(this.localStorage.getUser(userId));
      }
      catch (UserNotFoundException e)
      {
        this.exceptionLogger.caughtException(e);
      }
    }
    return fetchUser(userId);
  }

  /**
   * With syncLocalUser a stored user is returned without asking the server; with
   * storeOpponentUsers a fetched user is stored when no local copy exists.
   */
  public Observable<User> fetchUserById(long userId, boolean syncLocalUser, boolean storeOpponentUsers)
  {
    if (syncLocalUser && this.localStorage.hasUser(userId))
    {
      return getLocalOrFetchUser(userId);
    }
    return storeOpponentUsers ? fetchUser(userId) : this.userRepository.fetchUserObservable(userId);
  }

  public Observable<Long> getUserIdObservable()
  {
    return getCurrentUser().map(User::getUserId);
  }

  /**
   * Marks the game's opponent as active until the process ends.
   */
  public void addActiveOpponent(com.meldelix.wfframework.datamodel.Game game)
  {
    if (game != null && game.getOpponentId() > 0)
    {
      this.addedActiveOpponents.add(game.getOpponentId());
    }
  }

  public void addActiveOpponent(Game game)
  {
    if (game != null && game.getOpponentId() > 0)
    {
      this.addedActiveOpponents.add(game.getOpponentId());
    }
  }

  /**
   * The game list adds the opponent of each game waiting for the user's move, after clearing the
   * set when it parses the games again.
   */
  public void addYourMoveOpponent(Game game)
  {
    if (game != null && game.getOpponentId() > 0)
    {
      this.yourMoveOpponents.add(game.getOpponentId());
    }
  }

  public void clearYourMoveOpponents()
  {
    this.yourMoveOpponents.clear();
  }

  /**
   * The Meldelix account ids of the app friends stored on the device; never null.
   */
  public List<Long> getAllAppFriendsMeldelixAccountIds()
  {
    List<Long> accountIds = new ArrayList<>();
    List<Long> friends = getAllAppFriends();
    if (friends == null)
    {
      return accountIds;
    }
    for (Long friendId : friends)
    {
      if (friendId != null && this.localStorage.hasUser(friendId))
      {
        try
        {
          long accountId = this.localStorage.getUser(friendId).getMeldelixAccountId();
          if (accountId != User.UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID)
          {
            accountIds.add(accountId);
          }
        }
        catch (UserNotFoundException e)
        {
          this.exceptionLogger.caughtException(e);
        }
      }
    }
    return accountIds;
  }

  /**
   * The bot's word-play strength for the current player: the player's level, 0 without a current
   * user or level.
   */
  public int getBotDifficultyForPlayer()
  {
    try
    {
      return (int) Math.max(0L, getUser().getLevel());
    }
    catch (UserNotFoundException e)
    {
      return 0;
    }
  }

  /**
   * Records now as the user's first session of the day when the stored one is from an earlier
   * day (local calendar). Without a user nothing is stored.
   */
  public void updateDailyFirstSessionTimestampForUser()
  {
    try
    {
      long userId = getUserId();
      Words2UserPreferences preferences = getUserPreferences();
      long now = System.currentTimeMillis();
      java.util.Calendar last = java.util.Calendar.getInstance();
      last.setTimeInMillis(preferences.getFirstSessionTimestampForUser(userId));
      java.util.Calendar current = java.util.Calendar.getInstance();
      current.setTimeInMillis(now);
      if (last.get(java.util.Calendar.YEAR) != current.get(java.util.Calendar.YEAR)
          || last.get(java.util.Calendar.DAY_OF_YEAR) != current.get(java.util.Calendar.DAY_OF_YEAR))
      {
        preferences.setFirstSessionTimestampForUser(userId, now);
      }
    }
    catch (UserNotFoundException e)
    {
      // no user, nothing to record
    }
  }

  /**
   * App friends and recent opponents, once each.
   */
  private List<Long> getFriendIds()
  {
    Set<Long> friends = new LinkedHashSet<>();
    List<Long> appFriends = getAllAppFriends();
    if (appFriends != null)
    {
      friends.addAll(appFriends);
    }
    friends.addAll(getRecentOpponents());
    return new ArrayList<>(friends);
  }

  /**
   * Friends with a known last online time, blocked ones left out; with withoutActiveGame only
   * those no game is running against.
   */
  public List<Long> getActivelyPlayingFriends(boolean withoutActiveGame)
  {
    List<Long> playing = new ArrayList<>();
    for (Long friendId : getFriendIds())
    {
      if (friendId == null || getLastOnlineTime(friendId) == null || isBlockingOrBlockedByUser(friendId))
      {
        continue;
      }
      if (withoutActiveGame && hasActiveGameAgainst(friendId))
      {
        continue;
      }
      playing.add(friendId);
    }
    return playing;
  }

  /**
   * Stored friends whose accounts were made after the date.
   */
  public List<User> getNewFriendsSinceDate(java.util.Date since)
  {
    List<User> newFriends = new ArrayList<>();
    for (Long friendId : getFriendIds())
    {
      if (friendId == null || !this.localStorage.hasUser(friendId))
      {
        continue;
      }
      try
      {
        User friend = this.localStorage.getUser(friendId);
        if (friend.getCreatedAt() != null && friend.getCreatedAt().after(since))
        {
          newFriends.add(friend);
        }
      }
      catch (UserNotFoundException e)
      {
        this.exceptionLogger.caughtException(e);
      }
    }
    return newFriends;
  }

  /**
   * Stored friends who came back to the game after the date.
   */
  public List<User> getReturningFriendsSinceDate(java.util.Date since)
  {
    List<User> returningFriends = new ArrayList<>();
    for (Long friendId : getFriendIds())
    {
      if (friendId == null || !this.localStorage.hasUser(friendId))
      {
        continue;
      }
      try
      {
        User friend = this.localStorage.getUser(friendId);
        if (friend.getReactivationDate() != null && friend.getReactivationDate().after(since))
        {
          returningFriends.add(friend);
        }
      }
      catch (UserNotFoundException e)
      {
        this.exceptionLogger.caughtException(e);
      }
    }
    return returningFriends;
  }

  /**
   * Facebook ids of the current Facebook user's friends who also play.
   */
  public List<Long> getAllFacebookAppFriendIds()
  {
    List<Long> ids = new ArrayList<Long>();
    com.meldelix.wwf3.facebook.domain.FacebookUser fbUser = facebookManager.getCurrentFacebookUser();
    if (fbUser != null && fbUser.getAppFriends() != null) {
      for (com.meldelix.wwf3.facebook.domain.FacebookFriend friend : fbUser.getAppFriends()) {
        ids.add(friend.getFacebookId());
      }
    }
    return ids;
  }

  /**
   * True when a player found from the address book, not blocked either way, is not yet a
   * friend: such players badge the friends cell.
   */
  public boolean hasUsersForBadgingFromContacts()
  {
    for (User contactUser : W2ComponentProvider.get().provideW2ContactsManager().getAllAppContactsUsers())
    {
      if (!isFriend(contactUser.getUserId()) && !isBlockingOrBlockedByUser(contactUser.getUserId()))
      {
        return true;
      }
    }
    return false;
  }

  public List<Long> getUserIdsToBadge(boolean withoutActiveGame)
  {
    return getUserIdsToBadge(withoutActiveGame, false);
  }

  /**
   * Actively playing friends (see getActivelyPlayingFriends) to badge as new: those whose Facebook
   * account was not among the Facebook friends who played when the friends list was last seen;
   * with withinOrderingWindow also those who joined or came back within the ordering config's
   * persistent days, so they stay badged that long.
   */
  public List<Long> getUserIdsToBadge(boolean withoutActiveGame, boolean withinOrderingWindow)
  {
    List<String> seenFacebookIds = java.util.Arrays.asList(getUserPreferences().getSharedPreferences()
        .getString(Words2UserPreferences.Words2NonConfigurablePreferenceKeys.FB_APP_FRIENDS_LIST, "").split(","));
    List<Long> facebookAppFriendIds = getAllFacebookAppFriendIds();
    java.util.Date since = new java.util.Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(this.friendsListOrderingEOSConfig.getPersistentDays()));
    List<Long> toBadge = new ArrayList<>();
    for (Long friendId : getActivelyPlayingFriends(withoutActiveGame))
    {
      try
      {
        User friend = this.localStorage.getUser(friendId);
        long facebookId = friend.getFacebookId();
        boolean newOnFacebook = facebookId > 0 && facebookAppFriendIds.contains(facebookId) && !seenFacebookIds.contains(String.valueOf(facebookId));
        boolean newOrBack = withinOrderingWindow && ((friend.getCreatedAt() != null && friend.getCreatedAt().after(since))
            || (friend.getReactivationDate() != null && friend.getReactivationDate().after(since)));
        if (newOnFacebook || newOrBack)
        {
          toBadge.add(friendId);
        }
      }
      catch (UserNotFoundException e)
      {
        // Not stored on the device: nothing to tell whether it is new.
      }
    }
    return toBadge;
  }

  /**
   * How many friends the new-and-recent header counts: getUserIdsToBadge with the ordering window.
   */
  public int getBadgedFriendCount(boolean withoutActiveGame)
  {
    return getUserIdsToBadge(withoutActiveGame, true).size();
  }

  /**
   * The friends list has been shown: the Facebook friends who play now are stored as the ones seen.
   */
  public void markBadgedUsersAsSeen()
  {
    saveFBAppFriendsToUserPrefs();
  }

  public void saveFBAppFriendsToUserPrefs()
  {
    getUserPreferences().setFBAppFriendsList(android.text.TextUtils.join(",", getAllFacebookAppFriendIds()));
  }

  /**
   * A friend here is a stored user whose Facebook account is among the current Facebook user's
   * friends who also play.
   */
  public boolean isFriend(long userId)
  {
    try
    {
      long facebookId = this.localStorage.getUser(userId).getFacebookId();
      return facebookId > 0 && getAllFacebookAppFriendIds().contains(facebookId);
    }
    catch (UserNotFoundException e)
    {
      return false;
    }
  }

  /**
   * True when the user is among the app (Games With Friends) friends stored on the device.
   */
  public boolean isGWFfriend(long userId)
  {
    List<Long> friends = getAllAppFriends();
    return friends != null && friends.contains(userId);
  }

  /**
   * Emits each app friend's id, then completes; nothing when there are none.
   */
  public Observable<Long> getAllAppFriendsObservable()
  {
    return Observable.defer(() -> {
      List<Long> appFriends = getAllAppFriends();
      return appFriends == null ? Observable.<Long>empty() : Observable.from(appFriends);
    });
  }

  /**
   * The friends to suggest a game with, as the last updateReactFriends found them; null before
   * that.
   */
  public List<ReactNoTurnSuggestedFriend> getReactFriends()
  {
    return this.reactFriends;
  }

  /**
   * Rebuilds the react friends: actively playing friends no game is running against, stored on
   * the device.
   */
  public void updateReactFriends()
  {
    List<ReactNoTurnSuggestedFriend> friends = new ArrayList<>();
    for (Long friendId : getActivelyPlayingFriends(true))
    {
      if (!this.localStorage.hasUser(friendId))
      {
        continue;
      }
      try
      {
        User friend = this.localStorage.getUser(friendId);
        friends.add(new ReactNoTurnSuggestedFriend(friend.getUserId(), friend.getFacebookId(), friend.getShortDisplayName(), null, friend.getProfilePictureURL()));
      }
      catch (UserNotFoundException e)
      {
        this.exceptionLogger.caughtException(e);
      }
    }
    this.reactFriends = friends;
  }

  /**
   * Friends last seen on line more than a week ago, blocked ones left out; a new list each call.
   */
  public List<Long> getLapsedFriends()
  {
    List<Long> lapsed = new ArrayList<>();
    long now = this.serverTimeProvider.getClientServerAdjustedTime();
    for (Long friendId : getFriendIds())
    {
      Long lastOnline = friendId == null ? null : getLastOnlineTime(friendId);
      if (lastOnline != null && now - lastOnline > LAPSED_AFTER_MILLIS && !isBlockingOrBlockedByUser(friendId))
      {
        lapsed.add(friendId);
      }
    }
    return lapsed;
  }
}
