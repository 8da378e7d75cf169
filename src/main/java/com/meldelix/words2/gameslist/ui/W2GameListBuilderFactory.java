/*
 * Hands out one game-list builder and keeps it until the React flag passed to get changes.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.reactux.ui.W2ReactGameListBuilder;

public class W2GameListBuilderFactory {

  private boolean isTablet;
  private W2GameListCache gameListCache;
  private GameListBuilder cachedBuilder;
  private boolean lastReactEnabled;
  private GameListViewDxComponent gameListViewComponent;

  public W2GameListBuilderFactory(boolean isTablet, W2GameListCache gameListCache, GameListViewDxComponent gameListViewComponent) {
    this.isTablet = isTablet;
    this.gameListCache = gameListCache;
    this.gameListViewComponent = gameListViewComponent;
  }
  
  public GameListBuilder get(boolean isReactEnabled) {
    // Rebuilds on the first call or when the flag flips, so get(false), get(false), get(true)
    // builds twice. On a tablet the flag never changes the builder type, yet a flip still replaces
    // the tablet builder with a new one.
    if (cachedBuilder == null || isReactEnabled != lastReactEnabled) {
      lastReactEnabled = isReactEnabled;
      if (isTablet) {
        cachedBuilder = new W2TabletGameListBuilder(this.gameListCache, this.gameListViewComponent);
      } else {
        if (isReactEnabled) {
          cachedBuilder = new W2ReactGameListBuilder(this.gameListCache, this.gameListViewComponent);
        } else {
          cachedBuilder = new W2PhoneGameListBuilder(this.gameListCache, this.gameListViewComponent);
        }
      }
    }
    
    return cachedBuilder;
  }
}
