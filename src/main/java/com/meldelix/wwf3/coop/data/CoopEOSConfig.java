/*
 * Reads co-op settings from two EOS optimizations, "wwf3_tvt" and "wwf3_sponsored_content", into
 * plain fields. The injected constructor does this once by calling loadEOSValues, and the getters
 * then return those fields without further lookups. The four feature texts come from the sponsored
 * optimization only when its enabled flag is true, and otherwise from "wwf3_tvt"; every other
 * value comes from "wwf3_tvt". Each polling frequency that comes back as 0 is replaced by the
 * default. The text getters swap an empty value for a string resource read through the application
 * context. Only loadEOSValues writes these fields, so values change only if it runs again.
 */
package com.meldelix.wwf3.coop.data;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words3.R;

import javax.inject.Inject;
import javax.inject.Singleton;

import static com.meldelix.wfframework.eos.EOSManager.getOptimizationVariable;

/**
 * As a javax.inject singleton, callers within the injector's scope share one instance and so one
 * snapshot of the loaded values.
 */
@Singleton
public class CoopEOSConfig {
    /**
     * Each of these strings is the variable name passed to getOptimizationVariable, so renaming
     * one changes which remote variable is read.
     */
    private static final String TEAM_SIZE_VAR = "team_size";

    private static final String COOP_ENABLED_VAR = "is_enabled";
    private static final String SPLUNK_ENABLED_VAR = "log_to_splunk";
    private static final String LOBBY_POLLING_FREQUENCY = "lobby_polling_frequency";
    private static final String INGAME_POLLING_FREQUENCY = "ingame_polling_frequency";
    private static final String INGAME_POLLING_SPEEDUP_POINTS_REMANINIG = "ingame_polling_speedup_points_remaining";
    private static final String INGAME_POLLING_SPEEDUP_FREQUENCY = "ingame_polling_speedup_frequency";

    /**
     * Duels counterparts of the four polling keys above; they are read from the same "wwf3_tvt"
     * optimization, not a separate one.
     */
    private static final String LOBBY_POLLING_FREQUENCY_DUELS = "lobby_polling_frequency_duels";
    private static final String INGAME_POLLING_FREQUENCY_DUELS = "ingame_polling_frequency_duels";
    private static final String INGAME_POLLING_SPEEDUP_POINTS_REMAINING_DUELS = "ingame_polling_speedup_points_remaining_duels";
    private static final String INGAME_POLLING_SPEEDUP_FREQUENCY_DUELS = "ingame_polling_speedup_frequency_duels";

    private static final String FAB_ON_VAR = "fab_on";
    private static final String CREATE_GAME_CELL_ON_VAR = "game_creation_page";
    private static final String FEATURE_CAROUSEL_ON_VAR = "feature_carousel_on";
    // Variable name chosen here: no other file names the co-op no-turn flag.
    private static final String NO_TURN_UX_ON_VAR = "noturn_ux_on";

    private static final String VERBOSE_DEBUG_OUTPUT_VAR = "verbose_debug_output";

    /**
     * These keys are looked up in whichever optimization loadEOSValues picks, and the same names
     * are used for both the sponsored and the "wwf3_tvt" optimization.
     */
    private static final String FEATURE_TITLE_VAR = "feature_title";
    private static final String FEATURE_DESC_VAR = "feature_description";
    private static final String FEATURE_CAROUSEL_TITLE_VAR = "feature_carousel_header_title";
    private static final String FEATURE_CAROUSEL_DESC_VAR = "feature_carousel_description";
    /**
     * Unlike the four text keys above, this one is read from "wwf3_tvt" regardless of the
     * sponsored flag.
     */
    private static final String TRY_FREE_TAG_VAR = "try_it_free_tag_enabled";

    private static final String SPONSORED_CONTENT_ENABLED = "sponsored_content_enabled";

    /**
     * Substituted for any polling frequency that comes back as 0; the speedup point thresholds
     * have their own defaults (50 for co-op, 20 for duels) and no zero check.
     */
    private static final int DEFAULT_GWF_POLLING_FREQUENCY = 10;
    private static final int DEFAULT_SPEED_UP_POINTS_REMAINING = 50;
    private static final int DEFAULT_SPEED_UP_POINTS_REMAINING_DUELS = 20;

    private static final int DEFAULT_TEAM_SIZE = 5;

