/*
 * Keeps the client's local copy of challenge data in one place. Four database stores hold
 * challenges, their goals, their rewards and their interval rewards. A SharedPreferences file
 * holds the status mode, the opt-in status of each type and timestamps for each type. Reads and
 * single-field updates pass straight through to the matching store, while the remote-save methods
 * write server data one record at a time. The delete methods act on challenges first, then remove
 * goals, rewards and interval rewards by the ids of the challenges that were removed or that
 * survived, so the child stores follow the challenge store.
 */
package com.meldelix.words2.challenge.data;





import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import android.content.SharedPreferences;

import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChallengeStorageService {
  public static String sharedPreferencesName = "challenges_shared_preferences";
  /**
   * Preferences key under which writeStatusMode stores the int value of a ChallengeStatus and
   * readStatusMode reads it back.
   */
  private static String statusModeKey = "challenge_status_mode";
  /**
   * Format for the notification timestamp key: %s becomes ChallengeType.name(), so each type gets
   * its own key in the same preferences file.
   */
  private static String lastProgressNotifTimestampFormat = "%s_challenge_last_progress_notif_timestamp";

  /**
   * Shared by the status mode, the opt-in statuses and both kinds of timestamp; clearData clears
   * every key in it at once.
   */
  private final SharedPreferences preferences;
  private final ChallengeDatabaseStorage challengeStorage;
  private final ChallengeGoalDatabaseStorage goalStorage;
  private final ChallengeRewardDatabaseStorage rewardStorage;
  private final ChallengeIntervalRewardDatabaseStorage intervalRewardStorage;

  @Inject
  public ChallengeStorageService(SharedPreferences preferences,
                                 ChallengeDatabaseStorage challengeStorage,
                                 ChallengeGoalDatabaseStorage goalStorage,
                                 ChallengeRewardDatabaseStorage rewardStorage,
                                 ChallengeIntervalRewardDatabaseStorage intervalRewardStorage) {

    this.preferences = preferences;
    this.challengeStorage = challengeStorage;
    // Runs after preferences is assigned two lines above, because readStatusMode reads
    // this.preferences; reading it any earlier would throw NullPointerException.
    this.challengeStorage.setStatusMode(readStatusMode());
    this.goalStorage = goalStorage;
    this.rewardStorage = rewardStorage;
    this.intervalRewardStorage = intervalRewardStorage;
  }


  /**
   * Getters
   */

  public Challenge getChallenge(long challengeId) {
    // Turns the store's not-found exception into a null return, so callers must check for null
    // instead of catching.
    try {
      return this.challengeStorage.get(challengeId);
    } catch (ModelObjectNotFoundException e) {
      return null;
    }
  }

  public Challenge getActiveChallenge(ChallengeType challengeType) {
    return this.challengeStorage.findActiveChallenge(challengeType, ChallengeState.INVALID, ChallengeState.CORRUPT, ChallengeState.EXPIRED);
  }

  public List<Challenge> getChallengesWithType(ChallengeType challengeType) {
    return this.challengeStorage.findChallenges(challengeType);
  }

  public List<Challenge> getChallengesWithState(ChallengeState challengeState) {
    return this.challengeStorage.findChallenges(challengeState);
  }

  public List<Challenge> getChallengesWithStateAndType(ChallengeState challengeState, ChallengeType challengeType) {
    return this.challengeStorage.findChallenges(challengeState, challengeType);
  }

  public List<ChallengeGoal> getChallengeGoalsForChallenge(long challengeId) {
    return this.goalStorage.findChallengeGoalsForChallenge(challengeId);
  }

  public List<ChallengeReward> getChallengeRewardsForChallenge(long challengeId) {
    return this.rewardStorage.findChallengeRewardsForChallenge(challengeId);
  }

  public List<ChallengeReward> getAllChallengeRewardsForChallenge(long challengeId) {
    return this.rewardStorage.findAllChallengeRewardsForChallenge(challengeId);
  }

  /**
   * Same lookup as the overload below, keyed by the goal's index; cp must not be null.
   */
  public List<ChallengeReward> getChallengeRewardsForChallengeGoal(long challengeId, ChallengeGoal cp) {
    return this.rewardStorage.findChallengeRewardsForChallengeGoal(challengeId, cp.getIndex());
  }

  public List<ChallengeReward> getChallengeRewardsForChallengeGoal(long challengeId, long goalIndex) {
    return this.rewardStorage.findChallengeRewardsForChallengeGoal(challengeId, goalIndex);
  }

  public Map<Integer, List<ChallengeIntervalReward>> getChallengeIntervalRewardsForChallenge(long challengeId) {
    return this.intervalRewardStorage.findByChallengeId(challengeId);
  }

  public void storeChallengeIntervalRewardsForChallenge(long challengeId, Map<Integer, List<ChallengeIntervalReward>> intervalRewardsMap) {

    // Replaces a challenge's interval rewards with the given ones. Stored rewards whose unique
    // identifier appears nowhere in the new map are deleted, then every new reward is saved. For
    // example, stored {a, b} and new {b, c} delete a and save b and c. When the store returns
    // null, the deletion pass is skipped and only the save runs.
    Map<Integer, List<ChallengeIntervalReward>> storedRewards = getChallengeIntervalRewardsForChallenge(challengeId);

    if(storedRewards != null) {
      List<ChallengeIntervalReward> fetchedRewards = flattenIntervalRewards(intervalRewardsMap);
      List<ChallengeIntervalReward> flattenedStoredRewards = flattenIntervalRewards(storedRewards);

      // Compares each stored reward with each new one, so the cost grows with the product of both
      // counts.
      for(ChallengeIntervalReward storedReward : flattenedStoredRewards) {
        boolean shouldDelete = true;

        for(ChallengeIntervalReward fetchedReward : fetchedRewards) {
          if(storedReward.getUniqueIdentifier().equals(fetchedReward.getUniqueIdentifier())) {
            shouldDelete = false;
            break;
          }
        }

        if(shouldDelete) {
          this.intervalRewardStorage.deleteIntervalReward(storedReward.getUniqueIdentifier());
        }
      }
    }

    this.storeChallengeIntervalRewardsFromRemote(intervalRewardsMap);
  }

  /**
   * Concatenates the lists in the map's value order; the integer keys are dropped and duplicates
   * are kept.
   */
  private static List<ChallengeIntervalReward> flattenIntervalRewards(Map<Integer, List<ChallengeIntervalReward>> map) {
    List<ChallengeIntervalReward> flattened = new ArrayList<>();
    for(List<ChallengeIntervalReward> rewards : map.values()) {
      flattened.addAll(rewards);
    }

    return flattened;
  }

  /**
   * Remote info saving
   */

  // Saves all the challenge fields returned by the server's JSON representation
  public void storeChallengeFromRemote(Challenge c) {
    this.challengeStorage.saveServerFields(c);
  }

  public List<Challenge> getAllChallenges() {
    return this.challengeStorage.findAllChallenges();
  }

  // Saves all the challenge goal fields returned by a Collection of the server's JSON representations
  public void storeChallengeGoalsFromRemote(Collection<ChallengeGoal> goalsList) {
    // Each goal is written on its own through saveServerFields; goals missing from the collection
    // are left in storage.
    for (ChallengeGoal cp : goalsList) {
      this.goalStorage.saveServerFields(cp);
    }
  }

  // Saves all the challenge reward fields returned by a Collection of the server's JSON representations
  public void storeChallengeRewardsFromRemote(Collection<ChallengeReward> rewardsList) {
    for (ChallengeReward cr : rewardsList) {
      this.rewardStorage.saveServerFields(cr);
    }
  }

  public void storeChallengeIntervalRewardsFromRemote(Map<Integer, List<ChallengeIntervalReward>> intervalRewardsList) {
    // Uses save, not saveServerFields as the other remote writers do, and ignores the map's
    // integer keys.
    for (List<ChallengeIntervalReward> cis : intervalRewardsList.values()) {
      for(ChallengeIntervalReward ci : cis) {
        this.intervalRewardStorage.save(ci);
      }
    }
  }


  /**
   * Fields-save methods
   */

  public void saveState(long challengeId, ChallengeState state) {
    this.challengeStorage.updateState(challengeId, state);
  }

  public void saveClaimableRewardId(long challengeId, long rewardId) {
    this.challengeStorage.updateClaimableRewardId(challengeId, rewardId);
  }

  public void saveGoalState(String goalUUID, ChallengeGoalState state) {
    this.goalStorage.updateState(goalUUID, state);
  }

  public void saveGoalClaimableRewardId(String goalUUID, long rewardId) {
    this.goalStorage.updateClaimableRewardId(goalUUID, rewardId);
  }

  public void saveRewardState(String rewardUUID, ChallengeRewardState state) {
    this.rewardStorage.updateState(rewardUUID, state);
  }

  public void saveIntervalRewardState(String uniqueIdentifier, ChallengeIntervalRewardState state) {
    this.intervalRewardStorage.updateState(uniqueIdentifier, state);
  }

  public void saveIsHidden(long challengeId, boolean isHidden) {
    this.challengeStorage.updateIsHidden(challengeId, isHidden);
  }

  public void saveGoalNumTimesCompleted(String goalUUID, long numTimesCompleted) {
    this.goalStorage.updateNumTimesCompleted(goalUUID, numTimesCompleted);
  }


  /**
   * Preferences manipulation methods
   */

  public void writeStatusMode(ChallengeStatus newStatus) {
    // Only the preferences change here. In this class the challenge store receives the mode only
    // in the constructor, so it keeps its old mode until the service is built again.
    this.preferences.edit().putInt(statusModeKey, newStatus.getValue()).apply();
  }

  public ChallengeStatus readStatusMode() {
    // With no value stored yet, the mode falls back to ChallengeStatus.PUBLISHED.
    int status = this.preferences.getInt(statusModeKey, ChallengeStatus.PUBLISHED.getValue());
    return ChallengeStatus.fromValue(status);
  }

  public void clearData() {
    // Wipes all four stores, then every key in the preferences file. Afterwards readStatusMode
    // gives PUBLISHED, opt-in statuses read UNKNOWN and timestamps read 0. The challenge store
    // keeps the mode it was given at construction.
    this.challengeStorage.deleteAll();
    this.goalStorage.deleteAll();
    this.rewardStorage.deleteAll();
    this.intervalRewardStorage.deleteAll();

    SharedPreferences.Editor editor = this.preferences.edit();
    editor.clear();
    editor.apply();
  }

  public void deleteExpiredChallenges(List<ChallengeType> typesToIgnore) {
    // The challenge store deletes first and reports the removed ids, which then drive the deletes
    // in the goal, reward and interval reward stores; typesToIgnore goes to the challenge store
    // alone.
    long[] expiredChallengeIds = this.challengeStorage.deleteExpiredChallenges(typesToIgnore);
    this.goalStorage.deleteGoalsForChallenges(expiredChallengeIds);
    this.rewardStorage.deleteRewardsForChallenges(expiredChallengeIds);
    this.intervalRewardStorage.deleteByChallengeIds(expiredChallengeIds);
  }

  public void deleteOtherChallenges(List<Challenge> challengesToKeep, boolean includeClosed) {
    // Without a keep-list every challenge, goal, reward and interval reward goes. An empty one
    // removes only the challenges of the kind includeClosed names, as below.
    if (challengesToKeep == null) {
      this.challengeStorage.deleteAll();
      this.goalStorage.deleteAll();
      this.rewardStorage.deleteAll();
      this.intervalRewardStorage.deleteAll();
      return;
    }
    // Reformat the list as a list of ids since the storage service only interacts with ids
    List<Long> idsToKeep = new ArrayList<>(challengesToKeep.size());
    for (Challenge c : challengesToKeep) {
      idsToKeep.add(c.getChallengeId());
    }
    // Snapshot taken before the delete, so the removed challenges can be found afterwards by
    // comparing it with what is left.
    List<Challenge> challengesBefore = getAllChallenges();
    this.challengeStorage.deleteChallengesNotIn(idsToKeep, includeClosed);
    // Goals, rewards and interval rewards go with their challenges: those of the other fetch's
    // challenges stay.
    List<Long> idsLeft = new ArrayList<>();
    // Ids are read back from storage rather than taken from idsToKeep, because
    // deleteChallengesNotIn can leave more challenges than the keep-list names. Example: stored
    // {1, 2, 3} and keep {1}; if 3 survives, only challenge 2's goals, rewards and interval
    // rewards are removed.
    for (Challenge c : getAllChallenges()) {
      idsLeft.add(c.getChallengeId());
    }
    this.goalStorage.deleteGoalsForChallengesNotIn(idsLeft, false);
    this.rewardStorage.deleteRewardsForChallengesNotIn(idsLeft, false);
    // Interval rewards are removed for each challenge that was in the snapshot but is no longer
    // stored; idsLeft.contains scans the whole list for each challenge.
    for (Challenge c : challengesBefore) {
      if (!idsLeft.contains(c.getChallengeId())) {
        this.intervalRewardStorage.deleteByChallengeId(c.getChallengeId());
      }
    }
  }

  public void storeOptInStates(Map<ChallengeType, ChallengeOptInStatus> optInStates) {
    // Each entry gets its own edit and apply. The key is the bare ChallengeType name, in the same
    // file as the status mode and timestamp keys.
    for (Map.Entry<ChallengeType, ChallengeOptInStatus> entry : optInStates.entrySet()) {
      ChallengeType type = entry.getKey();
      ChallengeOptInStatus status = entry.getValue();
      this.preferences.edit().putInt(type.name(), status.getValue()).apply();
    }
  }

  public ChallengeOptInStatus getOptInStatusForChallengeType(ChallengeType type) {
    // Types never stored default to ChallengeOptInStatus.UNKNOWN.
    int status = this.preferences.getInt(type.name(), ChallengeOptInStatus.UNKNOWN.getValue());
    return ChallengeOptInStatus.fromValue(status);
  }

  public void storeChallengeCompletionTimestamp(ChallengeType challengeType, long timestampSeconds) {
    // The key is the type name followed by _completion_timestamp, for example
    // FOO_completion_timestamp for a type named FOO.
    this.preferences.edit().putLong(String.format("%s_completion_timestamp", challengeType.name()), timestampSeconds).apply();
  }

  public long getChallengeCompletionTimestamp(ChallengeType challengeType) {
    // A type with no stored completion time returns 0.
    return this.preferences.getLong(String.format("%s_completion_timestamp", challengeType.name()), 0);
  }

  public void storeLastProgressNotifTimestamp(ChallengeType challengeType, long timestamp) {
    this.preferences.edit().putLong(String.format(lastProgressNotifTimestampFormat, challengeType.name()), timestamp).apply();
  }

  public long getLastProgressNotifTimestamp(ChallengeType challengeType) {
    // Returns 0 when no notification time was stored for the type.
    return this.preferences.getLong(String.format(lastProgressNotifTimestampFormat, challengeType.name()), 0);
  }

}
