/*
 * Collects analytics events as JSON objects, uploads them in batches through the injected
 * TrackProvider, and keeps failed batches on disk so they can be sent again. Each public tracking
 * call builds a key/value map and adds common identity fields. It then passes the map to
 * enqueueEvent, which appends it to pendingEvents under jsonLock and calls flushCache once the
 * batch size is reached or the event is immediate. Upload results come back through uploadCallback
 * as TrackCache entries in pendingUploads, each paired with one released eventPermits permit that
 * wakes the cache thread. That thread deletes the files of uploaded batches, writes failed ones to
 * files, resends them through flush, and schedules a backed-off flush alarm while uploads keep
 * failing. onStart and onStop count nested activities and, once sessionTimeoutSeconds pass with
 * none active, report session end, session length and the stats gathered through the session-stat
 * methods.
 */
package com.meldelix.wfframework.analytics.ztrack;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.features.domain.FeatureManagerListener;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.wwf3.analytics.data.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.toybox.network.track.TrackProvider;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.toybox.utils.Expression;
import com.meldelix.words2.common.utils.backoff.ExponentialBackOff;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wwf3.analytics.domain.AnalyticsConfig;
import com.meldelix.wfframework.analytics.ValueAndMilestoneSessionValue;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf2.free.TrackCache;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Legacy ZTrack manager: batches events, uploads them and caches failed uploads on disk.
 */
@Singleton
public class LegacyZTrackManager implements FeatureManagerListener, ZTrackManager {
  /**
   * Tag for the log lines written when a wait on jsonLock is interrupted.
   */
  private static final String logTag = LegacyZTrackManager.class.getSimpleName();

  /**
   * Copied as a string from the last ZTrackConfig given to init and sent with every event by
   * addCommonParams; null until init runs.
   */
  private String gameId;
  private String clientId;
  private TrackProvider trackProvider;
  /**
   * Read only on the ztAssociateWithUid path, where it adds a ts field even when the caller passes
   * false.
   */
  private boolean alwaysTimestamp;
  /**
   * Count of pending events at which enqueueEvent flushes; while it is still 0 before init, every
   * event triggers a flush.
   */
  private int batchSize;
  /**
   * Number of started but not yet stopped activities; a session starts when this goes from 0 to 1,
   * and the end timer is armed when it falls back to 0.
   */
  private int activeSessionDepth;
  /**
   * Set on the first onStart and never cleared afterwards, so only that first call reports a cold
   * start.
   */
  private boolean sessionStarted;
  /**
   * Events not yet handed to the provider; read and replaced only while jsonLock is held.
   */
  private JSONArray pendingEvents;
  /**
   * Checked by most tracking calls; onFeatureChanged can only turn it off, and only init turns it
   * back on.
   */
  private boolean enabled;
  private boolean debugLogging = false;
  /**
   * Zero means no value has been drawn yet; see sessionRandomNegative.
   */
  private int randomNegative;
  /**
   * Non-null while a session end is scheduled; onStart cancels it to continue the same session,
   * and the timer task clears it when it fires.
   */
  Timer sessionEndTimer;
  /**
   * Delay between the last onStop and the session end report, converted to milliseconds when the
   * timer is scheduled.
   */
  private int sessionTimeoutSeconds;
  /**
   * Guarded by its own monitor, because registration and the loop in onStart may run on different
   * threads.
   */
  private Set<ZTrackReporter> reporters;
  /**
   * Wall-clock milliseconds at which the current session started, or -1 when no length is waiting
   * to be reported.
   */
  long sessionStartTime = -1;

  /**
   * Receives SESSION_STARTED and SESSION_ENDED events carrying the time in seconds.
   */
  EventBus eventBus;

  /**
   * Keyed by kingdom, phylum and field joined with "/#/"; filled by the synchronized stat methods
   * and read and cleared by the session end task under the same monitor.
   */
  Map<String, ValueAndMilestoneSessionValue> sessionStats;
  /**
   * Milliseconds summed per name by ztSessionStatTimingAdd and reported as whole seconds at
   * session end.
   */
  Map<String, Long> sessionTimings;

  /**
   * Cache Handling
   */

  int networkBatchSize;
  /**
   * Together with networkBatchSize, the queue length the cache thread keeps when trimming, picked
   * by whether a network is active. maxBatchEvents caps the events flush puts in one request, and
   * when it is zero, failed uploads are not queued again.
   */
  int offlineBatchSize;
  int maxBatchEvents;

  /**
   * Starts with no permits, so the cache thread blocks until work arrives. Each TrackCache added,
   * from disk or from an upload result, releases one; trimming and flushing take back spare ones.
   */
  final Semaphore eventPermits = new Semaphore(0, false);

  // Semaphore lock for concurrency coverage around threading
  private final static Semaphore jsonLock = new Semaphore(1,true);

  // Cache variables
  private Expression cacheTrimExpression;
  /**
   * Set by init; null when the directory can't be created, and in that case the cache thread is
   * not started.
   */
  File cacheDir;
  /**
   * Application context from init, used for the cache directory, network checks, device ids and
   * alarms.
   */
  Context context;

  /**
   * Optional; when set, it supplies the id pair for count events and the primary pair for every
   * event, and an empty second value holds back the session start report in onStart.
   */
  private ZTrackManager.ITrackingSnidSnuidProvider userIdProvider;

  private ExceptionLogger exceptionLogger;

  // Whether or not ztrack is enabled feature (uses ztrack expression)
  private final IFeatureManager featureManager;

  // Event filter to allow us to turn on/off events
  private LegacyZTrackFilter eventFilter;

  /**
   * Kept after the constructor reads the sampling optimization from it.
   */
  private EOSManager eosManager;

  /**
   * Hand-off list from the upload callback to the cache thread, guarded by its own monitor; the
   * thread drains it into eventQueue on each pass.
   */
  LinkedList<TrackCache> pendingUploads = new LinkedList<TrackCache>();
  private LegacyZTrackManager.CacheRunnable cacheRunnable = new LegacyZTrackManager.CacheRunnable();
  /**
   * Created with the object but started only by init, and at most once, since Thread rejects a
   * second start with IllegalThreadStateException.
   */
  private Thread cacheThread = new Thread(this.cacheRunnable, "ANALYTICS_CACHE_THREAD_NAME");

