/*
 * Builds the display data for one game-list cell from a Game: opponent identity, expiration
 * deadline and its warning styling, scores, last move text, status text, avatar sizing, sidebar
 * colour and the right-hand action button. The public constructor does the full work, reading the
 * user center, profiles, move repository and game simulator. loadingModel builds a light model
 * holding only the game, section, mode flags and sidebar colour. After construction, callers run
 * updateTimestamp and updateRightActionButton to fill timestampText and cellButton, and setSection
 * re-derives the section-dependent avatar values and sidebar colour. CellButton pairs each button
 * with a drawable, a tappable flag and the presenter action it triggers.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.words2.gameslist.ui.GameViewHolder$Presenter;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.wwf3.zlmc.domain.Profile;
import com.meldelix.wwf3.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.GameSimulationResult;
import com.meldelix.words2.game.data.GameConverter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.gameslist.ui.GamePresenter;
import com.meldelix.words2.gameslist.ui.GameViewHolder;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.Words3UXMetrics;

import java.util.List;

public class W3GameViewModel {

  public Context context;

  public String statusText;
  public String timestampText;

  /**
   * Default colour; resolveDisplayState replaces it for finished games, and the results section
   * sets it back to this value.
   */
  public
  @ColorRes
  int scoreColor = R.color.gamelist_vs_score_color;
  public
  @DimenRes
  int initialTextSize = R.dimen.avatar_small_initial_text_size;
  public
  @DimenRes
  int presenceMarginLeft = R.dimen.avatarview_med_presence_margin_left;
  public
  @DimenRes
  int presenceMarginTop = R.dimen.avatarview_med_presence_margin_top;
  public Game game;
  public long opponentId;
  public String opponentName;
  public String opponentTileLetter;
  public String opponentPictureUrl;
  public boolean isSoloPlay;
  public boolean isMatchOfTheDay;
  public boolean isFastPlay;
  public boolean isUnstarted;
  public boolean isFirstMoveForUser;
  public boolean isReadOnly;
  public int avatarDrawable;
  @DimenRes
  public int avatarSize;
  /**
   * Creation time of the game's last move, read from the move repository. It stays 0 when no move
   * is found, which makes the expiration and the fast-play timestamp fall back to the game's
   * fast-play reference time.
   */
  public long lastMoveCreationTime = 0;
  @DrawableRes
  public int presenceIconDrawable;
  @ColorRes
  public int sidebarColor;
  @DrawableRes
  public int timeIconDrawable;
  public int timeTextColor;
  public int flagSmallResId;
  public int currentUserScore;
  public int opponentScore;
  public String scoreText;
  /**
   * Null means the cell shows no action button. The public constructor sets it only for the
   * results section; otherwise updateRightActionButton picks it.
   */
  public W3GameViewModel.CellButton cellButton;
  public String lastWordPlayed;
  public String lastMoveText;
  public int lastWordPlayedScore;
  public boolean isLastMoveSpecial;
  public GamePresenter.GameSection section;
  /**
   * Deadline computed in the constructor and compared with the application's client-server
   * adjusted time to choose between warning and normal time styling.
   */
  public long expirationTime;
  public int numberUnreadChatMessages;

  /**
   * The result comes from the private constructor, so context, opponent data and texts stay null
   * and the scores stay 0.
   */
  public static W3GameViewModel loadingModel(@NonNull Game game,
                                             @NonNull GamePresenter.GameSection section) {
    return new W3GameViewModel(game, section);
  }

  private W3GameViewModel(@NonNull Game p_game, @NonNull GamePresenter.GameSection p_section) {
    game = p_game;
    section = p_section;
    isSoloPlay = GameConverter.fromFrameworkGame(game).isSoloPlay();
    isMatchOfTheDay = game.isMatchOfTheDayGame();
    isFastPlay = game.getGameBoardMode() == Game.GameBoardMode.FAST;
    // Runs after the three flags are assigned because the sidebar colour is chosen from them.
    updateSidebarColor();
  }

  public W3GameViewModel(@NonNull Game p_game,
                         @NonNull GamePresenter.GameSection p_section,
                         boolean p_isReadOnly) {
    context = Words3Application.getInstance();

    // Game
    game = p_game;
    // Besides storing the section, setSection picks the avatar, presence and sidebar resources for
    // it.
    setSection(p_section);
    isReadOnly = p_isReadOnly;

    // Opponent
    opponentId = game.getOpponentId();
    Words2UserCenter userCenter = Words3Application.getInstance().getUserCenter();
    User opponentUser = null;

    // attempt to retrieve user from usercenter
    try {
      // When the user center has no such user, opponentUser stays null, and the name, tile letter
      // and picture URL below all become null.
      opponentUser = userCenter.getUser(opponentId);
    } catch (UserNotFoundException e) {
    }

    // if we have the zid and no profile info, attempt to load profile info
    if (opponentUser != null && opponentUser.getMeldelixAccountId() > 0) {
      // Runs only for users with a positive account id; a cached profile is attached at once, so
      // the name and letter read below already reflect it.
      Profile profile = ProfilesController.getInstance()
          .getProfile(String.valueOf(opponentUser.getMeldelixAccountId()));

      if (profile == null) {
        final User profileUser = opponentUser;

        // With no cached profile the fetch runs asynchronously. The callback writes opponentName
        // and opponentTileLetter on this model, so the values assigned further down can be
        // replaced after the constructor returns.
        Utils.fetchProfile(profileUser, false, new com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask$IProfileDataConsumer() {
          @Override
          public void onProfileUpdate(List<com.meldelix.words2.zlmc.domain.Profile> fullList) {
            // set the profile if the data we retrieved is still relevant
            for (Profile refreshedProfile : fullList) {
              // Profiles are matched by parsing the zid as a long and comparing it with the
              // account id; the first match is applied and the loop stops.
              if (Long.parseLong(refreshedProfile.getZid()) == profileUser.getMeldelixAccountId()) {
                profileUser.setProfile(refreshedProfile);
                // refresh name and letter
                opponentName = profileUser.getDisplayName();
                opponentTileLetter = profileUser.getTileDisplayLetter();
                break;
              }
            }
          }

          @Override
          public void onProfileUpdateFailed(Throwable throwable) {
            // The cell keeps the name and letter it already has.
          }
        });
      } else {
        opponentUser.setProfile(profile);
      }
    }

    opponentName = opponentUser == null ? null : opponentUser.getDisplayName();
    opponentTileLetter = opponentUser == null ? null : opponentUser.getTileDisplayLetter();
    opponentPictureUrl = opponentUser == null ? null : opponentUser.getProfilePictureURL();

    // Flags
    isSoloPlay = GameConverter.fromFrameworkGame(game).isSoloPlay();
    isMatchOfTheDay = game.isMatchOfTheDayGame();
    isFastPlay = game.getGameBoardMode() == Game.GameBoardMode.FAST;

    // Move info
    try {
      this.lastMoveCreationTime =
          W2ComponentProvider.get().provideMoveRepository().getLastMoveCreationTime(game.getGameId());
    } catch (MoveNotFoundException e) {
      this.lastMoveCreationTime = 0;
    }

    // Time: 48 hours for unstarted classic games, 14 days for started ones
    long durationUntilExpiration = isFastPlay
        ? Words2Config.getFastModeExpirationTime()
        : (game.isUnstarted() ? 172800000L
            : 1209600000L);

    // The fast-play reference time is the base when no last move exists. For example, a started
    // classic game whose last move was created at 1,000,000,000 gets 1,000,000,000 + 1,209,600,000
    // = 2,209,600,000 from the branch below.
    Long expirationTimeTemp = GameConverter.fromFrameworkGame(game).getFastPlayReferenceTime() + durationUntilExpiration;

    if (lastMoveCreationTime > 0L) {
      expirationTimeTemp = lastMoveCreationTime + durationUntilExpiration;
    }

    // Classic games get a lower bound of 90000000 on the deadline; fast games keep the computed
    // value even when it is smaller.
    expirationTime = !isFastPlay && (90000000L > expirationTimeTemp)
        ? 90000000L
        : expirationTimeTemp;

    // The conditions stop at the first false one, so the move count is queried only for a
    // your-move, non-solo game created by an opponent who is not a recent one. Fewer than two
    // moves then marks the game as the user's first move.
    isFirstMoveForUser = p_section == GamePresenter.GameSection.YOUR_MOVE
        && !isSoloPlay
        && !userCenter.isRecentOpponent(opponentId)
        && game.getCreatedByUserId() == opponentId
        && W2ComponentProvider.get().provideMoveRepository()
            .getNumberOfMovesForGame(game.getGameId()) < 2;

    // Compared with expirationTime below. For example, a remaining gap of 40,000,000 is within
    // 43,200,000, so the warning colour and icon are used.
    long clientServerAdjustedTime = Words3Application.getInstance()
        .getClientServerAdjustedTime();

    // present warning icon 12 hours before expiration
    if (game.isSoloProgression()) {
      // Solo progression games always get the normal clock, whatever their deadline.
      timeIconDrawable = R.drawable.icon_clock_normal;
      timeTextColor = R.color.gamelist_section_time_text_normal;
    } else if ((expirationTime - clientServerAdjustedTime)
        <= (43200000L)) {
      timeTextColor = R.color.gamelist_section_time_text_warning;
      // Fast games show an hourglass and classic games a clock, in both the warning and the normal
      // branch.
      timeIconDrawable = isFastPlay
          ? R.drawable.icon_hourglass_warning
          : R.drawable.icon_clock_warning;
    } else {
      timeTextColor = R.color.gamelist_section_time_text_normal;
      timeIconDrawable =
          isFastPlay ? R.drawable.icon_hourglass_normal : R.drawable.icon_clock_normal;
    }

    // Flags
    flagSmallResId = LocalizationManager.getGameLanguage(GameConverter.fromFrameworkGame(game)).getFlagSmall();

    // A game id of 0 skips scores, last move and status text, leaving the scores at 0 and
    // statusText null.
    if (game.getGameId() != 0) {
      // Game moves only apply to your move and their move games, not for game over/results
      if (section == GamePresenter.GameSection.YOUR_MOVE
          || section == GamePresenter.GameSection.THEIR_MOVE) {
        // We need to construct a simulation of a game to get the correct scores
        GameSimulationResult gameSimulationResult = W2ComponentProvider.get().provideGameSimulator()
            .simulateGame(game.getGameId(), opponentId);
        // If the simulation returns null, both scores stay 0, and the score text later shows 0 for
        // each side.
        if (gameSimulationResult != null) {
          opponentScore = gameSimulationResult.opponentScore();
          currentUserScore = gameSimulationResult.currentUserScore();

          // Get last move data for your move screen
          if (section == GamePresenter.GameSection.YOUR_MOVE) {
            lastWordPlayed = gameSimulationResult.lastWordPlayed();
            lastWordPlayedScore = gameSimulationResult.lastWordPlayedScore();

            // TextUtils.isEmpty treats null and "" alike, so a missing word counts as no word
            // played.
            boolean wordPlayed = !TextUtils.isEmpty(lastWordPlayed);

            // We shouldn't display the word if we just swapped or passed
            if (lastWordPlayedScore <= 0 && wordPlayed) {
              // Only the exact words "Swapped" and "Passed" get a text. Any other word scoring 0
              // or less is still flagged special but leaves lastMoveText null.
              if (lastWordPlayed.equals("Swapped")) {
                lastMoveText = context.getString(R.string.moves_swapped);
              } else if (lastWordPlayed.equals("Passed")) {
                lastMoveText = context.getString(R.string.moves_passed);
              }

              isLastMoveSpecial = true;
            } else if (!wordPlayed) {
              // An empty last word in the your-move section means no word has been played yet,
              // shown as the first-turn text.
              lastMoveText = context.getString(R.string.your_moves_first_turn);
            }
          }
        }
      } else if (game.isGameOver()) {
        // Runs before scoreText is set below, because the game-over section copies statusText into
        // scoreText.
        resolveDisplayState();
      }
    }

    if (section == GamePresenter.GameSection.RESULTS) {
      cellButton = W3GameViewModel.CellButton.Rematch;
      scoreText = context.getString(R.string.gamelist_see_who_won);
      scoreColor = R.color.gamelist_vs_score_color;
    } else if (section == GamePresenter.GameSection.GAME_OVER) {
      // This stays null unless resolveDisplayState matched a display state and found its text, for
      // example the won or lost text.
      scoreText = statusText;
    } else {
      scoreText = context
          .getString(R.string.gamelist_score, this.currentUserScore, this.opponentScore);
    }
  }

  private void resolveDisplayState() {
    // A null display state leaves both statusText and scoreColor untouched.
    if (game.getDisplayState() != null) {
      int statusTextId = 0;

      switch (game.getDisplayState()) {
        case DRAW:
          statusTextId = R.string.gamelist_you_tied;
          scoreColor = R.color.gamelist_score_won;
          break;
        case RESIGNED_OPPONENT:
          // The last move tells a timeout from a resignation. If no last move is found,
          // statusTextId stays 0 and scoreColor keeps its previous value.
          try {
            Move move =
                W2ComponentProvider.get().provideMoveRepository().getLastMove(game.getGameId());

            statusTextId = Words3Application.getInstance().getGameCenter().isAutoResigned(move)
                ? R.string.gamelist_they_timed_out
                : R.string.gamelist_they_resigned;

            scoreColor = R.color.gamelist_score_won;
          } catch (MoveNotFoundException ignored) {
          }
          break;
        case WON_USER:
          statusTextId = R.string.gamelist_you_won;
          scoreColor = R.color.gamelist_score_won;
          break;
        case WON_OPPONENT:
          statusTextId = R.string.gamelist_you_lost;
          scoreColor = R.color.gamelist_score_lost;
          break;
        case RESIGNED_USER:
          try {
            Move move =
                W2ComponentProvider.get().provideMoveRepository().getLastMove(game.getGameId());

            statusTextId = Words3Application.getInstance().getGameCenter().isAutoResigned(move)
                ? R.string.gamelist_you_timed_out
                : R.string.gamelist_you_resigned;

            scoreColor = R.color.gamelist_score_lost;
          } catch (MoveNotFoundException ignored) {
          }
          break;
        case INVITE_DECLINED_USER:
          // One display state covers both sides of a declined invite; isDeclinedByYou picks the
          // text, and both cases use the lost colour.
          statusTextId = game.isDeclinedByYou()
              ? R.string.gamelist_you_declined
              : R.string.gamelist_they_declined;

          scoreColor = R.color.gamelist_score_lost;
          break;
        // Any other display state leaves statusTextId at 0.
        default:
          break;
      }

      // A zero id means no text was chosen, so statusText keeps its previous value.
      if (statusTextId != 0) {
        statusText = context.getString(statusTextId);
      }
    }
  }

  public void updateTimestamp() {
    // Only your-move and their-move cells get a timestamp. The method takes a local context and
    // recomputes the fast flag from the game, so it also works on models from loadingModel, whose
    // context is null.
    if (section == GamePresenter.GameSection.YOUR_MOVE
        || section == GamePresenter.GameSection.THEIR_MOVE) {
      Context context = Words2Application.getInstance();

      boolean isFastPlay = game.getGameBoardMode() == Game.GameBoardMode.FAST;
      if (game.isUnstarted() && !isFastPlay) {
        timestampText = context.getString(R.string.gamelist_not_started);
      } else if (isFastPlay) {
        //we care about the amount of time left on your move, so handle completely differently from classic
        long mostRecentMoveTime;
        // Fast play shows the time left until the deadline: the last move time plus the configured
        // fast-mode expiration, or the reference time plus it when no move was found.
        if (lastMoveCreationTime > 0) {
          mostRecentMoveTime = lastMoveCreationTime + Words2Config.getFastModeExpirationTime();
        } else {
          mostRecentMoveTime =
              GameConverter.fromFrameworkGame(game).getFastPlayReferenceTime() + Words2Config.getFastModeExpirationTime();
        }
        String elapsedTime = Localize.getAbbreviatedElapsedTimeUtilEvent(context, mostRecentMoveTime);
        timestampText = elapsedTime;
      } else {
        // Started classic games show the time elapsed since the game's updatedAt.
        long creationTimeInMillis =
            game.getUpdatedAt().getTime();
        String elapsedTime =
            Localize.getAbbreviatedElapsedTimeSinceEvent(context, creationTimeInMillis);
        timestampText = elapsedTime;
      }
    } else {
      timestampText = null;
    }
  }

  @SuppressWarnings("unused")
  public void setRightActionButtonDelete() {
    // Sets Delete regardless of section; a later updateRightActionButton call replaces it.
    cellButton = W3GameViewModel.CellButton.Delete;
  }

  public void updateRightActionButton() {
    // Uses the model's own game and read-only flag.
    updateRightActionButton(game, isReadOnly);
  }

  @SuppressWarnings("unused")
  public void updateRightActionButton(Game p_game, boolean p_isReadOnly) {
    // Only p_game and p_isReadOnly come from the arguments; section, opponentId and the mode flags
    // come from this model. A their-move game with no nudge offered falls through to the last
    // branch and gets no button.
    if (section == GamePresenter.GameSection.THEIR_MOVE && Words3Application.getInstance()
        .getGameCenter()
        .shouldOfferNudge(GameConverter.fromFrameworkGame(p_game))) {
      cellButton = W3GameViewModel.CellButton.Nudge;
    } else if (section == GamePresenter.GameSection.RESULTS) {
      cellButton = W3GameViewModel.CellButton.Rematch;
    } else if (section == GamePresenter.GameSection.GAME_OVER) {
      // The game-over rematch is withheld for read-only cells, when either player blocks the
      // other, and for branded solo play.
      if (p_isReadOnly || Words3Application.getInstance().getUserCenter()
          .isBlockingOrBlockedByUser(opponentId) || Words3Application.getInstance()
          .getGameCenter()
          .isBrandedSoloPlay(p_game.getGameId())) {
        this.cellButton = null;
      } else {
        cellButton = W3GameViewModel.CellButton.Rematch;
      }
    } else if (section == GamePresenter.GameSection.YOUR_MOVE) {
      // Match of the day takes priority, then solo, then fast play; classic your-move games get no
      // button.
      if (isMatchOfTheDay) {
        cellButton = W3GameViewModel.CellButton.MatchOfTheDay;
      } else if (isSoloPlay) {
        cellButton = W3GameViewModel.CellButton.SoloPlay;
      } else if (isFastPlay) {
        cellButton = W3GameViewModel.CellButton.FastPlay;
      } else {
        cellButton = null;
      }
    } else {
      cellButton = null;
    }
  }

  public void clearLastWordPlayed() {
    // Resets the word, its score and the special flag to their defaults.
    lastWordPlayed = null;
    lastWordPlayedScore = 0;
    isLastMoveSpecial = false;
  }

  public void setSection(GamePresenter.GameSection p_section) {
    section = p_section;

    // Your-move cells use the large avatar, initial text size and presence offsets; every other
    // section uses the small and medium values.
    if (section == GamePresenter.GameSection.YOUR_MOVE) {
      avatarDrawable = R.drawable.avatar_tile_large;
      initialTextSize = R.dimen.avatar_large_initial_text_size;
      avatarSize = Words3UXMetrics.largeAvatarTileWidth;
      presenceIconDrawable = R.drawable.icon_online_large;
      presenceMarginLeft = R.dimen.avatarview_large_presence_margin_left;
      presenceMarginTop = R.dimen.avatarview_large_presence_margin_top;
    } else {
      avatarDrawable = R.drawable.avatar_tile_small;
      initialTextSize = R.dimen.avatar_small_initial_text_size;
      avatarSize = Words3UXMetrics.smallAvatarTileWidth;
      presenceIconDrawable = R.drawable.icon_online_med;
      presenceMarginLeft = R.dimen.avatarview_med_presence_margin_left;
      presenceMarginTop = R.dimen.avatarview_med_presence_margin_top;
    }

    // The sidebar colour depends on the section, so it is recomputed on every section change.
    updateSidebarColor();
  }

  private void updateSidebarColor() {
    // Any section not listed here leaves sidebarColor unchanged.
    switch (section) {
      case YOUR_MOVE:
      case THEIR_MOVE:
        if (isMatchOfTheDay) {
          sidebarColor = R.color.gamelist_sidebar_motd;
        } else if (isSoloPlay) {
          sidebarColor = R.color.gamelist_sidebar_soloplay;
        } else if (isFastPlay) {
          sidebarColor = R.color.gamelist_sidebar_fastplay;
        } else {
          sidebarColor = R.color.gamelist_sidebar_classic;
        }
        break;

      // Finished games share one colour, whatever their mode.
      case RESULTS:
      case GAME_OVER:
        sidebarColor = R.color.completed_games_sidebar_color;
        break;
    }
  }

  public void setNumberUnreadChatMessages(int p_numUnread) {
    numberUnreadChatMessages = p_numUnread;
  }

  @SuppressWarnings("unused")
  public GamePresenter.GameSection getSection() {
    return section;
  }

  /**
   * Each constant carries its drawable, whether it reacts to taps, and the click behaviour it
   * forwards to the cell presenter.
   */
  public enum CellButton {
    Rematch(R.drawable.button_rematch_states) {
      @Override
      public void handleClick(GameViewHolder$Presenter p_presenter) {
        p_presenter.onRematchClicked();
      }
    },
    Delete(R.drawable.button_delete_states) {
      @Override
      public void handleClick(GameViewHolder$Presenter p_presenter) {
        p_presenter.onDeleteClicked();
      }
    },
    Nudge(R.drawable.button_nudge_states) {
      @Override
      public void handleClick(GameViewHolder$Presenter p_presenter) {
        p_presenter.onNudgeClicked();
      }
    },
    /**
     * Icon-only constants pass false for the tappable flag and do nothing on click.
     */
    FastPlay(R.drawable.icon_fastplay, false) {
      @Override
      public void handleClick(GameViewHolder$Presenter p_presenter) {
      }
    },
    MatchOfTheDay(R.drawable.icon_motd, false) {
      @Override
      public void handleClick(GameViewHolder$Presenter p_presenter) {
      }
    },
    SoloPlay(R.drawable.icon_soloplay, false) {
      @Override
      public void handleClick(GameViewHolder$Presenter p_presenter) {
      }
    },
    Ladder(R.drawable.icon_soloseries, false) {
      @Override
      public void handleClick(GameViewHolder$Presenter p_presenter) {
      }
    };

    public final
    @DrawableRes
    int mButtonDrawable;
    public final boolean mIsInteractable;

    /**
     * The one-argument form makes the button tappable.
     */
    CellButton(@DrawableRes int p_button) {
      this(p_button, true);
    }

    CellButton(@DrawableRes int p_button, boolean p_isInteractable) {
      mButtonDrawable = p_button;
      mIsInteractable = p_isInteractable;
    }

    public abstract void handleClick(GameViewHolder$Presenter p_presenter);
  }
}
