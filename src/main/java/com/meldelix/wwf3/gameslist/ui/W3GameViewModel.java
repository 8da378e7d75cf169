/*
 * Builds the display state of one game cell in the games list and keeps it in public fields that
 * the cell reads. The public constructor fills almost everything at once: it resolves the opponent
 * through the user center and profile cache, reads the last move time, and works out the
 * expiration, time icon and nudge eligibility. It also takes scores and the last word from the
 * game simulator, or the end-of-game status text, and sets the subtitle. The private constructor
 * behind loadingModel fills only the section look and the mode flags. Neither constructor sets the
 * timestamp or, outside see-who-won, the right button, so callers fill these through
 * updateTimestamp and updateRightActionButton.
 */
package com.meldelix.wwf3.gameslist.ui;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.GameSimulationResult;
import com.meldelix.words2.gameslist.ui.GameSection;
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
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.Words3UXMetrics;

import java.util.List;

public class W3GameViewModel {
    public String subtitleText;

    /**
     * Holds a resource id, not a color, and stays at this default unless updateGameStatusText
     * picks a won or lost color.
     */
    @ColorRes
    public int scoreColor = R.color.gamelist_vs_score_color;
    public String statusText;
    public int currentUserScore;
    public String opponentDisplayName;
    public String opponentPictureUrl;

    public boolean isNudgeEligible;

    @DrawableRes
    public int timeIcon;
    public int timeTextColor;
    public boolean showsBadge;
    public int unreadChatMessages;

    public long opponentId;
    public int opponentScore;
    public String lastWordPlayed;
    public int lastWordPlayedScore;
    public boolean hasLastWordPlayed;

    public String lastWordPlayedMessage;
    public GameSection section;
    public boolean soloPlay;
    public boolean fastPlay;
    public boolean matchOfTheDay;

    @ColorRes
    public int sidebarColor;

    public CellButton rightActionButton;

    public int avatarDrawable;

    @DimenRes
    public int initialTextSize = R.dimen.avatar_small_initial_text_size;

    public String opponentTileLetter;

    @DimenRes
    public int avatarSize;

    @DrawableRes
    public int presenceIcon;

    @DimenRes
    public int presenceMarginLeft = R.dimen.avatarview_med_presence_margin_left;

    @DimenRes
    public int presenceMarginTop = R.dimen.avatarview_med_presence_margin_top;

    public Game game;

    /**
     * Absolute time in milliseconds when the game expires; it is compared with the client-server
     * adjusted clock to choose the time icon.
     */
    public long expirationTime;
    /**
     * Set only by the public constructor, so it stays null on a model from loadingModel.
     */
    public Context context;

    /**
     * Creation time of the last move, or 0 when the game has none; with 0, the expiration and the
     * fast-mode countdown fall back to the game's fast-play reference time.
     */
    public long lastMoveTime;
    public boolean fromOpponentList;

    public String timestampText;

    public int flagResId;

    /**
     * Builds a placeholder with no opponent, scores, times or texts, only the section look and the
     * mode flags. updateSidebarColor runs again at the end because setSection ran before
     * matchOfTheDay, soloPlay and fastPlay were read, so its first pass saw them all false.
     */
    private W3GameViewModel(@NonNull final Game game, @NonNull final GameSection section) {
        this.game = game;
        setSection(section);

        this.soloPlay = this.game.isSoloPlay();
        this.opponentId = game.getOpponentId();
        this.matchOfTheDay = this.game.isMatchOfTheDayGame();
        this.fastPlay = this.game.getGameBoardMode() == GameBoardMode.FAST;
        updateSidebarColor();
    }

