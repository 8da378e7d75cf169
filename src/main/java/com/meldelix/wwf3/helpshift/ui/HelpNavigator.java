/*
 * Opens the Helpshift support screens from the current activity. execute starts Helpshift through
 * the manager and builds an ApiConfig that carries the manager's metadata and requires an email.
 * It then sets the SDK language from the device locale and shows either a conversation or the FAQ
 * list.
 */
package com.meldelix.wwf3.helpshift.ui;

import com.helpshift.Core;
import com.helpshift.support.ApiConfig;
import com.helpshift.support.Support;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;

import java.util.Locale;

import javax.inject.Inject;

public class HelpNavigator extends BaseNavigator<Boolean>
{
    private HelpshiftManager helpshiftManager;

    @Inject
    public HelpNavigator(Words2UXBaseActivity activity, HelpshiftManager helpshiftManager)
    {
        super(activity);
        this.helpshiftManager = helpshiftManager;
    }

    @Override
    public void execute(Boolean show)
    {
        // When the base navigator has no activity, nothing happens, and Helpshift is not started
        // either.
        Words2UXBaseActivity activity = getActivity();
        if(activity != null){
            helpshiftManager.startHelpShift();
            ApiConfig.Builder builder = new ApiConfig.Builder().setCustomMetadata(helpshiftManager.getMetaData());
            // Only the language part of the default locale is used, so a device set to pt_BR gives
            // the SDK "pt".
            String lang = Locale.getDefault().getLanguage();
            Core.setSDKLanguage(lang);
            builder.setRequireEmail(true);
            // show is unboxed here, so a null Boolean throws NullPointerException; true opens a
            // conversation and false the FAQ list.
            if(show) {
                Support.showConversation(activity, builder.build());
            } else {
                Support.showFAQs(activity, builder.build());
            }
        }
    }
}
