/*
 * Closed set of subtype tags, most ending in CreateGame and naming where game creation started,
 * with None as a neutral value. Reordering or renaming entries changes what ordinal and name
 * return for them, so existing constants should keep their place and spelling.
 */
package com.meldelix.words2.events;

public enum LocalizationEvent$Subtype {
  Versus_CreateGame,
  Recommended_CreateGame,
  Leaderboard_CreateGame,
  SmartMatch_CreateGame,
  Soloplay_CreateGame,
  Profile_CreateGame,
  Discover_CreateGame,
  Discover_Alpha_CreateGame,
  Discover_Secondary_CreateGame,
  DiscoverProfileCard_CreateGame,
  DiscoverProfileCard_Alpha_CreateGame,
  DiscoverProfileCard_Secondary_CreateGame,
  EntryNotif_CreateGame,
  FAB_Soloplay_CreateGame,
  Discover_New_CreateGame,
  Discover_React_CreateGame,
  DiscoverProfileCard_New_CreateGame,
  DiscoverProfileCard_React_CreateGame,
  DeepLink_CreateGame,
  None,
  // Names the newer game-creation and settings callers pass; appended so earlier ordinals stay.
  ENTRY_NOTIF, FRIEND_GAME, REMATCH, PROFILE, SEARCH, SUGGESTED, SOLO_CREATE, SOLO_PLAY, SMART_MATCH, STREAKS_PROFILE, FTUE, SUBTYPE_LANGUAGE_SWITCHER
}