    public W3GameViewModel(@NonNull final Game game, @NonNull final GameSection section, boolean fromOpponentList) {
        this.context = Words3Application.getInstance();

        this.game = game;
        setSection(section);
        this.fromOpponentList = fromOpponentList;

        this.opponentId = this.game.getOpponentId();
        Words2UserCenter userCenter = Words3Application.getInstance().getUserCenter();
        User user = null;
        // A missing opponent is not treated as an error: user stays null, and the display name,
        // tile letter and picture URL become null.
        try {
            user = userCenter.getUser(this.opponentId);
        } catch (UserNotFoundException unfe) {

        }

        // Profiles are looked up only for opponents with a positive account id; a cached profile
        // is attached at once, otherwise one is fetched.
        if (user != null && user.getMeldelixAccountId() > 0) {
            Profile profile = ProfilesController.getInstance().getProfile(String.valueOf(user.getMeldelixAccountId()));
            if (profile == null) {
                final User constrainedUser = user;
                // The callback parses each returned zid as a long and compares it with the account
                // id. On the first match it writes the name and tile letter straight onto this
                // model, replacing the values set below whenever it runs after them; the picture
                // URL is not refreshed.
                Utils.fetchProfile(user, false, new SimpleProfileDataConsumer() {
                    @Override
                    public void onProfileUpdate(List<Profile> response) {
                        for (final Profile profile : response) {
                            if (Long.parseLong(profile.getZid()) == constrainedUser.getMeldelixAccountId()) {
                                constrainedUser.setProfile(profile);
                                W3GameViewModel.this.opponentDisplayName = constrainedUser.getDisplayName();
                                W3GameViewModel.this.opponentTileLetter = constrainedUser.getTileDisplayLetter();
                                break;
                            }
                        }
                    }
                });
            } else {
                user.setProfile(profile);
            }
        }
        this.opponentDisplayName = (user == null) ? null : user.getDisplayName();
        this.opponentTileLetter = (user == null) ? null : user.getTileDisplayLetter();
        this.opponentPictureUrl = (user == null) ? null : user.getProfilePictureURL();

        this.soloPlay = this.game.isSoloPlay();
        this.matchOfTheDay = this.game.isMatchOfTheDayGame();
        this.fastPlay = this.game.getGameBoardMode() == GameBoardMode.FAST;

        try {
            this.lastMoveTime = W3ComponentProvider.get().provideMoveRepository().getLastMoveCreationTime(this.game.getGameId());
        } catch (MoveNotFoundException mnfe) {
            this.lastMoveTime = 0;
        }

        // Time allowed for the game: the configured fast-mode time, 2 days for an unstarted game,
        // 14 days otherwise.
        Long timeInMS;
        if (this.fastPlay) {
            timeInMS = Words2Config.getFastModeExpirationTime();
        } else if (this.game.isUnstarted()) {
            timeInMS = 172800000L; // 2 days
        } else {
            timeInMS = 1209600000L; // 14 days
        }
        // Counts from the last move when there is one, else from the fast-play reference time.
        // Example: a started classic game whose last move was at T expires at T + 1209600000.
        this.expirationTime = this.game.getFastPlayReferenceTime() + timeInMS;
        if (this.lastMoveTime > 0L) {
            this.expirationTime = this.lastMoveTime + timeInMS;
        }

        long classicExpiration = 90000000L; // 25 hours
        if (!fastPlay && classicExpiration > this.expirationTime) {
            this.expirationTime = classicExpiration;
        }

        // A nudge is eligible only on your-move, non-solo games whose opponent is not a recent
        // one, when the opponent created the game and fewer than two moves exist.
        this.isNudgeEligible = section == GameSection.YOUR_MOVE
                && !this.soloPlay
                && !userCenter.isRecentOpponent(this.opponentId)
                && (this.game.getCreatedByUserId() == this.opponentId)
                && (W3ComponentProvider.get().provideMoveRepository().getNumberOfMovesForGame(this.game.getGameId()) < 2);

        long currentTime = Words3Application.getInstance().getClientServerAdjustedTime();
        // Solo progression games always show the normal clock. Other games switch to the warning
        // color and icon once 12 hours (43200000 ms) or less remain, which includes an expiration
        // already past. Example: with 11 hours left the warning icon is an hourglass for fast play
        // and a clock otherwise.
        if (this.game.isSoloProgression()) {
            this.timeIcon = R.drawable.icon_clock_normal;
            this.timeTextColor = R.color.gamelist_section_time_text_normal;
        } else if (this.expirationTime - currentTime <= 43200000L) {
            //OMG LESS THAN 12 hours
            this.timeTextColor = R.color.gamelist_section_time_text_warning;
            this.timeIcon = fastPlay ? R.drawable.icon_hourglass_warning : R.drawable.icon_clock_warning;
        } else {
            this.timeTextColor = R.color.gamelist_section_time_text_normal;
            this.timeIcon = fastPlay ? R.drawable.icon_hourglass_normal : R.drawable.icon_clock_normal;
        }

        this.flagResId = LocalizationManager.getGameLanguage(game).getFlagSmall();

        // A game id of 0 gets no scores, last word or status text, so the scores stay 0 and
        // statusText stays null.
        if (this.game.getGameId() != 0) {
            if (this.section == GameSection.YOUR_MOVE || this.section == GameSection.THEIR_MOVE) {
                // Scores come from the simulator only for games in the two active sections; a null
                // result leaves both scores at 0.
                GameSimulationResult simulator = W2ComponentProvider.get().provideGameSimulator().simulateGame(this.game.getGameId(), this.opponentId, true);

                if (simulator != null) {
                    this.opponentScore = simulator.opponentScore();
                    this.currentUserScore = simulator.currentUserScore();
                    if (this.section == GameSection.YOUR_MOVE) {
                        this.lastWordPlayed = simulator.lastWordPlayed();
                        this.lastWordPlayedScore = simulator.lastWordPlayedScore();
                        boolean hasLastWordText = !TextUtils.isEmpty(this.lastWordPlayed);
                        // A non-positive score with text marks a non-scoring move. "Swapped" and
                        // "Passed" get their own messages and any other text gets none, yet
                        // hasLastWordPlayed turns true in all these cases. With no text the
                        // first-turn message is used, and a scoring word leaves the message null
                        // and hasLastWordPlayed false.
                        if (lastWordPlayedScore <= 0 && hasLastWordText) {

                            if (lastWordPlayed.equals("Swapped")) {
                                lastWordPlayedMessage = context.getString(R.string.moves_swapped);

                            } else if (lastWordPlayed.equals("Passed")) {
                                lastWordPlayedMessage = context.getString(R.string.moves_passed);
                            }
                            hasLastWordPlayed = true;

                        } else if (!hasLastWordText) {
                            lastWordPlayedMessage = context.getString(R.string.your_moves_first_turn);
                        }
                    }
                }
            } else if (this.game.isGameOver()) {
                updateGameStatusText();
            }
        }

        // The subtitle depends on the section alone: see-who-won gets a fixed text and a rematch
        // button, completed shows statusText (null unless a status was found), and every other
        // section shows the two scores.
        if (section == GameSection.SEE_WHO_WON) {
            this.rightActionButton = CellButton.REMATCH;
            this.subtitleText = this.context.getString(R.string.gamelist_see_who_won);
            this.scoreColor = R.color.gamelist_vs_score_color;
        } else if (section == GameSection.COMPLETED) {
            this.subtitleText = statusText;
        } else {
            this.subtitleText = this.context.getString(R.string.gamelist_score, this.currentUserScore, this.opponentScore);
        }
    }

