/*
 * Defines the debug menu's GAME section. It holds two injected presenters for creating games and,
 * when setupSectionPresenters runs, lists them with one spacer before and one after.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugGameSection extends DebugMenuSection {
    private DebugCreateGameAgainstBotPresenter createGameAgainstBotPresenter;
    private DebugCreateFastModeGamePresenter createFastModeGamePresenter;

    @Inject
    DebugGameSection(final DebugCreateGameAgainstBotPresenter createGameAgainstBotPresenter,
                     final DebugCreateFastModeGamePresenter createFastModeGamePresenter) {
        this.createGameAgainstBotPresenter = createGameAgainstBotPresenter;
        this.createFastModeGamePresenter = createFastModeGamePresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // Each call replaces the list, so the section always holds four entries: the two stored
        // presenters plus two new spacers.
        presenters = new ArrayList<>();

        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(createGameAgainstBotPresenter);
        presenters.add(createFastModeGamePresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.GAME;
    }

    @Override
    public int getSectionName() {
        // Returns a string resource id for the section label; the caller resolves it.
        return R.string.debug_section_game;
    }
}
