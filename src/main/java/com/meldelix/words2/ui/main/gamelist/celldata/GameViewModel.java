/*
 * Builds the display state for one game-list cell from a game and the list section it sits in. The
 * public constructor looks up the opponent in the user cache, simulates scores for active games,
 * and picks the cell button, status string, timestamp, flag icons and resolved colours, storing
 * them all in fields. Later calls to updateTimestamp and updateRightActionButton refresh only the
 * timestamp or the button, and both decide by the stored section. getCellButton applies the hidden
 * and deletable overrides on top of the stored button, and getGameboardThumbnailBackground finds a
 * blank board drawable by name, with two fallbacks.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;


import com.meldelix.words2.gameslist.ui.GameSection;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.game.data.GameConverter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.gameslist.ui.GamePresenter;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.GameSimulationResult;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.utils.Utils$UtilitiesProviderListener;
import com.meldelix.wwf2.free.R;

/*
 * GameViewModel
 * A class that handles presenter info for both empty and active game cells
 */
public class GameViewModel {

  /**
   * Set only by the public constructor; getTimeStamp uses this field, not its game argument, to
   * look up the last move time.
   */
  protected long gameId;
  protected Game game;
  protected String locale;
  protected Game.GameBoardMode gameBoardMode;
  protected GameSection section;
  protected boolean showTurnIndicator; // Show an icon indicator instead of text status
  protected boolean highlightYourMove; // Boolean if your move text should be highlighted to attract attention
  protected boolean isLargeCell;
  protected boolean isFastMode;
  protected boolean isMatchOfTheDay;
  /**
   * When true, getCellButton returns Delete instead of the stored button, unless hidden is also
   * set.
   */
  protected boolean deletable;  // Used as an override for delete animation state
  /**
   * When true, getCellButton returns null whatever the other button state is.
   */
  protected boolean hidden;

  // Colors
  @ColorInt protected int primaryTextColor;
  /**
   * Holds a resolved colour value, not a resource id; the constructor converts resource ids
   * through getResources().getColor.
   */
  @ColorInt protected int subTextColor;
  @ColorInt protected int scoreColor;
  @DrawableRes protected int theirMoveFlagResId;
  @DrawableRes protected int yourMoveFlagResId;
  @DrawableRes protected int timestampIconResId;

  // Cell Text
  protected String statusText; //String shown next to Their Move
  protected String timestamp;
  protected String yourMoveStatusText; //String shown in check your move cell
  protected String opponentDisplayName;
  protected String profilePictureUrl;

  // State
  protected GamePresenter.CellButton cellButton = null;

  // Chat
  protected int numberUnreadChatMessages;

  // Cached word data
  protected int playerScore;
  protected int opponentScore;
  protected String lastWordPlayed;
  protected int lastWordPlayedScore;
  protected long opponentId;

  /**
   * Builds the light variant, which leaves gameId, locale, colours, scores and texts at their
   * defaults.
   */
  static GameViewModel create(@NonNull Game game, @NonNull GameSection section, boolean highlightYourMove) {
    return new GameViewModel(game, section, highlightYourMove);
  }

  /**
   * Because locale and gameBoardMode stay null here, getGameboardThumbnailBackground skips the
   * game's own board and goes straight to the default-language fallback.
   */
  private GameViewModel(@NonNull Game game,  @NonNull GameSection section, boolean highlightMove) {
    this.game = game;
    this.section = section;
    isLargeCell = true;
    highlightYourMove = highlightMove && this.section == GameSection.YOUR_MOVE;
  }

