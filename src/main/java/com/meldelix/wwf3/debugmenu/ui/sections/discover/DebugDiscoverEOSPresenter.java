/*
 * Debug menu presenter for the DISCOVER_EOS page that only passes the navigator, that page type
 * and the header string that DebugDiscoverEOSTextSection also returns as its name to its base
 * class.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection.PageType;

import javax.inject.Inject;

public class DebugDiscoverEOSPresenter extends DebugMenuPageWithLinkPresenter
{
    @Inject
    public DebugDiscoverEOSPresenter(DebugMenuNavigator debugMenuNavigator)
    {
        super(debugMenuNavigator, PageType.DISCOVER_EOS, R.string.debug_discover_eos_header);
    }
}
