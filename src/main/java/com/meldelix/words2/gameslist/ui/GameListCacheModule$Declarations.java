/*
 * A Dagger binding that hands out W3GameListCache wherever GameListCache is injected.
 */
package com.meldelix.words2.gameslist.ui;

import dagger.Binds;
import dagger.Module;

@Module
public interface GameListCacheModule$Declarations {
    @Binds
    GameListCache bindGameListCache(W3GameListCache w3GameListCache);
}
