/*
 * Backs one game cell in the games list. It holds a GameViewModel that every getter reads, and it
 * turns taps on the cell and its action button into navigation, nudges, delete requests and
 * tracking events. The constructor builds a view model straight from the Game so the cell can draw
 * at once. It then asks W2GameListCache for a view model on an io thread and swaps that model in
 * through applyViewModel, which keeps the delete and nudged flags already set and refreshes the
 * cell. Writes to those flags and the swap both lock the presenter, and the volatile field lets
 * readers see the newest model.
 */
package com.meldelix.words2.gameslist.ui;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.GameUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import rx.Observable;
import rx.schedulers.Schedulers;

@AutoFactory
public class GamePresenter extends RecyclerViewPresenter<GamePresenter.Interactor> implements GameViewHolder$Presenter {
    /**
     * When true, getSubtitle returns an empty string in place of the view model's status text.
     */
    private boolean hideSubtitle = false;
    /**
     * Zero means no fixed width, because hasFixedWidth compares against zero; a width of 0
     * therefore cannot be requested as a real width.
     */
    private int fixedWidth = 0;
    private GameNavigator gameNavigator;
    private CreateGameAgainstUserNavigator createGameNavigator;
    private final NudgeManager nudgeManager;
    /**
     * Replaced as a whole by applyViewModel from an io thread. It is volatile so UI-thread getters
     * see the new model, while the flag setters lock the presenter so their writes land on
     * whichever model survives the swap.
     */
    volatile GameViewModel viewModel;
    Words2ZTrackHelper trackHelper;

    /**
     * Receives delete requests; onDeleteClicked does nothing while getInteractor returns null.
     */
    public interface Interactor {
        void onGameCellDeleteClicked(GamePresenter presenter, long gameId);
    }

    /**
     * The section changes rematch tracking, button placement and the fast-mode icon: RESULTS
     * forces the action button bottom right, and YOUR_MOVE enables the fast icon.
     */
    public enum GameSection {
        RESULTS,       // results
        YOUR_MOVE,     // yours
        THEIR_MOVE,    // theirs
        GAME_OVER
    }

    /**
     * Each constant carries its label, text color and background, and forwards its click to the
     * matching presenter callback, so a view holder can call handleClick without a switch.
     */
    public enum CellButton {
        Rematch (
                R.string.past_games_rematch,
                R.color.gamelist_rematch_button,
                R.drawable.button_green_small_states) {
            public void handleClick(GameViewHolder$Presenter presenter) {
                presenter.onRematchClicked();
            }
        },
        Delete (
                R.string.past_games_delete,
                R.color.gamelist_delete_game_button,
                R.drawable.button_red_small_states) {
            public void handleClick(GameViewHolder$Presenter presenter) {
                presenter.onDeleteClicked();
            }
        },
        Nudge (
                R.string.waiting_for_nudge,
                R.color.gamelist_nudge_game_button,
                R.drawable.button_blue_small_states) {
            public void handleClick(GameViewHolder$Presenter presenter) {
                presenter.onNudgeClicked();
            }
        };

        @DrawableRes
        public final int mButtonDrawable;

        @StringRes
        public final int mStringRes;

        public abstract void handleClick(final GameViewHolder$Presenter presenter);

        /**
         * Holds a resolved color value, not a resource id. The constructor looks it up through the
         * application's resources when the enum class is first initialized, so
         * Words2Application.getInstance() must already be available by then.
         */
        @ColorInt
        public final int mTextColor;

        CellButton(@StringRes int stringRes, @ColorRes int textColor, @DrawableRes int buttonDrawable) {
            this.mStringRes = stringRes;
            this.mTextColor = Words2Application.getInstance().getResources().getColor(textColor);
            this.mButtonDrawable = buttonDrawable;
        }
    }

    public GamePresenter(@Provided GameNavigator gameNavigator,
                         @Provided CreateGameAgainstUserNavigator createGameNavigator,
                         @Provided Words2ZTrackHelper trackHelper,
                         @Provided W2GameListCache cache,
                         @Named("is_tablet") @Provided boolean isTablet,
                         @Provided ExceptionLogger exceptionLogger,
                         @Provided NudgeManager nudgeManager,
                         Game game,
                         GameSection section) {
        super(GameViewHolder.class);
        this.trackHelper = trackHelper;
        this.gameNavigator = gameNavigator;
        this.createGameNavigator = createGameNavigator;
        this.nudgeManager = nudgeManager;

        // Built synchronously so every getter has a model before the cached one arrives.
        viewModel = GameViewModel.create(game, section, isTablet);

        // Load the cached view model in the background and refresh the cell once it arrives
        Observable.defer(() -> createViewModelObservable(cache, game, section))
                .subscribeOn(Schedulers.io())
                .subscribe(loadedViewModel -> applyViewModel(this, loadedViewModel),
                           exceptionLogger::caughtException);
    }

