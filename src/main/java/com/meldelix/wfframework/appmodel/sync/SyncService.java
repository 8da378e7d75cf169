package com.meldelix.wfframework.appmodel.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import javax.inject.Inject;

/**
 * Background Service to handle game updates.
 */
public class SyncService extends Service {

    /**
    * The type of poll that the SyncService is being told to do
    */
    public enum SyncServicePollType {
        Force, // Skip the time check
        Short,
        Long,
        Background,
        C2dm,
        C2dmFail,
        SSPoll,
        Load,
        GameActionResponse, // after a game action whose answer says the client is behind
    }

    /** So that we may debug this more easily */
    private static final boolean DEBUG_SYNC = false;
    /** Slack added to the current time when checking whether the wait has passed, in milliseconds */
    private static final long BG_POLL_DELAY = 5 * 1000;
    private static final long ONE_SECOND = 1000;

    /** Tag to assign our thread */
    private static final String SERVICE_TAG = "WFSync";

    /** Log tag */
    static final String LOG_TAG = SyncService.class.getSimpleName();

    /** The tag to describe what type of update we need */
    SyncServicePollType mPollType;
    /** The game id to update */
    private long mGameId;

    @Inject
    IGameCenter mGameCenter;

    @Inject
    SyncServiceManager mSyncServiceManager;

    @Inject
    IUserCenter mUserCenter;

    @Inject
    ConfigManager mConfigManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onStartCommand, so the injected fields are set before any intent is
        // handled.
        WFComponentProvider.get().inject(this);
    }

    /**
     * A PollType extra must be the exact name of an enum constant, since valueOf throws on
     * anything else; a missing extra means Short.
     */
    @Override
    public int onStartCommand(Intent data, int flags, int startId) {
        // With no intent there is nothing to poll, so only the next sync is scheduled.
        if (data == null) {
            mSyncServiceManager.scheduleSync(this);
        } else
            onHandleIntent(data);
        // The system will not restart this service with a null intent after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent data) {
        return null;
    }

    /**
     * Seconds, not milliseconds; converted to milliseconds after the switch.
     */
    private long getShortPollTime() {
        return mConfigManager.getLong("ShortPollTimer", 60);
    }

    /**
     * This is read as milliseconds; the Background case divides it down to seconds.
     */
    private long getBackgroundPollTime() {
        return ((mUserCenter.getUserPreferences()).getBackgroundNotificationInterval());
    }

    private long getLongPollTime() {
        return mConfigManager.getLong("LongPollTimer", 120);
    }

    /**
     * A default of 0 means the first check always passes.
     */
    private long getLastUpdateTime() {
        return mConfigManager.getLong("LastSync", 0);
    }

    /**
     * Stored in milliseconds, to match System.currentTimeMillis in the check below.
     */
    final void resetLastUpdateTime() {
        mConfigManager.setLong("LastSync", System.currentTimeMillis());
    }

    /**
     * Check if we should go ahead and perform an update check
     * 
     * @param intent
     *            The intent to determine what type of update we want to do
     */
    private void onHandleIntent(Intent intent) {
        // Get the new extras
        String tmpS = intent.getStringExtra("PollType");
        // This is a weird quirk where we are sending out the actual enum value
        // as string for the
        // service just because of the various transitions we can take
        mPollType = tmpS == null ? SyncServicePollType.Short : SyncServicePollType.valueOf(tmpS);
        // Keep this around so we don't have to do a full update
        mGameId = intent.getLongExtra("GameId", 0);

        // Seconds until the multiply below; Force, Load, C2dm and SSPoll keep 0 and so never wait.
        long waitTime = 0;
        // This makes sure that we don't overlap with the last poll.
        switch (mPollType) {
            case Short:
                waitTime = getShortPollTime();
                break;

            case Background:
            case C2dmFail:
                // Milliseconds to whole seconds, e.g. 900500 becomes 900 and then 900000 after the
                // multiply; the remainder is dropped.
                waitTime = getBackgroundPollTime() / ONE_SECOND;
                break;

            case C2dm:
            case SSPoll:
                break;

            // Falls through to default, which only breaks, so Long keeps its value.
            case Long:
                waitTime = getLongPollTime();
            default:
                break;
        }

        // Seconds to milliseconds, e.g. a Short wait of 60 becomes 60000.
        waitTime = waitTime * 1000;

        long lastUpdateTime = getLastUpdateTime();
        // The 5 second slack lets a poll run a little early: with LastSync at T and a 60 second
        // wait, it runs from T + 55000 ms on. Force and Load skip the check.
        if (System.currentTimeMillis() + BG_POLL_DELAY >= (lastUpdateTime + waitTime) || 
                mPollType == SyncServicePollType.Force || mPollType == SyncServicePollType.Load) {
            // The refresh goes on its own thread so the network work stays off the thread that
            // calls onStartCommand.
            final SyncServicePollType pollType = mPollType;
            final long gameId = mGameId;
            Thread t = new Thread(new Runnable() {

                @Override
                public void run() {
                    // A game id of 0 means no single game was named, so everything is refreshed.
                    // A named game is marked out of sync first, so the refresh resyncs it.
                    if (gameId != 0) {
                        mGameCenter.markGameAsOutOfSync(gameId, "Resync requested by the sync service");
                    }
                    try {
                        mGameCenter.refreshState(pollType);
                    } catch (com.meldelix.words2.user.data.UserNotFoundException e) {
                        // no user, nothing to refresh
                    }

                }

            }, SERVICE_TAG);

            t.start();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Runs when the user removes the app's task; the flag is cleared here.
        mUserCenter.getUserPreferences().setUnexpectedGLViewDetach(false);
     
    }
    
    
}
