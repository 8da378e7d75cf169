/*
 * Lists the places from which the store can be opened, each paired with the fixed string that
 * getZTrackString returns.
 */
package com.meldelix.words2.store.view;

public enum StoreView$StoreViewContext {
  HAMBURGER_MENU("hamburger_store"),
  CHOOSE_FRAME("choose_frame"),
  GET_COINS("gameboard_store_iap"),
  MAIN_TAB("main_tab"),
  CURRENCY_MINI_STORE("gameboard_store"),
  DEEP_LINK("deeplink");

  private String mZTrackString;

  private StoreView$StoreViewContext(String zTrackString) {
    this.mZTrackString = zTrackString;
  }

  public final String getZTrackString() {
    return this.mZTrackString;
  }
}
