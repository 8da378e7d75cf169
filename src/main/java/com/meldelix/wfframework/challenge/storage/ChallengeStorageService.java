/*
 * Keeps local challenge data in four database stores (challenges, goals, rewards and interval
 * rewards) and small flags in one SharedPreferences object: the status mode, per-type opt-in
 * states, per-type completion timestamps and the last progress notification time. Remote data
 * comes in through the store...FromRemote methods, and single fields change through the save...
 * methods. Reads go straight to the matching store. The delete methods first work out which
 * challenge ids go, then remove the goals, rewards and interval rewards filed under those same
 * ids. The status mode is read from preferences only once, at construction, and handed to the
 * challenge store.
 */
package com.meldelix.wfframework.challenge.storage;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.exception.ModelObjectNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeRewardDatabaseStorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChallengeStorageService {
    public static String sharedPreferencesName = "challenges_shared_preferences";

    /**
     * Preference key for the status mode. Opt-in states are stored under the bare ChallengeType
     * name, and completion times under that name plus "_completion_timestamp", all in the same
     * preferences.
     */
    private static String statusModeKey = "challenge_status_mode";
    private static String lastProgressNotifTimestampKey = "challenge_last_progress_notif_timestamp";

    private final SharedPreferences preferences;
    private final ChallengeDatabaseStorage challengeDatabase;
    private final ChallengeGoalDatabaseStorage challengeGoalDatabase;
    private final ChallengeRewardDatabaseStorage challengeRewardDatabase;
    private final ChallengeIntervalRewardDatabaseStorage challengeIntervalRewardDatabase;

    @Inject
    public ChallengeStorageService(SharedPreferences preferences,
                                   ChallengeDatabaseStorage challengeDatabase,
                                   ChallengeGoalDatabaseStorage challengeGoalDatabase,
                                   ChallengeRewardDatabaseStorage challengeRewardDatabase,
                                   ChallengeIntervalRewardDatabaseStorage challengeIntervalRewardDatabase) {
        // Must be assigned before readStatusMode is called below, because that method reads this
        // field; swapping the two steps would throw a NullPointerException.
        this.preferences = preferences;

        this.challengeDatabase = challengeDatabase;
        // The stored status mode, or PUBLISHED when none has been written, is passed to the
        // challenge store only here. writeStatusMode only writes the preference, and setStatusMode
        // is called nowhere else in this class.
        this.challengeDatabase.setStatusMode(readStatusMode());

        this.challengeGoalDatabase = challengeGoalDatabase;
        this.challengeRewardDatabase = challengeRewardDatabase;
        this.challengeIntervalRewardDatabase = challengeIntervalRewardDatabase;
    }

    /**
     * Turns the store's ModelObjectNotFoundException into null, so an unknown id yields null
     * instead of an exception and callers must check for it.
     */
    @Nullable
    public Challenge getChallenge(long challengeId) {
        Challenge challenge;
        try {
            challenge = challengeDatabase.get(challengeId);
        } catch (ModelObjectNotFoundException e) {
            challenge = null;
        }
        return challenge;
    }

    @Nullable
    public Challenge getActiveChallenge(@NonNull ChallengeType challengeType) {
        return challengeDatabase.findActiveChallenge(challengeType, ChallengeState.INVALID, ChallengeState.CORRUPT, ChallengeState.EXPIRED);
    }

    @NonNull
    public List<Challenge> getChallengesWithType(@NonNull ChallengeType challengeType) {
        return challengeDatabase.findChallenges(challengeType);
    }

    @NonNull
    public List<Challenge> getChallengesWithState(@NonNull ChallengeState challengeState) {
        return challengeDatabase.findChallenges(challengeState);
    }

    @NonNull
    public List<Challenge> getChallengesWithTypeAndState(@NonNull ChallengeState challengeState, @NonNull ChallengeType challengeType) {
        return challengeDatabase.findChallenges(challengeState, challengeType);
    }

    @NonNull
    public List<ChallengeGoal> getChallengeGoalsForChallenge(long challengeId) {
        return challengeGoalDatabase.findChallengeGoalsForChallenge(challengeId);
    }

    @NonNull
    public List<ChallengeReward> getChallengeRewardsForChallenge(long challengeId) {
        return challengeRewardDatabase.findChallengeRewardsForChallenge(challengeId);
    }

    @NonNull
    public List<ChallengeReward> getAllChallengeRewardsForChallenge(long challengeId) {
        return challengeRewardDatabase.findAllChallengeRewardsForChallenge(challengeId);
    }

    /**
     * Looks up rewards by the goal's index within the challenge, not by a goal id; the overload
     * below takes that index directly. A null goal throws a NullPointerException here.
     */
    @NonNull
    public List<ChallengeReward> getChallengeRewardsForChallengeGoal(long challengeId, ChallengeGoal challengeGoal) {
        return challengeRewardDatabase.findChallengeRewardsForChallengeGoal(challengeId, challengeGoal.getIndex());
    }

    @NonNull
    public List<ChallengeReward> getChallengeRewardsForChallengeGoal(long challengeId, long challengeGoalIndex) {
        return challengeRewardDatabase.findChallengeRewardsForChallengeGoal(challengeId, challengeGoalIndex);
    }

    @Nullable
    public Map<Integer, List<ChallengeIntervalReward>> getChallengeIntervalRewardsForChallenge(long challengeId) {
        return challengeIntervalRewardDatabase.findByChallengeId(challengeId);
    }

    //------------------------Store All Challenge Data----------------------------------

    public void storeChallengeFromRemote(@NonNull Challenge challenge) {
        challengeDatabase.saveServerFields(challenge);
    }

    public List<Challenge> getAllChallenges() {
        return challengeDatabase.findAllChallenges();
    }

    public void storeChallengeGoalsFromRemote(@NonNull Collection<ChallengeGoal> challengeGoals) {
        for (ChallengeGoal challengeGoal : challengeGoals) {
            challengeGoalDatabase.saveServerFields(challengeGoal);
        }
    }

    public void storeChallengeRewardsFromRemote(@NonNull Collection<ChallengeReward> challengeRewards) {
        for (ChallengeReward challengeReward : challengeRewards) {
            challengeRewardDatabase.saveServerFields(challengeReward);
        }
    }

    /**
     * The map keys are ignored and every reward in every list is saved one at a time with save. A
     * null list value throws a NullPointerException, and an empty list saves nothing.
     */
    public void storeChallengeIntervalRewardsFromRemote(@NonNull Map<Integer, List<ChallengeIntervalReward>> challengeIntervalRewardMap) {
        for (List<ChallengeIntervalReward> challengeIntervalRewards : challengeIntervalRewardMap.values()) {
            for (ChallengeIntervalReward challengeIntervalReward : challengeIntervalRewards) {
                challengeIntervalRewardDatabase.save(challengeIntervalReward);
            }
        }
    }

    //-------------------Store a modified Challenge state----------------------------

    public void saveState(long challengeId, @NonNull ChallengeState challengeState) {
        challengeDatabase.updateState(challengeId, challengeState);
    }

    public void saveClaimableRewardId(long challengeId, long claimableRewardId) {
        challengeDatabase.updateClaimableRewardId(challengeId, claimableRewardId);
    }

    /**
     * Goal, reward and interval reward updates are keyed by a String id, while challenge updates
     * use the long challenge id.
     */
    public void saveGoalState(String challengeGoalId, @NonNull ChallengeGoalState challengeGoalState) {
        challengeGoalDatabase.updateState(challengeGoalId, challengeGoalState);
    }

    public void saveGoalClaimableRewardId(String challengeGoalId, long claimableRewardId) {
        challengeGoalDatabase.updateClaimableRewardId(challengeGoalId, claimableRewardId);
    }

    public void saveRewardState(String challengeRewardId, @NonNull ChallengeRewardState challengeRewardState) {
        challengeRewardDatabase.updateState(challengeRewardId, challengeRewardState);
    }

    public void saveIntervalRewardState(String challengeIntervalRewardId, @NonNull ChallengeIntervalRewardState challengeIntervalRewardState) {
        challengeIntervalRewardDatabase.updateState(challengeIntervalRewardId, challengeIntervalRewardState);
    }

    public void saveIsHidden(long challengeId, boolean isHidden) {
        challengeDatabase.updateIsHidden(challengeId, isHidden);
    }

    public void saveGoalNumTimesCompleted(String challengeGoalId, long numTimesCompleted) {
        challengeGoalDatabase.updateNumTimesCompleted(challengeGoalId, numTimesCompleted);
    }

    /**
     * Stores the enum's integer value with apply(), which updates the in-memory preferences at
     * once and writes to disk in the background.
     */
    public void writeStatusMode(ChallengeStatus statusMode) {
        preferences.edit().putInt(statusModeKey, statusMode.getValue()).apply();
    }

    public ChallengeStatus readStatusMode() {
        // When the key is absent, for example after clearData, PUBLISHED's value is the default,
        // so this returns PUBLISHED.
        return ChallengeStatus.fromValue(preferences.getInt(statusModeKey, ChallengeStatus.PUBLISHED.getValue()));
    }

    /**
     * Empties all four stores and then every key in this preferences object. Afterwards the status
     * mode, opt-in states and timestamps read back as PUBLISHED, UNKNOWN and 0.
     */
    public void clearData() {
        challengeDatabase.deleteAll();
        challengeGoalDatabase.deleteAll();
        challengeRewardDatabase.deleteAll();
        challengeIntervalRewardDatabase.deleteAll();

        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    public void deleteExpiredChallenges() {
        // The ids returned here are the only input to the three deletions that follow, so this
        // call has to run first. The goals, rewards and interval rewards of those challenges are
        // then removed by id.
        long[] challengeIdsToDelete = challengeDatabase.deleteExpiredChallenges();

        challengeGoalDatabase.deleteGoalsForChallenges(challengeIdsToDelete);
        challengeRewardDatabase.deleteRewardsForChallenges(challengeIdsToDelete);
        challengeIntervalRewardDatabase.deleteByChallengeIds(challengeIdsToDelete);
    }

    /**
     * For example, with stored challenges 3, 5 and 9 and a list holding 5 and 9, only challenge 3
     * and the goals, rewards and interval rewards under id 3 are removed.
     */
    public void deleteOtherChallenges(List<Challenge> challengesNeedsToBeDeleted) {
        // A null or empty list clears the challenge, goal, reward and interval reward tables completely.
        if (ListUtils.isEmpty(challengesNeedsToBeDeleted)) {
            challengeDatabase.deleteAll();
            challengeGoalDatabase.deleteAll();
            challengeRewardDatabase.deleteAll();
            challengeIntervalRewardDatabase.deleteAll();
        } else {
            // Otherwise, rows whose challenge id is not among these ids are deleted from the same
            // four tables.
            List<Long> challengeIdsToRemove = new ArrayList<>(challengesNeedsToBeDeleted.size());
            for (Challenge challenge : challengesNeedsToBeDeleted) {
                challengeIdsToRemove.add(challenge.getChallengeId());
            }
            // Runs before deleteChallengesNotIn because it reads the challenge table to find which
            // stored ids fall outside the list. Interval rewards are removed one challenge at a
            // time, each with a single-element id array.
            for (Challenge storedChallenge : challengeDatabase.findAllChallenges()) {
                // contains boxes the long id to Long and compares with equals, so matching is by
                // value. It scans the whole list for each stored challenge.
                if (!challengeIdsToRemove.contains(storedChallenge.getChallengeId())) {
                    challengeIntervalRewardDatabase.deleteByChallengeIds(new long[]{storedChallenge.getChallengeId()});
                }
            }
            challengeDatabase.deleteChallengesNotIn(challengeIdsToRemove);
            challengeGoalDatabase.deleteGoalsForChallengesNotIn(challengeIdsToRemove);
            challengeRewardDatabase.deleteRewardsForChallengesNotIn(challengeIdsToRemove);
        }
    }

    public void storeOptInStates(@NonNull Map<ChallengeType, ChallengeOptInStatus> optInStatesByType) {
        Iterator<Map.Entry<ChallengeType, ChallengeOptInStatus>> iterator = optInStatesByType.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<ChallengeType, ChallengeOptInStatus> entry = iterator.next();
            ChallengeType challengeType = entry.getKey();
            ChallengeOptInStatus optInStatus = entry.getValue();
            // The key is the enum constant's name, so renaming a ChallengeType constant leaves its
            // stored status unread. Each entry opens its own editor and applies separately.
            preferences.edit().putInt(challengeType.name(), optInStatus.getValue()).apply();
        }
    }

    public ChallengeOptInStatus getOptInStatusForChallengeType(@NonNull ChallengeType challengeType) {
        // Returns UNKNOWN when no status has been stored for this type.
        return ChallengeOptInStatus.fromValue(preferences.getInt(challengeType.name(), ChallengeOptInStatus.UNKNOWN.getValue()));
    }

    public void storeChallengeCompletionTimestamp(@NonNull ChallengeType type, long timestamp) {
        // The key is the type's name plus a suffix: for a constant named X the key is
        // X_completion_timestamp.
        preferences.edit().putLong(String.format("%s_completion_timestamp", type.name()), timestamp).apply();
    }

    public long getChallengeCompletionTimestamp(@NonNull ChallengeType type) {
        // Returns 0 when no completion time has been stored for the type, including after
        // clearData.
        return preferences.getLong(String.format("%s_completion_timestamp", type.name()), 0L);
    }

    public void storeLastProgressNotifTimestamp(long timestamp) {
        preferences.edit().putLong(lastProgressNotifTimestampKey, timestamp).apply();
    }

    public long getLastProgressNotifTimestamp() {
        // Returns 0 when no notification time has been stored.
        return preferences.getLong(lastProgressNotifTimestampKey, 0L);
    }


}
