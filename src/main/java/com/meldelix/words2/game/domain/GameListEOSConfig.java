package com.meldelix.words2.game.domain;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * EOS settings of the game list.
 */
@Singleton
public class GameListEOSConfig {
    private final EOSManager eosManager;

    @Inject
    public GameListEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    /**
     * Whether a game's board is rebuilt from all its moves even when the game is cached;
     * off when the optimization is absent.
     */
    public boolean isFullGameboardSimulationEnabled() {
        return EOSManager.getOptimizationVariable(
                eosManager.getOptimization("wwf2_game_list"), "full_gameboard_simulation", false);
    }
}
