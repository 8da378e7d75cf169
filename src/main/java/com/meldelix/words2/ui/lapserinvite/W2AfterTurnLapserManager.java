/*
 * Builds the after-turn suggestion list as a JSON array string. The list holds your-turn games up
 * to a slot count, then at most one extra entry: a lapsed friend, a friend with no active game, or
 * the first game that did not fit. Settings come from the "wwf2_afterturn_lapser_invite"
 * optimization on the first EOS assignment; until then featureOn is false and the result is "[]".
 * Two JSON objects kept in SharedPreferences track how often each friend was shown and which
 * friends are cooling off. A friend who reaches the view cap is hidden for the cooldown period.
 * logout clears both objects and waits for the next assignment.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.gameslist.ui.GamePresenter.GameSection;
import com.meldelix.words2.gameslist.ui.GameViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class W2AfterTurnLapserManager implements EventBus.IEventHandler {

  private Words2UserCenter userCenter;
  private GameCenter gameCenter;
  private Words2Application application;
  private Words2ZTrackHelper trackHelper;
  private SharedPreferences preferences;
  private EOSManager eosManager;
  private EventBus eventBus;

  /**
   * Set only by onEventDispatched and cleared by logout; while it is false,
   * getAfterTurnSuggestedGames returns an empty array.
   */
  private boolean featureOn = false;
  /**
   * Stored as an ordinal and turned back into the enum through values() when the list is built.
   */
  private int thirdSlotSource = W2AfterTurnLapserManager$ThirdSlotSource.ACTIVE.ordinal();
  /**
   * Set only when the optimization turns the feature on: the view cap counts shows, and the
   * cooldown is in days.
   */
  private int thirdSlotViewCap;
  private int thirdSlotCooldown;
  private int thirdSlotSort = W2AfterTurnLapserManager$ThirdSlotSort.HEAD_TO_HEAD.ordinal();

  public static final String EOS_VARIABLE_FEATURE_ON = "feature_on";
  public static final String EOS_VARIABLE_THIRD_SLOT_SOURCE = "third_slot_source";
  public static final String EOS_VARIABLE_THIRD_SLOT_VIEWCAP = "third_slot_viewcap";
  public static final String EOS_VARIABLE_THIRD_SLOT_COOLDOWN = "third_slot_cooldown";
  public static final String EOS_VARIABLE_THIRD_SLOT_SORT = "third_slot_sort";

  /**
   * The cooling-off object maps a millisecond timestamp string to a user id. The shown object maps
   * a user id string to its show count.
   */
  public static final String SHARED_PREF_AFTER_TURN_COOLING_OFF_LIST = "AfterTurnCoolingOffList";
  public static final String SHARED_PREF_AFTER_TURN_SHOWN_LIST = "AfterTurnShownList";

  /**
   * 86,400,000 ms.
   */
  private static final long MILLISECOND_PER_DAY = 24 * 60 * 60 * 1000L;

  @Inject
  public W2AfterTurnLapserManager(Words2Application application, Words2UserCenter userCenter,
                                  GameCenter gameCenter, EventBus eventBus,
                                  Words2ZTrackHelper trackHelper, EOSManager eosManager) {
    this.application = application;
    this.trackHelper = trackHelper;
    preferences = this.application.getSharedPreferences("W2AfterTurnLapserManager", Context.MODE_PRIVATE);
    this.eventBus = eventBus;
    this.userCenter = userCenter;
    this.gameCenter = gameCenter;
    this.eosManager = eosManager;
    // Settings arrive later, in onEventDispatched, which deregisters after the first assignment.
    this.eventBus.registerEvent(new Event.Type[]{ Event.Type.EOS_ASSIGN_SUCCEEDED }, this);

    this.userCenter.updateReactFriends();
  }

  /**
   * The match ignores case, so "lapser" becomes LAPSER, ordinal 1. A null or unknown name returns
   * defaultValue.
   */
  private static int parseThirdSlotSource(String source, int defaultValue) {
    int parsedSource = defaultValue;
    if (source != null) {
      try {
        parsedSource = W2AfterTurnLapserManager$ThirdSlotSource.valueOf(source.toUpperCase()).ordinal();
      } catch (IllegalArgumentException ignored) {
        // ignored. doing original default if we need to
      }
    }

    return parsedSource;
  }

  /**
   * The same case-insensitive lookup as parseThirdSlotSource. HEAD_TO_HEAD is the only constant,
   * so any valid name yields 0.
   */
  private static int parseThirdSlotSort(String thirdSlotSort, int defaultValue) {
    int parsedThirdSlotSort = defaultValue;
    if (thirdSlotSort != null) {
      try {
        parsedThirdSlotSort = W2AfterTurnLapserManager$ThirdSlotSort.valueOf(thirdSlotSort.toUpperCase()).ordinal();
      } catch (IllegalArgumentException ignored) {
        // ignored, leave to default.
      }
    }

    return parsedThirdSlotSort;
  }

  /**
   * Example: numberOfSlots 2 with four your-turn games adds games 1 and 2 and keeps game 3 as
   * lastInactiveGame. If numberOfFriendsSlots is positive, one more entry may follow. A positive
   * numberOfFriendsSlots still adds only a single extra entry.
   */
  public String getAfterTurnSuggestedGames(int numberOfSlots, int numberOfFriendsSlots, long currentGameCount) {
    JSONArray afterTurnList = new JSONArray();
    if (!featureOn) {
      return afterTurnList.toString();
    }
    // Pruning before any pick lets friends whose cooldown has ended be chosen again.
    removeExpiredCoolingOff();

    List<Game> nextYourTurnGames = gameCenter.getNextYourTurnGames(0L);
    // With no your-turn games the array stays empty, and no friend entry is added either.
    if (ListUtils.isEmpty(nextYourTurnGames)) {
      return afterTurnList.toString();
    }

    // The first game that did not fit into the slots, if any.
    Game lastInactiveGame = null;
    int i = 0;
    for (Game game : nextYourTurnGames) {
      // When numberOfSlots is 0, the first game goes straight to lastInactiveGame and no game is
      // listed.
      if (i >= numberOfSlots) {
        lastInactiveGame = game;
        break;
      }

      afterTurnList.put(gameToJson(game));
      i++;
    }

    if (numberOfFriendsSlots > 0) {
      W2AfterTurnLapserManager$ThirdSlotSource thirdSlotSource = W2AfterTurnLapserManager$ThirdSlotSource.values()[this.thirdSlotSource];
      JSONObject thirdSlotObject = null;
      switch (thirdSlotSource) {
        case LAPSER:
          long lapserId = pickLapserFriend();
          // Returns null when pickLapserFriend yields 0 or the user lookup fails. The code then
          // falls into the ACTIVE case.
          thirdSlotObject = buildFriendJson(lapserId, W2AfterTurnLapserManager$UserType.LapserInvite);
          if (thirdSlotObject != null) {
            afterTurnList.put(thirdSlotObject);
            break;
          }
          // Else, we don't have a lapser id. Fall through to take a new game.
        case ACTIVE:
          long newGameFriendId = pickNewGameFriend();
          // A pick also counts as a show and can push that friend into cooling off, even if the
          // lookup then fails.
          thirdSlotObject = buildFriendJson(newGameFriendId, W2AfterTurnLapserManager$UserType.NewGame);
          if (thirdSlotObject != null) {
            afterTurnList.put(thirdSlotObject);
          } else if (lastInactiveGame != null) {
            // With no new-game friend, the overflow game fills the slot as an ExistingGame entry.
            thirdSlotObject = gameToJson(lastInactiveGame);
            if (thirdSlotObject != null) {
              afterTurnList.put(thirdSlotObject);
            }
          }
          break;
        default:
          break;
      }
    }

    return afterTurnList.toString();
  }

  /**
   * A GameViewModel in the YOUR_MOVE section supplies the timestamp text and both scores. The
   * method returns null if any put throws, and callers skip a null result.
   */
  private static JSONObject gameToJson(Game game) {
    GameViewModel viewModel = new GameViewModel(game, GameSection.YOUR_MOVE, true, false);
    JSONObject json = new JSONObject();
    try {
      json.put("displayName", game.getOpponentName());
      json.put("matchTime", viewModel.getTimeStamp(game));
      json.put("userId", game.getOpponentId());
      json.put("gameId", game.getGameId());
      json.put("playerScore", viewModel.getPlayerScore());
      json.put("opponentScore", viewModel.getOpponentScore());
      json.put("userType", W2AfterTurnLapserManager$UserType.ExistingGame.ordinal());
      json.put("gameOverType", W2AfterTurnLapserManager$GameOverType.Invalid.ordinal());
      json.put("gameMode", game.getGameBoardMode().ordinal());
    } catch (JSONException e) {
      json = null;
    }

    return json;
  }

  /**
   * A userId of 0 means "nothing picked" and gives null; an unknown user or a JSON failure also
   * gives null. Friend entries use placeholder values: gameId -1, empty matchTime, zero scores and
   * the CLASSIC board mode.
   */
  private JSONObject buildFriendJson(long userId, W2AfterTurnLapserManager$UserType userType) {
    JSONObject thirdSlotObject = null;
    JSONObject json = new JSONObject();
    if (userId != 0) {
      try {
        User user = userCenter.getUser(userId);
        json.put("displayName", user.getDisplayName());
        json.put("matchTime", "");
        json.put("userId", userId);
        json.put("gameId", -1);
        json.put("playerScore", 0);
        json.put("opponentScore", 0);
        json.put("userType", userType.ordinal());
        json.put("gameOverType", W2AfterTurnLapserManager$GameOverType.Invalid.ordinal());
        json.put("gameMode", com.meldelix.words2.game.data.GameBoardMode.CLASSIC.ordinal());
        thirdSlotObject = json;
      } catch (UserNotFoundException ignored) {
      } catch (JSONException ex) {
      }
    }

    return thirdSlotObject;
  }

  private long pickNewGameFriend() {
    List<ReactNoTurnSuggestedFriend> friendsWithReact = userCenter.getReactFriends();
    if (!ListUtils.isEmpty(friendsWithReact)) {
      List<Long> coolingOffUserIds = getCoolingOffUserIds();
      // Takes the first react friend, in list order, who has no active game with the user and is
      // not cooling off. It returns 0 when none qualifies.
      for (ReactNoTurnSuggestedFriend friend : friendsWithReact) {
        long friendId = friend.getGwfId();
        if (gameCenter.getNumberOfActiveGamesWithUser(friendId) == 0 && !coolingOffUserIds.contains(friendId)) {
          incrementShownCount(friendId);
          return friendId;
        }
      }
    }
    return 0;
  }

  /**
   * Among lapsed friends who are not cooling off and have no active game, picks the one with the
   * most past games with the user. Past games are counted as occurrences of the id in
   * getAllIdsFromAllGames(false). headToHead starts at -1, so a lapser with zero past games can
   * still win. The strict > keeps the earlier lapser on ties: A with 2 games, B with 3 and C with
   * 3 gives B.
   */
  private long pickLapserFriend() {
    long friendId = 0;
    List<Long> lapserIds = userCenter.getLapsedFriends();
    List<Long> friendIdsFromAllGames = gameCenter.getAllIdsFromAllGames(false);
    int headToHead = -1;

    // Drops cooling-off ids before scoring, so they can never be picked.
    lapserIds.removeAll(getCoolingOffUserIds());
    for (Long id : lapserIds) {
      long lapserId = id;
      if (gameCenter.getNumberOfActiveGamesWithUser(lapserId) == 0) {

        // Check how many games you had previously with this lapser.
        int previousGames = 0;
        for (Long gameFriendId : friendIdsFromAllGames) {
          // lapserId is a primitive, so the Long is unboxed and == compares values rather than
          // references.
          if (gameFriendId == lapserId) {
            previousGames++;
          }
        }

        if (previousGames > headToHead) {
          friendId = lapserId;
          headToHead = previousGames;
        }
      }
    }

    if (friendId != 0) {
      incrementShownCount(friendId);
    } else {
      friendId = 0;
    }

    return friendId;
  }

  /**
   * Each key is the time a user entered cooling off. An entry expires thirdSlotCooldown days
   * later; with 14, that is 14 × 86,400,000 = 1,209,600,000 ms after the key. The int times long
   * product is computed as a long. Entries are removed through the key iterator, and the object is
   * written back only if something changed.
   */
  private void removeExpiredCoolingOff() {
    JSONObject coolingOffList = loadCoolingOffList();
    Iterator<String> keys = coolingOffList.keys();
    boolean isModified = false;
    while (keys.hasNext()) {
      String key = keys.next();
      long coolingOffInitializationTime = Long.parseLong(key);
      long expireTime = coolingOffInitializationTime + (thirdSlotCooldown * MILLISECOND_PER_DAY);
      if (System.currentTimeMillis() - expireTime > 0) {
        isModified = true;
        keys.remove();
      }
    }

    if (isModified) {
      saveCoolingOffList(coolingOffList);
    }
  }

  public void addUserIdToCoolingOffList(long userId) {
    JSONObject coolingOffList = loadCoolingOffList();
    try {
      // The key is the current time, so the same user id can appear under several timestamps;
      // getCoolingOffUserIds returns every one of them.
      coolingOffList.put(String.valueOf(System.currentTimeMillis()), userId);
    } catch (JSONException ignored) {
    }

    saveCoolingOffList(coolingOffList);
  }

  /**
   * Counts shows per user. The show that brings the count to thirdSlotViewCap sends the user to
   * cooling off and resets the count to 0. With a cap of 5, the counts 1 to 4 are stored, and the
   * fifth show triggers cooling off.
   */
  private void incrementShownCount(long userId) {
    // loads previous list
    JSONObject shownList = loadShownList();
    String userIdKey = String.valueOf(userId);

    try {
      if (shownList.has(userIdKey)) {
        int shownCount = shownList.getInt(userIdKey) + 1;

        if (shownCount == thirdSlotViewCap) {
          addUserIdToCoolingOffList(userId);
          shownList.put(userIdKey, 0);
        } else {
          shownList.put(userIdKey, shownCount);
        }
      } else {
        shownList.put(userIdKey, 1);
      }
    } catch (JSONException ignored) {
    }

    // The shown object is saved on every call, including when a JSON error skipped the update.
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(SHARED_PREF_AFTER_TURN_SHOWN_LIST, shownList.toString());
    editor.apply();
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case EOS_ASSIGN_SUCCEEDED:
        // Settings are read only when this optimization exists. If the feature is off, the earlier
        // source, cap, cooldown and sort values stay as they were.
        Optimization optimization = eosManager.getOptimization("wwf2_afterturn_lapser_invite");

        if (optimization != null) {
          featureOn = optimization.getVariable(EOS_VARIABLE_FEATURE_ON, false);
          if (featureOn) {
            thirdSlotSource = parseThirdSlotSource(optimization.getVariable(EOS_VARIABLE_THIRD_SLOT_SOURCE), W2AfterTurnLapserManager$ThirdSlotSource.ACTIVE.ordinal());
            thirdSlotViewCap = optimization.getVariable(EOS_VARIABLE_THIRD_SLOT_VIEWCAP, 5);
            thirdSlotCooldown = optimization.getVariable(EOS_VARIABLE_THIRD_SLOT_COOLDOWN, 14);
            thirdSlotSort = parseThirdSlotSort(optimization.getVariable(EOS_VARIABLE_THIRD_SLOT_SORT), W2AfterTurnLapserManager$ThirdSlotSort.HEAD_TO_HEAD.ordinal());
          }
        }

        // Deregisters after the first assignment even when no optimization was found; only logout
        // registers again.
        eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }
  }

  /**
   * This function will give back a list of long values representing the id's that the user should not show in lapser invite.
   *
   * @return A List containing user ids.
   */
  private List<Long> getCoolingOffUserIds() {
    JSONObject coolingOff = loadCoolingOffList();
    List<Long> coolingOffUserIds = new ArrayList<>();

    Iterator<String> keys = coolingOff.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      try {
        // Entries whose value is not a number are skipped.
        coolingOffUserIds.add(coolingOff.getLong(key));
      } catch (JSONException ignored) {
      }
    }

    return coolingOffUserIds;
  }

  private JSONObject loadCoolingOffList() {
    JSONObject overHoldList;
    try {
      // A missing preference defaults to "{}", and malformed stored text yields an empty object.
      String previousCoolingOff = preferences.getString(SHARED_PREF_AFTER_TURN_COOLING_OFF_LIST, new JSONObject().toString());
      overHoldList = new JSONObject(previousCoolingOff);
    } catch (JSONException ignored) {
      overHoldList = new JSONObject();
    }

    return overHoldList;
  }

  private void saveCoolingOffList(JSONObject coolingOffList) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(SHARED_PREF_AFTER_TURN_COOLING_OFF_LIST, coolingOffList.toString());
    editor.apply();
  }

  private JSONObject loadShownList() {
    JSONObject shownList;
    try {
      // The same fallbacks as loadCoolingOffList: a missing preference defaults to "{}", and
      // malformed text yields an empty object.
      String previousShownList = preferences.getString(SHARED_PREF_AFTER_TURN_SHOWN_LIST, new JSONObject().toString());
      shownList = new JSONObject(previousShownList);
    } catch (JSONException ignored) {
      shownList = new JSONObject();
    }

    return shownList;
  }

  /**
   * Wipes both shown counts and cooling-off entries. It also disables the feature and registers
   * again, so the next EOS assignment reloads the settings.
   */
  public void logout() {
    // Clearing all shared preferences.
    SharedPreferences.Editor preferencesEditor = preferences.edit();
    preferencesEditor.clear();
    preferencesEditor.apply();

    // Reset state.
    featureOn = false;
    eventBus.registerEvent(new Event.Type[]{ Event.Type.EOS_ASSIGN_SUCCEEDED}, this);
  }
}