    /**
     * Because the caller wraps this in defer, getGameViewModel runs on the io scheduler at
     * subscription rather than on the constructing thread. An exception it throws reaches
     * exceptionLogger.caughtException, and the initial model then stays in place.
     */
    private static Observable<GameViewModel> createViewModelObservable(@Provided W2GameListCache cache,
                                                                       Game game,
                                                                       GameSection section) {
        return Observable.just(cache.getGameViewModel(game, section));
    }

    /**
     * Copies showDelete from the current model and ORs showNudged. A delete mode or nudge set
     * before the cache answered is therefore kept: a current showNudged of true and a loaded value
     * of false give true. The overlay flag is set only for games that are not offline. Swapping
     * under the presenter's lock keeps shouldShowDelete and setShowNudged from writing into the
     * model being dropped. updateCellSafe then redraws the cell with the new data.
     */
    private static void applyViewModel(GamePresenter gamePresenter, GameViewModel viewModel) {
        gamePresenter.mShowOverlayWhenOffline = !viewModel.game.isOfflineGame();
        synchronized (gamePresenter) {
            viewModel.showDelete = gamePresenter.viewModel.showDelete;
            viewModel.showNudged = viewModel.showNudged || gamePresenter.viewModel.showNudged;
            gamePresenter.viewModel = viewModel;
        }
        gamePresenter.updateCellSafe();
    }

    public void setFixedWidth(int width) {
        fixedWidth = width;
    }
    public void setHideSubtitle(boolean hide) { hideSubtitle = hide; }

    /**
     * Locks the same monitor as applyViewModel. If it runs first, the swap copies the flag
     * forward; if it runs after, the flag is written to the new model.
     */
    public synchronized void shouldShowDelete(boolean show) {
        viewModel.showDelete = show;
    }

    @Override
    public GameViewModel getGameViewModel() {
        return viewModel;
    }

    @Override
    public boolean shouldShowGameboardThumbnail() {
        return viewModel.showGameboardThumbnail;
    }

    @Override
    public boolean hasFixedWidth() {
        return fixedWidth != 0;
    }

    @Override
    public int getFixedWidth() {
        return fixedWidth;
    }

    public long getGameId() {
        return viewModel.gameId;
    }

    @Override
    public String getTitle() { return viewModel.opponentName; }

    @Override
    public int getTitleColor() { return viewModel.mainTextColor; }

    @Override
    public String getSubtitle() {
        return hideSubtitle ? "" : viewModel.statusText;
    }

    @Override
    public String getOpponentInitial() {
        return StringUtils.firstLetterUpper(viewModel.opponentName);
    }

    @Override
    public int getSubtitleDrawable() {
        // Negative flag ids mean no icon and are mapped to 0, which Android treats as no resource.
        return viewModel.flagResId < 0 ? 0 : viewModel.flagResId;
    }

    @Override
    public String getTimestampString() {
        return viewModel.timeStamp;
    }

    @Override
    public @DrawableRes
    int getScoreTextDrawable() {
        // Uses the same negative-to-zero mapping as getSubtitleDrawable.
        return viewModel.rightIconResId < 0 ? 0 : viewModel.rightIconResId;
    }

    @Override
    public String getScoreString() { return viewModel.scoreText; }

    @Override
    public @ColorInt
    int getScoreTextColor() { return viewModel.scoreColor; }

    @Override
    public boolean isFastPlay() {
        return viewModel.isFastMode;
    }

    @Override
    public boolean isSectionYourMove() {
        return viewModel.section == GameSection.YOUR_MOVE;
    }

    @Override
    public CellButton getCellButton() {
        return viewModel.getCellButton();
    }

    @Override
    public boolean isSectionResult() { return viewModel.section == GameSection.RESULTS; }

    @Override
    public boolean isActionButtonBottomRight() {
        // RESULTS cells always place the action button bottom right; other sections follow the
        // view model's flag.
        return viewModel.section == GameSection.RESULTS || viewModel.actionButtonBottomRight;
    }

    @Override
    public int getTimestampDrawable() { return viewModel.leftIconResId; }

    @Override
    public boolean shouldShowLargeAvatar() {
        return viewModel.showLargeAvatar;
    }

