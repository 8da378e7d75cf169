/*
 * Defines the debug menu's REACT_NATIVE section, which holds one injected presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.reactnative;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugReactNativeSection extends DebugMenuSection {
    private DebugLoadReactNativeStandaloneAppPresenter loadReactNativeStandaloneAppPresenter;

    @Inject
    DebugReactNativeSection(DebugLoadReactNativeStandaloneAppPresenter loadReactNativeStandaloneAppPresenter) {
        this.loadReactNativeStandaloneAppPresenter = loadReactNativeStandaloneAppPresenter;
    }
    @Override
    public void setupSectionPresenters() {
        // Unlike the other sections, this list has no spacers. It holds exactly one entry, the
        // stored presenter, and is rebuilt on every call.
        presenters = new ArrayList<>();
        presenters.add(loadReactNativeStandaloneAppPresenter);
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.REACT_NATIVE;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_react_native_section_name;
    }
}
