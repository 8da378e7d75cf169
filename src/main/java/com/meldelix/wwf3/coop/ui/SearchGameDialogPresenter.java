/*
 * Extends the rejoin dialog with a search for the player's co-op game. When shown, it subscribes
 * to SearchCoopGameUseCase for its game type, and each party result decides whether to reveal the
 * dialog or open the game directly. A completed game, or one in progress whose team scores are not
 * all zero, shows the dialog; a party still searching for players, or one in progress with zero
 * scores, opens the game through the navigator. A search error closes the dialog, logs the cause
 * and routes to an error dialog. The subscription is dropped on close, and mCoopParty keeps the
 * latest party for the rejoin button.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogNavigatorFactory;
import com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogNavigator;
import com.meldelix.wwf3.coop.ui.dialog.CoopFeatureDisabledDialogNavigatorFactory;
import android.app.Activity;
import android.view.View;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopExceptionMessage$ErrorType;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;

import javax.inject.Inject;

import rx.Subscription;

/**
 * A dialog to prompt a user to search for or rejoin an existing Coop game.
 */
public class SearchGameDialogPresenter extends CoopRejoinGameDialogPresenter {
  private final CoopGameNavigatorFactory mCoopGameNavigatorFactory;
  private final CoopErrorDialogNavigatorFactory mCoopErrorDialogNavigatorFactory;
  private final CoopFeatureDisabledDialogNavigatorFactory mCoopFeatureDisabledDialogNavigatorFactory;
  private final SearchCoopGameUseCase mSearchCoopGameUseCase;
  private final ExceptionLogger mExceptionLogger;
  /**
   * Kept here as well because the parent's own CoopUtils field is private.
   */
  private final CoopUtils mCoopUtils;
  private Subscription mSearchGamePartySubscription;
  private final RNHelper mRNHelper;
  private static final String RN_EVENT_QUICK_PLAY_DUEL_REJOIN_DIALOG_SHOWN = "quickPlayDuelRejoinDialogShown";
  private CoopParty mCoopParty;

  @Inject
  public SearchGameDialogPresenter(CoopTaxonomyHelper coopTaxonomyHelper,
                                   CoopGameNavigatorFactory coopGameNavigatorFactory,
                                   CoopErrorDialogNavigatorFactory errorDialogNavigatorFactory,
                                   CoopFeatureDisabledDialogNavigatorFactory coopFeatureDisabledDialogNavigatorFactory,
                                   SearchCoopGameUseCase searchCoopGameUseCase,
                                   ExceptionLogger exceptionLogger,
                                   CoopEOSConfig coopEOSConfig,
                                   CoopUtils coopUtils,
                                   RNHelper rnHelper,
                                   CoopGameType gameType) {
    super(coopTaxonomyHelper, coopEOSConfig, gameType, coopUtils);
    mRNHelper = rnHelper;
    // Asks the base presenter to dismiss this dialog automatically when the device is offline.
    setAutoDismissWhenOffline(true);
    mCoopGameNavigatorFactory = coopGameNavigatorFactory;
    mCoopErrorDialogNavigatorFactory = errorDialogNavigatorFactory;
    mCoopFeatureDisabledDialogNavigatorFactory = coopFeatureDisabledDialogNavigatorFactory;
    mSearchCoopGameUseCase = searchCoopGameUseCase;
    mExceptionLogger = exceptionLogger;
    mCoopUtils = coopUtils;
  }

  @Override
  public void onShow() {
    // The React Native event is sent only for LIGHTNING_DUEL_QUICKPLAY, before the search starts.
    if (mCoopGameType == CoopGameType.LIGHTNING_DUEL_QUICKPLAY) {
      mRNHelper.sendEvent(RN_EVENT_QUICK_PLAY_DUEL_REJOIN_DIALOG_SHOWN, null);
    }
    // The success callback casts every message to CoopPartyMessage, so this use case must emit
    // only that type here; every error is wrapped as UNABLE_TO_JOIN_MATCH, which leads to the
    // generic error dialog.
    mSearchGamePartySubscription = mSearchCoopGameUseCase.execute(mCoopGameType,
        message -> handleGameJoin(((CoopPartyMessage) message).party()),
        throwable -> handleGameJoinFailure(new CoopExceptionMessage(CoopExceptionMessage$ErrorType.UNABLE_TO_JOIN_MATCH, throwable)));
  }

  @Override
  public void onClose() {
    // Guards against close arriving before onShow subscribed, when the field is null, and against
    // unsubscribing twice.
    if (mSearchGamePartySubscription != null && !mSearchGamePartySubscription.isUnsubscribed()) {
      mSearchGamePartySubscription.unsubscribe();
    }
  }

  @Override
  protected void onPositiveButtonClicked() {
    super.onPositiveButtonClicked();
    // The parent logs the rejoin and closes first, then navigation uses the party stored by
    // handleGameJoin; if no result has arrived yet, mCoopParty is still null and is passed on as
    // null.
    startCoopGame();
  }

  void handleGameJoin(CoopParty party) {
    // Stored before branching so a later rejoin press opens this same party.
    mCoopParty = party;

    switch (party.gameState()) {
      case COMPLETE:
        mDialogView.setDialogVisibility(View.VISIBLE);
        break;

      case IN_PROGRESS:
        // If we have a game in progress and either local or remote score is > 0 we can show the dialog.
        if (!mCoopUtils.areTeamScoresZero(party)) {
          mDialogView.setDialogVisibility(View.VISIBLE);
          break;
        }
        // Both scores are zero: fall through and start the game directly.

      case SEARCHING_FOR_PLAYERS:
        startCoopGame();
        break;

      // Any other state leaves the dialog untouched.
      default:
        break;
    }
  }

  void startCoopGame() {
    // Navigation is skipped when there is no current Activity, and the cast requires that Activity
    // to be a Words2UXBaseActivity.
    if (null != getActivity()) {
      mCoopGameNavigatorFactory.create((Words2UXBaseActivity)getActivity()).execute(mCoopParty);
    }
  }

  void handleGameJoinFailure(CoopExceptionMessage coopExceptionMessage) {
    // The Activity is read before close(), and the exception is logged before the null check, so
    // the cause is recorded even when no follow-up dialog can be shown.
    Activity activity = getActivity();

    close();
    mExceptionLogger.caughtException(coopExceptionMessage.getCause());

    if (activity == null) {
      return;
    }

    // Error types other than these two end after close and logging, with no follow-up dialog.
    switch (coopExceptionMessage.getErrorType()) {
      case SERVICE_UNAVAILABLE:
        mCoopFeatureDisabledDialogNavigatorFactory.create((Words2UXBaseActivity) activity)
            .execute(mCoopGameType);
        break;
      case UNABLE_TO_JOIN_MATCH:
        // The error dialog gets the exception message, the game type and the fixed reason
        // create_game_fail.
        mCoopErrorDialogNavigatorFactory.create((Words2UXBaseActivity) activity)
            .execute(CoopErrorDialogNavigator.CoopErrorDialogNavigatorData.builder()
                .errorMessage(coopExceptionMessage.getMessage())
                .coopGameType(mCoopGameType)
                .reason("create_game_fail").build());
        break;
      default:
        break;
    }
  }
}
