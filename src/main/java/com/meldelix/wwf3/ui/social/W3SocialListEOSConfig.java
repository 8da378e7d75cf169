/*
 * Reads the "wwf3_social" optimization from the EOS manager once, in the constructor, and exposes
 * the result as feature flags, a search delay and two title strings. The master flag gates the
 * social, referrals and create-game flags and the title overrides, but not the username-search
 * flag or the delay. If the optimization is absent, the fields keep their initial values. The
 * delay then stays 0 and both titles stay null, so the title getters fall back to the string
 * resources.
 */
package com.meldelix.wwf3.ui.social;

import android.text.TextUtils;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words3.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3SocialListEOSConfig {
    /**
     * Master switch; when false, every gated getter reports false and both titles use their
     * resource strings.
     */
    private boolean masterEnabled = true;

    private boolean socialEnabled = true;

    private boolean referralsEnabled = true;

    /**
     * Create-game is the one flag that starts off; it only turns on if the optimization sets it.
     */
    private boolean createGameEnabled = false;

    private boolean usernameSearchEnabled = true;

    private float usernameSearchDelay;
    private String headerTitle;
    private String tabTitle;

    // helper variables
    private EOSManager eosManager;
    private Words2Application application;

    @Inject
    public W3SocialListEOSConfig(Words2Application application, EOSManager eosManager) {
        this.application = application;
        this.eosManager = eosManager;

        // Values are read only here, so a later change to the optimization is not seen by an
        // already built instance.
        Optimization optimization = this.eosManager.getOptimization("wwf3_social");
        if (optimization != null) {
            this.masterEnabled = optimization.getVariable("master_on", true);
            this.socialEnabled = optimization.getVariable("social_enabled", true);
            this.referralsEnabled = optimization.getVariable("referrals_enabled", true);
            this.createGameEnabled = optimization.getVariable("create_game_enabled", false);
            this.usernameSearchEnabled = optimization.getVariable("username_search_enabled", true);
            this.usernameSearchDelay = optimization.getVariable("username_search_delay", 1);
            // The resource string is passed as the second argument, so the getter below can still
            // receive an empty or null override and must check it again.
            this.headerTitle = optimization.getVariable("header_title", this.application.getResources().getString(R.string.create_social));
            this.tabTitle = optimization.getVariable("tab_title", this.application.getResources().getString(R.string.nav_bar_social));
        }
    }

    public boolean isSocialEnabled() {
        return masterEnabled && socialEnabled;
    }

    public boolean isReferralsEnabled() {
        return masterEnabled && referralsEnabled;
    }

    public boolean isCreateGameEnabled() {
        return masterEnabled && createGameEnabled;
    }

    public boolean isUsernameSearchEnabled() {
        // Not combined with the master switch, so search can stay on while the master flag is off.
        return usernameSearchEnabled;
    }

    public float getUsernameSearchDelay() {
        return usernameSearchDelay;
    }

    public String getHeaderTitle() {
        // The override is used only when all three checks pass. For example, with the master flag
        // on, an English game language and a header_title of "Play Friends", the result is "Play
        // Friends"; with a non-English language it is R.string.create_social.
        return masterEnabled && LocalizationManager.isDeviceGameLanguageEnglish() && !TextUtils.isEmpty(this.headerTitle)
                ? headerTitle
                : application.getResources().getString(R.string.create_social);
    }

    public String getTabTitle() {
        return masterEnabled && LocalizationManager.isDeviceGameLanguageEnglish() && !TextUtils.isEmpty(this.tabTitle)
                ? tabTitle
                : application.getResources().getString(R.string.nav_bar_social);
    }
}