    /**
     * After loadEOSValues runs, each of the six frequency fields is non-zero, while the two
     * points-remaining fields may hold 0 or any other int.
     */
    private int mLobbyPollingFrequency;

    private int mInGamePollingFrequency;
    private int mInGamePollingSpeedupPointsRemaining;
    private int mInGamePollingSpeedupFrequency;

    private int mDuelsLobbyPollingFrequency;
    private int mDuelsInGamePollingFrequency;
    private int mDuelsInGamePollingSpeedupPointsRemaining;
    private int mDuelsInGamePollingSpeedupFrequency;

    /**
     * Starts at 5 but is overwritten by loadEOSValues before the constructor returns.
     */
    private int mTeamSize = DEFAULT_TEAM_SIZE;
    private boolean mIsCoopEnabled;
    private boolean mIsSplunkLoggingEnabled;
    private boolean mIsFABEnabled;
    private boolean mIsCreateGameCellEnabled;
    private boolean mIsFeatureCarouselEnabled;
    private boolean mIsNoTurnUXEnabled;
    private boolean mIsVerboseDebugModeEnabled;
    private boolean mIsSponsoredContentEnabled;

    /**
     * Raw texts as read, possibly empty; the getters below replace an empty value with a string
     * resource, so callers see the resource rather than the empty string.
     */
    private String mFeatureTitle;
    private String mFeatureDescription;
    private String mFeatureCarouselTitle;
    private String mFeatureCarouselDescription;
    private boolean mShowTryFreeTag;

    private final EOSManager mEOSManager;

    /**
     * Holds the injected Words2Application and is used only to read fallback string resources.
     */
    private final Context mContext;

    @Inject
    public CoopEOSConfig(EOSManager eosManager,
                         Words2Application appContext) {
        mEOSManager = eosManager;
        mContext = appContext;
        // Loading happens eagerly here, so every getter returns loaded data as soon as the object
        // exists.
        loadEOSValues();
    }

