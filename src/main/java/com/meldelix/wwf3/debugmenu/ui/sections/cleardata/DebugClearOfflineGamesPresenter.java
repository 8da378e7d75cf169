/*
 * A debug-menu button that deletes offline-mode games through the injected SoloModeManager and
 * then shows a long success toast.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import android.widget.Toast;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.words2.game.domain.SoloModeManager;

import javax.inject.Inject;

public class DebugClearOfflineGamesPresenter extends DebugMenuButtonPresenter {

    private SoloModeManager soloModeManager;

    @Inject
    public DebugClearOfflineGamesPresenter(SoloModeManager soloModeManager) {
        super(R.string.debug_clear_offline_games);
        this.soloModeManager = soloModeManager;
    }

    @Override
    public void onButtonClicked() {
        // The toast runs straight after the delete call, and no result is checked. The toast
        // therefore appears whenever deleteOfflineModeGames returns without throwing.
        soloModeManager.deleteOfflineModeGames();
        Toast.makeText(mContext, R.string.debug_clear_success, Toast.LENGTH_LONG).show();
    }
}
