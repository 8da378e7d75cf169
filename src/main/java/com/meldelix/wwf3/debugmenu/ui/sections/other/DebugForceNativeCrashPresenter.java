package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.jni.Words2Callbacks;

import javax.inject.Inject;

/**
 * Button that crashes the native game engine on its GL thread, to check native crash reporting.
 */
public class DebugForceNativeCrashPresenter extends DebugMenuButtonPresenter {
    @Inject
    DebugForceNativeCrashPresenter() {
        super(R.string.debug_force_native_crash);
    }

    @Override
    public void onButtonClicked() {
        Words2Callbacks.forceNativeCrash();
    }
}