    /**
     * Load EOS values from the respective experiment
     */
    void loadEOSValues() {

        // Load EOS values from the experiment
        Optimization experiment = mEOSManager.getOptimization("wwf3_tvt");

        // feature details
        Optimization sponsoredContentOptimization = mEOSManager.getOptimization("wwf3_sponsored_content");

        mIsSponsoredContentEnabled = getOptimizationVariable(sponsoredContentOptimization, SPONSORED_CONTENT_ENABLED, false);

        // The sponsored flag alone picks the source of the four texts: true reads them from the
        // sponsored optimization, false from "wwf3_tvt". Example: with the flag true and an empty
        // sponsored title, getFeatureTitle returns the coop_mode_title resource, not the
        // "wwf3_tvt" title.
        if (mIsSponsoredContentEnabled) {
            mFeatureTitle = getOptimizationVariable(sponsoredContentOptimization, FEATURE_TITLE_VAR, "");
            mFeatureDescription = getOptimizationVariable(sponsoredContentOptimization, FEATURE_DESC_VAR, "");
            mFeatureCarouselTitle = getOptimizationVariable(sponsoredContentOptimization, FEATURE_CAROUSEL_TITLE_VAR, "");
            mFeatureCarouselDescription = getOptimizationVariable(sponsoredContentOptimization, FEATURE_CAROUSEL_DESC_VAR, "");
        } else {
            mFeatureTitle = getOptimizationVariable(experiment, FEATURE_TITLE_VAR, "");
            mFeatureDescription = getOptimizationVariable(experiment, FEATURE_DESC_VAR, "");
            mFeatureCarouselTitle = getOptimizationVariable(experiment, FEATURE_CAROUSEL_TITLE_VAR, "");
            mFeatureCarouselDescription = getOptimizationVariable(experiment, FEATURE_CAROUSEL_DESC_VAR, "");
        }

        // Team size has no range check, so whatever int the variable yields, including 0 or a
        // negative, is what getTeamSize returns.
        mTeamSize = getOptimizationVariable(experiment, TEAM_SIZE_VAR, DEFAULT_TEAM_SIZE);
        // Boolean defaults differ: co-op, FAB, create game cell, carousel, no-turn UX and the
        // try-free tag are read with true, while verbose debug, Splunk logging and sponsored
        // content are read with false.
        mIsCoopEnabled = getOptimizationVariable(experiment, COOP_ENABLED_VAR, true);

        // GWF Related Polling variables
        mLobbyPollingFrequency = getOptimizationVariable(experiment, LOBBY_POLLING_FREQUENCY, DEFAULT_GWF_POLLING_FREQUENCY);
        // Fall back to the default when EOS returns 0
        if (mLobbyPollingFrequency == 0) {
            mLobbyPollingFrequency = DEFAULT_GWF_POLLING_FREQUENCY;
        }

        // Same zero guard as the lobby frequency: a value of 0 becomes 10, while a negative value
        // passes through unchanged.
        mInGamePollingFrequency = getOptimizationVariable(experiment, INGAME_POLLING_FREQUENCY, DEFAULT_GWF_POLLING_FREQUENCY);
        if (mInGamePollingFrequency == 0) {
            mInGamePollingFrequency = DEFAULT_GWF_POLLING_FREQUENCY;
        }

        // The points threshold has no zero guard, so 0 is kept as is; only the speedup frequency
        // on the next line is guarded.
        mInGamePollingSpeedupPointsRemaining = getOptimizationVariable(experiment, INGAME_POLLING_SPEEDUP_POINTS_REMANINIG, DEFAULT_SPEED_UP_POINTS_REMAINING);
        mInGamePollingSpeedupFrequency = getOptimizationVariable(experiment, INGAME_POLLING_SPEEDUP_FREQUENCY, DEFAULT_GWF_POLLING_FREQUENCY);
        if (mInGamePollingSpeedupFrequency == 0) {
            mInGamePollingSpeedupFrequency = DEFAULT_GWF_POLLING_FREQUENCY;
        }

        // Duels frequencies follow the same rules as the co-op ones, each read from its own
        // "_duels" variable in "wwf3_tvt".
        mDuelsLobbyPollingFrequency = getOptimizationVariable(experiment, LOBBY_POLLING_FREQUENCY_DUELS, DEFAULT_GWF_POLLING_FREQUENCY);
        if (mDuelsLobbyPollingFrequency == 0) {
            mDuelsLobbyPollingFrequency = DEFAULT_GWF_POLLING_FREQUENCY;
        }

        mDuelsInGamePollingFrequency = getOptimizationVariable(experiment, INGAME_POLLING_FREQUENCY_DUELS, DEFAULT_GWF_POLLING_FREQUENCY);
        if (mDuelsInGamePollingFrequency == 0) {
            mDuelsInGamePollingFrequency = DEFAULT_GWF_POLLING_FREQUENCY;
        }

        // The duels threshold is read with 20 instead of 50 and, like the co-op one, is not
        // zero-guarded.
        mDuelsInGamePollingSpeedupPointsRemaining = getOptimizationVariable(experiment, INGAME_POLLING_SPEEDUP_POINTS_REMAINING_DUELS, DEFAULT_SPEED_UP_POINTS_REMAINING_DUELS);
        mDuelsInGamePollingSpeedupFrequency = getOptimizationVariable(experiment, INGAME_POLLING_SPEEDUP_FREQUENCY_DUELS, DEFAULT_GWF_POLLING_FREQUENCY);
        if (mDuelsInGamePollingSpeedupFrequency == 0) {
            mDuelsInGamePollingSpeedupFrequency = DEFAULT_GWF_POLLING_FREQUENCY;
        }

        // FAB EOS
        mIsFABEnabled = getOptimizationVariable(experiment, FAB_ON_VAR, true);

        // Create Game Cell EOS
        mIsCreateGameCellEnabled = getOptimizationVariable(experiment, CREATE_GAME_CELL_ON_VAR, true);

        // Feature Carousel EOS
        mIsFeatureCarouselEnabled = getOptimizationVariable(experiment, FEATURE_CAROUSEL_ON_VAR, true);

        // No-turn UX cell EOS
        mIsNoTurnUXEnabled = getOptimizationVariable(experiment, NO_TURN_UX_ON_VAR, true);

        // Verbose Output EOS
        mIsVerboseDebugModeEnabled = getOptimizationVariable(experiment, VERBOSE_DEBUG_OUTPUT_VAR, false);

        // Splunk logging
        mIsSplunkLoggingEnabled = getOptimizationVariable(experiment, SPLUNK_ENABLED_VAR, false);

        // "Try it free" tag
        mShowTryFreeTag = getOptimizationVariable(experiment, TRY_FREE_TAG_VAR, true);
    }

    /**
     * Read from "wwf3_tvt" with false passed as the default.
     */
    public boolean isSplunkLoggingEnabled() {
        return mIsSplunkLoggingEnabled;
    }

