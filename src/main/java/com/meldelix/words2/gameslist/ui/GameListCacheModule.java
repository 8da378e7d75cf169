/*
 * An empty Dagger module that only includes the GameListCache binding declarations.
 */
package com.meldelix.words2.gameslist.ui;

import dagger.Module;

@Module(includes = GameListCacheModule$Declarations.class)
public class GameListCacheModule {
}
