package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

/**
 * Injects the debug menu fragment, with the fragment and its activity from DebugMenuDxModule.
 */
@Subcomponent(modules = { DebugMenuDxModule.class, SchedulersDxModule.class })
public interface DebugMenuDxComponent {
    void inject(DebugMenuFragment fragment);
}
