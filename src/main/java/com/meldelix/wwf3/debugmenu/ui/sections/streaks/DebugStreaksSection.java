/*
 * Defines the debug menu's STREAKS section, which gathers nine injected streak presenters. The
 * constructor only stores them. setupSectionPresenters rebuilds the inherited list with those same
 * instances, with one spacer before and one after. Two entries are text presenters that set their
 * time text in their own constructors, so the times shown are from when they were created, not
 * from when setup runs.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugStreaksSection extends DebugMenuSection {
    private DebugShowStreaksFtuePresenter showStreaksFtuePresenter;
    private DebugShowStreaksInfoDialogPresenter showStreaksInfoDialogPresenter;
    private DebugShowAllStreaksPresenter showAllStreaksPresenter;
    private DebugSetAllStreakLengthsPresenter setAllStreakLengthsPresenter;
    private DebugResetStreakLengthsToNormalPresenter resetStreakLengthsToNormalPresenter;
    private DebugSetAllStreaksExpiringSoonPresenter setAllStreaksExpiringSoonPresenter;
    private DebugSetDontShowStreaksExpiringSoonPresenter setDontShowStreaksExpiringSoonPresenter;
    private DebugStreaksNextDataRefreshTimePresenter streaksDataRefreshTimePresenter;
    private DebugStreaksNextDailySummaryTimePresenter streaksDailySummaryTimePresenter;

    /**
     * The parameters are in the same order as the fields, but the list below uses a different
     * order, so the constructor does not show how the list is arranged.
     */
    @Inject
    DebugStreaksSection(final DebugShowStreaksFtuePresenter showStreaksFtuePresenter,
                        final DebugShowStreaksInfoDialogPresenter showStreaksInfoDialogPresenter,
                        final DebugShowAllStreaksPresenter showAllStreaksPresenter,
                        final DebugSetAllStreakLengthsPresenter setAllStreakLengthsPresenter,
                        final DebugResetStreakLengthsToNormalPresenter resetStreakLengthsToNormalPresenter,
                        final DebugSetAllStreaksExpiringSoonPresenter setAllStreaksExpiringSoonPresenter,
                        final DebugSetDontShowStreaksExpiringSoonPresenter setDontShowStreaksExpiringSoonPresenter,
                        final DebugStreaksNextDataRefreshTimePresenter streaksDataRefreshTimePresenter,
                        final DebugStreaksNextDailySummaryTimePresenter streaksDailySummaryTimePresenter) {
        this.showStreaksFtuePresenter = showStreaksFtuePresenter;
        this.showStreaksInfoDialogPresenter = showStreaksInfoDialogPresenter;
        this.showAllStreaksPresenter = showAllStreaksPresenter;
        this.setAllStreakLengthsPresenter = setAllStreakLengthsPresenter;
        this.resetStreakLengthsToNormalPresenter = resetStreakLengthsToNormalPresenter;
        this.setAllStreaksExpiringSoonPresenter = setAllStreaksExpiringSoonPresenter;
        this.setDontShowStreaksExpiringSoonPresenter = setDontShowStreaksExpiringSoonPresenter;
        this.streaksDataRefreshTimePresenter = streaksDataRefreshTimePresenter;
        this.streaksDailySummaryTimePresenter = streaksDailySummaryTimePresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list on every call, always eleven entries: nine presenters plus two new spacers.
        presenters = new ArrayList<>();

        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(showStreaksFtuePresenter);
        presenters.add(showStreaksInfoDialogPresenter);
        presenters.add(showAllStreaksPresenter);
        // The two expiring-soon presenters go in before the two streak-length presenters, the
        // reverse of their order in the fields and the constructor.
        presenters.add(setAllStreaksExpiringSoonPresenter);
        presenters.add(setDontShowStreaksExpiringSoonPresenter);
        presenters.add(setAllStreakLengthsPresenter);
        presenters.add(resetStreakLengthsToNormalPresenter);
        // The two time displays come last, before the bottom spacer; their text was already set
        // when they were constructed.
        presenters.add(streaksDataRefreshTimePresenter);
        presenters.add(streaksDailySummaryTimePresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.STREAKS;
    }

    @Override
    public int getSectionName() {
        // Returns a string resource id for the section label; the caller resolves it to text.
        return R.string.debug_section_streaks;
    }
}
