/*
 * Drives one solo-series cell in the games list. The constructor starts
 * GetSoloSeriesYourMoveGameViewModelUseCase with modelSubscriber. Each non-null model it delivers
 * is kept in mGameViewModel, the cell is updated through updateCellSafe, and a "viewed" tracking
 * event is sent while the state manager reports isOnGL. The view holder reads that model back
 * through getGameViewModel and forwards taps to onCellClicked, which opens the active game or else
 * the progression screen and then records click tracking. Until the first model arrives the field
 * is null, so both paths check for it.
 */
package com.meldelix.wwf3.soloseries.ui.gameslist;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter$PositionType;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.usecase.GetSoloSeriesYourMoveGameViewModelUseCase;

import android.util.Log;

import rx.Subscriber;

@AutoFactory
public class W3SoloSeriesYourMoveGamePresenter extends RecyclerViewPresenter<Void> implements W3SoloSeriesYourMoveGameViewHolder.Presenter {
    private GetSoloSeriesYourMoveGameViewModelUseCase mViewModelUseCase;
    private W3SoloProgressionNavigator mProgressionNavigator;
    private GameNavigator mGameNavigator;
    private W3SoloSeriesManager mSoloSeriesManager;
    W3SoloProgressionTaxonomyHelper mTaxonomyHelper;
    private W3SoloSeriesEOSConfig mEosConfig;
    W3SoloSeriesYourMoveGameViewModel mGameViewModel;
    SoloSeriesStateManager mStateManager;

    /**
     * Created by a field initializer, so it already exists when the constructor hands it to the
     * use case.
     */
    Subscriber<W3SoloSeriesYourMoveGameViewModel> modelSubscriber = new Subscriber<W3SoloSeriesYourMoveGameViewModel>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged. mGameViewModel keeps its last value, which is null if no
            // model ever arrived.
            Log.e("W3SoloSeriesYourMoveGame", "Failed to load solo series game view model", e);
        }

        @Override
        public void onNext(W3SoloSeriesYourMoveGameViewModel model) {
            // A null model is dropped, and the previous one stays in place.
            if (model != null) {
                // The model is stored first, so the tracking call below and any read through
                // getGameViewModel see the new model.
                mGameViewModel = model;
                updateCellSafe();
                if (mStateManager.isOnGL()) {
                    mTaxonomyHelper.trackGamesListCell("viewed",
                                                       mGameViewModel.bypassAvailable2(),
                                                       mGameViewModel.payToPlayAmount2(),
                                                       mGameViewModel.isGameStarted2(),
                                                       mGameViewModel.isRetry2(),
                                                       mStateManager.getCurrentEventAndLevelString(),
                                                       mGameViewModel.numMovesLeft2());
                }
            }
        }
    };

    public W3SoloSeriesYourMoveGamePresenter(@Provided W3SoloProgressionNavigator progressionNavigator,
                                             @Provided GameNavigator gameNavigator,
                                             @Provided GetSoloSeriesYourMoveGameViewModelUseCase viewModelUseCase,
                                             @Provided W3SoloSeriesManager soloSeriesManager,
                                             @Provided W3SoloProgressionTaxonomyHelper taxonomyHelper,
                                             @Provided W3SoloSeriesEOSConfig eosConfig,
                                             @Provided SoloSeriesStateManager stateManager) {
        super(W3SoloSeriesYourMoveGameViewHolder.class);
        mViewModelUseCase = viewModelUseCase;
        mProgressionNavigator = progressionNavigator;
        mGameNavigator = gameNavigator;
        mSoloSeriesManager = soloSeriesManager;
        mTaxonomyHelper = taxonomyHelper;
        mEosConfig = eosConfig;
        mStateManager = stateManager;
        // This call runs last because onNext reads mStateManager and mTaxonomyHelper. If the use
        // case delivered a model before returning and those fields were still unset, onNext would
        // throw a NullPointerException.
        mViewModelUseCase.execute(null, modelSubscriber);
    }

    @Override
    public W3SoloSeriesYourMoveGameViewModel getGameViewModel() {
        return mGameViewModel;
    }

    @Override
    public boolean isLast() {
        // True only for the Bottom position. The view holder uses it to hide the divider under the
        // last cell.
        return getPositionType() == RecyclerViewPresenter$PositionType.Bottom;
    }

    @Override
    public int getIdentificationColor() {
        return R.color.gamelist_sidebar_soloseries;
    }

    @Override
    public void onCellClicked() {
        // A known active game id opens that game directly and enters the board with true. With no
        // model or no id, the progression navigator opens with a null argument.
        if (mGameViewModel != null && mGameViewModel.activeGameId() != null) {
            mGameNavigator.execute(mGameViewModel.activeGameId());
            mSoloSeriesManager.enterGameBoard(true);
        } else {
            mProgressionNavigator.execute(null);
        }

        // The && stops all tracking when no model is loaded. The surfacing event, with the slot
        // from getPositionInYourMove, is sent only when the "clicked" call returns true.
        if (mGameViewModel != null && mTaxonomyHelper.trackGamesListCell("clicked",
                                                                         mGameViewModel.bypassAvailable2(),
                                                                         mGameViewModel.payToPlayAmount2(),
                                                                         mGameViewModel.isGameStarted2(),
                                                                         mGameViewModel.isRetry2(),
                                                                         mStateManager.getCurrentEventAndLevelString(),
                                                                         mGameViewModel.numMovesLeft2())) {
            mTaxonomyHelper.trackGamesListCellSurfacing(true,
                                                        mEosConfig.getPositionInYourMove(),
                                                        mStateManager.getCurrentEventAndLevelString(),
                                                        mGameViewModel.activeGameId());
        }
    }
}
