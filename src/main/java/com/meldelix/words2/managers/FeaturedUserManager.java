/*
 * Keeps today's featured user and a history of past featured users in a private SharedPreferences
 * file. Dates are stored as day-of-year plus year, so cached values stop matching once the
 * calendar date changes. setMatchOfTheDay writes today's pick to memory and to preferences and
 * adds it to the history. getCachedMatchOfTheDay reads the pick back, rebuilding it through
 * getOrFetchDiscoverUserById and fetchDiscoverStats when only the stored ID is left.
 * getMotdExclusions turns the history into an ID list and purges it once 30 days have passed since
 * the last purge, while the game-create keys record whether a game was started today.
 */
package com.meldelix.words2.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.meldelix.wwf3.zlmc.data.ThreadMode;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.datamodel.DiscoverUser$SourceSetType;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.fab.domain.FABEOSConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeaturedUserManager {
    private static final String KEY_MOTD_DAY = "FeaturedUserMOTDDay";
    private static final String KEY_MOTD_YEAR = "FeaturedUserMOTDYear";
    private static final String KEY_GAME_CREATE_DAY = "FeaturedUserMOTDLastGameCreateDay";
    private static final String KEY_GAME_CREATE_YEAR = "FeaturedUserMOTDLastGameCreateYear";
    private static final String KEY_USER_ID = "FeaturedUserMOTDUserId";
    private static final String KEY_LAST_PLAYED_TIME = "FeaturedUserMOTDLastPlayedTime";

    private static final String KEY_FEATURED_HISTORY = "FeaturedUserHistory";
    private static final String KEY_FEATURED_HISTORY_LAST_DATE_PURGED = "FeaturedUserHistoryLastDatePurged";

    /**
     * The preferences are opened while the fields are initialized, so
     * Words2Application.getInstance() must already return the application before this class is
     * constructed.
     */
    private SharedPreferences prefs = Words2Application.getInstance().getSharedPreferences("FeaturedUserManager", Context.MODE_PRIVATE);
    private Words2ZLMCHttpRemoteService remoteService;

    /**
     * In-memory copy of today's pick. It is lost when the process restarts, which is why
     * getCachedMatchOfTheDay falls back to the stored user ID.
     */
    private DiscoverUser matchOfTheDay;
    private final MatchOfTheDayEOSConfig matchOfTheDayEOSConfig;
    private FABEOSConfig fabEOSConfig;

    @Inject
    public FeaturedUserManager(MatchOfTheDayEOSConfig matchOfTheDayEOSConfig, FABEOSConfig fabEOSConfig,
                               Words2ZLMCHttpRemoteService remoteService) {
        this.matchOfTheDayEOSConfig = matchOfTheDayEOSConfig;
        this.fabEOSConfig = fabEOSConfig;
        this.remoteService = remoteService;
    }

    /**
     * Reports today's pick through the callback: the in-memory copy if the stored date is today,
     * otherwise a rebuild from the stored ID, otherwise null. Example: with stored day 45 and
     * today day 46, both date checks fail and the callback gets null.
     */
    public void getCachedMatchOfTheDay(AppModelCallback<DiscoverUser> callback) {
        int day = prefs.getInt(KEY_MOTD_DAY, -1);
        int year = prefs.getInt(KEY_MOTD_YEAR, -1);
        // Without a stored value, the last-played time defaults to the current time in seconds,
        // not milliseconds.
        long lastPlayedTime = prefs.getLong(KEY_LAST_PLAYED_TIME, System.currentTimeMillis() / 1000);

        Calendar cal = Calendar.getInstance();
        int todayDay = cal.get(Calendar.DAY_OF_YEAR);
        int todayYear = cal.get(Calendar.YEAR);

        // Check cache first.
        if (todayYear == year && todayDay == day && matchOfTheDay != null) {
            callback.onComplete(matchOfTheDay);
            return;
        }

        // Fall back to the user id stored in preferences.
        long cachedUserId = prefs.getLong(KEY_USER_ID, -1);
        // IDs of zero or below, including the -1 default, count as no stored user.
        if (cachedUserId > 0
                && todayYear == year
                && todayDay == day) {
            // In this branch the callback is invoked by the lookup chain rather than directly by
            // this method.
            getOrFetchDiscoverUserById(cachedUserId,
                    lastPlayedTime,
                    callback,
                    ThreadMode.BackgroundThread);
        } else {
            callback.onComplete(null);
        }
    }

    /**
     * Records today's day and year as the date a game was created; hasGameBeenCreatedForMOTDToday
     * compares against these two values.
     */
    public void markUserAsPlayedForToday() {
        Calendar cal = Calendar.getInstance();
        int todayDay = cal.get(Calendar.DAY_OF_YEAR);
        int todayYear = cal.get(Calendar.YEAR);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_GAME_CREATE_DAY, todayDay);
        editor.putInt(KEY_GAME_CREATE_YEAR, todayYear);
        editor.apply();
    }

    public boolean hasGameBeenCreatedForMOTDToday() {
        Calendar cal = Calendar.getInstance();
        int todayDay = cal.get(Calendar.DAY_OF_YEAR);
        int todayYear = cal.get(Calendar.YEAR);
        int cachedDay = prefs.getInt(KEY_GAME_CREATE_DAY, -1);
        int cachedYear = prefs.getInt(KEY_GAME_CREATE_YEAR, -1);

        // Day-of-year alone would also match the same day in a different year, so both fields are
        // compared.
        return todayYear == cachedYear && todayDay == cachedDay;
    }

    /**
     * Tries local storage first. A null result or a thrown UserNotFoundException triggers a remote
     * fetch whose FeaturedUserManager$1 handler continues into fetchDiscoverStats, or reports
     * UserNotFound if no user came back.
     */
    public void getOrFetchDiscoverUserById(final long userId,
                                           final long lastPlayedTime,
                                           final AppModelCallback<DiscoverUser> callback,
                                           ThreadMode threadMode) {
        User user = null;
        try {
            user = Words2Application.getInstance().getLocalStorage().getUser(userId);
        } catch (UserNotFoundException e) {
            // The exception is only printed; user stays null, so the remote fetch below runs.
            e.printStackTrace();
        }

        if (user == null) {
            // We're missing the User object, fetch it first and then get the DiscoverStats
            Words2Application.getInstance().getUserCenter().getGWFUsers(Arrays.asList(new Long[] {userId}),
                    new FeaturedUserManager$1(this, callback, lastPlayedTime, threadMode));
        } else {
            // We have our User, go get the DiscoverStats
            fetchDiscoverStats(user, lastPlayedTime, callback, threadMode);
        }
    }

    /**
     * Wraps the user in a DiscoverUser tagged with the PLAYING_NOW server key and the given
     * last-played time, then requests discover stats for that single ID. FeaturedUserManager$2
     * receives the callback, the ID and the partly built DiscoverUser.
     */
    final void fetchDiscoverStats(@NonNull final User user,
                                  final long lastPlayedTime,
                                  final AppModelCallback<DiscoverUser> callback,
                                  ThreadMode threadMode) {
        final long userId = user.getUserId();
        List<Long> statsLookupList = Arrays.asList(new Long[]{userId});
        final DiscoverUser discoverUser = new DiscoverUser(user, null, null, user.getProfilePictureURL(),
                DiscoverUser$SourceSetType.PLAYING_NOW.getServerKey(), null, lastPlayedTime);
        remoteService.getBigDataDiscoverStats(statsLookupList,
                new FeaturedUserManager$2(this, callback, userId, discoverUser));
    }

    /**
     * Day, year and user ID are written through one editor, so a single apply() stores them
     * together with the history update.
     */
    public void setMatchOfTheDay(@NonNull DiscoverUser user) {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_YEAR);
        int year = cal.get(Calendar.YEAR);

        matchOfTheDay = user;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_MOTD_DAY, day);
        editor.putInt(KEY_MOTD_YEAR, year);
        editor.putLong(KEY_USER_ID, user.getUser().getUserId());
        //add the featured user to motd history
        String userId = String.valueOf(user.getUser().getUserId());
        if (!TextUtils.isEmpty(userId)) {
            // The stored set is copied before the add, because a set returned by getStringSet must
            // not be modified in place.
            Set<String> motdHistory = new HashSet<>(prefs.getStringSet(KEY_FEATURED_HISTORY, new HashSet<String>()));
            motdHistory.add(userId);
            editor.putStringSet(KEY_FEATURED_HISTORY, motdHistory);
        }
        editor.apply();
    }

    /**
     * Clears the history and stamps the purge time, which restarts the 30-day window checked in
     * getMotdExclusions.
     */
    public void purgeFeaturedUserHistory() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_FEATURED_HISTORY_LAST_DATE_PURGED, System.currentTimeMillis());
        editor.remove(KEY_FEATURED_HISTORY);
        editor.apply();
    }

    /**
     * With these keys gone, getCachedMatchOfTheDay returns null and hasGameBeenCreatedForMOTDToday
     * returns false, because the -1 defaults never match today; the history and its purge time are
     * kept.
     */
    public void purgeFeaturedUserToday() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(KEY_MOTD_DAY);
        editor.remove(KEY_MOTD_YEAR);
        editor.remove(KEY_USER_ID);
        editor.remove(KEY_LAST_PLAYED_TIME);
        editor.remove(KEY_GAME_CREATE_DAY);
        editor.remove(KEY_GAME_CREATE_YEAR);
        editor.apply();

        matchOfTheDay = null;
    }

    /**
     * The FAB config is only used when FAB is off and its MOTD flag is on; null means neither
     * config supplies a sort order.
     */
    public Integer getSortOrder() {
        if (matchOfTheDayEOSConfig.isEnabled()) {
            return matchOfTheDayEOSConfig.getFetchSortOrder();
        } else if (!fabEOSConfig.isFABEnabled() && fabEOSConfig.isMotdEnabled()) {
            return fabEOSConfig.getSortOrder();
        }

        return null;
    }

    /**
     * Returns the history as user ID strings without today's pick, or null when there is no
     * history or when this call has just purged it.
     */
    public List<String> getMotdExclusions() {
        final long now = System.currentTimeMillis();
        final long since = prefs.getLong(KEY_FEATURED_HISTORY_LAST_DATE_PURGED, 0);
        // A zero stamp means no purge was ever recorded, so the first call only starts the window
        // and still returns the history. Example: stamped at time T, any call at T plus 30 days or
        // later purges and returns null.
        final boolean firstTime = since == 0;
        final boolean expired = now >= since + DateUtils.DAY_IN_MILLIS * 30;
        if (firstTime) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_FEATURED_HISTORY_LAST_DATE_PURGED, System.currentTimeMillis());
            editor.apply();
        } else if (expired) {
            purgeFeaturedUserHistory();
            return null;
        }

        // The null default lets a missing history fall through to the final return null.
        Set<String> motdHistory = prefs.getStringSet(KEY_FEATURED_HISTORY, null);

        if (motdHistory != null) {
            // copy, so the set held by the preferences is left unchanged
            motdHistory = new HashSet<>(motdHistory);
            final int day = prefs.getInt(KEY_MOTD_DAY, -1);
            final int year = prefs.getInt(KEY_MOTD_YEAR, -1);
            Calendar cal = Calendar.getInstance();
            final int todayDay = cal.get(Calendar.DAY_OF_YEAR);
            final int todayYear = cal.get(Calendar.YEAR);
            final long userId = prefs.getLong(KEY_USER_ID, -1);

            // Today's pick is only removed while the stored date is today; a pick from an earlier
            // day stays in the returned list.
            if (userId > 0 && todayYear == year && todayDay == day) {
                motdHistory.remove(String.valueOf(userId));
            }

            return new ArrayList<>(motdHistory);
        }

        return null;
    }
}
