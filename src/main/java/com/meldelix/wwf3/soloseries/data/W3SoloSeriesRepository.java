/*
 * Keeps solo series flags and ladder animation markers in the storage service's SharedPreferences.
 * Some values are written directly through its prefs, others through its setter methods. The class
 * also provides a shared ordering for challenges. Writes use apply(), which updates the in-memory
 * preferences at once and writes them to disk in the background.
 */
package com.meldelix.wwf3.soloseries.data;

import android.content.SharedPreferences;

import com.meldelix.words2.challenge.domain.ChallengeController;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3SoloSeriesRepository {
    private W3SoloSeriesStorageService storageService;
    /**
     * Orders challenges by start time and then by challenge id, ascending.
     */
    public static final Comparator<ChallengeController> CHALLENGE_ORDER =(o1, o2) -> compareChallenges(o1, o2);

    @Inject
    public W3SoloSeriesRepository(W3SoloSeriesStorageService storageService) {
        this.storageService = storageService;
    }

    public void setTooltipFtueClicked() {
        // Only a true flag is ever written here. Nothing in this class clears it except logout.
        SharedPreferences.Editor editor = storageService.prefs.edit();
        editor.putBoolean("SoloProgressionTooltipFtueClicked", true);
        editor.apply();
    }

    public void logout() {
        // Clears every key in the storage service's preferences, including the ladder markers
        // written through its setters.
        storageService.prefs.edit().clear().apply();
    }

    /**
     * For example, two challenges with the same start time and ids 12 and 7 sort 7 first. Only the
     * same start time and the same id give 0.
     */
    private static int compareChallenges(ChallengeController o1, ChallengeController o2) {
        // if the start time is the same, the one with the smaller id comes first
        if (o1.getStartTime().before(o2.getStartTime())) {
            return -1;
        } else if (o1.getStartTime().after(o2.getStartTime())) {
            return 1;
        } else if (o1.getChallengeId() < o2.getChallengeId()) {
            return -1;
        } else if (o1.getChallengeId() > o2.getChallengeId()) {
            return 1;
        } else {
            return 0;
        }
    }

    public long getLastAnimatedLadderChallenge() {
        return storageService.getLastAnimatedLadderChallenge();
    }

    public void setLastAnimatedLadderChallenge(long lastAnimatedLadderChallenge) {
        storageService.setLastAnimatedLadderChallenge(lastAnimatedLadderChallenge);
    }

    public void setLastAnimatedLadderUnlockLevel(long lastAnimatedLadderUnlockLevel) {
        storageService.setLastAnimatedLadderUnlockLevel(lastAnimatedLadderUnlockLevel);
    }

    public void setLastAnimatedLadderCompletionLevel(long lastAnimatedLadderCompletionLevel) {
        storageService.setLastAnimatedLadderCompletionLevel(lastAnimatedLadderCompletionLevel);
    }

    public void setLastAnimatedLadderRewardLevel(long lastAnimatedLadderRewardLevel) {
        storageService.setLastAnimatedLadderRewardLevel(lastAnimatedLadderRewardLevel);
    }

    /**
     * The key of the last bot unlocked alarm scheduled, so the same alarm is not scheduled twice.
     */
    public String getLastBotUnlockedAlarmString() {
        // Returns an empty string when no alarm key has been stored yet.
        return storageService.prefs.getString("LastBotUnlockedAlarmString", "");
    }

    public void setLastBotUnlockedAlarmString(String alarmString) {
        // Replaces the stored key, so only the most recently scheduled alarm is remembered.
        storageService.prefs.edit().putString("LastBotUnlockedAlarmString", alarmString).apply();
    }
}