    /**
     * Never 0 after loading; the value is returned exactly as the EOS variable gives it, with no
     * unit conversion here.
     */
    public int getLobbyPollingFrequency() {
        return mLobbyPollingFrequency;
    }

    public int getInGamePollingFrequency() {
        return mInGamePollingFrequency;
    }

    /**
     * Returns the threshold from ingame_polling_speedup_points_remaining, read with 50 as the
     * default and possibly 0; it pairs with getInGamePollingSpeedupFrequency.
     */
    public int getSpeedUpPointsRemaining() {
        return mInGamePollingSpeedupPointsRemaining;
    }

    public int getInGamePollingSpeedupFrequency() {
        return mInGamePollingSpeedupFrequency;
    }

    public int getDuelsLobbyPollingFrequency() {
        return mDuelsLobbyPollingFrequency;
    }

    public int getDuelsInGamePollingFrequency() {
        return mDuelsInGamePollingFrequency;
    }

    public int getDuelsSpeedUpPointsRemaining() {
        return mDuelsInGamePollingSpeedupPointsRemaining;
    }

    public int getDuelsInGamePollingSpeedupFrequency() {
        return mDuelsInGamePollingSpeedupFrequency;
    }

    public int getTeamSize() {
        return mTeamSize;
    }

    public boolean isCoopEnabled() {
        return mIsCoopEnabled;
    }

    /**
     * Return whether the create game button FAB is enabled or not.
     * Note this does not affect the presence of the cell in the lobby. One must use {@link CoopEOSConfig#isCreateGameCellEnabled()}
     * for that.
     */
    public boolean isFABEnabled() {
        return mIsFABEnabled;
    }

    /**
     * Return whether the create game cell in the lobby is enabled or not.
     * Note this does not affect the FAB button. One must use {@link CoopEOSConfig#isFABEnabled} for
     * that.
     */
    public boolean isCreateGameCellEnabled() {
        return mIsCreateGameCellEnabled;
    }

    /**
     * Returns whether the feature carousel is enabled.
     */
    public boolean isFeatureCarouselEnabled() {
        return mIsFeatureCarouselEnabled;
    }

    /**
     * Returns whether the co-op cell is offered in the no-turn find more games dialog.
     */
    public boolean isNoTurnUXEnabled() {
        return mIsNoTurnUXEnabled;
    }

    /**
     * Returns whether the verbose debug mode in the co-op mode is enabled
     */
    public boolean isVerboseDebugModeEnabled() {
        return mIsVerboseDebugModeEnabled;
    }


    /**
     * Sponsored Content
     */

    public boolean isSponsoredContentEnabled() {
        return mIsSponsoredContentEnabled;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one yields the coop_mode_title
     * resource, read from mContext on every call rather than cached.
     */
    public String getFeatureTitle() {
        // If the feature title isn't set/empty, we just fall back on co-op logic
        if (TextUtils.isEmpty(mFeatureTitle)) {
            return mContext.getString(R.string.coop_mode_title);
        }
        return mFeatureTitle;
    }

    /**
     * Falls back to coop_mode_description, the same resource that getFeatureCarouselDescription
     * uses.
     */
    public String getFeatureDescription() {
        if (TextUtils.isEmpty(mFeatureDescription)) {
            return mContext.getString(R.string.coop_mode_description);
        }
        return mFeatureDescription;
    }

    public String getFeatureCarouselTitle() {
        // If the feature carousel title isn't set/empty, we just fall back on co-op logic
        if (TextUtils.isEmpty(mFeatureCarouselTitle)) {
            return mContext.getString(R.string.coop_feature_carousel_header);
        }
        return mFeatureCarouselTitle;
    }

    /**
     * Shares its fallback resource with getFeatureDescription, so when both values are empty the
     * two descriptions read the same.
     */
    public String getFeatureCarouselDescription() {
        if (TextUtils.isEmpty(mFeatureCarouselDescription)) {
            return mContext.getString(R.string.coop_mode_description);
        }
        return mFeatureCarouselDescription;
    }

    /**
     * Read from "wwf3_tvt" even when sponsored content supplies the feature texts.
     */
    public boolean shouldShowTryFreeTag() {
        return mShowTryFreeTag;
    }

    @Override
    public String toString() {
        // Reports only the team size; the other loaded values are left out.
        String configString = "Team Size :" + getTeamSize();
        return "<=========| CoopEOSConfig |==========>\n" + configString;
    }
}