  /**
   * Body of the cache thread. Its queues, counters and flags other than flushRequested are touched
   * only on that thread, because flush is called only from run.
   */
  final class CacheRunnable implements Runnable {
    /**
     * Failed batches waiting for flush to send them again.
     */
    private LinkedList<TrackCache> readyEvents = new LinkedList<TrackCache>();
    /**
     * Orders entries by their timestamp strings, so millisecond keys with the same number of
     * digits come out oldest first; the capacity of 12 only sizes the heap.
     */
    private PriorityQueue<TrackCache> eventQueue = new PriorityQueue<TrackCache>(12, new Comparator<TrackCache>() {
      @Override
      public int compare(TrackCache trackCache, TrackCache trackCache2) {
        return trackCache.timestamp.compareTo(trackCache2.timestamp);
      }
    });

    /**
     * Zero before the first flush, so the one-minute condition in run already holds on the first
     * successful pass.
     */
    private long lastFlushTime = 0;

    /**
     * Counts only passes that polled an entry; trimming runs when it reaches a multiple of 5.
     */
    int loopCount = 0;

    // Connectivity and upload flag
    private boolean uploadSucceeded = false;

    /**
     * Set from other threads by tryFlush and read inside flushLock in run.
     */
    private boolean flushRequested;
    private Object flushLock = new Object();

    // Flush alarm flags and intervals
    private ExponentialBackOff backOff;
    /**
     * elapsedRealtime value at which the scheduled flush alarm fires; lets run skip rescheduling
     * while that alarm is still pending.
     */
    private long nextAttemptTime;

