package com.meldelix.words2.analytics.domain;



import com.meldelix.wwf3.analytics.domain.ZTrackConfig;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.analytics.domain.AnalyticsConfig;
import com.meldelix.wwf3.analytics.domain.ZTrackReporter;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Pair;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustFilesBridge;
import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.sdk.mobileads.googleplayservices.GooglePlayServicesProxy;
import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.analytics.data.LegacyZTrackRemoteServiceCommandCallback;
import com.meldelix.wwf3.analytics.data.ZTrackRepository;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.toybox.utils.Expression;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.features.domain.FeatureManagerListener;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf2.free.CacheEntry;
import com.meldelix.wwf2.free.SessionStat;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks ZTrack events: count, message click and associate events are sent through React Native,
 * auth and install events are buffered and sent in batches. Unsent batches are cached on disk by the cache thread.
 */
@Singleton
public class LegacyZTrackManager implements ZTrackManager, FeatureManagerListener {

    /**
     * Static, so every instance shares it. One permit makes cacheLock a mutex, and the fair flag
     * hands it out in arrival order.
     */
    private static String logTag;

    private static Semaphore cacheLock;                         // lock during batch creation

    static {
        // Static setup runs either way; while the com.adjust SDK is enabled StartTimeStats times
        // the call to initStatics.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/analytics/domain/LegacyZTrackManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/analytics/domain/LegacyZTrackManager;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/analytics/domain/LegacyZTrackManager;-><clinit>()V");
        } else {
            initStatics();
        }
    }

    Context context;                                            // app context

    private int sessionDepth;                                   // running counter of app Stops / Starts
    // used to trigger tracking a real user session started / ended

    private boolean sessionStarted;                             // helper to tell when an app start came from a real session start

    private String gameId;
    private String clientId;
    private boolean sendImmediately;

    /**
     * Idle time after the last onStop before the session counts as ended. onStop multiplies it by
     * 1000 for the Timer, so 30 gives a 30000 ms delay.
     */
    private int sessionTimeoutSeconds;

    private ZTrackManager.ITrackingSnidSnuidProvider userIdProvider;

    private LegacyZTrackEOSConfig eosConfig;

    private JSONArray eventBuffer;                              // buffer which holds enqueued events until a batch is created

    /**
     * When the buffer holds at least batchSize events, enqueueEvent flushes it. A value of 0 makes
     * every event flush at once.
     */
    private int batchSize;
    /**
     * The cache thread picks wifiBatchSize when there is an active network and cellBatchSize when
     * there is not. It uses the chosen size to decide how far to trim its queue.
     */
    int wifiBatchSize;
    /**
     * flushBatches stops filling one send once it reaches sendBatchSize events. When it is 0 or
     * less, failed batches are not queued again for caching.
     */
    int sendBatchSize;
    int cellBatchSize;

    /**
     * Null when the directory could not be created in init. The cache thread tries to create it
     * again.
     */
    File cacheDir;
    private Expression cacheTrimExpression;

    private ExceptionLogger exceptionLogger;

    /**
     * Zero means not generated yet. sessionRandomNegative never produces 0, so the value is
     * created only once.
     */
    private int sessionRandom;                                  // random number for session stats, generated once on first use

    /**
     * -1 means no session start is recorded, so sendSessionStats skips sending the session length.
     */
    long sessionStartMillis = -1;                               // current start time held until session ends and session_length is logged

    Timer sessionEndTimer;                                      // timer to trigger session ending if no start occurs in sessionTimeoutSeconds

    Map<String, SessionStat> sessionStats;  // map of session stat keys to their count and value, sent with ztCount when the session ends

    Map<String, Long> sessionTimings;

    private boolean pendingFlush;

    private RNHelper reactHelper;

    /**
     * Guarded by its own monitor. Each entry added here is paired with one pendingPermits release,
     * which wakes the cache thread once per entry.
     */
    final LinkedList<CacheEntry> pendingEntries;
    /**
     * Starts at zero. Only the cache thread acquires permits; the callback and the startup scan
     * release them.
     */
    final Semaphore pendingPermits;
    private final ZTrackRepository repository;
    private LegacyZTrackManager$CacheRunnable cacheRunnable;
    private Thread cacheThread;
    private LegacyZTrackRemoteServiceCommandCallback commandCallback;

    EventBus eventBus;

    static void initStatics() {
        logTag = LegacyZTrackManager.class.getSimpleName();
        cacheLock = new Semaphore(1, true);
    }

    /**
     * Static accessors let the nested cache classes reach private state.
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
     * Called by the session end task after the session is handled, so the next onStop can schedule
     * a new timer.
     */
    static Timer clearSessionEndTimer(LegacyZTrackManager manager, Timer timer) {
        manager.sessionEndTimer = null;
        return null;
    }

    /**
     * Entry point for the cache thread to send cached batches through the repository.
     */
    static void sendBatches(LegacyZTrackManager manager, Map<String, JSONArray> datas) {
        manager.sendEvents(datas);
    }

    @Override
    public void logEvent(String eventName, String... params) {
        new StringBuilder().append(eventName).append(Arrays.toString(params));
    }

    @Override
    public void logEvent(String level) {
    }

    /**
     * Results come back through commandCallback. A success queues deletion of the batch's cache
     * file, and a failure queues the batch to be written to disk.
     */
    private void sendEvents(Map<String, JSONArray> datas) {
        repository.logEvents(datas, commandCallback);
    }

    /**
     * ZTrackManager Constructor.
     */
    @Inject
    LegacyZTrackManager(ZTrackRepository repository,
                        FeatureManager featureManager,
                        EventBus eventBus,
                        ExceptionLogger exceptionLogger,
                        LegacyZTrackEOSConfig eosConfig,
                        RNHelper reactNativeHelper) {
        // The cache thread is only created here. init starts it, and only if the cache directory
        // exists.
        cacheRunnable = new LegacyZTrackManager$CacheRunnable(this, (byte) 0);
        cacheThread = new Thread(cacheRunnable, "ANALYTICS_CACHE_THREAD_NAME");
        this.commandCallback = new LegacyZTrackManager$1(this);
        this.pendingPermits = new Semaphore(0, false);
        this.pendingEntries = new LinkedList<>();

        this.repository = repository;
        this.featureManager = featureManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.eosConfig = eosConfig;
        this.pendingFlush = false;

        this.reactHelper = reactNativeHelper;

        this.sessionDepth = 0;
        this.sessionStarted = false;

        this.eventBuffer = new JSONArray();

        this.sessionRandom = 0;
        this.sessionStats = new HashMap<>();
        this.sessionTimings = new HashMap<>();

        this.reporters = new HashSet<>();

        // After registering, this object gets FeatureManagerListener callbacks.
        this.featureManager.register(this);
    }

    /**
     * reads the values of the ZTrack configs and starts the cache thread if the cache directory is available
     */
    @Override
    public void init(final Context context, String serverURL, AnalyticsConfig... configs) {
        // A null or empty config list is rejected before any state changes.
        if (configs == null || configs.length == 0) {
            throw new IllegalArgumentException(
                    "Must provide one or more configs during initialization");
        }

        // The application context is kept rather than the caller's, since this singleton outlives
        // any single activity.
        this.context = context.getApplicationContext();

        // Configs that are not ZTrackConfig are ignored. If there are several ZTrackConfigs, the
        // last one wins. With none, every field keeps its default of zero or null.
        for (AnalyticsConfig config : configs) {
            if (config instanceof ZTrackConfig) {
                ZTrackConfig ztConfig = (ZTrackConfig) config;
                gameId = String.valueOf(ztConfig.mZTrackGameId);
                clientId = String.valueOf(ztConfig.mZTrackClientId);
                sendImmediately = ztConfig.sendImmediately;
                sessionTimeoutSeconds = ztConfig.mZTrackSessionTimeoutSecs;
                batchSize = ztConfig.batchSize;
                wifiBatchSize = ztConfig.wifiBatchSize;
                sendBatchSize = ztConfig.sendBatchSize;
                cellBatchSize = ztConfig.cellBatchSize;
            }
        }

        // If the directory is missing and cannot be made, cacheDir becomes null and the cache
        // thread is not started.
        cacheDir = new File(this.context.getCacheDir(), "analytics_cache");

        if (!AdjustFilesBridge.fileExists(cacheDir)) {
            if (!AdjustFilesBridge.fileMkdirs(cacheDir)) {
                cacheDir = null;
            }
        }

        if (cacheDir != null) {
            cacheTrimExpression = new Expression(BaseApplication.getInstance().getCacheTrimExpression());

            // A daemon thread does not keep the process alive; it loops until its cache directory
            // cannot be recreated.
            cacheThread.setDaemon(true);
            AdjustThreadBridge.threadStart(cacheThread);
        }
    }

    /**
     * sets the object contained within the callback which will provide the current snid & snuid as Pairs
     *
     * @param idProvider
     */
    @Override
    public void setUserIdProvider(ZTrackManager.ITrackingSnidSnuidProvider idProvider) {
        userIdProvider = idProvider;
    }

    /**
     * The set of reporters that report their data once per session.
     */
    private final Set<ZTrackReporter> reporters;

    /**
     * Register a ZTrackReporter to run when a session starts
     */
    @Override
    public void registerZTrackReporter(ZTrackReporter reporter) {
        // The reporters set is locked here because onStart iterates it under the same monitor. The
        // HashSet ignores duplicate registrations.
        synchronized (reporters) {
            reporters.add(reporter);
        }
    }

    /**
     * Deregister a ZTrackReporter
     */
    @Override
    public void deregisterZTrackReporter(ZTrackReporter reporter) {
        synchronized (reporters) {
            reporters.remove(reporter);
        }
    }

    private final IFeatureManager featureManager;

    /**
     * exists for FeatureManagerListener
     *
     * @param featureName:
     */
    @Override
    public void onFeatureChanged(String featureName) {

    }


    /**
     * exists for FeatureManagerListener
     */
    @Override
    public void onSessionEnd() {
    }

    /**
     * tracks the start of a session.
     * called at the start of each session
     */
    private void sendSessionStart(boolean isColdStart) {
        // Runs on the thread onStart starts for it, so this work stays off the caller's thread.
        String deviceId = CurrentDevice.getAndroidId(context);
        String adId = null;

        try {
            // If the proxy throws ClassNotFoundException, adId stays null and the start event is
            // still sent without it.
            GooglePlayServicesProxy.getInstance().loadAdvertisingInfo(context);
            adId = GooglePlayServicesProxy.getInstance().getAdId();
        } catch (ClassNotFoundException e) {
            //Ignored
        }

        // Milliseconds become whole seconds, so 12,345 ms is 12. The event bus and the count share
        // this same value.
        long timestampSeconds = System.currentTimeMillis() / 1000L;
        eventBus.dispatchEvent(new ParametizedEvent<Long>(Event.Type.SESSION_STARTED, timestampSeconds));
        // Positional mapping: the phylum is cold or warm start, the class is the software version,
        // the family is the SafeDK id, the genus is the device id, the value is the timestamp and
        // the attribute is the ad id.
        ztCount(
                "session",
                "started",
                isColdStart ? "cold_start" : "warm_start",
                W2ComponentProvider.get().provideConfigManager().getSoftwareVersion(),
                W2ComponentProvider.get().provideUserCenter().getUserPreferences().getSafeDkId(),
                deviceId,
                Long.toString(timestampSeconds),
                adId,
                true
        );
        // Sends any buffered auth or install events along with the session start.
        flushCache();
    }

    /**
     * adds the event to the buffer and flushes the buffer when it is full or the priority is high
     *
     * @param event    - track data to enqueue
     * @param priority - track call priority
     */
    private void enqueueEvent(Map<String, String> event, final LegacyZTrackManager$TrackPriority priority) {

        // A pair that throws JSONException is logged and skipped; the rest of the event is still
        // enqueued.
        JSONObject dataObject = new JSONObject();
        for (Map.Entry<String, String> parameter : event.entrySet()) {
            try {
                dataObject.put(parameter.getKey(), parameter.getValue());
            } catch (JSONException e) {
                exceptionLogger.caughtException(e);
            }
        }

        boolean shouldFlushBatches = false;
        boolean lockAcquired = false;


        try {

            // The buffer is only read or replaced while holding cacheLock, because flushCache
            // swaps it under the same lock.
            cacheLock.acquire();
            lockAcquired = true;
            eventBuffer.put(dataObject);
            // HIGH priority, used for auth events, flushes at once. LOW waits until the buffer
            // holds batchSize events; with a batchSize of 10, the tenth event triggers the flush.
            if (eventBuffer.length() >= batchSize || priority == LegacyZTrackManager$TrackPriority.HIGH) {
                shouldFlushBatches = true;
            }
        } catch (InterruptedException e) {
            Log.e(logTag, "Interrupted Exception: " + e);
        } finally {
            if (lockAcquired) {
                cacheLock.release();
            }
        }

        // This call happens after the release because flushCache takes cacheLock itself, and a
        // semaphore is not reentrant.
        if (shouldFlushBatches) {
            flushCache();
        }

    }

    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void flushCache() {
        // Copying and replacing the buffer under the lock lets sendEvents run after the lock is
        // released.
        JSONArray eventsToSend = null;
        boolean lockAcquired = false;

        try {
            cacheLock.acquire();
            lockAcquired = true;
            int eventBufferSize = eventBuffer.length();
            if (eventBufferSize > 0) {
                // copy the events because eventBuffer is replaced by a new JSONArray below
                eventsToSend = new JSONArray();

                for (int i = 0; i < eventBufferSize; i++) {
                    try {
                        eventsToSend.put(eventBuffer.get(i));
                    } catch (JSONException e) {
                        exceptionLogger.caughtException(e);
                        // If a read fails, the remaining events are not copied and are discarded
                        // along with the old buffer.
                        break;
                    }
                }

                eventBuffer = new JSONArray();
            }
        } catch (InterruptedException e) {
            Log.e(logTag, "Interrupted Exception: " + e);
        } finally {
            if (lockAcquired) {
                cacheLock.release();
            }
        }

        if (eventsToSend != null && eventsToSend.length() > 0) {
            Map<String, JSONArray> datas = new HashMap<>();
            // The batch is keyed by its send time in milliseconds. The cache thread's queue orders
            // batches by this key.
            String timeStamp = Long.toString(System.currentTimeMillis());
            datas.put(timeStamp, eventsToSend);
            sendEvents(datas);
        }
    }

    /**
     * adds user identifying kv pairs to the passed in track map
     *
     * @param map - original track data
     */
    private void addIdentityParams(Map<String, String> map) {
        // override_client_id always carries the same value as client_id.
        map.put("game_id", gameId);
        map.put("client_id", clientId);
        map.put("override_client_id", clientId);
        // Primary network ids are added only when a provider is set. The provider's pair is used
        // without a null check.
        if (userIdProvider != null) {
            Pair<String, String> snidSnuidPair = userIdProvider.getPrimarySnidSnuidForTracking();
            map.put("primary_sn", snidSnuidPair.first);
            map.put("primary_zid", snidSnuidPair.second);
        }
    }

    /**
     * sends a count event through React Native.
     *
     * @param counter - tracking counter (e.g. initial_install_started)
     */
    @Override
    public void ztCount(String counter, String kingdom, String phylum, String classType, String family, String value, String attribute) {
        // With no flush flag given, this passes false.
        ztCount(counter, kingdom, phylum, classType, family, value, attribute, false);
    }

    @Override
    public void ztCount(String counter, String kingdom, String phylum, String classType, String family, String value, String attribute, boolean flush) {
        // With no genus given, this passes null.
        ztCount(counter, kingdom, phylum, classType, family, null, value, attribute, flush);
    }

    @Override
    public void ztCount(String counter, String kingdom, String phylum, String classType, String family, String genus, String value, String attribute, boolean flush) {
        String userUid = null;
        String userSn = null;
        if (userIdProvider != null) {
            // In the pair, first is the network id and second is the user id.
            Pair<String, String> snidSnuidPair = userIdProvider.getSnidSnuidForTracking();
            userUid = snidSnuidPair.second;
            userSn = snidSnuidPair.first;
        }
        ztCount(userSn, userUid, counter, kingdom, phylum, classType, family, genus, value, attribute, true);
    }

    @Override
    public void ztCount(String userSn, String userUid, String counter, String kingdom, String phylum, String classType, String family, String genus, String value, String attribute, boolean flush) {

        // Counter and kingdom are always put, even when null. Every other field is put only when
        // non-null.
        WritableMap params = new WritableNativeMap();
        params.putString("counter", counter);
        params.putString("kingdom", kingdom);

        if (phylum != null) {
            params.putString("phylum", phylum);
        }

        if (classType != null) {
            params.putString("class", classType);
        }

        if (family != null) {
            params.putString("family", family);
        }

        if (genus != null) {
            params.putString("genus", genus);
        }

        if (value != null) {
            params.putString("value", value);
        }

        if (attribute != null) {
            params.putString("attribute", attribute);
        }
        reactHelper.sendEvent("trackCount", params);
    }

    /**
     * enqueues an auth event with the given non-null values.
     */
    public void ztAuth(String session_id, String social_network_id, String user_id, String auth_flow, String connect_snid_social_key,
                       String connect_snid_external_uid, String connect_snid_sso_call_time, String ip_address) {
        // The parameter names differ from the keys sent. connect_snid_social_key becomes
        // connect_snid, connect_snid_external_uid becomes connect_uid, and
        // connect_snid_sso_call_time becomes sso_status.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "auth");

        if (session_id != null) {
            map.put("session_id", session_id);
        }

        if (social_network_id != null) {
            map.put("social_network_id", social_network_id);
        }

        if (user_id != null) {
            map.put("user_id", user_id);
        }

        if (auth_flow != null) {
            map.put("auth_flow", auth_flow);
        }

        if (connect_snid_social_key != null) {
            map.put("connect_snid", connect_snid_social_key);
        }

        if (connect_snid_external_uid != null) {
            map.put("connect_uid", connect_snid_external_uid);
        }

        if (connect_snid_sso_call_time != null) {
            map.put("sso_status", connect_snid_sso_call_time);
        }

        if (ip_address != null) {
            map.put("ip_address", ip_address);
        }

        addIdentityParams(map);
        // HIGH priority makes the auth event flush without waiting for a full batch.
        enqueueEvent(map, LegacyZTrackManager$TrackPriority.HIGH);
    }

    /**
     * sends a message click event with the given non-null values through React Native.
     */
    public void ztMessageClickedFromUid(String sendKey, String overrideChannel, String status, String overrideKey1, String overrideKey2,
                                        String overrideKey3, String overrideAttribute, String overrideModelState, String fromUid, boolean clickAnalytics) {
        WritableMap params = new WritableNativeMap();
        if (sendKey != null) {
            params.putString("sendKey", sendKey);
        }
        if (overrideChannel != null) {
            params.putString("overrideChannel", overrideChannel);
        }
        if (status != null) {
            params.putString("status", status);
        }
        if (overrideKey1 != null) {
            params.putString("overrideKey1", overrideKey1);
        }
        if (overrideKey2 != null) {
            params.putString("overrideKey2", overrideKey2);
        }
        if (overrideKey3 != null) {
            params.putString("overrideKey3", overrideKey3);
        }
        if (overrideAttribute != null) {
            // overrideAttribute is sent as overrideFamily, and overrideModelState as
            // overrideGenus.
            params.putString("overrideFamily", overrideAttribute);
        }
        if (overrideModelState != null) {
            params.putString("overrideGenus", overrideModelState);
        }
        if (fromUid != null) {
            try {
                // WritableMap has no long type, so the id is stored as a double. Ids above 2^53
                // (9,007,199,254,740,992) round to the nearest representable double. A non-numeric
                // fromUid is logged and left out.
                params.putDouble("overrideFromZid", Long.parseLong(fromUid));
            } catch (NumberFormatException e) {
                Log.e(logTag, "Error trying to convert fromUid=" + fromUid, e);
            }
        }

        reactHelper.sendEvent("trackMessageClick", params);
    }

    /**
     * sends an associate event with the given non-null values through React Native.
     */
    @Override
    public void ztAssociateWithUid(String trackingId, String zid, String eventName, String taxon, String phylum, String klass, String family,
                                   String genus, String value, String value1, String value2, String isSession, boolean flush) {

        WritableMap params = new WritableNativeMap();
        // The event name is always sent, under the attribute key.
        params.putString("attribute", eventName);
        if (zid != null) {
            try {
                // Stored as a double because WritableMap has no long type. A non-numeric zid is
                // left out without logging.
                params.putDouble("playerId", Long.parseLong(zid));
            } catch (NumberFormatException e) {
                // Not a problem
            }
        }

        if (trackingId != null) {
            params.putString("overrideSnid", trackingId);
        }

        if (taxon != null) {
            params.putString("kingdom", taxon);
        }

        if (phylum != null) {
            params.putString("phylum", phylum);
        }

        if (klass != null) {
            params.putString("class", klass);
        }

        if (family != null) {
            params.putString("family", family);
        }

        if (genus != null) {
            params.putString("genus", genus);
        }

        // The numbering shifts on output: value goes to value1, value1 to value2, value2 to value3
        // and isSession to value4.
        if (value != null) {
            params.putString("value1", value);
        }

        if (value1 != null) {
            try {
                // Non-integers and numbers outside the int range (above 2,147,483,647) fail to
                // parse and are left out.
                params.putInt("value2", Integer.parseInt(value1));
            } catch (NumberFormatException e) {
                // Not a problem
            }
        }

        if (value2 != null) {
            try {
                params.putInt("value3", Integer.parseInt(value2));
            } catch (NumberFormatException e) {
                // Not a problem
            }
        }

        if (isSession != null) {
            params.putString("value4", isSession);
        }

        reactHelper.sendEvent("trackAssociate", params);
    }


    /**
     * enqueues an install event with the given non-null referrer details
     */

    public void ztInstallWithReferrerDetail(String source, String affiliate, String creative, String campaign,
                                            String adName, boolean requiresTs) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "install");
        if (source != null) {
            map.put("source", source);
        }
        if (affiliate != null) {
            map.put("affiliate", affiliate);
        }
        if (creative != null) {
            map.put("creative", creative);
        }
        if (campaign != null) {
            map.put("campaign", campaign);
        }
        if (adName != null) {
            map.put("ad_name", adName);
        }
        if (requiresTs) {
            // The timestamp is in whole seconds.
            map.put("ts", String.valueOf((System.currentTimeMillis() / 1000)));
        }

        addIdentityParams(map);
        // LOW priority keeps the install event buffered until batchSize events have accumulated.
        enqueueEvent(map, LegacyZTrackManager$TrackPriority.LOW);
    }

    /**
     * add to or initialize a new session stat map entry
     *
     * @param kingdom       - the stat key
     * @param phylum       - the sub-stat key
     */
    @Override
    public synchronized void ztSessionStatCounterIncrement(String kingdom, String phylum) {
        recordSessionStat(kingdom, phylum, null, true, false);
    }

    /**
     * add to or initialize a new session stat map entry
     *
     * @param kingdom       - the stat key
     * @param phylum       - the sub-stat key
     * @param value        - the optional value of the sub-stat key
     */
    @Override
    public synchronized void ztSessionStatCounterIncrementValue(String kingdom, String phylum, String value) {
        // The value becomes the third key segment, so each distinct value is counted as its own
        // stat.
        recordSessionStat(kingdom, phylum, value, true, false);
    }


    /**
     * add to or initialize a new session stat map entry
     *
     * @param kingdom       - the stat key
     * @param phylum       - the sub-stat key
     * @param value        - the optional value of the sub-stat key
     */
    @Override
    public synchronized void ztSessionStatCounterIncrementMilestone(String kingdom, String phylum, String value) {
        // Milestones only bump milestoneCount; count is unchanged.
        recordSessionStat(kingdom, phylum, value, false, true);
    }

    /**
     * The key is kingdom, phylum and tag joined by "/#/". Kingdom "a", no phylum and tag "x" gives
     * "a/#//#/x". Segments must not contain "/#/", or sendSessionStats splits them differently.
     */
    private synchronized void recordSessionStat(String kingdom, String phylum, String tag, boolean isCount, boolean isMilestone) {
        // if no category, kicks out
        if (kingdom == null) {
            return;
        }

        // build up the key from its segments, the segments are split again when the stats are sent
        StringBuilder key = new StringBuilder();
        if (kingdom != null) {
            key.append(kingdom);
        }
        key.append("/#/");
        if (phylum != null) {
            key.append(phylum);
        }
        key.append("/#/");
        if (tag != null) {
            key.append(tag);
        }

        // get it, or create it
        String trackingKey = key.toString();
        SessionStat data;
        if (sessionStats.get(trackingKey) != null) {
            data = sessionStats.get(trackingKey);
        } else {
            data = new SessionStat();
        }

        // increment
        if (isCount) {
            data.count++;
        }

        // A milestone on a stat with no value switches that stat to reporting milestoneCount.
        if (isMilestone) {
            // without a value the milestone count is sent instead
            if (data.value == null) {
                data.useMilestoneCount = true;
            }

            if (data.useMilestoneCount) {
                data.milestoneCount++;
            }
        }

        // put it back
        sessionStats.put(trackingKey, data);
    }

    /**
     * adds time to the total of a session timing
     *
     * @param taxon      - taxon_session_stats_timing_id
     * @param timeMillis - time in millis to add
     */
    @Override
    public synchronized void ztSessionStatTimingAdd(String taxon, Long timeMillis) {
        // A null taxon or a zero or negative time is ignored. timeMillis is unboxed, so it must
        // not be null.
        if (taxon == null || timeMillis <= 0) {
            return;
        }

        Long existingTime = sessionTimings.get(taxon);
        Long newTotal = timeMillis;
        if (existingTime != null) {
            // Totals add up in milliseconds and are sent in whole seconds, so 1,500 + 2,700 =
            // 4,200 ms is sent as 4.
            newTotal = existingTime + timeMillis;
        }
        sessionTimings.put(taxon, newTotal);
    }


    /**
     * returns a random number for the session, generated once
     *
     * @return negative random number
     */
    @Override
    public int sessionRandomNegative() {
        if (sessionRandom == 0) {
            // nextInt gives 0 to 2,147,473,647, and adding Integer.MIN_VALUE shifts that to
            // -2,147,483,648 through -10,001. The result is always negative and never 0.
            sessionRandom = new Random().nextInt(2147473648) + Integer.MIN_VALUE;
        }
        return sessionRandom;
    }

    /**
     * Every call builds the same action. With request code 0, cancel, schedule and the cache
     * thread's FLAG_NO_CREATE lookup all refer to the same PendingIntent.
     */
    static Intent createFlushIntent() {
        Intent intent = new Intent();
        setIntentAction(intent, "com.meldelix.wfframework.analytics.FLUSH_ZTRACK");
        return intent;
    }

    static void cancelFlushAlarm(Context context) {
        PendingIntent flush = PendingIntent.getBroadcast(context, 0, createFlushIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(flush);
    }

    static void scheduleFlushAlarm(Context context, long triggerAtMillis) {
        // triggerAtMillis is measured on the SystemClock.elapsedRealtime clock. ELAPSED_REALTIME
        // does not wake the device, and set replaces any earlier alarm for the same PendingIntent.
        PendingIntent flush = PendingIntent.getBroadcast(context, 0, createFlushIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME, triggerAtMillis, flush);
    }

    /**
     * used to implement tracking when the app is resumed or stopped.
     */
    @Override
    public void onStart(Context context) {
        // a session is a cold start if no start has been seen before
        boolean sessionJustStarted = !sessionStarted;

        // sessionStarted never resets, so only the first start in the process reports cold_start.
        if (sessionJustStarted) {
            sessionStarted = true;
        }

        sessionDepth++;
        // Only the first onStart after the depth was zero can begin a session.
        if (sessionDepth == 1) {
            // this is the first activity, check for real start
            if (sessionEndTimer != null) {
                // this is just a switch between activities, not a real session start, cancel the end session timer
                sessionEndTimer.cancel();
                // An onStart before the timeout fires keeps the same session, so no start event or
                // reporter run happens.
                sessionEndTimer = null;
            } else {
                // this is either a regular start or a resume after a real session end
                Context ctx = this.context;
                synchronized (reporters) {
                    for (ZTrackReporter reporter : reporters) {
                        reporter.reportOnceASessionData(ctx);
                    }
                }

                // Skipped when a provider exists but has no user id yet. The start time below is
                // recorded either way.
                if (userIdProvider == null || !TextUtils.isEmpty(userIdProvider.getSnidSnuidForTracking().second)) {
                    // On its own thread so sendSessionStart's work does not run on the caller's
                    // thread.
                    AdjustThreadBridge.threadStart(new Thread(() -> sendSessionStart(sessionJustStarted)));
                }

                // save the current session start time so the session length can be sent when the session ends
                sessionStartMillis = System.currentTimeMillis();
            }
        }
    }

    /**
     * used to implement tracking when the app is resumed or stopped.
     */
    @Override
    public void onStop(final Context context) {
        sessionDepth--;
        // Only one end timer exists at a time; a later onStop while one is pending does not
        // reschedule it.
        if (sessionDepth == 0 && sessionEndTimer == null) {
            // no more activities, set a timer, if nothing else happens before it expires then the session has ended
            sessionEndTimer = new Timer("Session End Timer");
            sessionEndTimer.schedule(new LegacyZTrackManager$2(this), sessionTimeoutSeconds * 1000);
        }
        // Clamped so that extra onStop calls cannot push the depth below zero and block a later
        // start.
        if (sessionDepth < 0) {
            sessionDepth = 0;
        }
    }

    /**
     * sends the session length, the session stats and the session timings
     */
    static void sendSessionStats(LegacyZTrackManager manager) {
        // For example, 90,500 ms between start and end is sent as 90 seconds.
        if (manager.sessionStartMillis != -1) {
            // calculate the difference between the session end and start time, divide by 1000 since we want it in seconds
            long sessionLength = (System.currentTimeMillis() - manager.sessionStartMillis) / 1000L;

            // only send a positive number
            if (sessionLength >= 0) {
                // A negative length, which happens when the clock moved backwards, is not sent.
                // Either way the start time is reset to -1 below.
                manager.ztCount(
                        "session_stats",
                        "session_length",
                        "total_time",
                        null,
                        null,
                        String.valueOf(sessionLength),
                        null);
            }
            manager.sessionStartMillis = -1;
        }

        // add all session stats to the queue
        for (String trackingKey : manager.sessionStats.keySet()) {
            HashMap<String, String> keys = new HashMap<String, String>();
            keys.put("kingdom", null);
            keys.put("phylum", null);
            keys.put("class", null);

            // base segment keys
            if (trackingKey != null) {
                // loop all tracking key parts and split them apart
                String[] tags = trackingKey.split("/#/");
                // split drops trailing empty strings, and empty segments are skipped, so a missing
                // segment stays null.
                for (int i = 0; i < tags.length; i++) {
                    if (tags[i] != null && !TextUtils.isEmpty(tags[i])) {
                        // Segments map by position: the first is the kingdom, the second the
                        // phylum, and any later ones the class.
                        keys.put(i == 0 ? "kingdom" : i == 1 ? "phylum" : "class", tags[i]);
                    }
                }
            }

            SessionStat tagData = manager.sessionStats.get(trackingKey);
            // The stat's count is sent as the value. The attribute is the milestone count or the
            // stored value.
            manager.ztCount(
                    "session_stats",
                    keys.get("kingdom"),
                    keys.get("phylum"),
                    keys.get("class"),
                    null,
                    String.valueOf(tagData.count),
                    // sends the milestone count or the value, depending on the circumstance
                    tagData.useMilestoneCount ? String.valueOf(tagData.milestoneCount) : tagData.value);
        }

        // Timings are sent in whole seconds, with the taxon as the kingdom.
        for (String trackingKey : manager.sessionTimings.keySet()) {
            manager.ztCount(
                    "session_stats",
                    trackingKey,
                    "total_time",
                    null,
                    null,
                    String.valueOf(manager.sessionTimings.get(trackingKey) / 1000L),
                    null);
        }
    }

    /**
     * Called after sending, so the next session's stats start from zero.
     */
    static void clearSessionStats(LegacyZTrackManager manager) {
        manager.sessionStats.clear();
        manager.sessionTimings.clear();
    }

    public static Intent setIntentAction(Intent intent, String action) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->setAction(Ljava/lang/String;)Landroid/content/Intent;");
        // A null intent returns an empty Intent from DexBridge instead of throwing.
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.setAction(action);
    }

    /**
     * enqueues a message click event with the given non-null values and the click time.
     */
    @Override
    public void ztMessageClicked(String appToMarketService, String ztAppToMarketRequestId, String platformString,
                                 String messageType, String ztPromoId, String messageBody, String offerTxId,
                                 String offerTagId, String payingUserActionExternalSource,
                                 String payingUserActionExternalCampaign, long time) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "message_click");
        String[] keys = {"app_to_market_service", "app_to_market_request_id", "platform", "message_type", "promo_id",
                "message_body", "offer_tx_id", "offer_tag_id", "external_source", "external_campaign"};
        String[] values = {appToMarketService, ztAppToMarketRequestId, platformString, messageType, ztPromoId,
                messageBody, offerTxId, offerTagId, payingUserActionExternalSource, payingUserActionExternalCampaign};
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null) {
                map.put(keys[i], values[i]);
            }
        }
        map.put("client_device_ts", String.valueOf(time));
        addIdentityParams(map);
        enqueueEvent(map, LegacyZTrackManager$TrackPriority.HIGH);
    }

    /**
     * Sends the events cached on this side (not the React Native ones) now.
     */
    @Override
    public void flushCacheNative() {
        flushCache();
    }
}
