/*
 * Debug-menu section for lapsed-user tools: it holds the force-lapsed checkbox and the unlapse
 * button, and setupSectionPresenters lays them out between spacers. It reports the LAPSED type and
 * its title resource.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugLapsedSection extends DebugMenuSection {

    private DebugForceLapsedPresenter forceLapsedPresenter;
    private DebugTriggerUnlapsePresenter triggerUnlapsePresenter;

    @Inject
    DebugLapsedSection(DebugForceLapsedPresenter forceLapsedPresenter, DebugTriggerUnlapsePresenter triggerUnlapsePresenter) {
        this.forceLapsedPresenter = forceLapsedPresenter;
        this.triggerUnlapsePresenter = triggerUnlapsePresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // Replaces the list on each call, so repeated setup never duplicates rows; the two
        // injected presenters are reused while the spacers are created new.
        presenters = new ArrayList<>();

        // List order is display order: top spacer, checkbox, middle spacer, button, bottom spacer,
        // five rows in all.
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(forceLapsedPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        presenters.add(triggerUnlapsePresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.LAPSED;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_lapsed;
    }
}
