/*
 * Dagger module that, through its nested Declarations interface, binds the abstract GameListCache
 * type to the W3GameListCache implementation.
 */
package com.meldelix.wwf3.gameslist;

import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.wwf3.gameslist.ui.W3GameListCache;

import dagger.Binds;
import dagger.Module;

@Module(includes = W3GameListCacheModule.Declarations.class)
public class W3GameListCacheModule {

  @Module
  public interface Declarations {
    @Binds
    GameListCache bindGameListCache(W3GameListCache gameListCache);
  }
}