    @Override
    public void run() {
      // Start with 5 seconds, multiply by the backoff multiplier, top out at a 6 hours, and stop at a maximum of 24hrs
      backOff = new ExponentialBackOff();
      // With no randomization, each wait follows from the other settings alone.
      backOff.setRandomizationFactor(0.0);
      backOff.setMultiplier(4.0);
      backOff.setMaxIntervalMillis(21600000);
      // Once the elapsed limit is passed, the loop below treats -1 from nextBackOffMillis as the
      // end of retries and cancels the alarm.
      backOff.setMaxElapsedTimeMillis(86400000);
      backOff.setInitialIntervalMillis(5000);

      // Re-queue the events left on disk
      for (File file : getCacheDir().listFiles()) {
        // Each file left from an earlier run becomes a queued entry with its own permit, so the
        // loop handles all of them before any new upload happens.
        eventQueue.add(new TrackCache(LegacyZTrackManager.this, file));
        eventPermits.release();
      }

      while (true) {
        try {
            try {
                // Blocks until a permit is available; an interrupt is swallowed and the pass goes
                // on, and an empty queue is handled below.
                eventPermits.acquire();
            } catch (InterruptedException e) {
              // Ignore the interruption and carry on
            }

          // Assert that we have a directory to store cache files
          if (getCacheDir() == null)
            cacheDir = new File(context.getCacheDir(), "analytics_cache");
          // The directory can disappear while the app runs. It is recreated here, and if that
          // fails the thread logs and returns, which ends caching for the process.
          if (!getCacheDir().exists() && !getCacheDir().mkdirs()) {
            getExceptionLogger().caughtException(new IllegalStateException("Cache directory: " + getCacheDir().getAbsolutePath() + ", was deleted and could not created again."));
            return;
          }

          // Grab the pending list and add them
          synchronized (pendingUploads) {
            // Draining under the list's monitor keeps the callback from adding entries while they
            // are copied and cleared.
            eventQueue.addAll(pendingUploads);
            pendingUploads.clear();
          }

          // If we reach a state where our event queue is empty, but we have permits, we have to watch for that situation and loop
          // back around and wait until we have work again.
          final TrackCache trackCache = eventQueue.poll();
          if (trackCache == null) continue;
          File cacheFile = trackCache.getCachedFile();

          // If the upload succeeded, flag it and delete its cached file
          if (trackCache.succeeded) {
            // Marks the network as working, which resets the backoff and allows a flush below.
            uploadSucceeded = true;
            // A batch that was sent again from disk is done once uploaded, so its file is removed.
            if (cacheFile.exists())
              cacheFile.delete();
          } else {
            // If the upload failed and the file doesn't exist, write the events back to disk
            if (!cacheFile.exists()) {
              // Only a batch that was never written counts as a new failure; a failed resend of an
              // existing file leaves uploadSucceeded as it was.
              uploadSucceeded = false;
              // trimEvents may shorten the list, and a batch left empty is neither written nor
              // queued to be sent again.
              trackCache.trimEvents();
              if (trackCache.events.length() > 0) {
                try {
                  // createNewFile returns false when the file already exists, and then nothing is
                  // written.
                  if (cacheFile.createNewFile()) {
                    FileOutputStream stream = new FileOutputStream(cacheFile);
                    try {
                      // Writes the JSON array text using the platform default charset.
                      stream.write(trackCache.events.toString().getBytes());
                    } finally {
                      stream.close();
                    }
                  }
                } catch (IOException e) {
                  // Removes a partly written file so a later pass can't read a broken batch from
                  // it.
                  cacheFile.delete();
                  CacheException cacheException = new CacheException("Caching Event: " + trackCache.toString() + " failed.", e);
                  getExceptionLogger().caughtException(cacheException);
                }
              }
            }

            // Add to ready list
            if (trackCache.events.length() > 0)
              readyEvents.add(trackCache);
          }

          // Every fifth pass, drop the oldest queued events beyond the batch limit
          if (++loopCount % 5 == 0) {
            int eventCount = eventQueue.size();
            // Online and offline use separate limits, checked at the time of each trim.
            int limitCount = (CurrentDevice.hasActiveNetwork(context) ? networkBatchSize : offlineBatchSize);
            // eventCount starts as the number of queued entries minus the limit, and each drop
            // subtracts that entry's event count instead. For example, 12 entries with a limit of
            // 10 leave 2; dropping an oldest entry of one event leaves 1, and a second such drop
            // leaves 0 and ends the loop. An oldest entry of three events stops it at once.
            while ((eventCount -= limitCount) > 0) {
              // Stops when the queue is empty or the oldest entry holds more events than the
              // remaining excess.
              if (eventQueue.peek() == null || eventQueue.peek().events.length() > eventCount)
                break;
              // poll removes the oldest entry, so the most recent batches are the ones kept.
              TrackCache dequeuedEvent = eventQueue.poll();
              // Delete cached file
              File cachedFile = dequeuedEvent.getCachedFile();
              if (cachedFile.exists()) {
                cachedFile.delete();
              }

              // Takes back the dropped entry's permit when one is spare. Only this thread acquires
              // permits, so a positive count means this call returns at once.
              if (eventPermits.availablePermits() > 0)
                eventPermits.acquireUninterruptibly();

              limitCount = dequeuedEvent.events.length();
            }
          }

          // Schedule or cancel the flush alarm
          AlarmManager mgr;
          PendingIntent pi;

          // flushLock makes the alarm update and the flush decision atomic with respect to
          // tryFlush.
          synchronized (flushLock){
            if (uploadSucceeded){
              backOff.reset();
              // A success resets the backoff so the next failure starts again from the first
              // interval, and cancels any pending flush alarm. FLAG_UPDATE_CURRENT yields the
              // PendingIntent matching the alarm, since the action is the same, which is what
              // cancel needs.
              pi = PendingIntent.getBroadcast(context, 0, createFlushIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
              mgr = (AlarmManager)(context.getSystemService(Context.ALARM_SERVICE));
              mgr.cancel(pi);
            } else {
              // FLAG_NO_CREATE only looks up an existing PendingIntent and returns null when there
              // is none, so a non-null result means a flush alarm intent is registered.
              pi = PendingIntent.getBroadcast(context, 0, createFlushIntent(), PendingIntent.FLAG_NO_CREATE);
                /* Check to see if an alarm is already set and if we're still waiting for it.*/
              if( !(pi != null && SystemClock.elapsedRealtime() < nextAttemptTime)) {
                // Reached when no alarm intent exists or its time has passed. The backoff only
                // advances here, so more failures while an alarm is pending don't shorten the
                // wait.
                long backoffTime = backOff.nextBackOffMillis();
                /* If backoff hit max, cancel any pending alarm */
                if (backoffTime == -1L) {
                  // -1 means the backoff is used up, so the alarm is cancelled and none is set
                  // again until a success resets it.
                  pi = PendingIntent.getBroadcast(context, 0, createFlushIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
                  mgr = (AlarmManager)(context.getSystemService(Context.ALARM_SERVICE));
                  mgr.cancel(pi);
                } else {
                  // Uses elapsedRealtime to match the ELAPSED_REALTIME alarm set below, so
                  // wall-clock changes don't move it; this alarm type does not wake a sleeping
                  // device.
                  nextAttemptTime = SystemClock.elapsedRealtime() + backoffTime;

                  /* Cancel any previous alarms and schedule next */
                  pi = PendingIntent.getBroadcast(context, 0, createFlushIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
                  mgr = (AlarmManager)(context.getSystemService(Context.ALARM_SERVICE));
                  // Cancels any earlier alarm for the same intent before the new time is set.
                  mgr.cancel(pi);
                  pi = PendingIntent.getBroadcast(context, 0, createFlushIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
                  mgr = (AlarmManager)(context.getSystemService(Context.ALARM_SERVICE));
                  mgr.set(AlarmManager.ELAPSED_REALTIME, nextAttemptTime, pi);

                }
              }
            }

            // Flush if requested, or after a successful upload once enough events are ready or a minute has passed
            if ( (flushRequested) || (uploadSucceeded && (readyEvents.size() > 3 || System.currentTimeMillis() - lastFlushTime > 60000)) ) {
              // flush sends every ready batch. With four ready after a success, readyEvents.size()
              // > 3 holds and they go at once; with fewer, they wait until a minute has passed
              // since the last flush.
              flush();
            }
          }
        } catch (Exception ex) {
          // Any other failure is logged and the loop keeps running.
          getExceptionLogger().caughtException(ex);
        }
      }
    }

    private ExceptionLogger getExceptionLogger() {
      return exceptionLogger;
    }

    /**
     * Reads the outer field on each call, so a directory recreated in run is seen at once.
     */
    private File getCacheDir() {
      return cacheDir;
    }

    /**
     * Only sets a flag. The flush happens on the cache thread's next pass, which needs a permit to
     * wake it, and this call blocks on flushLock while run updates alarms or flushes.
     */
    public void tryFlush(){
      synchronized (flushLock){
        flushRequested = true;
      }
    }

    /**
     * Sends readyEvents in requests of about maxBatchEvents events. Each request takes entries
     * until the budget reaches zero or below, so a budget of 50 with two batches of 30 puts both
     * into one request of 60. An entry whose timestamp key repeats within one request replaces the
     * earlier one in the map.
     */
    private void flush(){
      // Cleared before sending, so a pending request is used up by this flush.
      flushRequested = false;
      // Send the ready events in batches
      while (readyEvents.size() != 0) {
        int batchSize = maxBatchEvents;

        Map<String, JSONArray> jsonArrayMap = new HashMap<String, JSONArray>();
        while (batchSize > 0 && readyEvents.peek() != null) {
          TrackCache trackCache = readyEvents.poll();
          jsonArrayMap.put(trackCache.timestamp, trackCache.events);

          batchSize -= trackCache.events.length();
          // Takes back the entry's permit when one is spare; the resent batch returns through the
          // callback with a permit of its own.
          if (eventPermits.availablePermits() > 0)
            eventPermits.acquireUninterruptibly();
        }

        // The entries polled for this request have already left readyEvents, so it is always
        // sent when it holds any.
        if (jsonArrayMap.size() > 0)
          sendEvents(jsonArrayMap);
      }

      // Set our last flush time
      lastFlushTime = System.currentTimeMillis();
    }

    /**
     * Wraps a failed cache write with the entry's description; it is only logged, never thrown.
     */
    final class CacheException extends Exception {
      private static final long serialVersionUID = 1L;

      public CacheException(String message, Throwable cause) {
        super(message, cause);
      }
    }
  }

  /**
   * End Cache Handling
   */

  @Inject
  LegacyZTrackManager(TrackProvider analyticsTrackProvider, FeatureManager featureManager, EventBus eventBus, ExceptionLogger exceptionLogger, EOSManager eosManager) {
    // Runs before init, so context and configuration are still unset; only the sampling filter and
    // the feature registration are prepared here.
    trackProvider = analyticsTrackProvider;
    this.featureManager = featureManager;
    this.eventBus = eventBus;
    this.exceptionLogger = exceptionLogger;

    activeSessionDepth = 0;
    sessionStarted = false;
    enabled = true;
    pendingEvents = new JSONArray();
    randomNegative = 0;

    // Clear out stats and timings
    sessionStats = new HashMap<String, ValueAndMilestoneSessionValue>();
    sessionTimings = new HashMap<String, Long>();

    reporters = new HashSet<ZTrackReporter>();

    this.eosManager = eosManager;
    // When this optimization exists, its counters_to_sample variable holds a JSON array of counter
    // names, and the filter blocks each listed counter.
    Optimization ztrackEOS = eosManager.getOptimization("wwf2_taxonomy_sampling");
    if (ztrackEOS != null) {
      String rawCounterJson = EOSManager.getOptimizationVariable(ztrackEOS, "counters_to_sample", "");
      // Deserialize our string to a list.
      List<String> filteredCounters = GsonProvider.getInstance().fromJson(rawCounterJson, List.class);
      // Gson returns null for the empty default string, which leaves no filter in place.
      if (filteredCounters != null) {
        // Create a new event filter to actively use @ runtime
        this.eventFilter = new LegacyZTrackFilter(LegacyZTrackFilter.Type.BLACKLIST, filteredCounters);
      }
    }

    // Registers for feature changes so onFeatureChanged can turn tracking off.
    this.featureManager.register(this);
  }

  @Override
  public void init(Context appContext, String key, AnalyticsConfig... configs) {
    if (configs == null || configs.length == 0) {
      throw new IllegalArgumentException("Must provide one or more configs during initialization");
    }

    // Keeps the application context, which lives as long as this singleton.
    this.context = appContext.getApplicationContext();

    // Each ZTrackConfig overwrites the settings, so the last one wins; configs of other types are
    // ignored.
    for (AnalyticsConfig config : configs) {
      if (config instanceof ZTrackConfig) {
        enabled = true;
        gameId = String.valueOf(((ZTrackConfig)config).gameId);
        clientId = String.valueOf(((ZTrackConfig)config).clientId);
        alwaysTimestamp = ((ZTrackConfig) config).alwaysTimestamp;
        sessionTimeoutSeconds = ((ZTrackConfig) config).sessionTimeoutSeconds;
        batchSize = ((ZTrackConfig) config).batchSize;
        networkBatchSize = ((ZTrackConfig) config).networkBatchSize;
        maxBatchEvents = ((ZTrackConfig) config).maxBatchEvents;
        offlineBatchSize = ((ZTrackConfig) config).offlineBatchSize;
      }
    }

    // When the directory can't be made, cacheDir stays null, so no trim expression is built and
    // the thread is never started.
    this.cacheDir = new File(this.context.getCacheDir(), "analytics_cache");
    if (!this.cacheDir.exists() && !this.cacheDir.mkdirs())
      this.cacheDir = null;

    if (this.cacheDir != null) {
      // Assert that we have the expression handy
      this.cacheTrimExpression = new Expression(BaseApplication.getInstance().getCacheTrimExpression());
      // Daemon, so the endless loop doesn't keep the JVM alive on its own.
      this.cacheThread.setDaemon(true);
      this.cacheThread.start();
    }
  }

  @Override
  public void setUserIdProvider(ZTrackManager.ITrackingSnidSnuidProvider userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  @Override
  public void registerZTrackReporter(ZTrackReporter reporter) {
    synchronized (this.reporters) {
      this.reporters.add(reporter);
    }
  }

  @Override
  public void deregisterZTrackReporter(ZTrackReporter reporter) {
    synchronized (this.reporters) {
      this.reporters.remove(reporter);
    }
  }

  @Override
  public void onSessionEnd() {
  }

  /**
   * PRIORITY_IMMEDIATE makes enqueueEvent flush at once whatever the batch size; auth, message
   * click and associate events use it.
   */
  private enum TrackPriority {
    PRIORITY_NORMAL,
    PRIORITY_IMMEDIATE
  }

  /**
   * Static accessors for private state; each reads the field at call time, so results differ
   * before and after init.
   */
  public static Expression getCacheTrimExpression(LegacyZTrackManager manager) {
    return manager.cacheTrimExpression;
  }

  public static ExceptionLogger getExceptionLogger(LegacyZTrackManager manager) {
    return manager.exceptionLogger;
  }

  public static File getCacheDir(LegacyZTrackManager manager) {
    return manager.cacheDir;
  }

  /**
   * Milliseconds since the epoch as a decimal string, the same form flushCache uses for batch
   * keys.
   */
  public static String currentTimestamp() {
    return String.valueOf(System.currentTimeMillis());
  }

  @Override
  public void onStart(Context context) {
    // Read before the flag is set, so it is true only on the first onStart of this instance.
    boolean coldStart = !sessionStarted;
    if (!sessionStarted) {
      sessionStarted = true;
    }

    activeSessionDepth++;

    // If this is the first level of activity, start the session
    if (activeSessionDepth == 1) {
      // If there is a timer pending, cancel it and don't start a new session
      if (sessionEndTimer != null) {
        // Coming back within the timeout keeps the current session. No reporters run, no start is
        // reported and sessionStartTime stays, so the later length covers both visits.
        sessionEndTimer.cancel();
        sessionEndTimer = null;
      } else {
        // Allow reporters a chance to submit stats
        Context cn = this.context;
        synchronized (this.reporters) {
          for (ZTrackReporter reporter : this.reporters) {
            // Reporters get the application context from init, not the argument.
            reporter.reportOnceASessionData(cn);
          }
        }

        // If we're not going to wait for SSO, report session start immediately
        if (userIdProvider == null || !TextUtils.isEmpty(userIdProvider.getSnidSnuidForTracking().second)) {
          // The report runs on a new thread, keeping the advertising id lookup off the calling
          // thread; with a provider whose second id is still empty, nothing is reported here.
          new Thread(() -> reportSessionStart(this, coldStart)).start();
        }

        // Set the session start time
        this.sessionStartTime = System.currentTimeMillis();
      }
    }
  }

  /**
   * Arguments map by position: kingdom started, phylum cold or warm start, class the software
   * version, genus the Android id, value the start time in seconds, milestone the Google
   * advertising id, with a timestamp. The closing flushCache sends the event without waiting for a
   * full batch.
   */
  public static void reportSessionStart(LegacyZTrackManager manager, boolean coldStart) {
    String androidAdvertisingId = CurrentDevice.getAndroidId(manager.context);
    String androidGoogleAdvertisingId = null;
    try {
      // A ClassNotFoundException leaves the Google id null, which leaves it out of the event.
      GooglePlayServicesProxy.getInstance().loadAdvertisingInfo(manager.context);
      androidGoogleAdvertisingId = GooglePlayServicesProxy.getInstance().getAdId();
    } catch (ClassNotFoundException e) {
      // NOOP
    }

    // Every time we enter an activity, generate new ZTrack timestamps
    long ztrackCr36 = System.currentTimeMillis() / 1000L;

    // The same seconds value goes to the event bus and into the event's value field.
    manager.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.SESSION_STARTED, ztrackCr36));
    manager.ztCount(
        "session",
        "started",
        coldStart ? "cold_start" : "warm_start",
        WFComponentProvider.get().provideConfigManager().getSoftwareVersion(),
        null,
        androidAdvertisingId,
        Long.toString(ztrackCr36),
        androidGoogleAdvertisingId,
        true);

    manager.flushCache();
  }

  @Override
  public void onStop(Context context) {
    activeSessionDepth--;

    // If we have left the last activity, end the session after the session timeout
    if (activeSessionDepth == 0 && sessionEndTimer == null) {
      // A new Timer per scheduled end; the task sets sessionEndTimer back to null when done, so
      // the next session can arm another.
      sessionEndTimer = new Timer("Session End Timer");
      sessionEndTimer.schedule(new TimerTask() {
        @Override
        public void run() {
          // Generate the ZTrack timestamp time now for global use
          long ztrackCr36 = System.currentTimeMillis() / 1000L;
          // Session end event: kingdom ended, class the software version, value the end time in
          // seconds, plus a timestamp.
          eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.SESSION_ENDED, ztrackCr36));
          ztCount("session", "ended", null, WFComponentProvider.get().provideConfigManager().getSoftwareVersion(), null, null, Long.toString(ztrackCr36), null, true);
          // Handle session length time
          if (sessionStartTime != -1) {
            long currTime = System.currentTimeMillis();
            // Whole seconds, truncated, so a start 125400 ms earlier gives 125; a negative result
            // from a clock change is not reported.
            long sessionLength = (currTime - sessionStartTime) / 1000;
            if (sessionLength >= 0) {
              ztCount("session_stats", "session_length", "total_time", null, null, String.valueOf(sessionLength), null);
            }
            // Reset so the length is reported only once per session.
            sessionStartTime = -1;
          }
          // Report all session level stats
          synchronized (LegacyZTrackManager.this) {
          // Holds the monitor the synchronized stat methods use, so no increment lands between
          // reporting and clearing.
          for (String key : sessionStats.keySet()) {
            Map<String, String> keyNameMap = new HashMap<String, String>();
            keyNameMap.put("kingdom", null);
            keyNameMap.put("phylum", null);
            keyNameMap.put("class", null);
            if (key != null) {
              // split drops trailing empty strings, and empty parts are skipped below. So
              // "game/#/move/#/" gives kingdom game and phylum move with no class, and
              // "game/#//#/won" gives kingdom game and class won with no phylum.
              String[] taxonomy = key.split("/#/");
              for (int i = 0; i < taxonomy.length; i++) {
                if (taxonomy[i] != null && !TextUtils.isEmpty(taxonomy[i]))
                  keyNameMap.put(i == 0 ? "kingdom" : i == 1 ? "phylum" : "class", taxonomy[i]);
              }
            }
            // Sent as counter session_stats with the stat's value and milestone counts; taxonomy
            // parts that stay null are absent from the JSON.
            ztCount("session_stats", keyNameMap.get("kingdom"), keyNameMap.get("phylum"), keyNameMap.get("class"), null, String.valueOf(sessionStats.get(key).getValueField()), sessionStats.get(key).getMilestoneField());
          }
          for (String key : sessionTimings.keySet()) {
            // Timings are stored in milliseconds and sent as truncated seconds, so 4000 ms becomes
            // 4.
            ztCount("session_stats", key, "total_time", null, null, String.valueOf(sessionTimings.get(key) / 1000L), null);
          }
          // Clear all session level stats
          sessionStats.clear();
          sessionTimings.clear();
          }

          // Sends the end events at once instead of waiting for batchSize.
          flushCache();
          sessionEndTimer = null;
        }
      }, sessionTimeoutSeconds * 1000);
    }

    // Just in case - don't allow backwards sessions
    if (activeSessionDepth < 0) {
      // An onStop without a matching onStart would otherwise leave the depth negative and keep the
      // next onStart from reaching 1.
      activeSessionDepth = 0;
    }
  }

