/*
 * Serves the discover feature's settings from an EOS optimization whose name depends on the local
 * user's default language. Each getter reads a variable from that optimization and falls back to a
 * built-in default when none was loaded; text getters go through resolveString, which prefers an
 * English-only override, then a string resource named by key, then a built-in resource. The
 * optimization is loaded during construction and reloaded on LOCAL_USER_CHANGED, and an
 * EOS_ASSIGNED event makes the discover manager initialize.
 */
package com.meldelix.words2.discover.domain;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class DiscoverEOSConfig extends EOSConfig implements EventBus.IEventHandler {
    private EOSManager eosManager;
    /**
     * Null when eosManager had none under the chosen name; the variable getters then return their
     * defaults and getVariant returns unset.
     */
    private Optimization optimization;
    private Context context;
    private boolean isTablet;

    @Inject
    DiscoverEOSConfig(EOSManager eosManager, EventBus eventBus, Words2Application context, @Named("is_tablet") boolean isTablet) {
        // eosManager is assigned before initialize because loadOptimization reads it.
        super(eventBus);
        this.eosManager = eosManager;
        this.context = context;
        this.isTablet = isTablet;
        this.initialize();
        eventBus.registerEvent(Event.Type.LOCAL_USER_CHANGED, this);
    }

    @Override
    public void initialize() {
        super.initialize();
        this.loadOptimization();
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Reports true once loadOptimization has found an optimization.
        return this.optimization != null;
    }

    private void loadOptimization() {
        String optimizationName = "wwf2_loc_discover";
        // Only ENGLISH and ENGLISH_GB pick wwf2_eng_discover; any other default language keeps
        // wwf2_loc_discover. The language is the local user's, not the device UI language that
        // resolveString checks.
        if(LocalizationManager.getDefaultLanguageForLocalUser() == GameLanguage.ENGLISH || LocalizationManager.getDefaultLanguageForLocalUser() == GameLanguage.ENGLISH_GB) {
            optimizationName = "wwf2_eng_discover";
        }

        this.optimization = this.eosManager.getOptimization(optimizationName);
    }

    public boolean isOptimizationEnabled() {
        // Defaults to false, so without an optimization the feature reads as off.
        return this.getBooleanVariable("feature_enabled", false);
    }

    public String getVariant() {
        return this.optimization != null?this.optimization.getVariant():"unset";
    }

    public String getFeatureName() {
        String nameOverride = this.getStringVariable("feature_name_override", (String)null);
        String nameStringKey = this.getStringVariable("feature_name_string_key", (String)null);
        return this.resolveString(nameOverride, nameStringKey, this.context.getString(R.string.gamelist_discover_header));
    }

    public String getCTAButtonText() {
        // On tablets the override and key variables are ignored and the built-in play text is
        // returned.
        return this.isTablet?this.context.getString(R.string.discover_gl_cell_play):this.resolveString(this.getStringVariable("gl_cta_override", (String)null), this.getStringVariable("gl_cta_string_key", (String)null), this.context.getString(R.string.discover_gl_cell_play));
    }

    public String getProfileCardCTAButtonText() {
        String ctaOverride = this.getStringVariable("profile_card_cta_override", (String)null);
        String ctaStringKey = this.getStringVariable("profile_card_cta_string_key", (String)null);
        return this.resolveString(ctaOverride, ctaStringKey, this.context.getString(R.string.discover_profile_play_now));
    }

    public int getGamesListSurfacingStrategy() {
        // Numeric defaults used without an optimization: surfacing strategy 2, button destinations
        // 0, data refresh 300, widget refresh 10, surfacing strategy time 604800.
        return this.getIntVariable("gl_surfacing_strategy", 2);
    }

    public boolean isGamesListNameVisible() {
        return this.getBooleanVariable("gl_is_name_visible", true);
    }

    public boolean isGamesListSubtitleVisible() {
        return this.getBooleanVariable("gl_is_subtitle_visible", false);
    }

    public boolean isGamesListButtonVisible() {
        return this.getBooleanVariable("gl_is_cta_visible", false);
    }

    public int getGamesListButtonDestination() {
        return this.getIntVariable("gl_cta_destination", 0);
    }

    public int getGamesListNonButtonDestination() {
        return this.getIntVariable("gl_non_cta_destination", 0);
    }

    public int getFeatureDataRefresh() {
        return this.getIntVariable("feature_data_refresh", 300);
    }

    public int getGamesListWidgetRefresh() {
        return this.getIntVariable("gl_widget_refresh", 10);
    }

    public int getSurfacingStrategyTime() {
        return this.getIntVariable("gl_surfacing_strategy_time", 604800);
    }

    public long getNewFriendsDateThreshold() {
        // Both date thresholds default to 0 and are not included in getEOSVariablesForDebug.
        return this.getLongVariable("new_friend_date_threshold", 0L);
    }

    public long getReactFriendsDateThreshold() {
        return this.getLongVariable("react_friend_date_threshold", 0L);
    }

    private boolean getBooleanVariable(String key, boolean value) {
        return this.optimization != null?this.optimization.getVariable(key, value):value;
    }

    private int getIntVariable(String key, int value) {
        return this.optimization != null?this.optimization.getVariable(key, value):value;
    }

    private String getStringVariable(String key, String value) {
        // Returns null whenever no optimization is loaded, so resolveString then falls through to
        // its default.
        return this.optimization != null?this.optimization.getVariable(key):null;
    }

    private long getLongVariable(String key, long value) {
        // Falls back to 0 both with and without an optimization; every caller here passes 0 as
        // well.
        return this.optimization != null?this.optimization.getVariable(key, 0L):0L;
    }

    private String resolveString(String overrideString, String stringKey, String defaultString) {
        // The override wins only when it is non-empty and the device UI language is English or
        // English GB; a non-English device with an override and no key gets the default.
        if(!TextUtils.isEmpty(overrideString) && (LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH || LocalizationManager.getDeviceUIGameLanguage() == GameLanguage.ENGLISH_GB)) {
            return overrideString;
        } else if(!TextUtils.isEmpty(stringKey)) {
            // The key is looked up by resource name in the app package; an unknown name gives 0
            // and thus the default, and an empty resolved string also falls back. For example the
            // key discover_gl_cell_play would give the same text as the default button label.
            int res = this.context.getResources().getIdentifier(stringKey, "string", this.context.getPackageName());
            if(res == 0) {
                return defaultString;
            } else {
                String localizedStr = this.context.getString(res);
                return !TextUtils.isEmpty(localizedStr)?localizedStr:defaultString;
            }
        } else {
            return defaultString;
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        super.onEventDispatched(event);
        // The base class handles the event first; LOCAL_USER_CHANGED reloads because the user's
        // language may now pick the other optimization name, and types other than these two do
        // nothing here.
        switch(event.getEventType()) {
        case LOCAL_USER_CHANGED:
            this.loadOptimization();
            return;
        case EOS_ASSIGNED:
            W2ComponentProvider.get().provideDiscoverManager().initializeOnEOSAssigned();
        }

    }

    public List<String> getEOSVariablesForDebug() {
        // Each entry reads key - value; string variables that are missing show as null.
        ArrayList debugEOSVariables = new ArrayList();
        debugEOSVariables.add("feature_enabled - " + this.isOptimizationEnabled());
        debugEOSVariables.add("Variant  - " + this.getVariant());
        debugEOSVariables.add("feature_name_override - " + this.getStringVariable("feature_name_override", (String)null));
        debugEOSVariables.add("feature_name_string_key - " + this.getStringVariable("feature_name_string_key", (String)null));
        debugEOSVariables.add("gl_surfacing_strategy - " + this.getGamesListSurfacingStrategy());
        debugEOSVariables.add("gl_is_name_visible - " + this.isGamesListNameVisible());
        debugEOSVariables.add("gl_is_subtitle_visible - " + this.isGamesListSubtitleVisible());
        debugEOSVariables.add("gl_is_cta_visible - " + this.isGamesListButtonVisible());
        debugEOSVariables.add("gl_cta_override - " + this.getStringVariable("gl_cta_override", (String)null));
        debugEOSVariables.add("gl_cta_string_key - " + this.getStringVariable("gl_cta_string_key", (String)null));
        debugEOSVariables.add("gl_cta_destination - " + this.getGamesListButtonDestination());
        debugEOSVariables.add("gl_non_cta_destination - " + this.getGamesListNonButtonDestination());
        debugEOSVariables.add("profile_card_cta_override - " + this.getStringVariable("profile_card_cta_override", (String)null));
        debugEOSVariables.add("profile_card_cta_string_key - " + this.getStringVariable("profile_card_cta_string_key", (String)null));
        debugEOSVariables.add("feature_data_refresh - " + this.getFeatureDataRefresh());
        debugEOSVariables.add("gl_widget_refresh - " + this.getGamesListWidgetRefresh());
        debugEOSVariables.add("gl_surfacing_strategy_time - " + this.getSurfacingStrategyTime());
        return debugEOSVariables;
    }
}
