/*
 * Exposes the game, move and partial-move database storages to dependency injection by taking each
 * from the injected ILocalStorage. All three therefore come from whichever local storage the graph
 * binds.
 */
package com.meldelix.wwf3.game;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;

import dagger.Module;
import dagger.Provides;

@Module
public class GameModule {
    /**
     * The provider methods are static, so no GameModule instance is needed to call them. Each must
     * return non-null, because the matching factory rejects null.
     */
    @Provides
    static GameDatabaseStorage provideGameDatabaseStorage(ILocalStorage storage) {
        return storage.getGameStorage();
    }


    @Provides
    static PartialMoveDatabaseStorage providePartialMoveDatabaseStorage(ILocalStorage storage) {
        return storage.getPartialMoveStorage();
    }

    @Provides
    static MoveDatabaseStorage provideMoveDatabaseStorage(ILocalStorage storage) {
        return storage.getMoveStorage();
    }

}
