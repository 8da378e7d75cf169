/*
 * Collects load timings, frame times and memory samples in memory, keyed by strings, and uploads
 * them as one batch of WFPerformanceMetric records. Callers pair beginTiming and endTiming on the
 * same metric and category, and feed trackFrameTime and trackMemoryUsage per key; these do nothing
 * unless the tracking mode logs or records. The constructor reads the mode once from a private
 * preference. An EOS_OPTIMIZATIONS_UPDATED event copies a remote flag into that preference, so a
 * changed flag takes effect only in a manager created later. APP_BACKGROUNDED triggers send(),
 * which builds the records, hands them to the LogProvider and starts empty maps.
 */
package com.meldelix.words2.performancemetrics.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.network.log.LogProvider;
import com.meldelix.wwf3.performancemetrics.WFPerformanceMetricsConstants;
import com.meldelix.wwf3.performancemetrics.WFPerformanceMetricsUtils;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricFrameTimeFindings;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricFrameTimer;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricMemorySamples;
import com.meldelix.wwf2.free.WFPerformanceMetricTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Singleton;

import rx.functions.Actions;

@Singleton
public class WFPerformanceMetricsManager implements EventBus.IEventHandler, WFPerformanceMetricsConstants {
    /**
     * Stays null unless the static block below finds the SDK enabled.
     */
    private static String TAG;
    private WFApplication application;
    /**
     * Fixed for this instance's life; its mLog and mRecord flags gate collection and upload.
     */
    private final WFPerformanceMetricsManager$TrackingMode trackingMode;
    private EventBus eventBus = null;
    /**
     * Keyed by WFPerformanceMetricTimer.key(category, metric), so a second beginTiming with the
     * same pair replaces the earlier timer.
     */
    private Map<String, WFPerformanceMetricTimer> timersByKey = new HashMap(2);
    /**
     * One frame timer per key, created on the key's first positive sample and dropped with the
     * other maps after a non-empty send.
     */
    private Map<String, WFPerformanceMetricFrameTimer> frameTimers = new HashMap();
    private Map<String, WFPerformanceMetricMemorySamples> memorySamples = new HashMap();
    /**
     * One random id per manager instance, stamped on every record this manager builds, crash
     * records included.
     */
    private String sessionId = UUID.randomUUID().toString();

