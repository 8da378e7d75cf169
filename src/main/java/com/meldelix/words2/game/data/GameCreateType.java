package com.meldelix.words2.game.data;

import java.util.Locale;

/**
 * Where in the app a game was created from. The tracking string is what the server and the games
 * table keep: the name in lower snake case ("FastSoloMode" gives "fast_solo_mode").
 */
public enum GameCreateType
{
  INVALID,
  OfflineSoloMode,
  FastSoloMode,
  FastSoloGame,
  SoloSeries,
  FastSoloSeries,
  Recommended,
  FastRecommended,
  FABSmartMatchButton,
  FastFABSmartMatchButton,
  GameslistSmartMatchButton,
  LeaderboardSmartMatchButton,
  RematchResultsGameslist,
  FastRematchResultsGameslist,
  RematchCompletedGameslist,
  FastRematchCompletedGameslist,
  DiscoverProfileCard,
  DiscoverProfileCardAlpha,
  DiscoverProfileCardNew,
  DiscoverProfileCardReact,
  DiscoverProfileCardSecondary,
  DiscoverReact,
  EntryNotif,
  Motd,
  StreaksLocalProfile,
  Coop,
  RESULTS_REMATCH,
  RESULTS_REMATCH_CUSTOM_BOARD,
  GAMES_LIST_REMATCH,
  GAMES_LIST_REMATCH_CUSTOM_BOARD,
  FAB_SMART_MATCH,
  FAB_MATCH_OF_THE_DAY,
  DISCOVER_PROFILE_CARD,
  DeepLink,
  BrandedSoloPlay,
  LapserUx,
  NoTurnUXGameslist,
  NoTurnUXGameslistSmartMatch,
  UsernameSearch,
  bg;

  private final String zTrackString;

  GameCreateType()
  {
    this.zTrackString = name().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.US);
  }

  public String zTrackString()
  {
    return this.zTrackString;
  }

  /**
   * The create type with this tracking string or name; null or an unknown string gives INVALID.
   */
  public static GameCreateType mapCreateType(String createType)
  {
    if (createType != null)
    {
      for (GameCreateType type : values())
      {
        if (type.zTrackString.equals(createType) || type.name().equals(createType))
        {
          return type;
        }
      }
    }
    return INVALID;
  }
}
