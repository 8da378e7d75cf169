package com.meldelix.wwf3.gameboard;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;
import com.meldelix.wwf3.coop.ui.CoopGameFragmentHelper;
import com.meldelix.wwf3.game.gameboard.IGameModeDataHelper;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The Words3 boards: the coop and lightning duel boards are driven by the coop helper; the classic
 * and fast boards need no helper.
 */
public class W3GameModeDataHelper implements IGameModeDataHelper {
    private final Provider<CoopGameFragmentHelper> coopGameFragmentHelperProvider;

    @Inject
    public W3GameModeDataHelper(Provider<CoopGameFragmentHelper> coopGameFragmentHelperProvider) {
        this.coopGameFragmentHelperProvider = coopGameFragmentHelperProvider;
    }

    @Override
    public W2GameFragmentHelper getGameFragmentHelper(GameBoardMode mode) {
        if (mode == GameBoardMode.COOP || mode == GameBoardMode.LIGHTNING_DUEL) {
            return coopGameFragmentHelperProvider.get();
        }
        return null;
    }
}