  @Override
  public void logEvent(String event) {}

  @Override
  public void logEvent(String event, String... params) {
    String logd = event + Arrays.toString(params);
  }

  /**
   * Appends the event and decides whether to flush while holding jsonLock, then flushes only after
   * releasing it, because flushCache acquires the same non-reentrant semaphore.
   */
  private void enqueueEvent(Map<String, String> attrPairs, TrackPriority prio) {
    boolean shouldFlush = false;

    // JSONify the attribute pairs
    JSONObject pairsObj = new JSONObject();
    for (Map.Entry<String, String> pair : attrPairs.entrySet()) {
      try {
        // org.json removes a key whose value is null, so optional fields left null are absent from
        // the event.
        pairsObj.put(pair.getKey(), pair.getValue());
      } catch (JSONException e) {
        exceptionLogger.caughtException(e);
      }
    }

    // Store to queue
    boolean lockAcquired = false;
    try {
      // jsonLock is static and shared by every instance; if the wait is interrupted, the event is
      // dropped and the interrupt is logged.
      jsonLock.acquire();
      lockAcquired = true;
      pendingEvents.put(pairsObj);
      if (debugLogging) {
        String logd = pairsObj.toString();
      }

      // With batchSize 20, the 20th pending event triggers a flush; while disabled, nothing
      // flushes from this path.
      if (enabled && (pendingEvents.length() >= batchSize || prio == TrackPriority.PRIORITY_IMMEDIATE)) {
        shouldFlush = true;
      }
    } catch (InterruptedException e) {
      Log.e(logTag, "Interrupted Exception: " + e);
    } finally {
      if (lockAcquired) {
        jsonLock.release();
      }
    }

    // Flush queue if required
    if (shouldFlush) {
      flushCache();
    }
  }