  /**
   * itemIsDeletable becomes isLargeCell, and game_isOver set to true stops the GAME_OVER section
   * from offering Rematch; the steps below depend on the section having been stored through
   * setSection before they read it.
   */
  public GameViewModel(@NonNull Game game, @NonNull GameSection section, boolean game_isOver, boolean itemIsDeletable) {
    this.game = game;
    this.gameId = game.getGameId();
    Context ctx = Words2Application.getInstance();
    this.isLargeCell = itemIsDeletable;
    locale = game.getLocale();
    gameBoardMode = game.getGameBoardMode();
    // Highlighting needs both a large cell and the YOUR_MOVE section.
    highlightYourMove = isLargeCell && section == GameSection.YOUR_MOVE;
    primaryTextColor = ctx.getResources().getColor(R.color.gl_section_main_text);
    subTextColor = ctx.getResources().getColor(R.color.gl_section_sub_text);
    scoreColor = ctx.getResources().getColor(R.color.gl_section_winning_score);
    Words2UserCenter userCentner = Words2Application.getInstance().getUserCenter();
    // Taken from the parameter; it decides whether the status lands in yourMoveStatusText or in
    // statusText.
    boolean isItemYourMove = section == (GameSection.YOUR_MOVE);
    this.section = section;
    isFastMode = (game.getGameBoardMode() == Game.GameBoardMode.FAST);
    opponentId = game.getOpponentId();

    // Grab the user from cache. null if current user
    User opponent = null;
    // getUser throws when the opponent isn't cached, which leaves opponent null, so the picture
    // URL and display name stay null and the profile lookup is skipped.
    try {
      opponent = userCentner.getUser(opponentId);
    } catch (UserNotFoundException unfe) {
      // pass nothing if it's not in the cache
    }

    // Set profile picture url
    profilePictureUrl = (opponent == null ? null : opponent.getProfilePictureURL());

    // Mark whether this game is match of the day
    isMatchOfTheDay = game.isMatchOfTheDayGame();

    // Get profile from network and cache it in memory
    if(opponent != null && opponent.getMeldelixAccountId() > 0) {

      // Check if profile is cached locally
      Profile profile = ProfilesController.getInstance().getProfile(String.valueOf(opponent.getMeldelixAccountId()));
      // On a local miss the profile is fetched asynchronously, and the callback attaches it to the
      // user only after this constructor has returned.
      if(profile == null) {
        // The anonymous listener can only capture an effectively final local, and opponent is
        // reassigned above.
        final User opponentFinal = opponent;
        Utils.fetchProfile(opponent, false, new Utils$UtilitiesProviderListener<Profile>() {
          @Override
          public void onFinish(Profile result) {
            // Assign profile to user
            opponentFinal.setProfile(result);
          }
        });
      }else {

        // Save profile to user object
        opponent.setProfile(profile);
      }
    }

    //Set Display Name
    opponentDisplayName = (opponent == null ? null : opponent.getDisplayName());
    //Set Cell Buttons
    setSection(section);
    // Only active games are simulated; in every other section both scores stay 0.
    if (this.section == (GameSection.YOUR_MOVE) || this.section == (GameSection.THEIR_MOVE)) {
      //Sim Your Move
      GameSimulationResult result = W2ComponentProvider.get().provideGameSimulator().simulateGame(gameId, opponentId);

      // A null result leaves both scores at 0, and the later check 0 >= 0 then picks the winning
      // colour.
      if(result != null) {
        opponentScore = result.opponentScore();
        playerScore = result.currentUserScore();

        // The last word and its score are cached only for your-move cells.
        if (this.section == GameSection.YOUR_MOVE) {
          lastWordPlayed = result.lastWordPlayed();
          lastWordPlayedScore = result.lastWordPlayedScore();
        }
      }
    }

    // Results cells always get Rematch and a fixed text; they take no score string.
    if(section == GameSection.RESULTS) {
      cellButton = GamePresenter.CellButton.Rematch;
      statusText = ctx.getString(R.string.gamelist_see_who_won);
    }
    else if (section == GameSection.YOUR_MOVE) {
      timestamp = getTimeStamp(game);
      timestampIconResId = getTimestampIconResId(game);
    }
    else if (section == GameSection.THEIR_MOVE){
      // Nudge appears only when the game center offers it; otherwise cellButton stays null.
      boolean shouldShowNudge = Words2Application.getInstance().getGameCenter().shouldOfferNudge(GameConverter.fromFrameworkGame(game));
      if(shouldShowNudge) {
        cellButton = GamePresenter.CellButton.Nudge;
      }
      timestamp = getTimeStamp(game);
      timestampIconResId = getTimestampIconResId(game);
    }
    else if (section == GameSection.GAME_OVER && !game_isOver && !userCentner.isBlockingOrBlockedByUser(opponentId)  && !Words2Application.getInstance().getGameCenter().isBrandedSoloPlay(game.getGameId())) {
      // Rematch needs all four conditions: the game-over section, a false game_isOver, no blocking
      // in either direction, and a game that isn't branded solo play.
      cellButton = GamePresenter.CellButton.Rematch;
    }

    //Set Status String
    int subTxtColor;
    // This local shadows the field, so writes to the field below must go through this.scoreColor.
    @ColorInt int scoreColor;

    if (section != GameSection.RESULTS){
      String status = null;
      if (section == GameSection.GAME_OVER) {
        // Display states with no case in getResultStringId yield 0, which leaves status null.
        int statusStringRef = getResultStringId(game);
        if (statusStringRef > 0) {
          status = ctx.getString(statusStringRef);
        }
      } else {
        //Cache Score String
        status = ctx.getString(R.string.gamelist_score, playerScore, opponentScore);
      }

      //Get score color
      subTxtColor = R.color.gl_section_winning_score;
      // A finished game defaults to the losing colour; a draw, a win or an opponent's resignation
      // switches it to winning, and a declined invite counts as winning only when the opponent
      // declined.
      if (isGameOver()) {
        subTxtColor = R.color.gl_section_losing_score;
        if(game.getDisplayState() != null) {
          switch (game.getDisplayState()) {
            case DRAW:
            case WON_USER:
            case RESIGNED_OPPONENT:
              subTxtColor = R.color.gl_section_winning_score;
              break;
            case INVITE_DECLINED_USER:
              if (game.isDeclinedByOpponent()) {
                subTxtColor = R.color.gl_section_winning_score;
              }
              break;
            default:
              break;
          }
        }
      } else {
        // A tie counts as winning: 120 vs 120 keeps the winning colour, while 100 vs 130 switches
        // to losing.
        boolean youAreWinning = playerScore >= opponentScore;
        if (!youAreWinning) {
          subTxtColor = R.color.gl_section_losing_score;
        }
      }
      // Still a resource id at this point; it is resolved to a colour value in the branch below.
      scoreColor = subTxtColor;

      if (isItemYourMove) {
        yourMoveStatusText = status;
        this.scoreColor = ctx.getResources().getColor(scoreColor);
        yourMoveFlagResId = getFlagResourceIdForGame(game);
      } else {
        statusText = status;
        subTextColor = ctx.getResources().getColor(scoreColor);
        theirMoveFlagResId = getFlagResourceIdForGame(game);
      }
    } else {
      // Results cells always use the winning colour and an icon: the fast-play icon in fast mode,
      // otherwise the language flag.
      subTxtColor = R.color.gl_section_winning_score;
      subTextColor = ctx.getResources().getColor(subTxtColor);

      int iconResId;
      if(isFastMode) {
        iconResId = isLargeCell ? R.drawable.icon_fastplay_small : R.drawable.icon_fastplay_big;
      }
      else {
        iconResId = getFlagResourceIdForGame(game);
      }

      // Large cells show the icon in the timestamp slot and small cells in the your-move flag
      // slot.
      if(isLargeCell) {
        timestampIconResId = iconResId;
      } else {
        yourMoveFlagResId = iconResId;
      }
    }

    // Apply match of the day text color change
    if(isMatchOfTheDay) {
      // Applied last, so match-of-the-day purple replaces any score colouring on all three colour
      // fields.
      primaryTextColor = ctx.getResources().getColor(R.color.matchoftheday_text_purple);
      this.scoreColor = primaryTextColor;
      subTextColor = primaryTextColor;
    }
  }

