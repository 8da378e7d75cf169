package com.meldelix.words2.popups.domain;

/**
 * The moments popups may be queried at.
 */
public enum PopupManager$PopupEvent
{
  DEFAULT,
  PRESENT_AFTER_POPUPS,
  AFTER_AD_1,
  AFTER_AD_2,
  AFTER_AD_3,
  NO_AD_SHOWN_1,
  NO_AD_SHOWN_2,
  ON_GAMES_LIST_ENTERED,
  GAME_LIST_LOADED
}