  @Override
  public void flushCache() {
    JSONArray eventsToFlush = null;
    boolean lockAcquired = false;
    try {
      jsonLock.acquire();
      lockAcquired = true;

      // Grab all the events, and clear out the internal list
      int pendingEventLen = pendingEvents.length();
      // Copies and replaces the pending list under the lock, so enqueueEvent can keep appending
      // while this call sends over the network.
      if (pendingEventLen > 0) {
        eventsToFlush = new JSONArray();
        for (int i=0; i<pendingEventLen; i++) {
          try {
            eventsToFlush.put(pendingEvents.get(i));
          } catch (JSONException e) {
            exceptionLogger.caughtException(e);
            break;
          }
        }

        pendingEvents = new JSONArray();
      }
    } catch (InterruptedException e) {
      Log.e(logTag, "Interrupted Exception: " + e);
    } finally {
      if (lockAcquired) {
        jsonLock.release();
      }
    }

    // Only send events
    if (eventsToFlush != null && eventsToFlush.length() > 0) {
      // Create the LUT to hold all the data
      Map<String, JSONArray> mapOfJson = new HashMap<String, JSONArray>();
      // The batch key is the send time in milliseconds, and the cache thread later orders retries
      // by it.
      mapOfJson.put(String.valueOf(System.currentTimeMillis()), eventsToFlush);
      // Goes out with uploadCallback, so each key comes back as its own TrackCache entry.
      sendEvents(mapOfJson);
    }
  }

