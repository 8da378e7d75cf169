/*
 * A debug menu section that holds only the client-config text presenter, with no spacer rows,
 * unlike the other sections in this package. It reports SectionType.CLIENT_CONFIGS and takes its
 * title from a string resource.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugClientConfigsSection extends DebugMenuSection {

    private DebugClientConfigsPresenter clientConfigsPresenter;

    @Inject
    DebugClientConfigsSection(DebugClientConfigsPresenter clientConfigsPresenter) {
        this.clientConfigsPresenter = clientConfigsPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list on each call keeps repeated setup to a single row. The injected presenter is
        // reused, so its text stays as it was built at that presenter's construction.
        this.presenters = new ArrayList<>();
        this.presenters.add(clientConfigsPresenter);
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.CLIENT_CONFIGS;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_client_configs;
    }
}
