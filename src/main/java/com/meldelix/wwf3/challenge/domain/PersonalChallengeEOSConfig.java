/*
 * Reads the personal goal list optimization from EOSManager into plain fields and hands them to
 * React Native as a WritableMap. The constructor resets the fields and then runs initialize(), so
 * values exist as soon as the object is injected. clearData() resets the fields again, and a later
 * initialize() refills them. The enabled flag is mirrored into an RNObservableBoolean, and the two
 * JSON string lists are parsed into ArrayLists. Parse failures go to ExceptionLogger instead of
 * being thrown, and optimizations() reads only these fields without calling EOSManager.
 */
package com.meldelix.wwf3.challenge.domain;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNObservableBoolean;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class PersonalChallengeEOSConfig extends EOSConfig {
    private static final String logTag = PersonalChallengeEOSConfig.class.getSimpleName();
    /**
     * Key passed to EOSManager.getOptimization both when loading values and when deciding whether
     * the assign event can be deregistered.
     */
    public static final String PGL_OPTIMIZATION = "wwf3_personal_goal_list";

    private EOSManager eosManager;
    private boolean enabled;

    private ExceptionLogger exceptionLogger;
    /**
     * Keeps its earlier value when section_index_order is blank or fails to parse; after
     * resetState() that earlier value is an empty list.
     */
    private ArrayList<String> sectionIndexOrder;
    /**
     * resetState() does not touch this field, so it stays null until a value parses and keeps that
     * value across clearData(); optimizations() checks for null.
     */
    private ArrayList<String> gbReminderDeeplinkExclusion;
    private String levelUpReward;
    /**
     * The three tooltip flags are also left alone by resetState() and only change when
     * initialize() reassigns them.
     */
    private boolean gbReminderTooltipFeature;
    private boolean gbReminderTooltipDeeplink;
    private boolean gbReminderTooltipPostmove;

    /**
     * Created before resetState() and initialize() run, because initialize() reads its current
     * value.
     */
    private RNObservableBoolean enabledObservable;

    @Inject
    public PersonalChallengeEOSConfig(EOSManager eosManager, EventBus eventBus, ExceptionLogger exceptionLogger) {
        super(eventBus);
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;

        this.enabledObservable = new RNObservableBoolean("pgl.enabled", Boolean.FALSE);

        // Running resetState() first means sectionIndexOrder starts as an empty list rather than
        // null when the optimization supplies nothing usable.
        resetState();
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization optimization = this.eosManager.getOptimization(PGL_OPTIMIZATION);

        // The OR with the observable makes enabled sticky, because clearData() does not reset the
        // observable. Example: a first run with enabled=true sets the observable true; after
        // clearData() and a run with enabled=false, the result is false || true = true.
        this.enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false) || this.enabledObservable.get().booleanValue();
        this.enabledObservable.set(Boolean.valueOf(this.enabled));

        String sectionIndexString = EOSManager.getOptimizationVariable(optimization, "section_index_order", null);
        JSONArray sectionIndexOrderArray = new JSONArray();
        // TextUtils.isEmpty covers both null and "", so a missing variable skips parsing and
        // leaves the field as it was. A string such as ["b","a"] becomes the list [b, a].
        if (!TextUtils.isEmpty(sectionIndexString)) {
            try {
                sectionIndexOrderArray = new JSONArray(sectionIndexString);
                this.sectionIndexOrder = parseStringArray(sectionIndexOrderArray);
            } catch (JSONException e) {
                // Malformed JSON is logged and swallowed, and sectionIndexOrder is not changed.
                this.exceptionLogger.caughtException(logTag, e);
            }
        }

        String deeplinkStringArray = EOSManager.getOptimizationVariable(optimization, "gb_reminder_deeplink_exclusion", null);
        JSONArray deeplinkExclusionArray = new JSONArray();
        if (!TextUtils.isEmpty(deeplinkStringArray)) {
            try {
                deeplinkExclusionArray = new JSONArray(deeplinkStringArray);
                this.gbReminderDeeplinkExclusion = parseStringArray(deeplinkExclusionArray);
            } catch (JSONException e) {
                this.exceptionLogger.caughtException(logTag, e);
            }
        }

        // Assigned without an empty check, so this may become null; optimizations() uses
        // TextUtils.isEmpty, which treats null the same as "".
        this.levelUpReward = EOSManager.getOptimizationVariable(optimization, "levelup_reward", null);
        this.gbReminderTooltipFeature = EOSManager.getOptimizationVariable(optimization, "gb_reminder_tooltip_feature", false);
        this.gbReminderTooltipDeeplink = EOSManager.getOptimizationVariable(optimization, "gb_reminder_tooltip_deeplink", false);
        this.gbReminderTooltipPostmove = EOSManager.getOptimizationVariable(optimization, "gb_reminder_tooltip_postmove", false);
    }

    @Override
    public void clearData() {
        super.clearData();
        resetState();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // True only when EOSManager returns a non-null optimization for PGL_OPTIMIZATION.
        return this.eosManager.getOptimization(PGL_OPTIMIZATION) != null;
    }

    private void resetState() {
        this.enabled = false;
        this.sectionIndexOrder = new ArrayList<>();
        this.levelUpReward = "";
    }

    /**
     * Converts each element with toString(), so non-string entries become text: for example, [1,
     * true] gives ["1", "true"]. An element whose get() throws is logged and skipped, so the
     * result can be shorter than the array.
     */
    private ArrayList<String> parseStringArray(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(array.get(i).toString());
            } catch (JSONException e) {
                this.exceptionLogger.caughtException(logTag, e);
            }
        }

        return list;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * The four booleans are always put. sectionIndexOrder, gbReminderDeeplinkExclusion and
     * levelUpRewardData are put only when non-empty, so readers of the map see a missing key
     * instead of an empty value. A conversion failure is logged, and only that key is left out.
     */
    public WritableMap optimizations() {
        WritableMap map = Arguments.createMap();
        map.putBoolean("isEnabled", this.enabled);
        map.putBoolean("gbReminderTooltipFeature", this.gbReminderTooltipFeature);
        map.putBoolean("gbReminderTooltipDeeplink", this.gbReminderTooltipDeeplink);
        map.putBoolean("gbReminderTooltipPostmove", this.gbReminderTooltipPostmove);

        if (this.sectionIndexOrder != null && !this.sectionIndexOrder.isEmpty()) {
            try {
                map.putArray("sectionIndexOrder", Arguments.fromList(this.sectionIndexOrder));
            } catch (IllegalArgumentException e) {
                this.exceptionLogger.caughtException(logTag, e);
            }
        }

        if (this.gbReminderDeeplinkExclusion != null && !this.gbReminderDeeplinkExclusion.isEmpty()) {
            try {
                map.putArray("gbReminderDeeplinkExclusion", Arguments.fromList(this.gbReminderDeeplinkExclusion));
            } catch (IllegalArgumentException e) {
                this.exceptionLogger.caughtException(logTag, e);
            }
        }

        if (!TextUtils.isEmpty(this.levelUpReward)) {
            map.putString("levelUpRewardData", this.levelUpReward);
        }

        return map;
    }
}