    public static W3GameViewModel loadingModel(@NonNull final Game game, @NonNull final GameSection section) {
        return new W3GameViewModel(game, section);
    }

    /**
     * Maps the game's display state to a status string id and a score color; 0 stands for no
     * string, so statusText is set only when a case picked one.
     */
    private void updateGameStatusText() {
        if (this.game.getGameDisplayState() != null) {
            int gameStatus = 0;
            switch (game.getGameDisplayState()) {
                case INVITE_DECLINED_USER:
                case INVITE_DECLINED_OPPONENT:
                    // Both declined states choose their text from isDeclinedByYou, not from which
                    // state matched.
                    gameStatus = game.isDeclinedByYou() ? R.string.gamelist_you_declined : R.string.gamelist_they_declined;
                    this.scoreColor = R.color.gamelist_score_lost;
                    break;
                case RESIGNED_USER:
                    // Reads the last move to tell a timeout from a manual resign; when no move is
                    // found, break leaves gameStatus at 0 and scoreColor unchanged, so no status
                    // text is set.
                    try {
                        final Move lastMove = W3ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
                        gameStatus = Words3Application.getInstance().getGameCenter().isAutoResigned(lastMove) ? R.string.gamelist_you_timed_out : R.string.gamelist_you_resigned;
                        this.scoreColor = R.color.gamelist_score_lost;
                        break;
                    } catch (MoveNotFoundException mnfe) {
                        break;
                    }
                case RESIGNED_OPPONENT:
                    try {
                        final Move lastMove = W3ComponentProvider.get().provideMoveRepository().getLastMove(this.game.getGameId());
                        gameStatus = Words3Application.getInstance().getGameCenter().isAutoResigned(lastMove) ? R.string.gamelist_they_timed_out : R.string.gamelist_they_resigned;
                        this.scoreColor = R.color.gamelist_score_won;
                        break;
                    } catch (MoveNotFoundException mnfe) {
                        break;
                    }
                case WON_USER:
                    gameStatus = R.string.gamelist_you_won;
                    this.scoreColor = R.color.gamelist_score_won;
                    break;
                case WON_OPPONENT:
                    gameStatus = R.string.gamelist_you_lost;
                    this.scoreColor = R.color.gamelist_score_lost;
                    break;
                case DRAW:
                    gameStatus = R.string.gamelist_you_tied;
                    this.scoreColor = R.color.gamelist_score_won;
                    break;
            }

            if (gameStatus != 0) {
                this.statusText = this.context.getString(gameStatus);
            }
        }
    }

