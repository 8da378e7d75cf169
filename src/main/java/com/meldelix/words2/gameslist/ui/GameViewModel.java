package com.meldelix.words2.gameslist.ui;

import android.content.Context;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.GameSimulationResult;
import com.meldelix.words2.gameslist.ui.GamePresenter.GameSection;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.SimpleProfileDataConsumer;
import com.meldelix.wwf2.free.R;

import java.util.List;

/**
 * Flattens one Game into the strings, colors and resource IDs that a games-list row binds.
 * Everything is computed once in the constructor, except opponentName, which a profile fetch may
 * replace later.
 */
public class GameViewModel {
  protected long gameId;

  // Opponent's id
  protected long opponentId;

  protected String opponentName;
  protected String profilePictureUrl;
  protected int playerScore;
  protected int opponentScore;
  protected String lastWordPlayed;
  protected int lastWordPlayedScore;
  protected boolean isFastMode;

  // Locale of game
  protected String locale;

  protected GameBoardMode boardMode;

  // Binding strings to place in TextViews
  protected String scoreText;
  protected String statusText;
  protected String timeStamp;

  // Resource IDs for right icon, left icon
  protected int rightIconResId;
  protected int leftIconResId;
  protected int flagResId;

  // Colors for main text, sub text
  protected int mainTextColor;
  protected int subTextColor;

  // Color of score text
  protected int scoreColor;

  // whether the game is highlighted
  protected boolean isHighlighted;

  // is this a Match of the Day game?
  protected boolean isMatchOfTheDayGame;

  // conditions which affect game display state; set in setSection
  protected boolean isActionable;

  protected GameSection section;
  protected Game game;

  protected boolean isCompact;

  // Cell state read by GamePresenter
  protected boolean showDelete;
  protected boolean showGameboardThumbnail;
  protected boolean actionButtonBottomRight;
  protected boolean showLargeAvatar;
  protected boolean showNudged;
  protected int unreadChatCount;
  protected String extraInfo;
  protected GamePresenter.CellButton cellButton;

