/*
 * Dagger module for the challenge feature. It supplies a Gson named "challenge_gson", the four
 * challenge database storages taken from ILocalStorage, and the SharedPreferences and supported
 * type lists given to its constructor. Gson, the storages and the preferences are @Singleton
 * within the component. The two supported type lists are returned as stored on each request and
 * may be null. The recently-expired type list is always empty.
 */
package com.meldelix.wfframework.challenge;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeRewardDatabaseStorage;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ChallengeDxModule {

    /**
     * Given at construction and returned unchanged by provideChallengeSharedPreferences.
     */
    private final SharedPreferences preferences;

    private List<String> supportedChallengeTypes;
    private List<String> supportedFutureChallengeTypes;

    /**
     *
     * @param supportedChallengeTypes List of active challenge types the client should support
     * @param supportedFutureChallengeTypes List of future challenge types the client should support
     */
    public ChallengeDxModule(@NonNull final SharedPreferences preferences,
                             @Nullable final List<String> supportedChallengeTypes,
                             @Nullable final List<String> supportedFutureChallengeTypes) {
        this.preferences = preferences;

        this.supportedChallengeTypes = supportedChallengeTypes;
        this.supportedFutureChallengeTypes = supportedFutureChallengeTypes;
    }

    @Provides
    @Named("challenge_gson")
    @Singleton
    public Gson provideGson() {
        // Reuses an instance already registered under this key, so all consumers of the key share
        // one Gson.
        Gson gson = GsonProvider.getInstance("challenge_gson");
        if(gson == null) {
            // With HTML escaping disabled, characters such as < and = are written as-is instead of
            // as unicode escapes.
            gson = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

            GsonProvider.registerInstance("challenge_gson", gson);
            // Reads the instance back, so the method returns whatever GsonProvider now holds under
            // the key.
            gson = GsonProvider.getInstance("challenge_gson");
        }

        return gson;
    }


    /***************************************************************************************
     * DATABASE
     ***************************************************************************************/
    @Provides
    @Singleton
    public ChallengeDatabaseStorage provideChallengeDatabaseStorage(ILocalStorage iLocalStorage) {
        // Delegates to ILocalStorage; @Singleton makes Dagger call this once per component and
        // reuse the result.
        return iLocalStorage.getChallengeStorage();
    }

    @Provides
    @Singleton
    public ChallengeGoalDatabaseStorage provideChallengeGoalDatabaseStorage(ILocalStorage iLocalStorage) {
        return iLocalStorage.getChallengeGoalStorage();
    }

    @Provides
    @Singleton
    public ChallengeRewardDatabaseStorage provideChallengeRewardDatabaseStorage(ILocalStorage iLocalStorage) {
        return iLocalStorage.getChallengeRewardStorage();
    }

    @Provides
    @Singleton
    public ChallengeIntervalRewardDatabaseStorage provideChallengeIntervalRewardDatabaseStorage(ILocalStorage iLocalStorage) {
        return iLocalStorage.getChallengeIntervalRewardStorage();
    }

    @Provides
    @Singleton
    public SharedPreferences provideChallengeSharedPreferences() {
        return this.preferences;
    }

    @Provides
    @Named("supported_challenge_types")
    @Nullable
    public List<String> provideSupportedChallengeTypes() {
        return this.supportedChallengeTypes;
    }

    @Provides
    @Named("supported_future_challenge_types")
    @Nullable
    public List<String> provideSupportedFutureChallengeTypes() {
        return this.supportedFutureChallengeTypes;
    }

    /**
     * Collections.emptyList is immutable, so a consumer that tries to add to it gets
     * UnsupportedOperationException.
     */
    @Provides
    @Named("supported_recently_expired_challenge_types")
    public List<String> provideSupportedRecentlyExpiredChallengeTypes() {
        // The app names no recently expired types to keep, so expired challenges stop updating.
        return java.util.Collections.emptyList();
    }
}