    // TAG is only set while SafeDK reports the Adjust SDK as enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/performancemetrics/domain/WFPerformanceMetricsManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            // The measured span covers only initTag.
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/performancemetrics/domain/WFPerformanceMetricsManager;-><clinit>()V");
            initTag();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/performancemetrics/domain/WFPerformanceMetricsManager;-><clinit>()V");
        }
    }

    static void initTag() {
        TAG = WFPerformanceMetricsManager.class.getSimpleName();
    }

    public WFPerformanceMetricsManager(WFApplication application, EventBus eventBus) {
        this.eventBus = eventBus;
        this.application = application;
        // Read from the same preference that EOS_OPTIMIZATIONS_UPDATED writes; false when the key
        // is missing, including after logout() clears the preferences.
        this.trackingMode = this.application.getSharedPreferences("WFPerformanceMetricsManager", Context.MODE_PRIVATE).getBoolean("track_performance_metrics", false) ? WFPerformanceMetricsManager$TrackingMode.ENABLED : WFPerformanceMetricsManager$TrackingMode.DISABLED;
        // The handler deregisters EOS_OPTIMIZATIONS_UPDATED after handling it once, and logout()
        // registers it again.
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.APP_BACKGROUNDED, Event.Type.EOS_OPTIMIZATIONS_UPDATED}, this);
    }

    public boolean getPerformanceMonitoringEnabled() {
        // True if either flag is set; send() and recordCrash check only mRecord.
        return this.trackingMode.mLog || this.trackingMode.mRecord;
    }

    public synchronized void beginTiming(String timingMetric, String timingCategory) {
        if (getPerformanceMonitoringEnabled()) {
            // A fresh timer is started and stored, replacing any earlier timer for the same pair,
            // whether it had ended or not.
            WFPerformanceMetricTimer timer = new WFPerformanceMetricTimer(timingCategory, timingMetric);
            timer.start();
            this.timersByKey.put(WFPerformanceMetricTimer.key(timingCategory, timingMetric), timer);
        }
    }

    public synchronized void endTiming(String timingMetric, String timingCategory) {
        if (getPerformanceMonitoringEnabled()) {
            WFPerformanceMetricTimer timer = this.timersByKey.get(WFPerformanceMetricTimer.key(timingCategory, timingMetric));
            // Only a running timer is ended, so a repeated endTiming, or one without beginTiming,
            // does nothing and the first end time stands.
            if (timer != null && !timer.isEnded()) {
                timer.end();
                if (this.trackingMode.mLog) {
                    new StringBuilder("metric: ").append(timingMetric).append(" category: ").append(timingCategory).append(" stack: ").append(getStackValue()).append(" duration (s): ").append(timer.elapsedTimeInSeconds());
                }
            }
        }
    }

    public synchronized void invalidateTiming(String timingMetric, String timingCategory) {
        if (getPerformanceMonitoringEnabled()) {
            // Removing the timer keeps it out of send() and makes isTimingActive and
            // getMetricsTimerResult report nothing for it.
            this.timersByKey.remove(WFPerformanceMetricTimer.key(timingCategory, timingMetric));
        }
    }

    public synchronized boolean isTimingActive(String timingMetric, String timingCategory) {
        // Not gated by the mode, but with monitoring off beginTiming stores nothing, so this then
        // returns false.
        WFPerformanceMetricTimer timer = this.timersByKey.get(WFPerformanceMetricTimer.key(timingCategory, timingMetric));
        return timer != null && !timer.isEnded();
    }

    public synchronized void trackFrameTime(String key, float frameTimeMs) {
        // Samples of zero or less are dropped, and so is every sample while monitoring is off.
        if (getPerformanceMonitoringEnabled() && frameTimeMs > 0.0f) {
            if (this.frameTimers.get(key) == null) {
                this.frameTimers.put(key, new WFPerformanceMetricFrameTimer());
            }
            this.frameTimers.get(key).addFrameTimeInMs(frameTimeMs);
        }
    }

    public synchronized void trackMemoryUsage(String key, long memoryUsageMB) {
        // Same rule as frame times: only positive samples are kept, in a samples object created on
        // the key's first one.
        if (getPerformanceMonitoringEnabled() && memoryUsageMB > 0) {
            if (this.memorySamples.get(key) == null) {
                this.memorySamples.put(key, new WFPerformanceMetricMemorySamples());
            }
            this.memorySamples.get(key).addMemorySample(memoryUsageMB);
        }
    }

    public synchronized String getMetricsTimerResult(String timingMetric, String timingCategory) {
        if (getPerformanceMonitoringEnabled()) {
            WFPerformanceMetricTimer timer = this.timersByKey.get(WFPerformanceMetricTimer.key(timingCategory, timingMetric));
            // Returns null both for a timer still running and for one never begun; a result is the
            // elapsed seconds as a String.
            if (timer != null && timer.isEnded()) {
                return timer.elapsedTimeInSeconds();
            }
            return null;
        }
        return null;
    }

    public synchronized void send() {
        // Upload needs mRecord; with only logging on, data gathers in the maps and is never sent
        // or cleared.
        if (!this.trackingMode.mRecord) {
            return;
        }
        // For example, one ended timer, one frame key with findings and one memory key give 1 + 6
        // + 5 = 12 records.
        ArrayList<WFPerformanceMetric> metrics = new ArrayList<>();
        for (Map.Entry<String, WFPerformanceMetricTimer> entry : this.timersByKey.entrySet()) {
            WFPerformanceMetricTimer timer = entry.getValue();
            // Running timers add no record; if the batch is not empty they are still lost when the
            // maps are replaced below.
            if (timer.isEnded()) {
                // category and gamePhase both take the timer's category, and memUsageMB is sampled
                // now, at send time, not when the timer ended.
                metrics.add(WFPerformanceMetric.builder().metric(timer.getTimingMetric()).category(timer.getTimingCategory()).gamePhase(timer.getTimingCategory()).loadTime(timer.elapsedTimeInSeconds()).sessionId(this.sessionId).osVersion(CurrentDevice.getOSVersion()).appVersion(ApplicationUtils.getVersionName()).deviceModel(CurrentDevice.getModel()).memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB()).deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB()).newStack(getStackValue()).build());
            }
        }
        for (Map.Entry<String, WFPerformanceMetricFrameTimer> entry : this.frameTimers.entrySet()) {
            WFPerformanceMetricFrameTimeFindings findings = entry.getValue().calculateFrameTimes();
            String key = entry.getKey();
            // When calculateFrameTimes returns null the key adds nothing; otherwise it adds six
            // records, one per statistic, all with the same sample count.
            if (findings != null) {
                long numberOfSamples = findings.numberOfSamples();
                addFrameTimeMetrics(key, "fps_average", findings.averageFrameTime(), numberOfSamples, metrics);
                addFrameTimeMetrics(key, "fps_p100", findings.p100(), numberOfSamples, metrics);
                addFrameTimeMetrics(key, "fps_p99", findings.p99(), numberOfSamples, metrics);
                addFrameTimeMetrics(key, "fps_p95", findings.p95(), numberOfSamples, metrics);
                addFrameTimeMetrics(key, "fps_p90", findings.p90(), numberOfSamples, metrics);
                addFrameTimeMetrics(key, "fps_p50", findings.p50(), numberOfSamples, metrics);
            }
        }
        for (Map.Entry<String, WFPerformanceMetricMemorySamples> entry : this.memorySamples.entrySet()) {
            WFPerformanceMetricMemorySamples samples = entry.getValue();
            String key = entry.getKey();
            // Each key adds five records, for first, last, min, max and the average from
            // calculateAverage, all with the key's sample count.
            if (samples != null) {
                long numberOfSamples = samples.numberOfSamples();
                addMemoryMetrics(samples.firstMemorySample(), key, "first", numberOfSamples, metrics);
                addMemoryMetrics(samples.lastMemorySample(), key, "last", numberOfSamples, metrics);
                addMemoryMetrics(samples.minMemorySample(), key, "min", numberOfSamples, metrics);
                addMemoryMetrics(samples.maxMemorySample(), key, "max", numberOfSamples, metrics);
                addMemoryMetrics(samples.calculateAverage(), key, "average", numberOfSamples, metrics);
            }
        }
        // The maps are replaced only when something was built, so an empty batch keeps running
        // timers; they are replaced even when no LogProvider is available, which drops that batch.
        if (metrics.size() > 0) {
            LogProvider logProvider = W2ComponentProvider.get().provideLogProvider();
            if (logProvider != null) {
                // Success is ignored and any error goes to the application's caughtException; the
                // records are not kept after this call.
                logProvider.logPerformanceBatch(metrics).subscribe(Actions.empty(), this.application::caughtException);
            }
            this.timersByKey = new HashMap(2);
            this.frameTimers = new HashMap();
            this.memorySamples = new HashMap();
        }
    }

    public void recordCrash() {
        if (this.trackingMode.mRecord) {
            // Built and sent at once as a one-record batch with gamePhase InGame; the collected
            // maps are not touched and no lock is taken.
            WFPerformanceMetric crashMetric = WFPerformanceMetric.builder().metric("analytics_crash").category("crash").gamePhase("InGame").sessionId(this.sessionId).osVersion(CurrentDevice.getOSVersion()).appVersion(ApplicationUtils.getVersionName()).deviceModel(CurrentDevice.getModel()).memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB()).deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB()).newStack(getStackValue()).build();
            LogProvider logProvider = W2ComponentProvider.get().provideLogProvider();
            if (logProvider != null) {
                ArrayList<WFPerformanceMetric> metrics = new ArrayList<>();
                metrics.add(crashMetric);
                logProvider.logPerformanceBatch(metrics).subscribe(Actions.empty(), this.application::caughtException);
            }
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                send();
                return;
            case EOS_OPTIMIZATIONS_UPDATED:
                boolean optimizationVariable = EOSManager.getOptimizationVariable(EOSManager.getInstance().getOptimization("wwf2_performance_tracking"), "enabled", false);
                // The preference is written only when it differs; trackingMode keeps the value
                // read in the constructor, so the change applies to a manager created afterwards.
                if (optimizationVariable != this.application.getSharedPreferences("WFPerformanceMetricsManager", Context.MODE_PRIVATE).getBoolean("track_performance_metrics", false)) {
                    SharedPreferences.Editor edit = getPreferences().edit();
                    edit.putBoolean("track_performance_metrics", optimizationVariable);
                    edit.apply();
                }
                // Handled once per registration; logout() registers again so the flag is copied
                // anew after a logout.
                this.eventBus.deregisterEvent(Event.Type.EOS_OPTIMIZATIONS_UPDATED, this);
                return;
            default:
                return;
        }
    }

    /**
     * The key is sent as gamePhase; statistic is the statistic name, sent as category.
     */
    private void addFrameTimeMetrics(String key, String statistic, long frameTime, long numberOfSamples, List<WFPerformanceMetric> metrics) {
        // frameTime carries the statistic's value and memUsageMB is the usage at send time; for
        // example, statistic fps_p95 with 3 samples gives category fps_p95 and numberOfSamples 3.
        metrics.add(WFPerformanceMetric.builder().metric("analytics_performance").category(statistic).gamePhase(key).frameTime(Long.valueOf(frameTime)).numberOfSamples(Long.valueOf(numberOfSamples)).sessionId(this.sessionId).osVersion(CurrentDevice.getOSVersion()).appVersion(ApplicationUtils.getVersionName()).deviceModel(CurrentDevice.getModel()).memUsageMB(WFPerformanceMetricsUtils.getMemoryUsageMB()).deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB()).newStack(getStackValue()).build());
    }

    private void addMemoryMetrics(long memoryUsageMB, String key, String statistic, long numberOfSamples, List<WFPerformanceMetric> metrics) {
        // Unlike frame records, frameTime is 0 and memUsageMB carries the statistic's value, so
        // the max statistic's value goes into memUsageMB under category max.
        metrics.add(WFPerformanceMetric.builder().metric("analytics_performance").category(statistic).gamePhase(key).frameTime(0L).numberOfSamples(Long.valueOf(numberOfSamples)).sessionId(this.sessionId).osVersion(CurrentDevice.getOSVersion()).appVersion(ApplicationUtils.getVersionName()).deviceModel(CurrentDevice.getModel()).memUsageMB(memoryUsageMB).deviceMemoryMB(WFPerformanceMetricsUtils.getMaxHeapMemoryMB()).newStack(getStackValue()).build());
    }

    private SharedPreferences getPreferences() {
        return this.application.getSharedPreferences("WFPerformanceMetricsManager", Context.MODE_PRIVATE);
    }

    public void logout() {
        // send() runs on a background thread, so it may upload after the preferences below are
        // cleared; either way it uses this instance's fixed mode.
        UIUtils.runOnBackgroundThread(this::send);
        this.eventBus.registerEvent(Event.Type.EOS_OPTIMIZATIONS_UPDATED, this);
        // Clearing removes track_performance_metrics, so a manager created afterwards starts
        // disabled until the flag is copied again.
        getPreferences().edit().clear().apply();
    }

    public String getStackValue() {
        // This constant is placed in the newStack field of every record.
        return "UNKNOWN";
    }

    // The cold boot timing, from application start to the first games list load.
    public static final String TIMING_GROUP = "analytics_load_time";
    public static final String TIMING_NAME = "cold_boot";
}
