/*
 * Backs one games-list cell for a solo series game that is waiting on the other side. The
 * constructor asks the use case for a view model, and each non-null model is stored. The cell is
 * then refreshed through updateCellSafe() and a countdown heartbeat is started, each tick of which
 * calls updateCellSafe() again. Visibility callbacks stop and restart that heartbeat. The view
 * holder reads the stored model and timeLeft() when it binds, and its taps come back here to
 * navigate, open the bypass dialog and send tracking events.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.content.DialogInterface;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter$PositionType;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.GetSoloSeriesTheirMoveGameViewModelUseCase;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

@AutoFactory
public class W3SoloSeriesTheirMoveGamePresenter extends RecyclerViewPresenter<Void> implements W3SoloSeriesTheirMoveGameViewHolder.Presenter {
    /**
     * Built once, from the first view model's botUserId2(), and reused by every later start;
     * heartbeatSubscription is non-null only while ticks are being received.
     */
    private Observable<Long> heartbeat;
    private Subscription heartbeatSubscription;

    /** fields needed to generate content */
    private W3SoloSeriesTheirMoveGameViewModel gameViewModel;

    //injected dependencies
    ServerTimeProvider serverTimeProvider;
    private GetSoloSeriesTheirMoveGameViewModelUseCase viewModelUseCase;
    private W3SoloSeriesNavigator navigator;
    private SoloSeriesBypassDialogNavigator bypassDialogNavigator;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private W3SoloSeriesEOSConfig eosConfig;

    private SoloSeriesUIStateManager uiStateManager;

    private SoloSeriesStateManager mStateManager;
    private EventBus mEventBus;

    public W3SoloSeriesTheirMoveGamePresenter(@Provided ServerTimeProvider serverTimeProvider,
                                              @Provided GetSoloSeriesTheirMoveGameViewModelUseCase viewModelUseCase,
                                              @Provided W3SoloSeriesNavigator navigator,
                                              @Provided SoloSeriesBypassDialogNavigator bypassDialogNavigator,
                                              @Provided W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                              @Provided W3SoloSeriesEOSConfig eosConfig,
                                              @Provided SoloSeriesUIStateManager uiStateManager,
                                              @Provided SoloSeriesStateManager stateManager,
                                              @Provided EventBus eventBus) {
        // Hands the base class the view holder type this presenter drives.
        super(W3SoloSeriesTheirMoveGameViewHolder.class);

        this.serverTimeProvider = serverTimeProvider;
        this.viewModelUseCase = viewModelUseCase;
        this.navigator = navigator;
        this.bypassDialogNavigator = bypassDialogNavigator;
        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        this.uiStateManager = uiStateManager;
        this.mStateManager = stateManager;
        this.mEventBus = eventBus;
        // Java runs field initializers right after super() returns, so modelSubscriber, though
        // declared below, is already set when it is passed here.
        this.viewModelUseCase.execute(null, modelSubscriber);
    }

    /** receives the game view model and updates the cell */
    Subscriber<W3SoloSeriesTheirMoveGameViewModel> modelSubscriber = new Subscriber<W3SoloSeriesTheirMoveGameViewModel>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(W3SoloSeriesTheirMoveGameViewModel viewModel) {
            // A null model is ignored, so the earlier model and its heartbeat stay as they were.
            if (viewModel != null) {
                gameViewModel = viewModel;
                updateCellSafe();
                startHeartbeat();

                // Because && short-circuits, trackGamesListCell is not called at all when isOnGL()
                // is false. The coin event further needs the tracker to return true, the game to
                // be started and levelIndex2() above 0; for example, levelIndex2() of 0 sends no
                // coin event.
                if (mStateManager.isOnGL() && taxonomyHelper.trackGamesListCell("viewed", gameViewModel.isGameStarted2(), gameViewModel.levelIndex2(),
                        gameViewModel.bypassAvailable2(), gameViewModel.isRetry2(),
                        mStateManager.getCurrentEventAndLevelString(gameViewModel.playerScore2()), 0)) {
                    if (gameViewModel.isGameStarted2() && gameViewModel.levelIndex2() > 0) {
                        taxonomyHelper.trackGamesListCellCoins("view", gameViewModel.levelIndex2(),
                                gameViewModel.isRetry2(), mStateManager.getCurrentEventAndLevelString(gameViewModel.playerScore2()));
                    }
                }
            }
        }
    };

    /**
     * Does nothing until a model has arrived, so onBecameVisible before then has no effect; the
     * first onNext starts the ticks instead.
     */
    private void startHeartbeat() {
        if (gameViewModel == null) {
            return;
        }

        if (heartbeat == null) {
            heartbeat = uiStateManager.createCountdownHeartbeat(gameViewModel.botUserId2());
        }

        // Unsubscribing first keeps at most one live subscription; otherwise each restart would
        // add another subscriber and multiply the refreshes.
        stopHeartbeat();
        heartbeatSubscription = heartbeat.subscribe(this::onHeartbeat);
    }

    private void onHeartbeat(@SuppressWarnings("UnusedParameters") Long aLong) {
        updateCellSafe();
    }

    private void stopHeartbeat() {
        if (heartbeatSubscription != null) {
            heartbeatSubscription.unsubscribe();
            heartbeatSubscription = null;
        }
    }

    @Override
    public void onHidden() {
        stopHeartbeat();
    }

    @Override
    public void onBecameVisible() {
        startHeartbeat();
    }

    @Override
    public W3SoloSeriesTheirMoveGameViewModel getGameViewModel() {
        return gameViewModel;
    }

    @Override
    public boolean isLast() {
        return getPositionType() == RecyclerViewPresenter$PositionType.Bottom;
    }

    @Override
    public long timeLeft() {
        // Clamped at zero: with botUserId2() 5000 and adjusted time 3000 the result is 2000, and
        // with adjusted time 6000 it is 0, which the view holder uses to hide the pay-to-play
        // button.
        return Math.max(0, gameViewModel.botUserId2() - serverTimeProvider.getClientServerAdjustedTime());
    }

    @Override
    public void onCellClicked() {
        navigator.execute(null);
        // Tracks the tap with the their-move position from eosConfig and the event and level
        // string for playerScore2().
        taxonomyHelper.trackGamesListCellSurfacing("their_move", eosConfig.getPositionInTheirMove(), mStateManager.getCurrentEventAndLevelString(gameViewModel.playerScore2()), null);
    }

    @Override
    public void onPayToPlayButtonClicked() {
        // The dialog receives playerScore2() as its level index, and cancelling it routes to
        // onBypassDialogCancelled.
        bypassDialogNavigator.execute(SoloSeriesBypassDialogNavigator.Data.builder()
                .onCancelListener(this::onBypassDialogCancelled)
                .levelIndex(gameViewModel.playerScore2())
                .build());

        // bypass click
        if (taxonomyHelper.trackGamesListCell("clicked", gameViewModel.isGameStarted2(), gameViewModel.levelIndex2(),
                gameViewModel.bypassAvailable2(), gameViewModel.isRetry2(),
                mStateManager.getCurrentEventAndLevelString(gameViewModel.playerScore2()), 0)) {
            // Unlike the viewed path, there is no isOnGL() or game-started check here; only the
            // tracker's result and levelIndex2() above 0 gate the coin event.
            if (gameViewModel.levelIndex2() > 0) {
                taxonomyHelper.trackGamesListCellCoins("click", gameViewModel.levelIndex2(),
                        gameViewModel.isRetry2(), mStateManager.getCurrentEventAndLevelString(gameViewModel.playerScore2()));
            }
        }
    }

    private void onBypassDialogCancelled(@SuppressWarnings("UnusedParameters") DialogInterface dialog) {
        // With no event bus, a cancel is dropped silently.
        if (mEventBus != null) {
            mEventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_BYPASS_DIALOG_CANCELLED));
        }
    }

    @Override
    public int getIdentificationColor() {
        // The same color resource the view holder paints on the cell's sidebar.
        return R.color.gamelist_sidebar_soloseries;
    }
}
