/*
 * Classifies the signed-in user as new, lapsed or current from the most recent game update time
 * that GameRepository reports, and keeps that state in memory. The constructor registers for
 * GAMES_LOADED and USER_PLAYED and computes a first state right away. A GAMES_LOADED event
 * recomputes the state and locks it, and later loads are skipped until onLogout clears the lock.
 * When a lapsed user plays, the state moves to current and LAPSED_STATE_EXITED is broadcast.
 */
package com.meldelix.words2.user.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.data.GameRepository;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LapsedUserManager implements EventBus.IEventHandler
{
    private static String TAG = null;

    // lastPlayTime value of 0 means the user hasn't played any games
    private long lastPlayTime = 0;

    // 1 = new, 2 = lapsed, 3 = current
    private int lapsedState = 1;
    /**
     * Set only by load(true); while it is true, load returns immediately, and onLogout clears it.
     */
    private boolean loaded = false;
    private ConfigManager configManager;
    private GameRepository gameRepository;

    // the tag is only set up when the Adjust SDK is enabled
    static
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/user/domain/LapsedUserManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust"))
        {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/user/domain/LapsedUserManager;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/words2/user/domain/LapsedUserManager;-><clinit>()V");
        }
    }

    static void initStaticFields()
    {
        TAG = LapsedUserManager.class.getSimpleName();
    }

    /**
     * The handler is registered before the first load, and load(false) computes a state without
     * setting loaded, so a later GAMES_LOADED can still recompute it.
     */
    @Inject
    public LapsedUserManager(ConfigManager configManager,
                             GameRepository gameRepository)
    {
        this.configManager = configManager;
        this.gameRepository = gameRepository;

        // hook up events
        EventBus.getInstance().registerEvent(new Event.Type[]{
            Event.Type.GAMES_LOADED,
            Event.Type.USER_PLAYED
        }, this);

        // immediately load lapsed user manager
        this.load(false);
    }

    /**
     * Looks the instance up through the component from W2ComponentProvider instead of constructing
     * one.
     */
    public static LapsedUserManager sharedInstance()
    {
        return W2ComponentProvider.get().provideLapsedUserManager();
    }

    /**
     * The debug flag is checked before the zero test, so with debugLapsedUser on even a user with
     * no games is marked lapsed.
     */
    public void setLastPlayTime(long toSet)
    {
        lastPlayTime = toSet;

        // special case if debugLapsedUser flag is set
        if (this.configManager.getBoolean("debugLapsedUser", false))
        {
            this.setLapsedState(2);
            return;
        }

        // if lastPlayTime is 0, user is new
        if (lastPlayTime == 0)
        {
            this.setLapsedState(1);
            return;
        }

        // check to see if user is lapsed; lapsed after one week
        long lapseTime = 604800000L;

        // The limit is 7 × 86,400,000 ms. A last play 8 days ago gives 691,200,000 > 604,800,000,
        // which means lapsed (2). Exactly 7 days is not greater, so the user is current (3), and
        // so is a lastPlayTime in the future.
        boolean isLapsed = (Calendar.getInstance().getTimeInMillis() - lastPlayTime) > lapseTime;
        if (isLapsed)
        {
            this.setLapsedState(2);
        }
        else
        {
            this.setLapsedState(3);
        }
    }
    /**
     * No range check is made; a value outside 1–3 makes isUserNew, isUserLapsed and isUserCurrent
     * all return false.
     */
    public void setLapsedState(int state)
    {
        new StringBuilder("setLapsedState - Setting state to: ").append(Integer.toString(state));

        lapsedState = state;
    }

    public int getUserStatus()
    {
        return lapsedState;
    }

    public boolean isUserCurrent()
    {
        return lapsedState == 3;
    }

    public boolean isUserLapsed()
    {
        return lapsedState == 2;
    }

    public boolean isUserNew()
    {
        return lapsedState == 1;
    }

    /**
     * Synchronized so that concurrent callers cannot both pass the loaded check at the same time.
     */
    public synchronized void load(boolean force)
    {
        if (this.loaded)
        {
            return;
        }

        if (force)
        {
            this.loaded = true;
        }

        Date latestGameUpdatedAt = this.gameRepository.getMostRecentGameUpdatedAt();
        // When there are no games the date is null, which maps to 0 and then to the new state.
        long latestGameUpdatedAtTimeInMillis = latestGameUpdatedAt == null ? 0 : latestGameUpdatedAt.getTime();
        this.setLastPlayTime(latestGameUpdatedAtTimeInMillis);
    }

    public void exitLapsedState()
    {
        // Does nothing unless the user is currently lapsed, so repeated calls dispatch the event
        // at most once per lapse.
        if (this.isUserLapsed())
        {
            // clear flag if necessary
            if (this.configManager.getBoolean("debugLapsedUser", false))
            {
                // Clearing the flag keeps a later setLastPlayTime from forcing the lapsed state
                // back.
                this.configManager.setBoolean("debugLapsedUser", false);
            }

            // set state
            this.setLapsedState(3);

            // broadcast event
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LAPSED_STATE_EXITED));
        }
    }

    // Event Handler
    @Override
    public void onEventDispatched(final Event event)
    {
        switch (event.getEventType())
        {
            case USER_PLAYED:
                // While the user is not lapsed, the registration stays in place and later plays
                // keep arriving here.
                if (this.isUserLapsed())
                {
                    // mark state
                    this.exitLapsedState();

                    // just deregister event altogether
                    EventBus.getInstance().deregisterEvent(Event.Type.USER_PLAYED, this);
                }
                break;

            case GAMES_LOADED:
                // Forces a recompute from the freshly loaded games and sets loaded, which freezes
                // the state until onLogout.
                this.load(true);
                break;

            default:
                break;
        }
    }

    /**
     * After this the state is new again, and the next load call recomputes because loaded is
     * false.
     */
    public void onLogout()
    {
        this.lastPlayTime = 0;
        this.lapsedState = 1;
        this.loaded = false;
    }
}
