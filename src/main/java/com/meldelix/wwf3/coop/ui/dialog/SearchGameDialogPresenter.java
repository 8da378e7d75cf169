/*
 * Looks up the player's co-op game as soon as the dialog shows, then either joins at once or
 * reveals the inherited rejoin prompt. onShow subscribes to SearchCoopGameUseCase. A party result
 * goes to handleGameJoin, which saves it in mCoopParty for startCoopGame. An error goes to
 * handleGameJoinFailure, which closes the dialog and opens an error or feature-disabled dialog.
 * onClose cancels the subscription, and the positive button records the choice, closes the dialog,
 * then navigates into the saved party.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wwf3.coop.data.models.messages.CoopExceptionMessage$ErrorType;
import android.app.Activity;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.models.messages.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;
import com.meldelix.wwf3.coop.ui.CoopGameNavigatorFactory;

import javax.inject.Inject;

import rx.Subscription;

@AutoFactory
public class SearchGameDialogPresenter extends CoopRejoinGameDialogPresenter {
    private final CoopGameNavigatorFactory mJoinCoopGameNavigatorFactory;
    private final CoopErrorDialogNavigatorFactory mCoopErrorDialogNavigatorFactory;
    private final CoopFeatureDisabledDialogNavigatorFactory mCoopFeatureDisabledDialogNavigatorFactory;
    private final SearchCoopGameUseCase mSearchCoopGameUseCase;
    private final ExceptionLogger mExceptionLogger;
    private final CoopUtils mCoopUtils;
    /**
     * Written by handleGameJoin and read by startCoopGame, including later from the positive
     * button, so it holds the last party received.
     */
    private CoopParty mCoopParty;

    private Subscription mSearchGamePartySubscription;

    @Inject
    public SearchGameDialogPresenter(@Provided CoopTaxonomyHelper coopTaxonomyHelper,
                                     @Provided CoopGameNavigatorFactory joinCoopGameNavigatorFactory,
                                     @Provided CoopErrorDialogNavigatorFactory coopErrorDialogNavigatorFactory,
                                     @Provided CoopFeatureDisabledDialogNavigatorFactory coopFeatureDisabledDialogNavigatorFactory,
                                     @Provided SearchCoopGameUseCase searchCoopGameUseCase,
                                     @Provided ExceptionLogger exceptionLogger,
                                     @Provided CoopEOSConfig coopEOSConfig,
                                     @Provided CoopUtils coopUtils) {
        
        super(coopTaxonomyHelper, coopEOSConfig);
        setAutoDismissWhenOffline(true);

        mJoinCoopGameNavigatorFactory = joinCoopGameNavigatorFactory;
        mCoopErrorDialogNavigatorFactory = coopErrorDialogNavigatorFactory;
        mCoopFeatureDisabledDialogNavigatorFactory = coopFeatureDisabledDialogNavigatorFactory;
        mSearchCoopGameUseCase = searchCoopGameUseCase;
        mExceptionLogger = exceptionLogger;
        mCoopUtils = coopUtils;
    }
    
    @Override
    public void onShow() {
        // The subscription is kept so onClose can cancel it. Each emitted message is cast to
        // CoopPartyMessage. Every error is wrapped as UNABLE_TO_JOIN_MATCH, so this path never
        // reaches the SERVICE_UNAVAILABLE branch of handleGameJoinFailure.
        mSearchGamePartySubscription = mSearchCoopGameUseCase.execute(null,
                responseMessage -> handleGameJoin(((CoopPartyMessage)responseMessage).party()),
                throwable -> handleGameJoinFailure(new CoopExceptionMessage(CoopExceptionMessage$ErrorType.UNABLE_TO_JOIN_MATCH, throwable)));
    }

    @Override
    public void onClose() {
        // The isUnsubscribed check avoids cancelling a subscription that has already ended; the
        // field is null if onShow never ran.
        if (mSearchGamePartySubscription != null && !mSearchGamePartySubscription.isUnsubscribed()) {
            mSearchGamePartySubscription.unsubscribe();
        }
    }

    @Override
    protected void onPositiveButtonClicked() {
        // The base handler records "rejoin" and closes the dialog first; navigation then uses the
        // party saved by handleGameJoin.
        super.onPositiveButtonClicked();
        startCoopGame();
    }

    void handleGameJoin(CoopParty party) {
        mCoopParty = party;

        // Three cases, traced: an IN_PROGRESS party where areTeamScoresZero is false reveals the
        // prompt; one where it is true starts the game; a COMPLETE party reveals the prompt. A
        // state not listed changes nothing. This relies on mDialogView having been built by
        // buildDialogView.
        switch (party.gameState()) {
            case IN_PROGRESS:
                if (!mCoopUtils.areTeamScoresZero(party)) {
                    mDialogView.setDialogVisibility(View.VISIBLE);
                    break;
                }
                // No points scored yet: join directly like a game still searching for players
            case SEARCHING_FOR_PLAYERS:
                startCoopGame();
                break;
            case COMPLETE:
                mDialogView.setDialogVisibility(View.VISIBLE);
                break;
        }
    }

    void startCoopGame() {
        // Without an Activity there is nothing to navigate from, so the call is skipped. The
        // Activity must be a Words2UXBaseActivity for the cast to succeed.
        if (getActivity() != null) {
            mJoinCoopGameNavigatorFactory.create((Words2UXBaseActivity) getActivity())
                    .execute(mCoopParty);
        }
    }

    void handleGameJoinFailure(CoopExceptionMessage coopPartyMessage) {
        // Read before close() so the dialogs below open with the Activity reference held when the
        // failure arrived.
        Activity activity = getActivity();
        close();
        mExceptionLogger.caughtException(coopPartyMessage.getCause());

        if (activity != null) {
            // Any error type other than the two listed is logged but opens no further dialog.
            switch(coopPartyMessage.getErrorType()) {
                case SERVICE_UNAVAILABLE:
                    mCoopFeatureDisabledDialogNavigatorFactory.create((Words2UXBaseActivity) activity).execute(null);
                    break;
                case UNABLE_TO_JOIN_MATCH:
                    mCoopErrorDialogNavigatorFactory.create((Words2UXBaseActivity) activity).execute(coopPartyMessage.getMessage());
                    break;
            }
        }
    }
}