    /**
     * Sets the time text only for the two active sections and clears it for all others. An
     * unstarted classic game shows the not-started text. A fast game counts down to its last move
     * time, or its fast-play reference time when lastMoveTime is 0, plus the fast-mode expiration.
     * A started classic game shows the time elapsed since its last update.
     */
    public void updateTimestamp() {
        if (section == GameSection.YOUR_MOVE || section == GameSection.THEIR_MOVE) {
            Context context = Words2Application.getInstance();
            boolean fastModeGame = game.getGameBoardMode() == GameBoardMode.FAST;
            //Time elapsed
            if (game.isUnstarted() && !fastModeGame) {
                this.timestampText = context.getString(R.string.gamelist_not_started);
            } else if (fastModeGame) {
                Long timeInMS = 0L, expirationTime = 0L;
                expirationTime = Words2Config.getFastModeExpirationTime();
                timeInMS = game.getFastPlayReferenceTime() + expirationTime;
                if (this.lastMoveTime > 0) {
                    timeInMS = lastMoveTime + expirationTime;
                }
                this.timestampText = Localize.getAbbreviatedElapsedTimeUtilEvent(context, timeInMS);
            } else {
                this.timestampText = Localize.getAbbreviatedElapsedTimeSinceEvent(context, game.getUpdatedAt().getTime());
            }
        } else {
            this.timestampText = null;
        }
    }

    public void setRightActionButtonDelete() {
        this.rightActionButton = CellButton.DELETE;
    }

    public void updateRightActionButton() {
        updateRightActionButton(game, this.fromOpponentList);
    }

