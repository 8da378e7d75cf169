/*
 * Debug section whose setupSectionPresenters() builds one button for every GdprUserState constant,
 * placed between two spacers. Tapping a button writes that state through the injected
 * GdprRepository. Rows are rebuilt from scratch on each call, and adding an enum constant adds a
 * button with no other change.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Debug menu section with one button per GDPR user state; a button stores that state.
 */
public class DebugGdprSection extends DebugMenuSection {
    private GdprRepository gdprRepository;

    @Inject
    DebugGdprSection(GdprRepository gdprRepository) {
        this.gdprRepository = gdprRepository;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list each call, so repeated setup does not duplicate buttons.
        presenters = new ArrayList<>();

        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        // The loop variable is final so the anonymous button can capture it; each button keeps the
        // state of its own iteration.
        for (final GdprUserState state : GdprUserState.values()) {
            DebugMenuButtonPresenter button = new DebugMenuButtonPresenter() {
                @Override
                public void onButtonClicked() {
                    // Subscribed with no callbacks, so the write starts but its completion and any
                    // error are not observed here.
                    gdprRepository.setGdprUserState(state).subscribe();
                }
            };
            // Label is the fixed prefix plus the enum constant's name exactly as declared.
            button.setText("GDPR state: " + state.name());
            presenters.add(button);
        }
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.GDPR;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_gdpr;
    }
}