  private void sendEvents(Map<String, JSONArray> mapOfJson) {
    trackProvider.logEvents(mapOfJson, this.uploadCallback);
  }

  /**
   * override_client_id repeats clientId. Primary ids are added only when a provider is set, and a
   * null member of the pair leaves that key out.
   */
  private void addCommonParams(Map<String, String> attrPairs) {
    attrPairs.put("game_id", this.gameId);

    attrPairs.put("client_id", clientId);
    attrPairs.put("override_client_id", clientId);

    if (this.userIdProvider != null) {
      Pair<String, String> primarySnidSnuid = this.userIdProvider.getPrimarySnidSnuidForTracking();
      attrPairs.put("primary_sn", primarySnidSnuid.first);
      attrPairs.put("primary_zid", primarySnidSnuid.second);
    }
  }

  @Override
  public void ztSampledCount(String counter, String kingdom, String phylum, String classTaxon, String family, String value, String milestone, int samplingRate) {
    // Unlike the other count paths, this checks neither enabled nor the event filter and adds no
    // user ids; rate carries the sampling rate.
    Map<String, String> attrPairs = new HashMap<String, String>();
    attrPairs.put("type", "count");
    attrPairs.put("counter", counter);
    attrPairs.put("kingdom", kingdom);

    if (phylum != null)
      attrPairs.put("phylum", phylum);
    if (classTaxon != null)
      attrPairs.put("class", classTaxon);
    if (family != null)
      attrPairs.put("family", family);
    if (value != null)
      attrPairs.put("value", value);
    if (milestone != null)
      attrPairs.put("milestone", milestone);
    attrPairs.put("rate", Integer.toString(samplingRate));

    addCommonParams(attrPairs);
    enqueueEvent(attrPairs, TrackPriority.PRIORITY_NORMAL);
  }

  @Override
  public void ztCount(String counter, String kingdom, String phylum, String classTaxon, String family, String value, String milestone) {
    // Same event without a timestamp.
    ztCount(counter, kingdom, phylum, classTaxon, family, value, milestone, false);
  }

  /**
   * includeTimestamp is passed on, so these events carry ts only when it is true.
   */
  @Override
  public void ztCount(String counter, String kingdom, String phylum, String classTaxon, String family, String value, String milestone, boolean includeTimestamp) {
    // Same event with no genus.
    ztCount(counter, kingdom, phylum, classTaxon, family, null, value, milestone, includeTimestamp);
  }

  @Override
  public void ztCount(String counter, String kingdom, String phylum, String classTaxon, String family, String genus, String value, String milestone, boolean includeTimestamp) {
    // Ids come from the provider's tracking pair, the first as social network id and the second as
    // user id; both stay null without a provider.
    String netId = null;
    String facebookId = null;
    if (this.userIdProvider != null) {
      Pair<String, String> snidAndSnuid = this.userIdProvider.getSnidSnuidForTracking();
      netId = snidAndSnuid.first;
      facebookId = snidAndSnuid.second;
    }
    ztCount(netId, facebookId, counter, kingdom, phylum, classTaxon, family, genus, value, milestone, includeTimestamp);
  }

  @Override
  public void ztEconomy(String amount, String type, String total, String kingdom, String phylum, String classTaxon, String family, String genus) {
    // amount and type are required; if either is missing, the event is dropped.
    if (!this.enabled) {
      // bail out early
      return;
    } else if (amount == null || type == null) {
      return;
    } else {
      Map<String, String> attrPairs = new HashMap<String, String>();
      attrPairs.put("type", "economy");
      attrPairs.put("amount", amount);
      attrPairs.put("currency", type);

      if (total != null)
        attrPairs.put("total_amount", total);
      if (kingdom != null)
        attrPairs.put("kingdom", kingdom);
      if (phylum != null)
        attrPairs.put("phylum", phylum);
      if (classTaxon != null)
        attrPairs.put("class", classTaxon);
      if (family != null)
        attrPairs.put("family", family);
      if (genus != null)
        attrPairs.put("genus", genus);

      addCommonParams(attrPairs);
      enqueueEvent(attrPairs, TrackPriority.PRIORITY_NORMAL);
    }
  }

  @Override
  public void ztCount(String socialNetworkId, String uid, String counter, String kingdom, String phylum, String classTaxon, String family, String genus, String value, String milestone, boolean includeTimestamp) {
    // Return early if ZTrack is disabled somehow
    if (!enabled) {
      return;
    }

    // The filter sees only counter, kingdom and phylum, and an empty counter skips it.
    if (this.eventFilter != null) {
      // Only filter events that have a counter
      if (!TextUtils.isEmpty(counter) && !this.eventFilter.shouldRecordAnalyticsEvent(counter, kingdom, phylum)) {
        return;
      }
    }

    Map<String, String> attrPairs = new HashMap<String, String>();
    attrPairs.put("type", "count");
    if (socialNetworkId != null)
      attrPairs.put("social_network_id", socialNetworkId);
    if (uid != null)
      attrPairs.put("user_id", uid);

    attrPairs.put("counter", counter);
    attrPairs.put("kingdom", kingdom);
    if (phylum != null)
      attrPairs.put("phylum", phylum);
    if (classTaxon != null)
      attrPairs.put("class", classTaxon);
    if (family != null)
      attrPairs.put("family", family);

    // Add genus if specified
    if (genus != null)
      attrPairs.put("genus", genus);

    if (value != null)
      attrPairs.put("value", value);
    if (milestone != null)
      attrPairs.put("milestone", milestone);

    // Add timestamp if requested
    if (includeTimestamp)
      attrPairs.put("ts", String.valueOf(System.currentTimeMillis() / 1000));

    // ts is in seconds, unlike the millisecond batch keys.
    addCommonParams(attrPairs);
    enqueueEvent(attrPairs, TrackPriority.PRIORITY_NORMAL);
  }

