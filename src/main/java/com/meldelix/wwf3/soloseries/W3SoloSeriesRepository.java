/*
 * Reads and writes the solo series flags, counters and last-shown ids in the shared preferences
 * held by the injected storage service, and supplies a start-time-then-id ordering for challenges.
 * Some keys are accessed here directly through the storage service's package-visible preferences
 * field, and others through that service's own getters and setters. Both kinds land in the same
 * preferences file, so logout clears all of them together. Writes go through apply(), which
 * updates the in-memory values at once and saves to disk in the background, so a read right after
 * a write sees the new value. Getters fall back to a default when a key is absent.
 */
package com.meldelix.wwf3.soloseries;

import android.content.SharedPreferences;

import com.meldelix.words2.challenge.domain.ChallengeController;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3SoloSeriesRepository {
    /**
     * Comparator form of compareChallenges for sorting challenge lists; sorting with it puts the
     * earliest start first.
     */
    public static final Comparator<ChallengeController> CHALLENGE_COMPARATOR = W3SoloSeriesRepository::compareChallenges;

    /**
     * Supplies the preferences that every method here reads or writes; it is set once by the
     * injected constructor.
     */
    private W3SoloSeriesStorageService storageService;

    @Inject
    public W3SoloSeriesRepository(W3SoloSeriesStorageService storageService) {
        this.storageService = storageService;
    }

    /**
     * Stores an event id under the key that getEventIdLadderWasLastSeenFor reads back, overwriting
     * any earlier value.
     */
    public void setLadderSeenForEvent(long lastSeen) {
        SharedPreferences.Editor writer = this.storageService.preferences.edit();
        writer.putLong("SoloProgressionEventLadderLastSeenFor", lastSeen);
        writer.apply();
    }

    /**
     * Returns 0 when no event id has been stored yet, including after logout.
     */
    public long getEventIdLadderWasLastSeenFor() {
        return this.storageService.preferences.getLong("SoloProgressionEventLadderLastSeenFor", 0);
    }

    /**
     * Stores false, which marks the create-game hint as done. getCreateGameFtue defaults to true,
     * so it reads true until this runs and false afterwards.
     */
    public void setCreateGameFtueSeen() {
        SharedPreferences.Editor writer = this.storageService.preferences.edit();
        writer.putBoolean("SoloProgressionCreateGameFtue", false);
        writer.apply();
    }

    public boolean getCreateGameFtue() {
        return this.storageService.preferences.getBoolean("SoloProgressionCreateGameFtue", true);
    }

    public boolean hasTooltipFtueClicked() {
        return this.storageService.preferences.getBoolean("SoloProgressionTooltipFtueClicked", false);
    }

    public void setTooltipFtueClicked() {
        SharedPreferences.Editor writer = this.storageService.preferences.edit();
        writer.putBoolean("SoloProgressionTooltipFtueClicked", true);
        writer.apply();
    }

    /**
     * Reads the stored count, treating an absent key as 0, and writes that count plus one. For
     * example, a stored 2 becomes 3, and the very first call stores 1.
     */
    public void incrementReminderViews() {
        SharedPreferences.Editor writer = this.storageService.preferences.edit();
        writer.putInt("SoloProgressionCreateReminderViews", this.storageService.preferences.getInt("SoloProgressionCreateReminderViews", 0) + 1);
        writer.apply();
    }

    public int getReminderViewCount() {
        return this.storageService.preferences.getInt("SoloProgressionCreateReminderViews", 0);
    }

    /**
     * Removes every key in the preferences file, including those the storage service writes, so
     * each getter falls back to its default afterwards. For example, getCreateGameFtue reads true
     * again and the last-shown dialog ids read -1.
     */
    public void logout() {
        SharedPreferences.Editor writer = this.storageService.preferences.edit();
        writer.clear();
        writer.apply();
    }

    // orders challenges by start time, then by challenge id
    public static int compareChallenges(ChallengeController object1, ChallengeController object2) {
        // Stays 0 when neither the start times nor the ids differ, so two such challenges count as
        // equal.
        int value = 0;

        // Example: start times of 10:00 and 11:00 give -1 whatever the ids are; with equal start
        // times, ids 7 and 3 give 1.
        if (object1.getStartTime().before(object2.getStartTime())) {
            value = -1;
        } else if (object1.getStartTime().after(object2.getStartTime())) {
            value = 1;
        } else {
            // Reached only when neither start time is before or after the other; the lower id then
            // sorts first.
            if (object1.getChallengeId() > object2.getChallengeId()) {
                value = 1;
            } else if (object1.getChallengeId() < object2.getChallengeId()) {
                value = -1;
            }
        }

        return value;
    }

    /**
     * This id and the other last-shown dialog ids below default to -1 when absent, unlike the 0
     * default of the ladder-seen, hide-timer and cooldown keys.
     */
    public long getLastChallengeIdExpiredDialogShownFor() {
        return this.storageService.preferences.getLong("SoloProgressionLastExpiryDialogEventId", -1);
    }

    /**
     * The chained edit, put and apply behave the same as the separate editor steps used earlier in
     * this class.
     */
    public void setLastChallengeIdExpiredDialogShownFor(long id) {
        this.storageService.preferences.edit().putLong("SoloProgressionLastExpiryDialogEventId", id).apply();
    }

    public long getLastChallengeIdNextDialogShownFor() {
        return this.storageService.preferences.getLong("SoloProgressionLastNextDialogDialogEventId", -1);
    }

    public void setLastChallengeIdNextDialogShownFor(long id) {
        this.storageService.preferences.edit().putLong("SoloProgressionLastNextDialogDialogEventId", id).apply();
    }

    /**
     * Kept under its own key, so recording the next dialog shown from the ladder does not change
     * the value that getLastChallengeIdNextDialogShownFor reads.
     */
    public long getLastChallengeIdNextDialogFromLadderShownFor() {
        return this.storageService.preferences.getLong("SoloProgressionLastNextDialogFromLadderDialogEventId", -1);
    }

    public void setLastChallengeIdNextDialogFromLadderShownFor(long id) {
        this.storageService.preferences.edit().putLong("SoloProgressionLastNextDialogFromLadderDialogEventId", id).apply();
    }

    /**
     * Delegates to the storage service, which keeps this value and the ladder animation values
     * under its own keys in the same preferences.
     */
    public long getLastChallengeIdIntroDialogShownFor() {
        return this.storageService.getLastChallengeIdIntroDialogShownFor();
    }

    public void setLastChallengeIdIntroDialogShownFor(long id) {
        this.storageService.setLastChallengeIdIntroDialogShownFor(id);
    }

    public long getLastAnimatedLadderChallenge() {
        return this.storageService.getLastAnimatedLadderChallenge();
    }

    public void setLastAnimatedLadderChallenge(long id) {
        this.storageService.setLastAnimatedLadderChallenge(id);
    }

    /**
     * The unlock, completion and reward levels are separate long values, and each reads -1 until
     * first set.
     */
    public long getLastAnimatedLadderUnlockLevel() {
        return this.storageService.getLastAnimatedLadderUnlockLevel();
    }

    public void setLastAnimatedLadderUnlockLevel(long lastAttemptAnimation) {
        this.storageService.setLastAnimatedLadderUnlockLevel(lastAttemptAnimation);
    }

    public long getLastAnimatedLadderCompletionLevel() {
        return this.storageService.getLastAnimatedLadderCompletionLevel();
    }

    public void setLastAnimatedLadderCompletionLevel(long lastAttemptAnimation) {
        this.storageService.setLastAnimatedLadderCompletionLevel(lastAttemptAnimation);
    }

    public long getLastAnimatedLadderRewardLevel() {
        return this.storageService.getLastAnimatedLadderRewardLevel();

    }

    public void setLastAnimatedLadderRewardLevel(long id) {
        this.storageService.setLastAnimatedLadderRewardLevel(id);
    }

    /**
     * Device-clock seconds until which the auto-started cell stays shown.
     */
    public long getCellHideTimerSeconds() {
        // Defaults to 0 when unset or after logout.
        return this.storageService.preferences.getLong("SoloProgressionCellHideTimer", 0);
    }

    public void setCellHideTimerSeconds(long seconds) {
        this.storageService.preferences.edit().putLong("SoloProgressionCellHideTimer", seconds).apply();
    }

    /**
     * Device-clock seconds until which auto-start stays in its cooldown.
     */
    public long getFeatureCooldownSeconds() {
        // Like the hide timer, this defaults to 0 when unset.
        return this.storageService.preferences.getLong("SoloProgressionFeatureCooldown", 0);
    }

    public void setFeatureCooldownSeconds(long seconds) {
        this.storageService.preferences.edit().putLong("SoloProgressionFeatureCooldown", seconds).apply();
    }

    /**
     * Stored exactly as given, unlike the one-way seen flags below, so callers can reset it to
     * false.
     */
    public boolean getCellHiddenTracked() {
        return this.storageService.preferences.getBoolean("SoloProgressionCellHiddenTracked", false);
    }

    public void setCellHiddenTracked(boolean tracked) {
        this.storageService.preferences.edit().putBoolean("SoloProgressionCellHiddenTracked", tracked).apply();
    }

    public boolean getMasteryIntroDialogSeen() {
        return this.storageService.preferences.getBoolean("SoloProgressionMasteryIntroDialogSeen", false);
    }

    /**
     * One-way: this class has no setter that writes false here, so only logout clears the flag.
     */
    public void setMasteryIntroDialogSeen() {
        this.storageService.preferences.edit().putBoolean("SoloProgressionMasteryIntroDialogSeen", true).apply();
    }

    public boolean getMasteryRewardsIntroDialogSeen() {
        return this.storageService.preferences.getBoolean("SoloProgressionMasteryRewardsIntroDialogSeen", false);
    }

    public void setMasteryRewardsIntroDialogSeen() {
        this.storageService.preferences.edit().putBoolean("SoloProgressionMasteryRewardsIntroDialogSeen", true).apply();
    }
}