  /**
   * Returns the resource id for the flag of the language of the game.
   * If it's an invalid state it will return -1 to communicate that the game is an invalid game.
   */
  protected int getFlagResourceIdForGame(Game game) {
    final int invalidFlagResource = -1;

    // A flag comes back only when multi-language play was ever enabled for the local user and the
    // game's language is supported; every other path returns -1.
    if (LocalizationManager.wasMultiLanguageGameplayEverEnabledForLocalUser()) {
      GameLanguage language = LocalizationManager.getGameLanguage(GameConverter.fromFrameworkGame(game));
      if (language != GameLanguage.UNSUPPORTED) {
        Words2Application.getInstance();
        return language.getFlagSmall();
      }
    }
    else {
      return invalidFlagResource;
    }

    return invalidFlagResource;
  }

  /**
   * Unstarted classic games show the time since creation. Fast games show the time left until
   * expiry, and other games show the time since their last update.
   */
  public String getTimeStamp(@NonNull Game game) {
    String timestamp = "";

    Words2Application ctx = Words2Application.getInstance();
    boolean fastMode = game.getGameBoardMode() == Game.GameBoardMode.FAST;

    //If new game, show created At time
    if (game.isUnstarted() && !fastMode) {
      timestamp = Localize.getAbbreviatedElapsedTimeSinceEvent(ctx,game.getCreatedAt().getTime());
    } else if (fastMode) {
      //If fast play game, show expiration time
      Long expiresAt = Words2Config.getFastModeExpirationTime() + GameConverter.fromFrameworkGame(game).getFastPlayReferenceTime();
      try {
        long lastMoveCreationTime = W2ComponentProvider.get().provideMoveRepository().getLastMoveCreationTime(gameId);
        if (lastMoveCreationTime > 0L) {
          // For example, a last move at time T gives an expiry of T plus the expiration length,
          // which replaces the reference-based value.
          expiresAt = lastMoveCreationTime + Words2Config.getFastModeExpirationTime();
        }
      } catch (MoveNotFoundException e) {

      }

      timestamp = Localize.getAbbreviatedElapsedTimeUtilEvent(ctx, expiresAt);
    } else {
      // Show game updatedAt time
      long expireAt = game.getUpdatedAt().getTime();

      // Fall back to created date if updated is not set
      expireAt = (expireAt == 0L) ? game.getCreatedAt().getTime() : expireAt;

      // expireAt already falls back to createdAt when updatedAt is 0; despite its name, it is the
      // update time shown as elapsed time.
      timestamp = Localize.getAbbreviatedElapsedTimeSinceEvent(ctx, expireAt);
    }

    return timestamp;
  }

