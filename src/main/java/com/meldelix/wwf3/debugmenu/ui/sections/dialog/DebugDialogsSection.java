/*
 * Groups the debug menu's dialog-trigger presenters into one section of type DIALOGS, whose title
 * is a string resource. Dagger injects the eight presenters through the package-private
 * constructor, which only stores them. setupSectionPresenters later fills the inherited presenters
 * list with them, with one spacer before and one after. The section type and the name are
 * constants, so they do not depend on whether setup has run.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugDialogsSection extends DebugMenuSection {
    /**
     * Each field holds an injected presenter that setupSectionPresenters adds to the list
     * unchanged; no other method in this class reads them.
     */
    private DebugTOSDialogPresenter tosDialogPresenter;
    private DebugRatingDialogPresenter ratingDialogPresenter;
    private DebugFTUELocaleDialogPresenter ftueLocaleDialogPresenter;
    private DebugUsernameSearchDialogPresenter usernameSearchDialogPresenter;
    private DebugConfirmationDialogPresenter confirmationDialogPresenter;
    private DebugGrandfatherDialogPresenter grandfatherDialogPresenter;
    private DebugMysteryBoxDialogPresenter mysteryBoxDialogPresenter;
    private DebugEventRewardDialogPresenter eventRewardDialogPresenter;

    /**
     * Package-private, so only code in this package, such as the generated factory, can call it.
     * There are no null checks: a null argument would end up as a null entry in the list.
     */
    @Inject
    DebugDialogsSection(final DebugTOSDialogPresenter tosDialogPresenter,
                        final DebugRatingDialogPresenter ratingDialogPresenter,
                        final DebugFTUELocaleDialogPresenter ftueLocaleDialogPresenter,
                        final DebugUsernameSearchDialogPresenter usernameSearchDialogPresenter,
                        final DebugConfirmationDialogPresenter confirmationDialogPresenter,
                        final DebugGrandfatherDialogPresenter grandfatherDialogPresenter,
                        final DebugMysteryBoxDialogPresenter mysteryBoxDialogPresenter,
                        final DebugEventRewardDialogPresenter eventRewardDialogPresenter) {
        this.tosDialogPresenter = tosDialogPresenter;
        this.ratingDialogPresenter = ratingDialogPresenter;
        this.ftueLocaleDialogPresenter = ftueLocaleDialogPresenter;
        this.usernameSearchDialogPresenter = usernameSearchDialogPresenter;
        this.confirmationDialogPresenter = confirmationDialogPresenter;
        this.grandfatherDialogPresenter = grandfatherDialogPresenter;
        this.mysteryBoxDialogPresenter = mysteryBoxDialogPresenter;
        this.eventRewardDialogPresenter = eventRewardDialogPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // Every call replaces any earlier list. Calling setup twice therefore still gives ten
        // entries, not twenty: the eight presenters plus two new spacers.
        presenters = new ArrayList<>();

        // The spacers are created again on each call, while the eight presenters are the same
        // instances every time.
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(tosDialogPresenter);
        presenters.add(ratingDialogPresenter);
        presenters.add(ftueLocaleDialogPresenter);
        presenters.add(usernameSearchDialogPresenter);
        presenters.add(confirmationDialogPresenter);
        presenters.add(grandfatherDialogPresenter);
        presenters.add(mysteryBoxDialogPresenter);
        presenters.add(eventRewardDialogPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.DIALOGS;
    }

    @Override
    public int getSectionName() {
        // Returns a resource id rather than text; the caller turns it into the label.
        return R.string.debug_section_dialogs;
    }
}
