/*
 * Answers hamburger-menu, dictionary and after-turn FTUE readiness by checking task keys in the
 * inherited DependencyManager.
 */
package com.meldelix.wwf3.dependency.ui;

import javax.inject.Inject;

public class W3DependencyProtocol extends BaseDependencyProtocol {

    @Inject
    public W3DependencyProtocol() {}

    @Override
    public boolean isHamburgerMenuFtueReady() {
        return (getDependencyManager().isTaskReady("w3_hamburger"));
    }

    @Override
    public boolean isDictionaryFtueReady() {
        return (getDependencyManager().isTaskReady("w3_dictionary"));
    }

    @Override
    public boolean isAfterTurnUXReady() {
        // After-turn UX also counts as ready once its task is finished.
        return (getDependencyManager().isTaskReady("w3_atux") || getDependencyManager().isTaskFinished("w3_atux"));
    }
}