  public int getPlayerScore() {
    return playerScore;
  }

  public int getOpponentScore() {
    return opponentScore;
  }

  /**
   * Maps the display state to a result string id; 0 means no text. In the two resign cases, the
   * last move of this.game decides between timed-out and resigned, and a missing move leaves 0.
   */
  private int getResultStringId(Game game) {
    int resultStringId = 0;
    if(game.getDisplayState() != null) {
      switch (game.getDisplayState()) {
        case WON_USER:
          resultStringId = R.string.gamelist_you_won;
          break;
        case WON_OPPONENT:
          resultStringId = R.string.gamelist_you_lost;
          break;
        case DRAW:
          resultStringId = R.string.gamelist_you_tied;
          break;
        case RESIGNED_USER:
          try {
            Move lastMove = W2ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
            boolean isAutoResigned = Words2Application.getInstance().getGameCenter().isAutoResigned(lastMove);
            resultStringId = isAutoResigned
                ? R.string.gamelist_you_timed_out : R.string.gamelist_you_resigned;
          } catch (MoveNotFoundException mnfe) {
            // pass
          }
          break;
        case INVITE_DECLINED_USER:
          resultStringId = game.isDeclinedByYou()
              ? R.string.gamelist_you_declined : R.string.gamelist_they_declined;
          break;
        case RESIGNED_OPPONENT:
          try {
            Move lastMove = W2ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
            boolean isAutoResigned = Words2Application.getInstance().getGameCenter().isAutoResigned(lastMove);
            resultStringId = isAutoResigned
                ? R.string.gamelist_they_timed_out : R.string.gamelist_they_resigned;
          } catch (MoveNotFoundException mnfe) {
            // pass
          }
          break;
      }
    }
    return resultStringId;
  }

  /**
   * In fast mode, phones show the hourglass while it isn't the opponent's turn, and tablets or the
   * opponent's turn show the fast-play icon; classic games always show the clock.
   */
  private int getTimestampIconResId(@NonNull Game game){

    if(isFastMode) {
      final boolean shouldShowHourglass = !game.isTheirTurn() && !Words2Application.getInstance().isTablet();

      return shouldShowHourglass
          ? R.drawable.icon_hourglass
          : R.drawable.icon_fastplay_small;
    }
    else{
      return R.drawable.icon_clock_blue;
    }

  }

