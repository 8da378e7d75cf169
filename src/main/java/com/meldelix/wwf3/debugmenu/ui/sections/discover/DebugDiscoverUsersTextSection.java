/*
 * Debug text page of type DISCOVER_USERS whose lines come from the discover manager's debug list
 * of users. They are read once, in the constructor, so they reflect that list as it was when this
 * section was built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words3.R;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection.PageType;

import javax.inject.Inject;

public class DebugDiscoverUsersTextSection extends DebugTextBaseSection
{
    @Inject
    DebugDiscoverUsersTextSection(DiscoverManager discoverManager)
    {
        super(PageType.DISCOVER_USERS);
        setStrings(discoverManager.getDiscoverUsersForDebug());
    }

    @Override
    public int getSectionName()
    {
        return R.string.debug_discover_users_header;
    }
}