  @Override
  public void ztAuth(String sessionId, String socialNetworkId, String uid, String authFlow, String connectSnid, String connectUid, String ssoStatus, String ipAddress) {
    // Return early if ZTrack is disabled somehow
    if (!enabled) {
      return;
    }

    Map<String, String> attrPairs = new HashMap<String, String>();
    // Auth events use immediate priority, so each one is sent at once together with any pending
    // events.
    attrPairs.put("type", "auth");
    if (sessionId != null)
      attrPairs.put("session_id", sessionId);

    if (socialNetworkId != null)
      attrPairs.put("social_network_id", socialNetworkId);
    if (uid != null)
      attrPairs.put("user_id", uid);
    if (authFlow != null)
      attrPairs.put("auth_flow", authFlow);
    if (connectSnid != null)
      attrPairs.put("connect_snid", connectSnid);
    if (connectUid != null)
      attrPairs.put("connect_uid", connectUid);
    if (ssoStatus != null)
      attrPairs.put("sso_status", ssoStatus);
    if (ipAddress != null)
      attrPairs.put("ip_address", ipAddress);

    addCommonParams(attrPairs);
    enqueueEvent(attrPairs, TrackPriority.PRIORITY_IMMEDIATE);
  }

  @Override
  public void ztMessageClickedFromUid(String sendkey, String channel, String status, String category, String subcategory, String creative, String family, String genus, String fromUid, boolean includeTimestamp) {
    // Return early if ZTrack is disabled somehow
    if (!enabled) {
      return;
    }

    Map<String, String> attrPairs = new HashMap<String, String>();
    // For this type the timestamp goes in client_device_ts, not ts.
    attrPairs.put("type", "message_click");
    if (sendkey != null)
      attrPairs.put("sendkey", sendkey);
    if (channel != null)
      attrPairs.put("channel", channel);
    if (status != null)
      attrPairs.put("status", status);
    if (category != null)
      attrPairs.put("category", category);
    if (subcategory != null)
      attrPairs.put("subcategory", subcategory);
    if (creative != null)
      attrPairs.put("creative", creative);
    if (family != null)
      attrPairs.put("family", family);
    if (genus != null)
      attrPairs.put("genus", genus);
    if (fromUid != null)
      attrPairs.put("from_uid", fromUid);

    // Add client_device_ts if requested
    if (includeTimestamp)
      attrPairs.put("client_device_ts", String.valueOf(System.currentTimeMillis() / 1000));

    addCommonParams(attrPairs);
    enqueueEvent(attrPairs, TrackPriority.PRIORITY_IMMEDIATE);
  }

  @Override
  public void ztAssociateWithUid(String socialNetworkId, String uid, String key, String kingdom, String phylum, String classTaxon, String family, String genus, String value, String value2, String value3, String value4, boolean includeTimestamp) {
    // Return early if ZTrack is disabled somehow
    if (!enabled) {
      return;
    }

    Map<String, String> attrPairs = new HashMap<String, String>();
    // user_id and key are put even when null, which leaves them out of the JSON.
    attrPairs.put("type", "associate");
    attrPairs.put("user_id", uid);
    attrPairs.put("key", key);
    if (socialNetworkId != null)
      attrPairs.put("sn_id", socialNetworkId);
    if (kingdom != null)
      attrPairs.put("kingdom", kingdom);
    if (phylum != null)
      attrPairs.put("phylum", phylum);
    if (classTaxon != null)
      attrPairs.put("class", classTaxon);
    if (family != null)
      attrPairs.put("family", family);
    if (genus != null)
      attrPairs.put("genus", genus);
    if (value  != null)
      attrPairs.put("value", value);
    if (value2 != null)
      attrPairs.put("value2", value2);
    if (value3 != null)
      attrPairs.put("value3", value3);
    if (value4 != null)
      attrPairs.put("value4", value4);

    // Always provide a timestamp if configured
    if (this.alwaysTimestamp || includeTimestamp)
      attrPairs.put("ts", String.valueOf(System.currentTimeMillis() / 1000));

    addCommonParams(attrPairs);
    enqueueEvent(attrPairs, TrackPriority.PRIORITY_IMMEDIATE);
  }

  @Override
  public void ztAssociateWithUid(String uid, String key, String kingdom, String phylum, String classTaxon, String value, boolean includeTimestamp) {
    // Short form with no social network id, family, genus or extra values.
    ztAssociateWithUid(null, uid, key, kingdom, phylum, classTaxon, null, null, value, null, null, null, includeTimestamp);
  }

  @Override
  public void ztInstallWithReferrerDetail(String source, String affiliate, String creative, String campaign, String adName, boolean includeTimestamp) {
    // Return early if ZTrack is disabled somehow
    if (!enabled) {
      return;
    }

    Map<String, String> attrPairs = new HashMap<String, String>();
    attrPairs.put("type", "install");
    if (source != null)
      attrPairs.put("source", source);
    if (affiliate != null)
      attrPairs.put("affiliate", affiliate);
    if (creative != null)
      attrPairs.put("creative", creative);
    if (campaign != null)
      attrPairs.put("campaign", campaign);
    if (adName != null)
      attrPairs.put("ad_name", adName);

    // Add timestamp if requested
    if (includeTimestamp)
      attrPairs.put("ts", String.valueOf(System.currentTimeMillis() / 1000));

    addCommonParams(attrPairs);
    enqueueEvent(attrPairs, TrackPriority.PRIORITY_NORMAL);
  }

