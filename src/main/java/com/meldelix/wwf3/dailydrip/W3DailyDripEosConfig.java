/*
 * Holds the daily drip settings read from the "wwf3_daily_drip" optimization: an enabled flag, a
 * weekly and a monthly streak threshold, and an auto-surface flag. It reads them once in the
 * constructor and again whenever an EOS_ASSIGN_SUCCEEDED event arrives, so the getters return the
 * values from the latest load. W3DailyDripManager compares its unclaimed streak with the
 * thresholds to choose a popup frequency, and reads both flags to decide whether to auto-open.
 */
package com.meldelix.wwf3.dailydrip;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.economy.DailyDripManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3DailyDripEosConfig implements EventBus.IEventHandler {

    private final EOSManager eosManager;
    private final EventBus eventBus;
    private final DailyDripManager dailyDripManager;

    private boolean enabled;
    private int weeklyThreshold;
    private int monthlyThreshold;
    private boolean autoSurfaceEnabled;

    @Inject
    W3DailyDripEosConfig(EOSManager eosManager,
                         EventBus eventBus,
                         DailyDripManager dailyDripManager) {
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.dailyDripManager = dailyDripManager;


        // Registering here means every later EOS assignment reloads all four values through
        // onEventDispatched.
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);

        loadOptimization();
    }

    private void loadOptimization() {
        Optimization optimization = this.eosManager.getOptimization("wwf3_daily_drip");

        this.enabled = EOSManager.getOptimizationVariable(optimization,
                "enabled", true);
        this.weeklyThreshold = EOSManager.getOptimizationVariable(optimization,
                "weekly_threshold", 3);
        this.monthlyThreshold = EOSManager.getOptimizationVariable(optimization,
                "monthly_threshold", 6);
        this.autoSurfaceEnabled = EOSManager.getOptimizationVariable(optimization,
                "auto_surface_enabled", false);

        // Runs on every load that finds the flag true, including each reload after an assignment,
        // so deinit can be called more than once over this object's life.
        if (this.enabled) {
            this.dailyDripManager.deinit();
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getWeeklyThreshold() {
        return this.weeklyThreshold;
    }

    public int getMonthlyThreshold() {
        return this.monthlyThreshold;
    }

    public boolean canAutoSurface() {
        return this.autoSurfaceEnabled;
    }

    /**
     * Only the one registered event type is acted on; any other type passes through the switch
     * with no effect.
     */
    @Override
    public void onEventDispatched(Event evt) {
        switch (evt.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                loadOptimization();
                break;
        }
    }
}
