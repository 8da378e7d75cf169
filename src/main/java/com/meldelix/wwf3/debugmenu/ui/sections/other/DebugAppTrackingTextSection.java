/*
 * Fills the app tracking debug text page with one line per installed application, showing its
 * label, a colon and its package name.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DebugAppTrackingTextSection extends DebugTextBaseSection {

    private Words2Application application;

    @Inject
    DebugAppTrackingTextSection(Words2Application application) {
        // The APP_TRACKING page type tells the base section which text page this is.
        super(DebugTextPageSection.PageType.APP_TRACKING);

        this.application = application;

        // get list of installed applications
        List<ApplicationInfo> appList = application.getPackageManager().getInstalledApplications(
                PackageManager.GET_META_DATA);

        // The installed list is read only once, during construction, so later installs show up
        // only in a new section; lines keep the package manager's order, and an app labelled Notes
        // in package org.sample.notes gives "Notes : org.sample.notes".
        List<String> stringList = new ArrayList<>();
        for (ApplicationInfo appInfo : appList) {
            stringList.add(application.getPackageManager().getApplicationLabel(appInfo) + " : " +
                           appInfo.packageName);
        }

        setStrings(stringList);
    }

    @Override
    public int getSectionName() {
        return R.string.debug_app_tracking_list;
    }
}
