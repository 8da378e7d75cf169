/*
 * Opens one Helpshift FAQ section from the current activity. execute starts Helpshift through the
 * manager and builds an ApiConfig with the manager's metadata and a required email. It then sets
 * the SDK language from the device locale and asks Helpshift to show the section named by the
 * argument.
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

public class HelpSectionNavigator extends BaseNavigator<String>
{
    private HelpshiftManager helpshiftManager;

    @Inject
    public HelpSectionNavigator(Words2UXBaseActivity activity, HelpshiftManager helpshiftManager)
    {
        super(activity);
        this.helpshiftManager = helpshiftManager;
    }

    @Override
    public void execute(String sectionName)
    {
        // With no activity available the call does nothing, so Helpshift is not started either.
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            helpshiftManager.startHelpShift();
            ApiConfig.Builder builder = new ApiConfig.Builder().setCustomMetadata(helpshiftManager.getMetaData());
            String lang = Locale.getDefault().getLanguage();
            Core.setSDKLanguage(lang);
            builder.setRequireEmail(true);
            Support.showFAQSection(activity, sectionName, builder.build());
        }
    }
}
