/*
 * Wraps the debug text pages in one Section that delegates to whichever page is currently
 * selected. The injected app tracking and experiment details pages are held in a list, and
 * setSelectedSection picks one of them by page type. setPageData, getPresenters and getSectionName
 * all forward to that choice, so a selection must be made before any of them is called.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.textpages;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentDetailsTextSection;
import com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingTextSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DebugTextPageSection implements Section {

    public static final String PAGE_KEY = "page";
    public static final String PAGE_DATA = "page_data";

    public enum PageType {
        GAMELIST_CONFIG, APP_TRACKING, EXPERIMENT_DETAILS, MOTD_STATUS, ACHIEVEMENTS_UI, DISCOVER_USERS, DISCOVER_EOS
    }

    private List<DebugTextBaseSection> sections;
    private DebugTextBaseSection selectedSection;

    @Inject
    DebugTextPageSection(DebugAppTrackingTextSection appTrackingTextSection,
                         DebugExperimentDetailsTextSection experimentDetailsTextSection) {
        sections = new ArrayList<DebugTextBaseSection>();
        sections.add(appTrackingTextSection);
        sections.add(experimentDetailsTextSection);
    }

    /**
     * Scans every page. If more than one shares the type, the last match wins, and a type with no
     * page here leaves the previous selection, possibly null, in place.
     */
    public void setSelectedSection(PageType pageType) {
        for (DebugTextBaseSection section : sections) {
            if (section.getPageType() == pageType) {
                selectedSection = section;
            }
        }
    }

    public void setPageData(String data) {
        selectedSection.setPageData(data);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return selectedSection.getPresenters();
    }

    public int getSectionName() {
        return selectedSection.getSectionName();
    }

}
