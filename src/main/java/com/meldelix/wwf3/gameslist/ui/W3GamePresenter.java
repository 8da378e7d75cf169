/*
 * Backs one game cell in the games list: it holds the cell's W3GameViewModel, fills in side data,
 * and turns taps on the cell, avatar and right-hand button into navigation, tracking or game
 * actions. The constructor starts with a loading model and then swaps in the cached model from
 * W3GameListCache on a background scheduler through updateViewModel. When the cell is attached to
 * the adapter, it subscribes to the opponent's streak and tile override props, storing each result
 * and refreshing the cell. Each tap handler reads whichever view model is current at the moment of
 * the tap, so actions follow the latest model. Deletes are handed to the Interactor, while
 * rematch, nudge and profile-card starts are carried out here through the injected navigators and
 * managers.
 */
package com.meldelix.wwf3.gameslist.ui;

import android.support.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.GameUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.gameslist.ui.GameSection;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.imageloader.TileOverrideProps;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.customtile.domain.GetTileOverridePropsFromUserIdUseCase;
import com.meldelix.wwf3.streaks.domain.GetStreakWithUserUseCase;
import com.meldelix.wwf3.streaks.domain.StreakData;
import com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Observable;

@AutoFactory
public class W3GamePresenter extends RecyclerViewPresenter<W3GamePresenter.Interactor> implements
        DiscoverProfileCardBrowserDialog.Listener,
        W3GameViewHolder.Presenter {

    /**
     * Queried with the opponent id each time the presenter is attached to the adapter; results
     * land in streakData.
     */
    @NonNull private GetStreakWithUserUseCase streakUseCase;
    @NonNull private GetTileOverridePropsFromUserIdUseCase tileOverridePropsUseCase;

    /**
     * Both its master switch and its games-list switch must be on before an avatar tap opens the
     * profile card.
     */
    private TappableFriendsEOSConfig tappableFriendsConfig;
    private CreateGameAgainstUserNavigator createGameNavigator;
    private DiscoverProfileSingleCardNavigator discoverCardNavigator;

    private ExceptionLogger exceptionLogger;

    @NonNull
    private final NudgeManager nudgeManager;

    @NonNull
    private final GameRepository gameRepository;
    /**
     * Stays null until the streak subscription delivers, so getStreakData can return null and the
     * cell must handle that.
     */
    private StreakData streakData;

    /**
     * Replaced from the background cache load and read by every click handler, so handlers act on
     * whichever model is current when the tap happens.
     */
    private W3GameViewModel viewModel;
    private GameNavigator gameNavigator;
    private FeaturedUserManager featuredUserManager;
    private Words2ConnectivityManager connectivityManager;
    private Words2UserCenter userCenter;
    private Words2ZTrackHelper trackHelper;

    /**
     * Starts as an empty TileOverrideProps so the view holder has an object to read before the use
     * case emits.
     */
    private TileOverrideProps tileOverrideProps;

    public W3GamePresenter(@Provided CreateGameAgainstUserNavigator createGameNavigator,
                           @Provided DiscoverProfileSingleCardNavigator discoverCardNavigator,
                           @Provided TappableFriendsEOSConfig tappableFriendsConfig,
                           @Provided GameNavigator gameNavigator,
                           @Provided Words2ZTrackHelper trackHelper,
                           @Provided Words2UserCenter userCenter,
                           @Provided FeaturedUserManager featuredUserManager,
                           @Provided Words2ConnectivityManager connectivityManager,
                           @Provided W3GameListCache gameListCache,
                           @Provided ExceptionLogger exceptionLogger,
                           @Provided GameRepository gameRepository,
                           @Provided NudgeManager nudgeManager,
                           @Provided GetStreakWithUserUseCase streakUseCase,
                           @Provided GetTileOverridePropsFromUserIdUseCase tileOverridePropsUseCase, Game game, GameSection section) {
        // Ties this presenter to the W3GameViewHolder type the adapter creates for it.
        super(W3GameViewHolder.class);

        this.trackHelper = trackHelper;
        this.gameNavigator = gameNavigator;
        this.exceptionLogger = exceptionLogger;
        this.createGameNavigator = createGameNavigator;
        this.discoverCardNavigator = discoverCardNavigator;
        this.tappableFriendsConfig = tappableFriendsConfig;
        this.connectivityManager = connectivityManager;
        this.gameRepository = gameRepository;
        this.nudgeManager = nudgeManager;
        this.streakUseCase = streakUseCase;
        // A loading model lets the cell render at once, while the cached model is still being
        // fetched.
        this.viewModel = W3GameViewModel.loadingModel(game, section);
        this.userCenter = userCenter;
        this.featuredUserManager = featuredUserManager;
        this.tileOverridePropsUseCase = tileOverridePropsUseCase;
        this.tileOverrideProps = new TileOverrideProps();

        // Load the cached view model on a background scheduler.
        Observable.defer(() -> createViewModelObservable(gameListCache, game , section))
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(this::updateViewModel, this.exceptionLogger::caughtException);
    }

    /**
     * Because the caller wraps this in Observable.defer, the cache lookup runs when the
     * subscription starts on the executor scheduler, not on the thread that built the presenter.
     */
    private static Observable<W3GameViewModel> createViewModelObservable(@Provided W3GameListCache gameListCache,
                                                                         Game game, GameSection section) {
        return Observable.just(gameListCache.getGameViewModel(game, section));
    }

    /**
     * Runs on the executor thread after the cache lookup, which is why the refresh goes through
     * updateCellSafe rather than touching the view directly.
     */
    private void updateViewModel(W3GameViewModel viewModel) {
        // Offline games never show the offline overlay; every other game does, for example an
        // online game gives true.
        mShowOverlayWhenOffline = !viewModel.game.isOfflineGame();
        this.viewModel = viewModel;
        updateCellSafe();
    }

    @Override
    public TileOverrideProps getTileOverrideProps() {
        return this.tileOverrideProps;
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();
            // Both subscriptions use the opponent id of the model current at attach time and are
            // handed to the base class through registerSubscription.
            registerSubscription(streakUseCase.execute(
                    this.viewModel.opponentId,
                    this::updateStreakData,
                    this::onStreakError));
            registerSubscription(tileOverridePropsUseCase.execute(
                    this.viewModel.opponentId,
                    this::updateTileOverrideProps,
                    this::onTileOverrideError));
        }

        /**
         * Each new streak value is stored and then the cell is refreshed so it can show the
         * streak.
         */
        private void updateStreakData(StreakData streakData) {
            this.streakData = streakData;
            updateCellSafe();
        }

        /**
         * Errors are only logged; streakData keeps its previous value, which is null if nothing
         * has arrived yet.
         */
        private void onStreakError(Throwable t) {
            this.exceptionLogger.caughtException(t);
        }

        private void updateTileOverrideProps(TileOverrideProps props) {
            this.tileOverrideProps = props;
            updateCellSafe();
        }

        /**
         * On failure the default or last received tile props stay in place.
         */
        private void onTileOverrideError(Throwable t) {
            this.exceptionLogger.caughtException(t);
        }

    @Override
    public void onDiscoverProfileCardGameStarted() {

    }

    @NonNull
    @Override
    public W3GameViewModel getGameViewModel() {
        return this.viewModel;
    }

    @Override
    public boolean isConnected() {
        return this.connectivityManager.isConnected();
    }

    @Override
    public boolean isCurrentlyOnline(long userId) {
        return this.userCenter.isCurrentlyOnline(viewModel.opponentId);
    }

    @Override
    public StreakData getStreakData() {
        return this.streakData;
    }

    @Override
    public int getIdentificationColor() {
        return this.viewModel.identificationColor;
    }

    @Override
    public boolean isLast() {
        // True only when the base class reports this cell in the LAST position of its group.
        return (getPositionType() == PositionType.LAST);
    }

    /**
     * Implemented by the owner of the list, which performs the actual delete for the given game
     * id.
     */
    public interface Interactor {
        void onGameCellDeleteClicked(W3GamePresenter presenter, long gameid);
    }

    /**
     * The delete button appears only for DELETABLE games when asked; in any other case, such as
     * shouldShow true in the COMPLETED section, the view model recomputes its normal right button.
     */
    public void shouldShowDelete(boolean shouldShow) {
        if (this.viewModel.section == GameSection.DELETABLE && shouldShow) {
            this.viewModel.setRightActionButtonDelete();
        } else {
            this.viewModel.updateRightActionButton();
        }
    }

    /**
     * Only games where it is your turn or theirs are tracked; a tap on your move with the opponent
     * online and 15 minutes since the last move sends "your_move", "clicked", "present", "15",
     * then the opponent and game ids.
     */
    private void trackGameTapped(@NonNull final Game game) {
        if (!game.isYourTurn() && !game.isTheirTurn()) {
            return;
        }

        final long timeSinceUpdated = GameUtils.getMinutesSinceLastMove(game);
        final boolean isOpponentOnline = this.userCenter.isCurrentlyOnline(game.getOpponentId());
        this.trackHelper.countFlowsGameslist(
                game.isYourTurn() ? "your_move" : "their_move",
                "clicked",
                isOpponentOnline ? "present" : "not_present",
                String.valueOf(timeSinceUpdated), String.valueOf(game.getOpponentId()), String.valueOf(game.getGameId())
        );
    }

    //
    // W3GameViewHolder.Presenter
    //

    @Override
    public void onCellClicked() {
        Game game = this.viewModel.game;

        this.trackGameTapped(game);
        // Pending games are still tracked on tap but do not open the game screen.
        if (game.getGameDisplayState() != GameDisplayState.PENDING) {
            gameNavigator.execute(game.getGameId());
        }
    }

    @Override
    public void onRightButtonClicked() {
        // run the action of the button shown on the right of the cell
        W3GameViewModel.CellButton displayedButton = viewModel.rightActionButton;
        // A null button means the cell shows no right action, so the tap is ignored.
        if (displayedButton == null) {
            return;
        }

        switch (displayedButton) {
            case REMATCH:
                startRematch();
                break;
            case DELETE:
                deleteGame();
                break;
            case NUDGE:
                sendNudge();
                break;
            default:
                // no-op
                break;

        }
    }

    @Override
    public void onAvatarClicked() {
        // The Words Coach opponent and any disabled config flag fall back to the plain cell tap.
        if (!Words2Config.isWordsCoachId(viewModel.opponentId) && tappableFriendsConfig.isMasterOn() && tappableFriendsConfig.isGamesListOn()) {
            this.trackHelper.countFlowsTappableFriends(
                    "gameslist",
                    String.valueOf(this.viewModel.opponentId));
            // The lookup is asynchronous; the result is delivered to the callback below.
            DiscoverUserUtilities.getSingleDiscoverUser(this.userCenter, this.featuredUserManager, this.viewModel.opponentId, new AppModelCallback<DiscoverUser>() {
                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    // If we have a problem fetching info for the mini profile card, just act as though we clicked the cell.
                    W3GamePresenter.this.onCellClicked();
                }

                @Override
                public void onComplete(DiscoverUser user) {
                    // A null user opens nothing and does not fall back to the cell tap.
                    if (user != null) {
                        W3GamePresenter.this.discoverCardNavigator.execute(
                                DiscoverProfileCardData.create(
                                        user,
                                        W3GamePresenter.this,
                                        DiscoverProfileCardData.EntryPoint.GAMES_LIST));
                    }
                }
            });
        }
        else {
            onCellClicked();
        }
    }

    //
    // DiscoverProfileCardBrowserDialog.Listener
    //

    @Override
    public void onDiscoverProfileCardDismissed() {
    }

    /**
     * Called by the profile card opened from the avatar; it tracks the request and starts a new
     * game with the tapped user in the local user's default language, tagged with the "discover"
     * source.
     */
    @Override
    public void onDiscoverProfileCardStartGameRequested(long userId, DiscoverUser.SourceSetType sourceSetType) {
        this.trackHelper.countFlowsTappableFriendsMiniProfile(
                "create_game",
                null,
                String.valueOf(userId));

        CreateGameAgainstUserData createGameData = CreateGameAgainstUserData.create(
                userId,
                GameCreateType.DISCOVER_PROFILE_CARD,
                LocalizationManager.getDefaultLanguageForLocalUser(),
                "discover");

        this.createGameNavigator.execute(createGameData);
    }

    /// Rematch functionality
    private void trackRematchTapped(@NonNull final Game game) {
        final String opponentId = String.valueOf(game.getOpponentId());
        final long todayTimeInMS = Calendar.getInstance().getTimeInMillis();
        final long completedGameTimeInMS = game.getUpdatedAt().getTime();
        final String endTimeStamp = (completedGameTimeInMS == -1) ? null : String.valueOf(TimeUnit.MILLISECONDS.toMinutes(todayTimeInMS - completedGameTimeInMS));
        long userId = -1;
        // A missing local user is reported to the application and tracking still goes ahead.
        try {
            userId = this.userCenter.getUserId();
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        }
        String isPlayerOnline = this.userCenter.isCurrentlyOnline(game.getOpponentId()) ? "online" : "not_online";

        Words2ZTrackHelper.getInstance().countFlowsGameslist(
                "rematch_button_results",
                "clicked",
                isPlayerOnline, endTimeStamp,
                opponentId, String.valueOf(game.getGameId()));
    }

    /**
     * The section picks the rematch cell type; rematch taps are tracked only on the COMPLETED tab,
     * and the old game is marked viewed before the new game is requested.
     */
    private void startRematch() {
        final boolean isCompletedTab = this.viewModel.section == GameSection.COMPLETED;
        GamelistFragmentListener.GamelistRematchCellType gamelistRematchCellType = (isCompletedTab) ?
                GamelistFragmentListener.GamelistRematchCellType.COMPLETED :
                GamelistFragmentListener.GamelistRematchCellType.STANDARD;

        Game completedGame = this.viewModel.game;

        // A cell whose model has no game cannot rematch, so nothing is tracked or marked.
        if (completedGame == null) {
            return;
        }

        if (isCompletedTab) {
            trackRematchTapped(completedGame);
        }
        gameRepository.updateGameCurrentDisplayStateViewed(completedGame.getGameId());
        createRematchGame(completedGame.getOpponentId(), gamelistRematchCellType, completedGame);
    }


    /**
     * The "rematch_button" count is sent before the null check, so it is sent even when no game
     * can be created.
     */
    private void createRematchGame(final long opponentId, final GamelistFragmentListener.GamelistRematchCellType rematchCellType, final Game game) {
        Words2ZTrackHelper.getInstance().countFlowsGameslist(
                "rematch_button",
                "clicked");

        if (game != null) {
            // Default that stays when the tab is COMPLETED and the board mode is neither CUSTOM
            // nor STANDARD.
            GameCreateType gameCreateType = GameCreateType.RESULTS_REMATCH;

            // COMPLETED maps CUSTOM to RESULTS_REMATCH_CUSTOM_BOARD and STANDARD to
            // RESULTS_REMATCH; STANDARD maps CUSTOM to GAMES_LIST_REMATCH_CUSTOM_BOARD and every
            // other mode to GAMES_LIST_REMATCH.
            switch (rematchCellType) {
                case COMPLETED:
                    switch (game.getGameBoardMode()) {
                        case CUSTOM:
                            gameCreateType = GameCreateType.RESULTS_REMATCH_CUSTOM_BOARD;
                            break;
                        case STANDARD:
                            gameCreateType = GameCreateType.RESULTS_REMATCH;
                            break;
                        default:
                            break;
                    }
                    break;
                case STANDARD:
                    switch (game.getGameBoardMode()) {
                        case CUSTOM:
                            gameCreateType = GameCreateType.GAMES_LIST_REMATCH_CUSTOM_BOARD;
                            break;
                        default:
                            gameCreateType = GameCreateType.GAMES_LIST_REMATCH;
                            break;
                    }
                    break;
                default:
                    break;
            }

            // The rematch reuses the old game's language and is tagged with the "games_list"
            // source.
            CreateGameAgainstUserData data = CreateGameAgainstUserData.create(
                    opponentId,
                    gameCreateType,
                    game.getGameLanguage(),
                    "games_list");

            createGameNavigator.execute(data);
        }
    }

    /// Nudge functionality
    private void sendNudge() {
        // The callback is asked to run on the UI thread; on either outcome the adapter is told
        // this cell's data changed so it rebinds.
        try {
            nudgeManager.nudgeGame(viewModel.game.getGameId(), new AppModelCallback<Void>() {
                @Override
                public void onError(final AppModelErrorCode code, final String s) {
                    if (mAdapter != null) {
                        mAdapter.handleDataChange(W3GamePresenter.this);
                    }
                }

                @Override
                public void onComplete(final Void aVoid) {
                    // Set before the adapter is notified so the rebind sees the nudged state.
                    viewModel.nudged = true;
                    trackHelper.countFlowsGameslist("nudge_button", "clicked");
                    if (mAdapter != null) {
                        mAdapter.handleDataChange(W3GamePresenter.this);
                    }
                }
            }, ThreadMode.UI_THREAD);
        } catch (GameNotFoundException e) {
            // nudge failed.
        }

    }

    private void deleteGame() {
        // With no interactor attached, a delete tap does nothing.
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onGameCellDeleteClicked(this, viewModel.game.getGameId());
        }
    }
}
