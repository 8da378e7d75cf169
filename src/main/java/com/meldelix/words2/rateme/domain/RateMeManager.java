/*
 * Singleton that takes seven collaborators by injection and keeps each in a final field. They are
 * the popup manager, user preferences, rate-me EOS settings, lapsed-user manager, application,
 * connectivity manager and the app version name. The class has no methods beyond its constructor.
 */
package com.meldelix.words2.rateme.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The rate-me prompt.
 */
@Singleton
public class RateMeManager {
    private final PopupManager popupManager;
    private final Words2UserPreferences userPreferences;
    private final RateMeEOSConfig rateMeEOSConfig;
    private final LapsedUserManager lapsedUserManager;
    private final Words2Application application;
    private final Words2ConnectivityManager connectivityManager;
    /**
     * Filled from the String binding qualified as "version_name", so an unqualified String binding
     * does not satisfy it.
     */
    private final String versionName;

    /**
     * Stores each argument as given, with no null checks.
     */
    @Inject
    public RateMeManager(PopupManager popupManager, Words2UserPreferences userPreferences, RateMeEOSConfig rateMeEOSConfig,
                         LapsedUserManager lapsedUserManager, Words2Application application,
                         Words2ConnectivityManager connectivityManager, @Named("version_name") String versionName) {
        this.popupManager = popupManager;
        this.userPreferences = userPreferences;
        this.rateMeEOSConfig = rateMeEOSConfig;
        this.lapsedUserManager = lapsedUserManager;
        this.application = application;
        this.connectivityManager = connectivityManager;
        this.versionName = versionName;
    }
}
