/*
 * Link row for the debug menu: it passes the navigator, the GAMELIST_CONFIG page type and its
 * label resource to the base presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

/**
 * Row that opens the debug text page listing the game list configuration.
 */
public class DebugGamelistConfigPresenter extends DebugMenuPageWithLinkPresenter {
    @Inject
    DebugGamelistConfigPresenter(DebugMenuNavigator navigator) {
        // The page type must match one the debug text page handles, or tapping opens no matching
        // content.
        super(navigator, DebugTextPageSection.PageType.GAMELIST_CONFIG, R.string.debug_gamelist_config);
    }
}
