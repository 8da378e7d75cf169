/*
 * Debug menu section of type DISCOVER that lists the two injected link presenters, the EOS entry
 * and then the users entry, between a top and a bottom spacer.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection.SectionType;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugDiscoverSection extends DebugMenuSection
{
    /**
     * Both presenters arrive through injection and are kept only so setupSectionPresenters can add
     * these same instances to its list.
     */
    private DebugDiscoverEOSPresenter eosPresenter;
    private DebugDiscoverUsersPresenter usersPresenter;

    @Inject
    DebugDiscoverSection(DebugDiscoverEOSPresenter eosPresenter,
                         DebugDiscoverUsersPresenter usersPresenter)
    {
        this.eosPresenter = eosPresenter;
        this.usersPresenter = usersPresenter;
    }

    @Override
    public void setupSectionPresenters()
    {
        // A new list is built on each call, so calling again replaces the previous contents
        // instead of appending. The order is top spacer, EOS entry, users entry, bottom spacer,
        // which keeps the TOP and BOTTOM spacers at the matching ends.
        presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(this.eosPresenter);
        presenters.add(this.usersPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType()
    {
        return SectionType.DISCOVER;
    }

    @Override
    public int getSectionName()
    {
        return R.string.debug_section_discover;
    }
}