  /**
   * Does synchronous work: user lookup, resource reads, and a game simulation for sections b and
   * c. game must be non-null. isActionablePrimitive is never read.
   */
  public GameViewModel(Game game, GameSection section, boolean isActionablePrimitive, boolean isCompact) {
    this.game = game;
    this.gameId = game.getGameId();
    Context context = Words2Application.getInstance();
    this.isCompact = isCompact;
    this.locale = game.getLocale();
    this.boardMode = game.getGameBoardMode();

    // compact games in section b are highlighted
    this.isHighlighted = (isCompact && (section == GameSection.YOUR_MOVE));

    // initialize main text, sub text and score colors
    this.mainTextColor = context.getResources().getColor(R.color.gl_section_main_text);
    this.subTextColor = context.getResources().getColor(R.color.gl_section_sub_text);
    this.scoreColor = context.getResources().getColor(R.color.gl_section_winning_score);

    Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();

    // This local is true only for section b and decides below whether the score goes to scoreText
    // or statusText. The isActionable field set in setSection follows a different rule.
    final boolean isActionable = section == GameSection.YOUR_MOVE;
    this.section = section;

    this.isFastMode = game.getGameBoardMode() == GameBoardMode.FAST;
    // Get the user for the opponent
    opponentId = game.getOpponentId();
    User opponentUser;
    try {
      opponentUser = userCenter.getUser(opponentId);
    } catch (UserNotFoundException e) {
      opponentUser = null;
    }
    this.profilePictureUrl = opponentUser == null ? null : opponentUser.getProfilePictureURL();
    this.isMatchOfTheDayGame = game.isMatchOfTheDayGame();

    // Try to get the player's public profile with a network hit if needed
    if (opponentUser != null && opponentUser.getMeldelixAccountId() > 0) {
      Profile profile = ProfilesController.getInstance().getProfile(String.valueOf(opponentUser.getMeldelixAccountId()));
      if (profile == null) {
        // No cached profile for this opponent; fetch it and update the opponent name once it arrives
        final User opponentUserCopy = opponentUser;
        Utils.fetchProfile(opponentUserCopy, false, new SimpleProfileDataConsumer() {
          @Override
          public void onProfileUpdate(List<Profile> profiles) {
            for (Profile profile : profiles) {
              // Long.parseLong throws NumberFormatException if a profile id is not numeric.
              long zid = Long.parseLong(profile.getZid());
              if (zid == opponentUserCopy.getMeldelixAccountId()) {
                opponentUserCopy.setProfile(profile);
                // Runs whenever the fetch completes, possibly after the constructor has returned,
                // and then overwrites the name set below.
                opponentName = opponentUserCopy.getDisplayName();
                break;
              }
            }
          }
        });
      }
      else {
        opponentUser.setProfile(profile);
      }
    }
    // Set immediately from whatever profile the user holds now; null when the opponent is not
    // found.
    opponentName = opponentUser == null ? null : opponentUser.getDisplayName();

    // Must run before the simulation and isGameOver(), both of which read this.section.
    setSection(section);

    if (this.section == GameSection.YOUR_MOVE || this.section == GameSection.THEIR_MOVE) {
      // Only your-move and their-move rows show live scores. A null result leaves both scores at 0, and those zeros
      // are formatted into the score text.
      GameSimulationResult res = W2ComponentProvider.get().provideGameSimulator().simulateGame(gameId, opponentId);
      if (res != null) {
        this.opponentScore = res.opponentScore();
        this.playerScore = res.currentUserScore();
        if (this.section == GameSection.YOUR_MOVE) {
          this.lastWordPlayed = res.lastWordPlayed();
          this.lastWordPlayedScore = res.lastWordPlayedScore();
        }
      }
    }

    /*
     *  See who won
     *  GameSection.RESULTS
     */
    if (section == GameSection.RESULTS) {
      statusText = context.getString(R.string.gamelist_see_who_won);
    }
    /*
     *  Your Turn
     *  GameSection.YOUR_MOVE
     */
    else if (section == GameSection.YOUR_MOVE) {
      timeStamp = this.getTimeStamp(game);
      leftIconResId = getIconResIdForGame(game);
    }
    /*
     *  Their Turn
     *  GameSection.THEIR_MOVE
     */
    else if (section == GameSection.THEIR_MOVE) {
      timeStamp = this.getTimeStamp(game);
      leftIconResId = getIconResIdForGame(game);
    }

    // Results rows get no score text. Game-over rows get an outcome string, or stays null when
    // getStatusStringResId returns 0.
    String staticScoreText = null;
    if (section != GameSection.RESULTS) {
      if (section == GameSection.GAME_OVER) {
        int statusStringId = getStatusStringResId(game);
        if (statusStringId > 0) {
          staticScoreText = context.getString(statusStringId);
        }
      } else {
        staticScoreText = context.getString(R.string.gamelist_score, playerScore, opponentScore);
      }
    }

    /*
     *  Score color
     */
    int scoreColorId = R.color.gl_section_winning_score;
    if (isGameOver()) {
      scoreColorId = R.color.gl_section_losing_score;
      if (game.getGameDisplayState() != null) {
        switch (game.getGameDisplayState()) {
          case WON_OPPONENT:
          case RESIGNED_USER:
            break;
          case INVITE_DECLINED_USER:
            if (game.isDeclinedByOpponent()) {
              scoreColorId = R.color.gl_section_winning_score;
            }
            break;
          case DRAW:
          case WON_USER:
          case RESIGNED_OPPONENT:
            scoreColorId = R.color.gl_section_winning_score;
            break;
        }
      }
    } else {
      if (playerScore < opponentScore) {
        scoreColorId = R.color.gl_section_losing_score;
      }
    }

    // Section b puts the score and its color in the score slot with the flag on the right.
    // Sections c and d use the status line and sub-text color instead.
    if (section != GameSection.RESULTS) {
      if (isActionable) {
        // Binding strings
        scoreText = staticScoreText;

        // Colors for views with color as source
        scoreColor = context.getResources().getColor(scoreColorId);

        // Resource IDs
        rightIconResId = getFlagResourceIdForGame(game);
      } else {
        // Binding strings
        statusText = staticScoreText;

        // Colors for views with color as source
        subTextColor = context.getResources().getColor(scoreColorId);

        // Resource IDs
        flagResId = getFlagResourceIdForGame(game);
      }
    } else {
      subTextColor = context.getResources().getColor(R.color.gl_section_winning_score);
      // Section a shows the fast-play icon for fast games and the language flag (possibly -1)
      // otherwise. Compact rows put it on the left, full rows on the right.
      int fastModeResId = 0;
      if (isFastMode) {
        fastModeResId = this.isCompact ? R.drawable.icon_fastplay_small : R.drawable.icon_fastplay_big;
      } else {
        fastModeResId = getFlagResourceIdForGame(game);
      }
      if (this.isCompact) {
        leftIconResId = fastModeResId;
      } else {
        rightIconResId = fastModeResId;
      }
    }

    // Overrides every color chosen above, so it has to stay last.
    if (isMatchOfTheDayGame) {
      mainTextColor = context.getResources().getColor(R.color.matchoftheday_text_purple);
      subTextColor = scoreColor = mainTextColor;
    }
  }

