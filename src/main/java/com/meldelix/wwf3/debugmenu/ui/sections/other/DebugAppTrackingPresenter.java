/*
 * Link row for the debug menu: it passes the navigator, the APP_TRACKING page type and its label
 * resource to the base presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

/**
 * Row that opens the debug text page listing the installed apps.
 */
public class DebugAppTrackingPresenter extends DebugMenuPageWithLinkPresenter {
    @Inject
    DebugAppTrackingPresenter(DebugMenuNavigator navigator) {
        // The page type must match one the debug text page handles, or tapping opens no matching
        // content.
        super(navigator, DebugTextPageSection.PageType.APP_TRACKING, R.string.debug_app_tracking_list);
    }
}
