/*
 * Classifies the signed-in user as new (1), lapsed (2) or current (3) from the time of their most
 * recently updated game. It loads once on construction, reloads after each game database sync
 * until a sync-triggered load marks it loaded, and leaves the lapsed state when a move is
 * submitted, dispatching LAPSED_HAS_RETURNED. onLogout resets the fields so the next load
 * recomputes.
 */
package com.meldelix.wfframework.user;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LapsedUserManager implements EventBus.IEventHandler
{
  private static final String TAG = LapsedUserManager.class.getSimpleName();
  private long lastPlayTime = 0L;
  /**
   * Starts at 1 (new) until a load computes the real state.
   */
  private int lapsedState = 1;
  /**
   * Set only by a sync-triggered load; while false, every load queries the game repository again.
   */
  private boolean loaded = false;
  private ConfigManager configManager;

  @Inject
  public LapsedUserManager(ConfigManager configManager)
  {
    this.configManager = configManager;
    EventBus.getInstance().registerEvent(new Event.Type[] { Event.Type.GAMES_DB_UPDATED_AFTER_SYNC, Event.Type.GAME_MOVE_SUBMITTED }, this);
    // Passes false so this first load does not block the reload that follows the next sync.
    load(false);
  }

  public static LapsedUserManager sharedInstance()
  {
    return WFComponentProvider.get().provideLapsedUserManager();
  }

  public void setLastPlayTime(long lastPlayTime)
  {
    this.lastPlayTime = lastPlayTime;
    // The debug flag forces the lapsed state regardless of the stored time.
    if (this.configManager.getBoolean("debugLapsedUser", false))
    {
      setLapsedState(2);
      return;
    }
    if (lastPlayTime == 0L)
    {
      setLapsedState(1);
      return;
    }
    // Lapsed when the last play is more than seven days ago
    if (Calendar.getInstance().getTimeInMillis() - this.lastPlayTime > 604800000L)
    {
      setLapsedState(2);
      return;
    }
    setLapsedState(3);
  }

  public void setLapsedState(int lapsedState)
  {
    new StringBuilder("setLapsedState - Setting state to: ").append(Integer.toString(lapsedState));
    this.lapsedState = lapsedState;
  }

  public int getUserStatus()
  {
    return this.lapsedState;
  }

  public boolean isUserCurrent()
  {
    return this.lapsedState == 3;
  }

  public boolean isUserLapsed()
  {
    return this.lapsedState == 2;
  }

  public boolean isUserNew()
  {
    return this.lapsedState == 1;
  }

  public synchronized void load(boolean markLoaded)
  {
    if (!this.loaded)
    {
      if (markLoaded)
        this.loaded = true;
      // With no games, the repository returns null, which becomes 0 and makes the user new.
      Date mostRecentGameUpdatedAt = com.meldelix.words2.W2ComponentProvider.get().provideGameRepository().getMostRecentGameUpdatedAt();
      setLastPlayTime(mostRecentGameUpdatedAt == null ? 0L : mostRecentGameUpdatedAt.getTime());
    }
  }

  public void exitLapsedState()
  {
    if (isUserLapsed())
    {
      // Clears the debug flag so a later setLastPlayTime does not force the user back into the
      // lapsed state.
      if (this.configManager.getBoolean("debugLapsedUser", false))
        this.configManager.setBoolean("debugLapsedUser", false);
      setLapsedState(3);
      EventBus.getInstance().dispatchEvent(new Event(Event.Type.LAPSED_HAS_RETURNED));
    }
  }

  @Override
  public void onEventDispatched(Event event)
  {
    switch (event.getEventType())
    {
    case GAMES_DB_UPDATED_AFTER_SYNC:
      load(true);
      break;
    case GAME_MOVE_SUBMITTED:
      // After a lapsed user returns, move events are no longer needed, so this handler stops
      // listening for them; a non-lapsed user keeps the registration.
      if (isUserLapsed())
      {
        exitLapsedState();
        EventBus.getInstance().deregisterEvent(Event.Type.GAME_MOVE_SUBMITTED, this);
      }
      break;
    default:
      break;
    }
  }

  public void onLogout()
  {
    // Clearing loaded lets the next load query the repository again for the new account.
    this.lastPlayTime = 0L;
    this.lapsedState = 1;
    this.loaded = false;
  }
}