  /**
   * Returns -1 when multi-language play was never enabled for the local user or the language is
   * unsupported; the constructor stores -1 as is.
   */
  protected int getFlagResourceIdForGame(Game game) {
    //Check GameLanguage Support status for local user.
    if (LocalizationManager.wasMultiLanguageGameplayEverEnabledForLocalUser()) {
      // Get the current gamelanguage for the game
      // If the language is unsupported, we shouldn't return a flag to show. Return -1.
      GameLanguage gameLanguage = LocalizationManager.getGameLanguage(game);
      if (gameLanguage != GameLanguage.UNSUPPORTED) {
        Words2Application.getInstance();
        return gameLanguage.getFlagSmall();
      }
    }
    return -1;
  }

  /**
   * Return an appropriate string to show on the view used to represent an
   * element in the gamelist.
   * @return The string to display for the timestamp display.
   */
  public String getTimeStamp(Game game) {
    Words2Application context = Words2Application.getInstance();
    boolean isFastMode = (game.getGameBoardMode() == GameBoardMode.FAST);

    // Unstarted non-fast games count from their creation time.
    if (game.isUnstarted() && !isFastMode) {
      return Localize.getAbbreviatedElapsedTimeSinceEvent(context, game.getCreatedAt().getTime());
    }

    if (isFastMode) {
      // The deadline is a reference time plus the configured expiry. A last move with a positive
      // creation time becomes the reference: a move at 1,000,000 ms with a 60,000 ms expiry gives
      // 1,060,000.
      Long referenceTimeExpires = game.getFastPlayReferenceTime() + Words2Config.getFastModeExpirationTime();
      try {
        // This game is fast. Pull the last move and, if it has a creation time, count the expiration from it instead.
        long lastMoveCreationTime = W2ComponentProvider.get().provideMoveRepository().getLastMoveCreationTime(this.gameId);
        if (lastMoveCreationTime > 0) {
          referenceTimeExpires = lastMoveCreationTime + Words2Config.getFastModeExpirationTime();
        }
      } catch (MoveNotFoundException e) {
        // No last move; fall back on the default |referenceTimeExpires|.
      }
      return Localize.getAbbreviatedElapsedTimeUtilEvent(context, referenceTimeExpires);
    } else {
      long timeInMillis = game.getUpdatedAt().getTime();
      // An update time of 0 falls back on the creation time.
      if (timeInMillis == 0) {
        timeInMillis = game.getCreatedAt().getTime();
      }
      return Localize.getAbbreviatedElapsedTimeSinceEvent(context, timeInMillis);
    }
  }

  public int getPlayerScore() {
    return playerScore;
  }

  public int getOpponentScore() {
    return opponentScore;
  }

  /**
   * Returns 0 for a null state, an unlisted state, or a resignation with no last move; the
   * constructor then leaves the text null.
   */
  private int getStatusStringResId(Game game) {
    GameDisplayState state = game.getGameDisplayState();
    if (state == null) {
      return 0;
    }

    int resId = 0;

    switch (state) {
      case WON_OPPONENT:
        resId = R.string.gamelist_you_lost;
        break;
      case WON_USER:
        resId = R.string.gamelist_you_won;
        break;
      case DRAW:
        resId = R.string.gamelist_you_tied;
        break;
      case RESIGNED_OPPONENT:
        // Telling a timeout from a resignation needs the last move.
        try {
          Move lastMove = W2ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
          if (Words2Application.getInstance().getGameCenter().isAutoResigned(lastMove)) {
            resId = R.string.gamelist_they_timed_out;
          } else {
            resId = R.string.gamelist_they_resigned;
          }
        } catch (MoveNotFoundException mnfe) {
        }
        break;
      case RESIGNED_USER:
        try {
          Move lastMove = W2ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
          if (Words2Application.getInstance().getGameCenter().isAutoResigned(lastMove)) {
            resId = R.string.gamelist_you_timed_out;
          } else {
            resId = R.string.gamelist_you_resigned;
          }
        } catch (MoveNotFoundException mnfe) {
        }
        break;
      case INVITE_DECLINED_USER:
        resId = game.isDeclinedByYou() ? R.string.gamelist_you_declined : R.string.gamelist_they_declined;
        break;
    }
    return resId;
  }

