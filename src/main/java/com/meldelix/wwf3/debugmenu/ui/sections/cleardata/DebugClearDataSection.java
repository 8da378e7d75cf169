/*
 * A debug menu section with a single clear-offline-games button framed by a top spacer and a
 * bottom spacer. It reports SectionType.CLEAR_DATA and takes its title from a string resource. The
 * injected button presenter is stored at construction. It is added to the inherited presenters
 * list only when setupSectionPresenters is called.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugClearDataSection extends DebugMenuSection {

    private DebugClearOfflineGamesPresenter clearOfflineGamesPresenter;

    @Inject
    DebugClearDataSection(DebugClearOfflineGamesPresenter clearOfflineGamesPresenter) {
        this.clearOfflineGamesPresenter = clearOfflineGamesPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // A fresh list on each call keeps repeated setup from stacking rows. The spacers are
        // rebuilt each time, while the button presenter is the same injected object.
        this.presenters = new ArrayList<>();
        this.presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        this.presenters.add(clearOfflineGamesPresenter);
        this.presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.CLEAR_DATA;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_clear_data;
    }
}
