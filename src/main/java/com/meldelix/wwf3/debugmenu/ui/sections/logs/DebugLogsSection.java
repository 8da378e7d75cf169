/*
 * Debug-menu section listing one logging checkbox per DLog category. setupSectionPresenters places
 * a header between spacers and asks the injected factory for a presenter for each tag. The section
 * reports the LOGS type and its title resource.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;
import com.meldelix.words2.common.utils.DLog;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugLogsSection extends DebugMenuSection {

    private DebugLogsCategoryPresenterFactory presenterFactory;

    @Inject
    DebugLogsSection(DebugLogsCategoryPresenterFactory presenterFactory) {
        this.presenterFactory = presenterFactory;
    }

    @Override
    public void setupSectionPresenters() {
        // Rebuilt with fresh presenters on each call, so every checkbox reads the current logging
        // state anew.
        presenters = new ArrayList<>();

        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(new W3TextHeaderPresenter(R.string.debug_logs_header));

        // One row per tag, in the order returned; for example, three tags give six rows counting
        // spacers and header, and zero tags give just three.
        for (String category : DLog.getDlogCategoryTags()) {
            presenters.add(presenterFactory.create(category));
        }
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.LOGS;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_logs;
    }
}