  /**
   * The hourglass appears only on phones, for fast games where it is not their turn. Tablets
   * always get the small fast-play icon.
   */
  private int getIconResIdForGame(Game game) {
    if (isFastMode) {
      if (!game.isTheirTurn() && !Words2Application.getInstance().isTablet()) {
        return R.drawable.icon_hourglass;
      }
      return R.drawable.icon_fastplay_small;
    } else {
      return R.drawable.icon_clock_blue;
    }
  }

  public boolean isGameOver() {
    return section == GameSection.GAME_OVER;
  }

  public GameSection getSection() {
    return section;
  }

  /**
   * Compact rows are never actionable; full-size rows are actionable in sections a and b.
   */
  public void setSection(GameSection section) {
    this.section = section;
    this.isActionable = (this.section == GameSection.RESULTS || this.section == GameSection.YOUR_MOVE) && !this.isCompact;
  }

  /**
   * The list cell model the cache keeps: a full-size row whose right button follows the section;
   * alreadyHasRematch is true while another game against the same opponent is running.
   */
  public GameViewModel(Game game, GameSection section, boolean alreadyHasRematch, com.meldelix.words2.game.data.GameRepository gameRepository) {
    this(game, section, alreadyHasRematch, false);
    updateRightActionButton(game, alreadyHasRematch);
  }

  /**
   * Lightweight model shown until the cached one is loaded: no resources or lookups, only the game,
   * its id and fast mode, its section and the tablet layout flags.
   */
  private GameViewModel(Game game, GameSection section, boolean isTablet) {
    this.game = game;
    this.gameId = game.getGameId();
    this.isFastMode = game.getGameBoardMode() == GameBoardMode.FAST;
    this.section = section;
    this.isCompact = false;
    applyLayout(isTablet);
  }

  static GameViewModel create(Game game, GameSection section, boolean isTablet) {
    return new GameViewModel(game, section, isTablet);
  }

  /** Tablet cells are cards: board thumbnail on, button bottom right. */
  private void applyLayout(boolean isTablet) {
    this.showGameboardThumbnail = isTablet;
    this.actionButtonBottomRight = isTablet;
    this.showLargeAvatar = !isCompact;
  }

  /** Only active sections refresh; others keep the timestamp set at construction. */
  public void updateTimestamp(Game game) {
    if (section == GameSection.YOUR_MOVE || section == GameSection.THEIR_MOVE) {
      timeStamp = getTimeStamp(game);
      leftIconResId = getIconResIdForGame(game);
    }
  }

  /**
   * Their move offers a nudge when allowed; results always offer a rematch; game over offers one
   * unless a game with the opponent is running, either side blocks the other, or the opponent is a
   * branded solo play bot. Every other case clears the button.
   */
  public void updateRightActionButton(Game game, boolean alreadyHasRematch) {
    applyLayout(Words2Application.getInstance().isTablet());
    cellButton = null;
    if (section == GameSection.THEIR_MOVE) {
      if (W2ComponentProvider.get().provideNudgeManager().shouldOfferNudge(game)) {
        cellButton = GamePresenter.CellButton.Nudge;
      }
    } else if (section == GameSection.RESULTS) {
      cellButton = GamePresenter.CellButton.Rematch;
    } else if (section == GameSection.GAME_OVER) {
      if (!alreadyHasRematch
          && !Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(opponentId)
          && !W2ComponentProvider.get().provideBrandedSoloPlayManager().isKnownBrandSoloPlayBotId(opponentId)) {
        cellButton = GamePresenter.CellButton.Rematch;
      }
    }
  }

  /** Delete wins while the list is being edited. */
  public GamePresenter.CellButton getCellButton() {
    return showDelete ? GamePresenter.CellButton.Delete : cellButton;
  }

  public void setNumberUnreadChatMessages(int numberUnreadChatMessages) {
    this.unreadChatCount = numberUnreadChatMessages;
  }

  /**
   * Blank board drawable for the game's locale and mode, falling back on the user's default
   * language and then English on a classic board; 0 when none exists.
   */
  public int getGameboardThumbnailBackground() {
    int resId = 0;
    if (locale != null && boardMode != null) {
      resId = getBlankBoardResId(locale, boardMode);
    }
    if (resId == 0) {
      resId = getBlankBoardResId(LocalizationManager.getDefaultLanguageStringForLocalUser(), GameBoardMode.CLASSIC);
    }
    if (resId == 0) {
      resId = getBlankBoardResId("en", GameBoardMode.CLASSIC);
    }
    return resId;
  }

  private static int getBlankBoardResId(String locale, GameBoardMode mode) {
    String name = "blankboard_" + (mode == GameBoardMode.FAST ? "fast_play_" : "") + locale;
    Context ctx = Words2Application.getInstance();
    return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
  }
}
