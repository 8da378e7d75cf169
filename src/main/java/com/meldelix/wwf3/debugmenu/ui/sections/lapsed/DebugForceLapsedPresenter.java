/*
 * Debug-menu checkbox backed by the "debugLapsedUser" config flag: the constructor reads the flag
 * to set the initial check, and onCheckboxChanged writes the new state back under the same key.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import com.meldelix.wwf3.R;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugForceLapsedPresenter extends DebugMenuCheckboxPresenter {

    private ConfigManager configManager;

    @Inject
    DebugForceLapsedPresenter(ConfigManager configManager) {
        super(R.string.debug_lapsed_force);
        this.configManager = configManager;
        // Uses the same key that onCheckboxChanged writes, so the box reopens showing the stored
        // value; false is passed as the fallback.
        setDefaultChecked(configManager.getBoolean("debugLapsedUser", false));
    }

    @Override
    public void onCheckboxChanged(boolean newState) {
        // Persist the forced lapsed flag in the config.
        configManager.setBoolean("debugLapsedUser", newState);
    }
}
