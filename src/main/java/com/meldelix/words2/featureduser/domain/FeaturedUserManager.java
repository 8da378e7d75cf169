package com.meldelix.words2.featureduser.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks the featured user (MOTD) state in a private prefs file: the day a game was last created
 * for it, and the history of users excluded from fetches.
 */
@Singleton
public class FeaturedUserManager {
  /**
   * Read from the application singleton when the field is set, so that instance must exist before
   * this manager is built.
   */
  private SharedPreferences prefs =  Words2Application.getInstance().getSharedPreferences("FeaturedUserManager", Context.MODE_PRIVATE);

  private final MatchOfTheDayEOSConfig matchOfTheDayConfig;
  private EventBus eventBus;

  @Inject
  public FeaturedUserManager(MatchOfTheDayEOSConfig config, EventBus bus) {
    matchOfTheDayConfig = config;
    eventBus = bus;
  }

  /**
   * The day is stored as day-of-year plus year, because day-of-year alone repeats every year.
   */
  public void markUserAsPlayedForToday() {
    Calendar calendar = Calendar.getInstance();
    int yearDayStart = calendar.get(Calendar.DAY_OF_YEAR);
    int yearStart = calendar.get(Calendar.YEAR);

    // Store the date we last created a game
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("FeaturedUserMOTDLastGameCreateDay", yearDayStart);
    editor.putInt("FeaturedUserMOTDLastGameCreateYear", yearStart);
    editor.apply();

    // Alert that we have created a game for motd being the reason
    Event featuredUserChangedEvent = new Event(Event.Type.FEATURED_USER_CHANGED);
    // The event is sent after apply(), so listeners that read prefs see the new day, because
    // apply() updates the in-memory values at once.
    eventBus.dispatchEvent(featuredUserChangedEvent);
  }

  /**
   * Check whether a game has already been created for MOTD today
   *
   * @return true if a game was already created for MOTD today, false otherwise
   */
  public boolean hasGameBeenCreatedForMOTDToday() {
    Calendar calendar = Calendar.getInstance();
    int yearDayStart = calendar.get(Calendar.DAY_OF_YEAR);
    int yearStart = calendar.get(Calendar.YEAR);

    // Check to see if we've already created a game for featured user today
    int lastYearDay = prefs.getInt("FeaturedUserMOTDLastGameCreateDay", -1);
    int lastYearDayYear = prefs.getInt("FeaturedUserMOTDLastGameCreateYear", -1);

    // Missing keys read as -1, which is never a valid day or year, so no record means false.
    return yearStart == lastYearDayYear && yearDayStart == lastYearDay;
  }

  /**
   * This also restarts the 30-day purge clock, so the next purge comes 30 days from now.
   */
  public void purgeFeaturedUserHistory() {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong("FeaturedUserHistoryLastDatePurged", System.currentTimeMillis());
    editor.remove("FeaturedUserHistory");
    editor.apply();
  }

  public void purgeFeaturedUserToday() {
    SharedPreferences.Editor editor = prefs.edit();

    // Remove today's featured user
    editor.remove("FeaturedUserMOTDDay");
    editor.remove("FeaturedUserMOTDYear");
    editor.remove("FeaturedUserMOTDUserId");
    editor.remove("FeaturedUserMOTDLastPlayedTime");

    // Remove the flag indicating we created a game for the last featured user
    editor.remove("FeaturedUserMOTDLastGameCreateDay");
    editor.remove("FeaturedUserMOTDLastGameCreateYear");
    editor.apply();

    // Alert that we have purged the Featured User for MOTD being the reason
    Event featuredUserChangedEvent = new Event(Event.Type.FEATURED_USER_CHANGED);
    eventBus.dispatchEvent(featuredUserChangedEvent);
  }

  public Integer getSortOrder() {
    // Null when MOTD is off, which means no sort order at all.
    return (matchOfTheDayConfig.isEnabled() ? matchOfTheDayConfig.getFetchSortOrder() : null);
  }

  /**
   * Returns null both right after a purge and when no history exists, so callers cannot tell the
   * two apart.
   */
  public List<String> getMotdExclusions() {
    boolean needToPurge = false;
    long nowTime = System.currentTimeMillis();
    long motdHistoryLastPurgeTime = prefs.getLong("FeaturedUserHistoryLastDatePurged", 0L);
    if (motdHistoryLastPurgeTime == 0L) {
      // didn't track the time of the last purge, so start tracking it now
      needToPurge = false;
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong("FeaturedUserHistoryLastDatePurged", System.currentTimeMillis());
      editor.apply();
    } else if (nowTime >= (motdHistoryLastPurgeTime + (60L * 60 * 24 * 30 * 1000))) {
      // the history is purged once it is 30 days old
      needToPurge = true;
    }

    if (needToPurge) {
      // clear the last history
      purgeFeaturedUserHistory();
      return null;
    } else {
      // the previously featured users are excluded from the fetch
      Set<String> motdHistory = prefs.getStringSet("FeaturedUserHistory", null);

      if (motdHistory != null) {
        // work on a copy; the set returned by getStringSet must not be modified
        motdHistory = new HashSet<>(motdHistory);

        // get the date from when the current featured match started
        int prevYearDay = prefs.getInt("FeaturedUserMOTDDay", -1);
        int prevYearDayYear = prefs.getInt("FeaturedUserMOTDYear", -1);
        Calendar calendar = Calendar.getInstance();
        int yearDay = calendar.get(Calendar.DAY_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);

        // get the ID of the current featured user
        long motdFetchedUserId = prefs.getLong("FeaturedUserMOTDUserId", -1L);

        // if the current featured user is still the same user as the day started then remove
        // it from the exclusions so that it can be fetched again today.
        if (motdFetchedUserId > 0 && year == prevYearDayYear && yearDay == prevYearDay) {
          motdHistory.remove(String.valueOf(motdFetchedUserId));
        }

        return new ArrayList<String>(motdHistory);
      } else {
        return null;
      }
    }
  }

}