  @Override
  public void ztMilestone(String milestone, String testName, String value, boolean includeTimestamp) {
    // Return early if ZTrack is disabled somehow
    if (!enabled) {
      return;
    }

    Map<String, String> attrPairs = new HashMap<String, String>();
    attrPairs.put("type", "milestone");

    if (milestone != null)
      attrPairs.put("milestone", milestone);
    if (testName != null)
      attrPairs.put("testname", testName);
    if (value != null)
      attrPairs.put("value", value);

    // Add timestamp if requested
    if (includeTimestamp)
      attrPairs.put("ts", String.valueOf(System.currentTimeMillis() / 1000));

    addCommonParams(attrPairs);
    enqueueEvent(attrPairs, TrackPriority.PRIORITY_NORMAL);
  }

  @Override
  public void onFeatureChanged(String feature) {
    // Any feature change re-checks the ztrack feature; once false, enabled stays false until init
    // runs again.
    enabled = enabled && this.featureManager.isActive("ztrack");

    // We somehow got masterkilled, drop all our pending events from ztrack.
    if (!enabled) {
      boolean lockAcquired = false;
      try {
        jsonLock.acquire();
        lockAcquired = true;
        // Pending events are discarded, not sent; batches already with the provider or cached on
        // disk are left as they are.
        this.pendingEvents = new JSONArray();
      } catch (InterruptedException e) {
        Log.e(logTag, "Interrupted Exception: " + e);
      } finally {
        if (lockAcquired) {
          jsonLock.release();
        }
      }
    }
  }

  /**
   * Turns each key/array pair of an upload result into a TrackCache marked as succeeded or failed,
   * and wakes the cache thread with one permit per entry.
   */
  private LegacyZTrackRemoteServiceCommandCallback uploadCallback = new LegacyZTrackRemoteServiceCommandCallback() {
    @Override
    public final void onJSONSuccess(Map<String, JSONArray> data) {
      // Hand the uploaded batches to the cache thread as succeeded
      synchronized (pendingUploads) {
        for (Map.Entry<String, JSONArray> keyValue : data.entrySet()) {
          pendingUploads.add(new TrackCache(LegacyZTrackManager.this, keyValue.getKey(), keyValue.getValue(), true));
          eventPermits.release();
        }
      }
    }

    @Override
    public final void onJSONError(Map<String, JSONArray> data) {
      // Only re-enqueue when uploads can be batched at all
      if (maxBatchEvents > 0) {
        // With maxBatchEvents at zero, flush could never take an entry from readyEvents, so failed
        // batches are dropped here instead of queued.
        synchronized (pendingUploads) {
          // Re-enqueue on failure
          for (Map.Entry<String, JSONArray> keyValue : data.entrySet()) {
            pendingUploads.add(new TrackCache(LegacyZTrackManager.this, keyValue.getKey(), keyValue.getValue(), false));
            eventPermits.release();
          }
        }
      }
    }
  };

  /**
   * Session stat tracking code
   */
  @Override
  public void ztSessionStatCounterIncrementMemoryWarning() {
    // Counted with memory_warnings as kingdom and no phylum, under the key
    // "memory_warnings/#//#/".
    this.ztSessionStatCounterIncrement("memory_warnings");
  }

  @Override
  public synchronized void ztSessionStatCounterIncrement(String counterName) {
    this.ztSessionStatCounterIncrement(counterName, null);
  }

  @Override
  public synchronized void ztSessionStatCounterIncrement(String kingdom, String phylum) {
    this.recordSessionStat(kingdom, phylum, null, true, false);
  }

  @Override
  public synchronized void ztSessionStatCounterIncrementValue(String kingdom, String phylum, String valueField) {
    this.recordSessionStat(kingdom, phylum, valueField, true, false);
  }

  @Override
  public synchronized void ztSessionStatCounterIncrementMilestone(String kingdom, String phylum, String milestoneField) {
    this.recordSessionStat(kingdom, phylum, milestoneField, false, true);
  }

  /**
   * Builds the key kingdom/#/phylum/#/field, with empty text for null parts, then raises the value
   * or milestone count of the stat under it. The field becomes the class part when the stat is
   * reported at session end.
   */
  private synchronized void recordSessionStat(String kingdom, String phylum, String field, boolean incValue, boolean incMilestone) {
    // Ignore stats without a kingdom
    if (kingdom == null) {
      return;
    }

    // String taxonomy building
    StringBuilder key = new StringBuilder();
    if (kingdom != null)
      key.append(kingdom);

    key.append("/#/");

    if (phylum != null)
      key.append(phylum);

    // Add field at the end
    key.append("/#/");

    if (field != null)
      key.append(field);

    // Get or create
    String taxonomicKey = key.toString();
    ValueAndMilestoneSessionValue sessionStat;
    // A missing key gets a new stat, which is stored only after the increments.
    if(this.sessionStats.get(taxonomicKey) != null) {
      sessionStat = this.sessionStats.get(taxonomicKey);
    } else {
      sessionStat = new ValueAndMilestoneSessionValue();
    }

    // Handle increments
    if (incValue) {
      sessionStat.incrementValueField();
    }

    if (incMilestone) {
      sessionStat.incrementMilestoneField();
    }

    // Store
    this.sessionStats.put(taxonomicKey, sessionStat);
  }

  @Override
  public synchronized void ztSessionStatTimingAdd(String name, Long ms) {
    // Durations of zero or less are ignored; repeated names add up, so 1500 ms then 2500 ms store
    // 4000.
    if (name == null || ms <= 0)
      return;

    // Fetch existing value
    Long curTime = this.sessionTimings.get(name);
    if (curTime != null) {
      // We have a preexisting timing to add to
      ms += curTime;
    }

    this.sessionTimings.put(name, ms);
  }


  @Override
  public int sessionRandomNegative() {
    // nextInt(2147473648) gives 0 to 2147473647, and adding Integer.MIN_VALUE moves that to
    // -2147483648 through -10001. Zero can never be drawn, so the value is cached for the life of
    // this object.
    if (this.randomNegative == 0) {
      Random rand = new Random();
      // Random value in [Integer.MIN_VALUE, -10001]
      this.randomNegative = rand.nextInt(2147473648) + Integer.MIN_VALUE;
    }
    return this.randomNegative;
  }

  /**
   * Every alarm call builds its PendingIntent from this action, so FLAG_NO_CREATE, cancel and set
   * all refer to the same broadcast.
   */
  static Intent createFlushIntent() {
      Intent intent = new Intent();
      intent.setAction("com.meldelix.wfframework.analytics.FLUSH_ZTRACK");
      return intent;
  }
}
