/*
 * Debug menu section whose rows are rebuilt on each setupSectionPresenters() call. The rows are a
 * top spacer, then a link row that uses the navigator to open the experiment details text page,
 * then one text row per optimization name from EOSManager, then a bottom spacer. The section type
 * and name resource identify it to the menu.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.experiments;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Debug menu section that lists each assigned experiment as "name - variant", below a link to the
 * experiment details page.
 */
public class DebugExperimentSection extends DebugMenuSection {
    /**
     * Passed to the link row, which uses it to open the details page.
     */
    private DebugMenuNavigator navigator;

    @Inject
    DebugExperimentSection(DebugMenuNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list each call, so rows are replaced, not appended, and reflect current
        // assignments.
        presenters = new ArrayList<>();

        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(new DebugMenuPageWithLinkPresenter(navigator, DebugTextPageSection.PageType.EXPERIMENT_DETAILS, R.string.debug_experiment_details));
        for (String name : EOSManager.getInstance().getAllOptimizations()) {
            Optimization optimization = EOSManager.getInstance().getOptimization(name);
            // Example: name "a" with variant "v2" shows "a - v2"; a name with no optimization
            // shows "a - (null)". Variables are shown only on the details page.
            presenters.add(new DebugMenuTextViewPresenter(name + " - " + (optimization == null ? "(null)" : optimization.getVariant())));
        }
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.EXPERIMENTS;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_experiments;
    }
}
