/*
 * A debug menu section that places the two avatar checkboxes between a top spacer and a bottom
 * spacer. It reports SectionType.AVATAR and takes its title from a string resource. Both checkbox
 * presenters arrive through the injected constructor. They enter the inherited presenters list
 * only when setupSectionPresenters runs.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugAvatarSection extends DebugMenuSection {

    private DebugShowProfileTilesPresenter showProfileTilesPresenter;
    private DebugAllProfileFramesPresenter allProfileFramesPresenter;

    @Inject
    DebugAvatarSection(DebugShowProfileTilesPresenter showProfileTilesPresenter,
                       DebugAllProfileFramesPresenter allProfileFramesPresenter) {
        this.showProfileTilesPresenter = showProfileTilesPresenter;
        this.allProfileFramesPresenter = allProfileFramesPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // Replacing the list, instead of appending to it, keeps repeated setup calls from stacking
        // duplicate rows. The two spacers are new objects on each call. The two checkbox
        // presenters are the same injected instances every time.
        this.presenters = new ArrayList<>();
        this.presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        this.presenters.add(showProfileTilesPresenter);
        this.presenters.add(allProfileFramesPresenter);
        this.presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.AVATAR;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_avatar;
    }
}
