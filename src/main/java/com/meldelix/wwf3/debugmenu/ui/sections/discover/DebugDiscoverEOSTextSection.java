/*
 * Debug text page of type DISCOVER_EOS whose lines come from the EOS config's debug variables.
 * They are read once, in the constructor, so they show the config as it stood when this section
 * was built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words3.R;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection.PageType;

import javax.inject.Inject;

public class DebugDiscoverEOSTextSection extends DebugTextBaseSection
{
    @Inject
    DebugDiscoverEOSTextSection(DiscoverEOSConfig eosConfig)
    {
        super(PageType.DISCOVER_EOS);

        setStrings(eosConfig.getEOSVariablesForDebug());
    }

    /**
     * Returns the same header string that DebugDiscoverEOSPresenter passes to its base class.
     */
    @Override
    public int getSectionName()
    {
        return R.string.debug_discover_eos_header;
    }
}
