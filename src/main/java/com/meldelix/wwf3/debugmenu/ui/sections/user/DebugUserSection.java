/*
 * Debug menu section for the current user, listing the injected user info row between a top and a
 * bottom spacer under the debug_section_user title.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugUserSection extends DebugMenuSection {
    private DebugUserInfoPresenter userInfoPresenter;

    @Inject
    DebugUserSection(DebugUserInfoPresenter userInfoPresenter) {
        this.userInfoPresenter = userInfoPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        presenters = new ArrayList<>();

        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(userInfoPresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));

    }

    @Override
    public SectionType getSectionType() {
        return SectionType.USER;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_user;
    }

}