    @Override
    public long getOpponentId() {
        return viewModel.opponentId;
    }

    @Override
    public String getLastWordPlayed() {
        return viewModel.lastWordPlayed;
    }

    @Override
    public int getLastWordPlayedScore() {
        return viewModel.lastWordPlayedScore;
    }

    @Override
    public String getProfilePicUrl() {
        return viewModel.profilePictureUrl;
    }

    @Override
    public void onRematchClicked() {
        boolean isSectionResult = isSectionResult();
        // RESULTS cells map to the RESULTS rematch type, and every other section counts as
        // COMPLETED_GAMES, which later selects the GameCreateType.
        GamelistFragmentListener.GamelistRematchCellType clickedRematchCellType = isSectionResult ? GamelistFragmentListener.GamelistRematchCellType.RESULTS : GamelistFragmentListener.GamelistRematchCellType.COMPLETED_GAMES;
        Game game = viewModel.game;
        // With a null game nothing is tracked, marked as viewed or created.
        if (game != null) {
            if (isSectionResult) {
                String actionString = "clicked";
                long opponentID = game.getOpponentId();
                String opponentIdString = String.valueOf(opponentID);
                long currentTimeMills = Calendar.getInstance().getTimeInMillis();
                String updatedAtTimeMinutes = null;
                // Minutes since the game's last update. For example, now being 600000 ms after
                // updatedAt gives "10". The value stays null when getTime reports -1.
                long updatedAtTimeMills = game.getUpdatedAt().getTime();
                if (updatedAtTimeMills != -1) {
                    updatedAtTimeMinutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(currentTimeMills - updatedAtTimeMills));
                }
                long userId = -1;
                // A missing user is reported to caughtException and leaves userId at -1; it does
                // not stop the rematch.
                try {
                    userId = (Words2Application.getInstance().getUserCenter().getUserId());
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                }
                boolean isOpponentCurrentlyOnline = (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(opponentID));
                String onlineString = (isOpponentCurrentlyOnline ? "online" : "not_online");
                Words2ZTrackHelper.getInstance().countFlowsGameslist("rematch_button_results", actionString, onlineString, updatedAtTimeMinutes, opponentIdString, String.valueOf(game.getGameId()));
            }
            // Marks the old game's display state as viewed in the repository before the rematch is
            // started.
            W2ComponentProvider.get().provideGameRepository().updateGameCurrentDisplayStateViewed(game.getGameId());

            onGamelistRematchClicked(game.getOpponentId(), clickedRematchCellType, game);
        }
    }

    /**
     * Picks the GameCreateType from the cell type and the board mode. RESULTS with FAST gives
     * FastRematchResultsGameslist, and COMPLETED_GAMES with any mode other than FAST gives
     * RematchCompletedGameslist. A RESULTS game in a mode that is neither FAST nor CLASSIC keeps
     * the default, RematchResultsGameslist. The "rematch_button" event is counted even when game
     * is null. The new game targets opponentId in the old game's language.
     */
    public void onGamelistRematchClicked(long opponentId, GamelistFragmentListener.GamelistRematchCellType cellType, Game game) {
        Words2ZTrackHelper.getInstance().countFlowsGameslist("rematch_button", "clicked");
        if (game != null) {
            GameCreateType gameCreateType = GameCreateType.RematchResultsGameslist;
            switch (cellType) {
                case RESULTS:
                    switch (game.getGameBoardMode()) {
                        case FAST:
                            gameCreateType = GameCreateType.FastRematchResultsGameslist;
                            break;
                        case CLASSIC:
                            gameCreateType = GameCreateType.RematchResultsGameslist;
                            break;
                    }
                    break;
                case COMPLETED_GAMES:
                    switch (game.getGameBoardMode()) {
                        case FAST:
                            gameCreateType = GameCreateType.FastRematchCompletedGameslist;
                            break;
                        default:
                            gameCreateType = GameCreateType.RematchCompletedGameslist;
                            break;
                    }
                    break;
            }
            CreateGameAgainstUserData createRematchData = CreateGameAgainstUserData.create(
                    opponentId,
                    gameCreateType,
                    game.getGameLanguage(),
                    "games_list"
            );
            createGameNavigator.execute(createRematchData);
        }
    }

    @Override
    public void onNudgeClicked() {
        // Every outcome (success, error or an unknown game id) asks the adapter, when one is set,
        // to redraw this cell. Only success sets showNudged and counts the nudge event.
        try {
            nudgeManager.nudgeGame(viewModel.gameId, new AppModelCallback<Void>() {
                public final void onError(final AppModelErrorCode errorCode, final String errorMessage) {
                    if (mAdapter != null) {
                        mAdapter.handleDataChange(GamePresenter.this);
                    }
                }

                public final void onComplete(final Void result) {

                    // Set before handleDataChange so the redraw reads showNudged as true.
                    setShowNudged();
                    trackHelper.countFlowsGameslist("nudge_button", "clicked");

                    if (mAdapter != null) {
                        mAdapter.handleDataChange(GamePresenter.this);
                    }
                }
            }, ThreadMode.BackgroundThreadCallbackToUI);
        } catch (GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            if (mAdapter != null) {
                mAdapter.handleDataChange(GamePresenter.this);
            }
        }
    }

    @Override
    public void onDeleteClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onGameCellDeleteClicked(this, viewModel.gameId);
        }
    }

    @Override
    public void onCellClicked() {
        Game game = viewModel.game;
        // Only in-progress games, on either player's turn, send a tracking event with the minutes
        // since the last move and the opponent's presence.
        if (game.isYourTurn() || game.isTheirTurn()) {
            long minutesSinceLastMove = GameUtils.getMinutesSinceLastMove(game);
            boolean isCurrentlyOnline = (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(game.getOpponentId()));
            trackHelper.countFlowsGameslist(
                game.isYourTurn() ? "your_move" : "their_move",
                "clicked",
                (isCurrentlyOnline ? "present" : "not_present"),
                String.valueOf(minutesSinceLastMove),
                String.valueOf(game.getOpponentId()),
                String.valueOf(game.getGameId())
            );
        }

        // Matchmaking games are not opened, so a tap on one only records tracking.
        if (game.getGameDisplayState() != GameDisplayState.MATCHMAKING) {
            gameNavigator.execute(game.getGameId());
        }
    }

    @Override
    public boolean showFastModeIcon() {
        // The icon shows only for fast games in YOUR_MOVE whose action button is not placed bottom
        // right.
        return isSectionYourMove() && isFastPlay() && !viewModel.actionButtonBottomRight;
    }

    public @DrawableRes
    int getAvatarBackgroundRes() {
        // This method and the three below all switch on showLargeAvatar, so the background, width,
        // height and letter size always come from the same 90 or 45 set.
        return viewModel.showLargeAvatar ? R.drawable.icon_default_90 : R.drawable.icon_default_45;
    }

    public int getAvatarWidth() {
        return viewModel.showLargeAvatar ? Words2UXMetrics.avatarWidth90 : Words2UXMetrics.avatarWidth45;
    }

    public int getAvatarHeight() {
        return viewModel.showLargeAvatar ? Words2UXMetrics.avatarHeight90 : Words2UXMetrics.avatarHeight45;
    }

    @Override
    public @DimenRes int getAvatarLetterTextSizeRes() {
        return viewModel.showLargeAvatar ? R.dimen.avatar_letter_size_90 : R.dimen.avatar_letter_size_45;
    }

    public boolean getShowNudged() {
        return viewModel.showNudged;
    }

    public String getNumberOfUnreadChatMessagesDisplayString() {
        // Returns null for zero or negative counts, the chat_over_nine string above 9, and the
        // count otherwise. For example, 3 gives "3" and 12 gives the over-nine text. mContext is
        // read only in the above-nine case.
        return viewModel.unreadChatCount <= 0
                ? null
                : viewModel.unreadChatCount > 9
                        ? mContext.getString(R.string.chat_over_nine)
                        : String.valueOf(viewModel.unreadChatCount);
    }

    @Override
    public int getSubtitleTextColor() {
        return viewModel.subTextColor;
    }

    /**
     * Locks the presenter like shouldShowDelete, so a nudge marked during a cache swap is not
     * lost.
     */
    public synchronized void setShowNudged() {
        viewModel.showNudged = true;
    }

    public boolean isGameOver() {
        return viewModel.isGameOver();
    }

    @Override
    public boolean shouldShowTimestampTextView() {
        // Shown when the button sits bottom right or there is no extra info, and only if there is
        // either timestamp text or a positive timestamp drawable id.
        return (viewModel.actionButtonBottomRight || viewModel.extraInfo == null)
                && (!TextUtils.isEmpty(getTimestampString()) || getTimestampDrawable() > 0);
    }

    @Override
    public int getGameboardThumbnailBackground() {
        return viewModel.getGameboardThumbnailBackground();
    }

    @Override
    public Game getGame() {
        return viewModel.game;
    }
}