    /**
     * In their-move the button is a nudge when the nudge manager offers one, and none otherwise.
     * Completed games hide it when the cell comes from the opponent list, either side blocks the
     * other, or the game is branded solo play. Your-move games check match of the day, then solo
     * play, then fast play. Every call replaces a DELETE set by setRightActionButtonDelete.
     */
    public void updateRightActionButton(Game game, boolean fromOpponentList) {
        if (section == GameSection.THEIR_MOVE && W2ComponentProvider.get().provideNudgeManager().shouldOfferNudge(game)) {
            this.rightActionButton = CellButton.NUDGE;
        } else if (section == GameSection.SEE_WHO_WON) {
            this.rightActionButton = CellButton.REMATCH;
        } else if (section == GameSection.COMPLETED) {
            if (fromOpponentList || Words3Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(opponentId) || W2ComponentProvider.get().provideBrandedSoloPlayManager().isBrandedSoloPlay(game.getGameId())) {
                //Don't display the button
                this.rightActionButton = null;
            } else {
                this.rightActionButton = CellButton.REMATCH;
            }
        } else if (section == GameSection.YOUR_MOVE) {
            if (matchOfTheDay) {
                this.rightActionButton = CellButton.MATCH_OF_THE_DAY;
            } else if (soloPlay) {
                this.rightActionButton = CellButton.SOLO_PLAY;
            } else if (fastPlay) {
                this.rightActionButton = CellButton.FAST_PLAY;
            } else {
                this.rightActionButton = null;
            }
        } else {
            this.rightActionButton = null;
        }
    }

    /**
     * Leaves lastWordPlayedMessage untouched.
     */
    public void clearLastWordPlayed() {
        this.lastWordPlayed = null;
        this.lastWordPlayedScore = 0;
        this.hasLastWordPlayed = false;
    }

    /**
     * Your-move cells use the large avatar, icon and presence margins, and every other section the
     * small ones; the sidebar color is then re-derived for the new section.
     */
    public void setSection(GameSection section) {
        this.section = section;

        if (this.section == GameSection.YOUR_MOVE) {
            this.avatarDrawable = R.drawable.avatar_tile_large;
            this.initialTextSize = R.dimen.avatar_large_initial_text_size;
            this.avatarSize = Words3UXMetrics.largeAvatarSize;
            this.presenceIcon = R.drawable.icon_online_large;
            this.presenceMarginLeft = R.dimen.avatarview_large_presence_margin_left;
            this.presenceMarginTop = R.dimen.avatarview_large_presence_margin_top;
        } else {
            this.avatarDrawable = R.drawable.avatar_tile_small;
            this.initialTextSize = R.dimen.avatar_small_initial_text_size;
            this.avatarSize = Words3UXMetrics.smallAvatarSize;
            this.presenceIcon = R.drawable.icon_online_med;
            this.presenceMarginLeft = R.dimen.avatarview_med_presence_margin_left;
            this.presenceMarginTop = R.dimen.avatarview_med_presence_margin_top;
        }

        updateSidebarColor();
    }

    /**
     * In the two active sections the color follows the mode: match of the day first, then solo,
     * then fast, then classic. Any section not listed leaves sidebarColor as it was.
     */
    private void updateSidebarColor() {
        switch (section) {
            case YOUR_MOVE:
            case THEIR_MOVE:
                if (this.matchOfTheDay) {
                    sidebarColor = R.color.gamelist_sidebar_motd;
                } else if (this.soloPlay) {
                    sidebarColor = R.color.gamelist_sidebar_soloplay;
                } else if (this.fastPlay) {
                    sidebarColor = R.color.gamelist_sidebar_fastplay;
                } else {
                    sidebarColor = R.color.gamelist_sidebar_classic;
                }
                break;
            case SEE_WHO_WON:
                sidebarColor = R.color.completed_games_sidebar_color;
                break;
            case COMPLETED:
                sidebarColor = R.color.completed_games_sidebar_color;
                break;
        }
    }

    public void setNumberUnreadChatMessages(int unreadChatMessages) {
        this.unreadChatMessages = unreadChatMessages;
    }

    public GameSection getSection() {
        return this.section;
    }

    /** The action button shown on the right of a game cell. */
    public enum CellButton {
        REMATCH,
        DELETE,
        NUDGE,
        MATCH_OF_THE_DAY,
        SOLO_PLAY,
        FAST_PLAY
    }
}
