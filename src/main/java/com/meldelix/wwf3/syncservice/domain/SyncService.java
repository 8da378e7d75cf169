/*
 * Runs a background game sync when a start command asks for one and it is due. Each start command
 * reads a poll type from the intent extras and gets a delay for it from SyncServiceManager. It
 * adds that delay to the stored "LastSync" time and compares the sum with the current time. When
 * the sync is due, or for Force and Load requests, a new "WFSync" thread calls
 * GameSyncManager.refreshState. The injected managers are set in onCreate, so they can only be
 * used from then on.
 */
package com.meldelix.wwf3.syncservice.domain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import javax.inject.Inject;

/**
 * A service that runs a game sync when one is due.
 */
public class SyncService extends Service {
    static final String TAG = "SyncService";
    @Inject ConfigManager configManager;
    @Inject IUserCenter userCenter;
    @Inject SyncServiceManager syncServiceManager;
    @Inject GameSyncManager gameSyncManager;

    /**
     * Force and Load always sync, and Short and Long wait out their configured poll interval. C2dm
     * and SSPoll use a zero wait, so they run unless LastSync lies more than five seconds ahead of
     * the clock.
     */
    public enum SyncServicePollType {
        Force,
        Short,
        Long,
        C2dm,
        SSPoll,
        Load,
    }

    /**
     * Extra names that onStartCommand reads and that SyncServiceManager writes when it builds sync
     * intents.
     */
    public interface IntentKeys {
        public static final String POLL_TYPE = "PollType";
        public static final String GAME_ID = "GameId";
    }

    /**
     * Holds the type from the most recent start command; each sync thread takes a copy when it
     * is started.
     */
    SyncServicePollType pollType;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the @Inject fields, which onStartCommand and onTaskRemoved rely on.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        userCenter.getUserPreferences().setUnexpectedGLViewDetach(false);
    }

    /** {@inheritDoc} */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            new StringBuilder("onHandleIntent(intent=").append(intent.toString()).append(")");

            String pollType = intent.getStringExtra(IntentKeys.POLL_TYPE);

            // A missing extra means Short. Any other string must match an enum name exactly, or
            // valueOf throws IllegalArgumentException.
            this.pollType = pollType == null ? SyncServicePollType.Short : SyncServicePollType.valueOf(pollType);

            long syncDelayMS = 0;
            if (this.pollType == SyncServicePollType.Short) {
                syncDelayMS = syncServiceManager.getShortPollTime();
            } else if (this.pollType == SyncServicePollType.Long) {
                syncDelayMS = syncServiceManager.getLongPollTime();
            } else if (this.pollType == SyncServicePollType.C2dm) {
                syncDelayMS = 0;
            } else if (this.pollType == SyncServicePollType.SSPoll) {
                syncDelayMS = 0;
            }

            // The manager returns seconds, so this converts the delay to milliseconds to match
            // LastSync and currentTimeMillis. Force and Load keep zero because they bypass the
            // check anyway.
            syncDelayMS *= 1000;

            new StringBuilder("Sync Delay for ").append(this.pollType.name()).append(" is ").append(syncDelayMS);

            long lastSync = configManager.getLong("LastSync", 0L);

            // 5 second tolerance so a sync that is almost due still runs
            long now = System.currentTimeMillis() + 5000L;

            // For a 60-second short poll and a LastSync of 1,000,000 ms, this is 1,060,000. A
            // clock reading of 1,055,000 becomes 1,060,000 with the tolerance, so the sync runs.
            long scheduledTimeForNextPoll = lastSync + syncDelayMS;

            if (now >= scheduledTimeForNextPoll || this.pollType == SyncServicePollType.Force || this.pollType == SyncServicePollType.Load) {

                // Copied into a final local because the next start command overwrites the pollType
                // field while this thread may still be running.
                final SyncServicePollType requestPollType = this.pollType;
                Thread syncThread = new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // refreshState runs off the main thread. A missing user is logged and
                            // ends this thread with no retry.
                            gameSyncManager.refreshState(requestPollType, intent);
                        } catch (UserNotFoundException e) {
                            Log.e(TAG, "Error", e);
                            return;
                        }
                    }
                }, "WFSync");
                syncThread.start();
            } else {
                new StringBuilder("Skipping sync.  Not time to run: ").append(now).append(" must be >= ").append(scheduledTimeForNextPoll);
            }

        }
        // The service is not restarted if its process is killed, so the next sync waits for a new
        // start command.
        return START_NOT_STICKY;
    }
}