  /**
   * Sections other than your move and their move keep their timestamp unchanged.
   */
  public void updateTimestamp(Game game) {
    //Overriding for games that expire to update
    if (section == GameSection.YOUR_MOVE || section == GameSection.THEIR_MOVE) {
      timestamp = this.getTimeStamp(game);
      timestampIconResId = this.getTimestampIconResId(game);
    }
  }

  /**
   * getIdentifier returns 0 for a missing drawable, so the lookup tries the game's locale and
   * mode, then the user's default language on a classic board, then English on a classic board; it
   * can still end up 0.
   */
  public int getGameboardThumbnailBackground() {
    int boardIdentifier = 0;
    if (locale != null && gameBoardMode != null) {
      boardIdentifier = getBlankBoardResId(locale, gameBoardMode);
    }

    if (boardIdentifier == 0) {
      String userDefaultLanguage = LocalizationManager.getDefaultLanguageStringForLocalUser();
      boardIdentifier = getBlankBoardResId(userDefaultLanguage, Game.GameBoardMode.CLASSIC); //select based on default language
    }

    if (boardIdentifier == 0) {
      boardIdentifier = getBlankBoardResId("en", Game.GameBoardMode.CLASSIC); //select based on English
    }

    return boardIdentifier;
  }

  /**
   * Builds the drawable name by prefix, for example FAST with "fr" gives
   * "blankboard_fast_play_fr", and CLASSIC with "en" gives "blankboard_en".
   */
  private static int getBlankBoardResId(String locale, Game.GameBoardMode gameBoardMode) {
    StringBuilder blankBoardIdentifier = new StringBuilder();
    blankBoardIdentifier.append("blankboard_");
    if (gameBoardMode == Game.GameBoardMode.FAST) {
      blankBoardIdentifier.append("fast_play_");
    }
    blankBoardIdentifier.append(locale);

    Context ctx = Words2Application.getInstance();
    return ctx.getResources().getIdentifier(blankBoardIdentifier.toString(), "drawable", ctx.getPackageName());
  }

  /**
   * Recomputes cellButton from the stored section and clears it when no button applies. Results
   * cells always get Rematch, and game-over cells get Rematch only when alreadyHasRematch is
   * false.
   */
  public void updateRightActionButton(Game game, boolean alreadyHasRematch) {
    if (section == GameSection.THEIR_MOVE) {
      boolean shouldNudge = Words2Application.getInstance().getGameCenter().shouldOfferNudge(GameConverter.fromFrameworkGame(game));
      if (shouldNudge) {
        cellButton = GamePresenter.CellButton.Nudge;
      } else {
        cellButton = null;
      }
    } else {
      if (section == GameSection.RESULTS) {
        cellButton = GamePresenter.CellButton.Rematch;
      } else if (section == GameSection.GAME_OVER) {
        // Here, for rematch buttons, we query the Words2UserCenter for whether we're blocking that user OR if that user is blocking us,
        // if one of these is true then we should NOT display the rematch button.
        if ((!alreadyHasRematch) && (! Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(opponentId) && !Words2Application.getInstance().getGameCenter().isBrandedSoloPlay(game.getGameId()))) {
          cellButton = GamePresenter.CellButton.Rematch;
        } else {
          cellButton = null;
        }
      } else {
        cellButton = null;
      }
    }
  }

  /**
   * Precedence runs hidden first, then deletable, then the stored button.
   */
  public GamePresenter.CellButton getCellButton() {
    //return null if we don't want to show buttons
    return hidden ? null : (deletable ? GamePresenter.CellButton.Delete : cellButton);
  }

  /**
   * Decided only by the list section, not by the game's own state.
   */
  public boolean isGameOver() {
    return section == GameSection.GAME_OVER;
  }

  public GameSection getSection() {
    return section;
  }

  /**
   * Use this instead of assigning section directly, because it also recomputes showTurnIndicator
   * from the current isLargeCell.
   */
  public void setSection(GameSection section) {
    this.section = section;
    this.showTurnIndicator = (this.section == GameSection.RESULTS || this.section == GameSection.YOUR_MOVE) && !isLargeCell; //We can display the check icon if it's your move || results normally in size, otherwise our cell backgrounds set this value
  }

  public void setNumberUnreadChatMessages(int numberUnreadChatMessages) {
    this.numberUnreadChatMessages = numberUnreadChatMessages;
  }
}
