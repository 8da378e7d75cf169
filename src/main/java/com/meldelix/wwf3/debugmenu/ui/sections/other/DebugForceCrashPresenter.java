package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

/**
 * Button that crashes the app on purpose, to check crash reporting.
 */
public class DebugForceCrashPresenter extends DebugMenuButtonPresenter {
    @Inject
    DebugForceCrashPresenter() {
        super(R.string.debug_force_crash);
    }

    @Override
    public void onButtonClicked() {
        throw new RuntimeException("Debug menu forced crash");
    }
}
