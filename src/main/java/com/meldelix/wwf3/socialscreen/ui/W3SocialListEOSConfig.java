/*
 * Reads the remote "wwf3_social" optimization once, in the constructor, and exposes its switches
 * and texts to the social screen; later changes in the optimization are not seen by an existing
 * instance. The social, referrals and create-game getters also require master_on, so switching it
 * off turns all three off together, while username search does not check it. Header and tab titles
 * use the remote text only when master_on is set, the device game language is English and the text
 * is non-empty; otherwise they fall back to localized resource strings.
 */
package com.meldelix.wwf3.socialscreen.ui;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3SocialListEOSConfig {
    private Words2Application application;
    private EOSManager eosManager;

    private boolean masterOn = true;
    private boolean socialEnabled = true;
    private boolean referralsEnabled = true;
    private boolean createGameEnabled = false;
    private boolean usernameSearchEnabled = true;
    private float usernameSearchDelay;
    private String headerTitle;
    private String tabTitle;

    @Inject
    public W3SocialListEOSConfig(Words2Application application, EOSManager eosManager) {
        this.application = application;
        this.eosManager = eosManager;
        loadOptimization();
    }

    private void loadOptimization() {
        Optimization optimization = eosManager.getOptimization("wwf3_social");
        // With no optimization, the field defaults stay in place: social, referrals and search on,
        // create game off, a search delay of 0, and null titles, which make both title getters
        // return the resource strings.
        if (optimization == null) {
            return;
        }

        masterOn = optimization.getVariable("master_on", true);
        socialEnabled = optimization.getVariable("social_enabled", true);
        referralsEnabled = optimization.getVariable("referrals_enabled", true);
        createGameEnabled = optimization.getVariable("create_game_enabled", false);
        usernameSearchEnabled = optimization.getVariable("username_search_enabled", true);
        usernameSearchDelay = optimization.getVariable("username_search_delay", 1);
        headerTitle = optimization.getVariable("header_title", application.getResources().getString(R.string.create_social));
        tabTitle = optimization.getVariable("tab_title", application.getResources().getString(R.string.nav_bar_social));
    }

    public boolean isSocialEnabled() {
        // Example: master_on false and social_enabled true gives false here.
        return masterOn && socialEnabled;
    }

    public boolean isReferralsEnabled() {
        return masterOn && referralsEnabled;
    }

    public boolean isCreateGameEnabled() {
        return masterOn && createGameEnabled;
    }

    public boolean isUsernameSearchEnabled() {
        return usernameSearchEnabled;
    }

    public float getUsernameSearchDelay() {
        return usernameSearchDelay;
    }

    public String getHeaderTitle() {
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank remote title falls
        // back to the resource string.
        return masterOn && LocalizationManager.isDeviceGameLanguageEnglish() && !TextUtils.isEmpty(headerTitle) ? headerTitle :
                application.getResources().getString(R.string.create_social);
    }

    public String getTabTitle() {
        return masterOn && LocalizationManager.isDeviceGameLanguageEnglish() && !TextUtils.isEmpty(tabTitle) ? tabTitle :
                application.getResources().getString(R.string.nav_bar_social);
    }
}
