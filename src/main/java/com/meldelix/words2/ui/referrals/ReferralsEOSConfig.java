/*
 * Keeps the referral settings that come from three remote optimizations fetched through
 * eosManager: one for the sender, one for the recipient and one for referral events. The
 * constructor reads only the two master switches and starts four currency lookups whose callbacks
 * fill a shared map. refresh() later reloads every sender and recipient value and, under extra
 * conditions, the event text and color overrides, then marks the object initialized.
 * isInitialized() needs both that refresh and at least one arrived currency value. Most getters
 * return the cached fields, while the three invite-link methods query the sender optimization
 * again on every call.
 */
package com.meldelix.words2.ui.referrals;

import android.graphics.Color;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReferralsEOSConfig
{
    /**
     * Names of the three optimizations asked of eosManager; the events one is read only inside
     * refresh, and only when its gate passes.
     */
    private static final String KEY_OPTIMIZATION_REFERRAL_SENDER = "wwf2_referral_sender_v2";
    private static final String KEY_OPTIMIZATION_REFERRAL_RECIPIENT = "wwf2_referral_recipient_v2";
    private static final String KEY_OPTIMIZATION_REFERRAL_EVENTS = "wwf2_referrals_events";

    /**
     * Variable names read inside an optimization; the sender reads moves_threshold_redemption
     * while the recipient reads moves_threshold, so the two thresholds come from different
     * variables.
     */
    private static final String KEY_MASTER_ON = "master_on";
    private static final String KEY_MOVES_THRESHOLD_REDEMPTION = "moves_threshold_redemption";
    private static final String KEY_MOVES_THRESHOLD = "moves_threshold";
    private static final String KEY_MFS_SMS_ENABLED = "mfs_sms_enabled";
    private static final String KEY_MFS_EMAIL_ENABLED = "mfs_email_enabled";
    private static final String KEY_SMS_ENABLED = "sms_enabled";
    private static final String KEY_EMAIL_ENABLED = "email_enabled";
    private static final String KEY_WIDGET_TITLE_ADS = "widget_title_ads";
    private static final String KEY_WIDGET_TITLE_NO_ADS = "widget_title_no_ads";

    /**
     * Variable names of the events optimization; background_color is expected as hex digits
     * without a leading '#', because refresh adds the '#' itself before parsing.
     */
    private static final String KEY_BACKGROUND_COLOR = "background_color";
    private static final String KEY_WIDGET_TITLE_PAID = "widget_title_paid";
    private static final String KEY_WIDGET_TITLE_FREE = "widget_title_free";
    private static final String KEY_WIDGET_SUBTITLE_PAID = "widget_subtitle_paid";
    private static final String KEY_WIDGET_SUBTITLE_FREE = "widget_subtitle_free";
    private static final String KEY_DIALOG_TITLE_PAID = "dialog_title_paid";
    private static final String KEY_DIALOG_TITLE_FREE = "dialog_title_free";
    private static final String KEY_DIALOG_SUBTITLE_PAID = "dialog_subtitle_paid";
    private static final String KEY_DIALOG_SUBTITLE_FREE = "dialog_subtitle_free";

    private EOSManager eosManager;
    private ExceptionLogger exceptionLogger;
    /**
     * Filled by the constructor's callbacks, one entry per currency source that has reported a
     * value; the same map object is also exposed as currencyValues, so clearing either one empties
     * both and makes isInitialized() false again.
     */
    Map<CurrencySource, Long> currencySourceValues;

    // Init
    boolean initialized;

    // Referral Sender
    public boolean senderOptimizationEnabled;
    /**
     * Starts at 5, and refresh passes the current value as the default, so a missing optimization
     * or variable keeps it; for example, with no moves_threshold_redemption variable, getVariable
     * returns 5 and the threshold stays 5.
     */
    private int senderMovesThreshold = 5;
    private boolean senderMfsSMSEnabled = false;
    private boolean senderMfsEmailEnabled = false;
    /**
     * SMS and email invites start enabled and stay enabled unless the sender optimization sets
     * them to false.
     */
    private boolean senderSMSEnabled = true;
    private boolean senderEmailEnabled = true;
    /**
     * Null until refresh finds the sender optimization; refresh uses the overload with no default,
     * so these can still be null afterwards.
     */
    private String senderWidgetOverrideTitleNoAds;
    private String senderWidgetOverrideTitleAds;

    // Referral Recipient
    public boolean recipientOptimizationEnabled;
    private int recipientMovesThreshold = 5;

    // Referrals Events
    private boolean eventsOptimizationEnabled;
    private String eventsWidgetOverrideTitlePaid;
    private String eventsWidgetOverrideTitleFree;
    private String eventsWidgetOverrideSubtitlePaid;
    private String eventsWidgetOverrideSubtitleFree;
    private String eventsDialogOverrideTitlePaid;
    private String eventsDialogOverrideTitleFree;
    private String eventsDialogOverrideSubtitlePaid;
    private String eventsDialogOverrideSubtitleFree;
    /**
     * Becomes true only after a background color has been parsed successfully.
     */
    private boolean eventsWidgetShouldChangeBackground;
    /**
     * Left at 0 until refresh parses a color; a parse failure sets it to Color.WHITE.
     */
    private int eventsWidgetBackgroundColor;

    /**
     * Built by Dagger through ReferralsEOSConfig_Factory. Only the two master switches are read
     * here, so the enabled flags are usable before refresh runs; every other field keeps its
     * default until then.
     */
    @Inject
    public ReferralsEOSConfig(EOSManager eosManager,
                              ExceptionLogger exceptionLogger,
                              GetCurrencySourceUseCase gcsuc)
    {
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;

        // Both names point at one map instance.
        currencySourceValues = new HashMap<>();
        currencyValues = currencySourceValues;

        // Directly read the master on key for the two optimizations.
        Optimization senderOptimization = eosManager.getOptimization(KEY_OPTIMIZATION_REFERRAL_SENDER);
        // A missing optimization leaves the flag at its field default of false.
        if (senderOptimization != null) {
            senderOptimizationEnabled = senderOptimization.getVariable(KEY_MASTER_ON, false);
        }
        Optimization recipientOptimization = eosManager.getOptimization(KEY_OPTIMIZATION_REFERRAL_RECIPIENT);
        if (recipientOptimization != null) {
            recipientOptimizationEnabled = recipientOptimization.getVariable(KEY_MASTER_ON, false);
        }

        // Each callback writes only its own key, so the map gains up to four entries; a source
        // that never delivers a value is simply absent, and later deliveries replace earlier ones.
        gcsuc.execute(CurrencySource.REFERRAL_SENDER_COINS,
                value -> currencySourceValues.put(CurrencySource.REFERRAL_SENDER_COINS, value));
        gcsuc.execute(CurrencySource.REFERRAL_SENDER_NO_ADS,
                value -> currencySourceValues.put(CurrencySource.REFERRAL_SENDER_NO_ADS, value));
        gcsuc.execute(CurrencySource.REFERRAL_RECIPIENT_COINS,
                value -> currencySourceValues.put(CurrencySource.REFERRAL_RECIPIENT_COINS, value));
        gcsuc.execute(CurrencySource.REFERRAL_RECIPIENT_NO_ADS,
                value -> currencySourceValues.put(CurrencySource.REFERRAL_RECIPIENT_NO_ADS, value));
    }

    public boolean isSenderOptimizationEnabled()
    {
        return senderOptimizationEnabled;
    }

    public int getSenderMovesThreshold()
    {
        return senderMovesThreshold;
    }

    public boolean isSenderMfsSMSEnabled()
    {
        return false;
    }

    public boolean isSenderMfsEmailEnabled()
    {
        return false;
    }

    public boolean isSenderSMSEnabled()
    {
        return senderSMSEnabled;
    }

    public boolean isSenderEmailEnabled()
    {
        return senderEmailEnabled;
    }

    public String getSenderWidgetOverrideTitleNoAds()
    {
        return senderWidgetOverrideTitleNoAds;
    }

    public String getSenderWidgetOverrideTitleAds()
    {
        return senderWidgetOverrideTitleAds;
    }

    public boolean isRecipientOptimizationEnabled()
    {
        return recipientOptimizationEnabled;
    }

    public int getRecipientMovesThreshold()
    {
        return recipientMovesThreshold;
    }

    public boolean isEventsOptimizationEnabled()
    {
        return eventsOptimizationEnabled;
    }

    public String getEventsWidgetOverrideTitlePaid()
    {
        return eventsWidgetOverrideTitlePaid;
    }

    public String getEventsWidgetOverrideTitleFree()
    {
        return eventsWidgetOverrideTitleFree;
    }

    public String getEventsWidgetOverrideSubtitlePaid()
    {
        return eventsWidgetOverrideSubtitlePaid;
    }

    public String getEventsWidgetOverrideSubtitleFree()
    {
        return eventsWidgetOverrideSubtitleFree;
    }

    public String getEventsDialogOverrideTitlePaid()
    {
        return eventsDialogOverrideTitlePaid;
    }

    public String getEventsDialogOverrideTitleFree()
    {
        return eventsDialogOverrideTitleFree;
    }

    public String getEventsDialogOverrideSubtitlePaid()
    {
        return eventsDialogOverrideSubtitlePaid;
    }

    public String getEventsDialogOverrideSubtitleFree()
    {
        return eventsDialogOverrideSubtitleFree;
    }

    public boolean isEventsWidgetShouldChangeBackground()
    {
        return eventsWidgetShouldChangeBackground;
    }

    public int getEventsWidgetBackgroundColor()
    {
        return eventsWidgetBackgroundColor;
    }

    /**
     * Needs both a completed refresh and at least one currency value. For example, if refresh has
     * run but no lookup callback has fired yet, the map is empty and this returns false.
     */
    public boolean isInitialized()
    {
        return initialized && !currencySourceValues.isEmpty();
    }

    /**
     * Reloads every setting from the current optimizations. The sender block must come first,
     * because the events gate below reads the senderOptimizationEnabled value that was just set.
     */
    final void refresh()
    {
        // Load Sender Optimization
        Optimization senderOptimization = eosManager.getOptimization(KEY_OPTIMIZATION_REFERRAL_SENDER);
        if (senderOptimization != null) {
            senderOptimizationEnabled = senderOptimization.getVariable(KEY_MASTER_ON, false);
            // Each getVariable here is given the current field as its default, so a variable
            // missing from the optimization keeps the earlier value rather than resetting it.
            senderMovesThreshold = senderOptimization.getVariable(KEY_MOVES_THRESHOLD_REDEMPTION, senderMovesThreshold);

            senderMfsSMSEnabled = senderOptimization.getVariable(KEY_MFS_SMS_ENABLED, senderMfsSMSEnabled);
            senderMfsEmailEnabled = senderOptimization.getVariable(KEY_MFS_EMAIL_ENABLED, senderMfsEmailEnabled);
            senderSMSEnabled = senderOptimization.getVariable(KEY_SMS_ENABLED, senderSMSEnabled);
            senderEmailEnabled = senderOptimization.getVariable(KEY_EMAIL_ENABLED, senderEmailEnabled);
            // Title overrides are replaced outright on every refresh, including with null when the
            // variable is absent.
            senderWidgetOverrideTitleAds = senderOptimization.getVariable(KEY_WIDGET_TITLE_ADS);
            senderWidgetOverrideTitleNoAds = senderOptimization.getVariable(KEY_WIDGET_TITLE_NO_ADS);
        }

        // Load Recipient Optimization
        Optimization recipientOptimization = eosManager.getOptimization(KEY_OPTIMIZATION_REFERRAL_RECIPIENT);
        if (recipientOptimization != null) {
            recipientOptimizationEnabled = recipientOptimization.getVariable(KEY_MASTER_ON, false);
            recipientMovesThreshold = recipientOptimization.getVariable(KEY_MOVES_THRESHOLD, recipientMovesThreshold);
        }

        // Load Events Optimization (only if the sender optimization and english language are enabled)
        Optimization eventsOptimization = eosManager.getOptimization(KEY_OPTIMIZATION_REFERRAL_EVENTS);
        // If any of the three conditions fails, nothing in this block runs and the events fields
        // keep whatever values they already held.
        if (LocalizationManager.isDeviceGameLanguageEnglish() && senderOptimizationEnabled && eventsOptimization != null) {
            // Load whether the optimization is enabled
            eventsOptimizationEnabled = eventsOptimization.getVariable(KEY_MASTER_ON, false);

            // If enabled, load the overrides
            if (eventsOptimizationEnabled) {
                // Strings
                eventsWidgetOverrideTitlePaid = eventsOptimization.getVariable(KEY_WIDGET_TITLE_PAID);
                eventsWidgetOverrideTitleFree = eventsOptimization.getVariable(KEY_WIDGET_TITLE_FREE);
                eventsWidgetOverrideSubtitlePaid = eventsOptimization.getVariable(KEY_WIDGET_SUBTITLE_PAID);
                eventsWidgetOverrideSubtitleFree = eventsOptimization.getVariable(KEY_WIDGET_SUBTITLE_FREE);
                eventsDialogOverrideTitlePaid = eventsOptimization.getVariable(KEY_DIALOG_TITLE_PAID);
                eventsDialogOverrideTitleFree = eventsOptimization.getVariable(KEY_DIALOG_TITLE_FREE);
                eventsDialogOverrideSubtitlePaid = eventsOptimization.getVariable(KEY_DIALOG_SUBTITLE_PAID);
                eventsDialogOverrideSubtitleFree = eventsOptimization.getVariable(KEY_DIALOG_SUBTITLE_FREE);

                // Color
                try {
                    // When the variable is absent the string becomes "#null", which parseColor
                    // rejects with an IllegalArgumentException and so falls into the catch. A
                    // value such as "FF8800" becomes "#FF8800" and parses to 0xFFFF8800, fully
                    // opaque.
                    String backgroundColor = eventsOptimization.getVariable(KEY_BACKGROUND_COLOR);
                    eventsWidgetBackgroundColor = Color.parseColor("#" + backgroundColor);
                    eventsWidgetShouldChangeBackground = true;
                } catch (IllegalArgumentException e) {
                    // The failure is logged rather than thrown, and the change-background flag is
                    // not set on this path.
                    eventsWidgetBackgroundColor = Color.WHITE;
                    exceptionLogger.caughtException(e);
                }
            }
        }

        // Set even when every optimization was missing, so "initialized" here means refresh has
        // run, not that any remote value was found.
        initialized = true;
    }

    /** The currency values under the name the referrals manager clears on logout (the same map). */
    public Map<CurrencySource, Long> currencyValues;

    /** Whether the referral event of this session has been sent. */
    public final java.util.concurrent.atomic.AtomicBoolean eventDispatched = new java.util.concurrent.atomic.AtomicBoolean(false);

    /** Whether referrals run through the React Native screens. */
    public boolean rnReferralEnabled;

    /**
     * Whether the sender's invite link carries its own title and description, from the sender
     * optimization.
     */
    public boolean senderUseCustomBranchContent()
    {
        // Looked up on every call instead of cached by refresh, so the answer follows the
        // optimization as it is now; a missing optimization or variable gives false.
        Optimization senderOptimization = eosManager.getOptimization(KEY_OPTIMIZATION_REFERRAL_SENDER);
        return senderOptimization != null && senderOptimization.getVariable("use_custom_branch_content", false);
    }

    public String getSenderBranchInviteTitle()
    {
        Optimization senderOptimization = eosManager.getOptimization(KEY_OPTIMIZATION_REFERRAL_SENDER);
        // The cast selects the getVariable overload that takes a String default, so a missing
        // variable gives null, the same as a missing optimization.
        return senderOptimization == null ? null : senderOptimization.getVariable("branch_invite_title", (String) null);
    }

    public String getSenderBranchInviteDescription()
    {
        Optimization senderOptimization = eosManager.getOptimization(KEY_OPTIMIZATION_REFERRAL_SENDER);
        // Same lookup as the title method but for the description variable; null when either the
        // optimization or the variable is missing.
        return senderOptimization == null ? null : senderOptimization.getVariable("branch_invite_description", (String) null);
    }
}
