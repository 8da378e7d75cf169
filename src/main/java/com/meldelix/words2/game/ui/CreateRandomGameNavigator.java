/*
 * Starts a random smart-match game after the player picks a gameplay language. execute first
 * checks the matchmaking cap and shows an OK dialog if it has been hit. Otherwise it registers
 * this object on the event bus for the language-selected and dialog-cancelled events and shows the
 * language grid. A selection reaches onCustomDialogPositiveButtonClicked, which rebuilds the
 * create type from its ordinal, adjusts it for the board mode, and asks the game create manager
 * for a random game. Success opens the game through the game navigator factory. Either event
 * removes both registrations, so each execute handles one dialog round.
 */
package com.meldelix.words2.game.ui;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.fastmode.domain.FastModeManager$FastModeException;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogDisplay;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
public class CreateRandomGameNavigator extends BaseNavigator<GameCreateType> implements EventBus.IEventHandlerWithArgs {

    @Inject
    public CreateRandomGameNavigator(Words2UXBaseActivity baseActivity, @Provided EventBus eventBus, @Provided Words2ZTrackHelper trackHelper,@Provided GameNavigatorFactory gameNavigatorFactory, @Named("is_tablet") @Provided boolean isTablet, @Provided GameCreateManager gameCreateManager, @Provided SmartMatchManager smartMatchManager){

        super(baseActivity);
        mEventBus = eventBus;
        mIsTablet = isTablet;
        mTrackHelper = trackHelper;
        mGameNavigationFactory = gameNavigatorFactory;
        mGameCreateManager = gameCreateManager;
        mSmartMatchManager = smartMatchManager;
    }


  Words2ZTrackHelper mTrackHelper;
  private EventBus mEventBus;
  final SmartMatchManager mSmartMatchManager;
  GameNavigatorFactory mGameNavigationFactory;
  private boolean mIsTablet;
  /**
   * Create type from the latest execute. The cancel handler reads it to decide whether to count a
   * FAB menu cancel.
   */
  GameCreateType mType;
  private final GameCreateManager mGameCreateManager;

  @Override
  public void execute(GameCreateType type) {
    mType = type;
    Words2UXBaseActivity activity = this.getActivity();
    if (activity != null) {
      // When the cap is hit, only the OK dialog appears, under request code 53. No language dialog
      // is shown and no event is registered, so neither handler will run.
      if (this.mSmartMatchManager.hasExceededMaxMatchmakingGames()) {
        String title = activity.getString(R.string.create_smart_match_max_reached_title);
        String text = activity.getString(R.string.create_smart_match_max_reached, new Object[]{Integer.valueOf(3)});
        String positive = activity.getString(R.string.common_dialog_ok);
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(activity, title, null, 0, text, positive, null);
        activity.showConfirmationDialog(53, 0, data, true);
      } else {
        // The confirmation dialog data is built but never shown.
        new BasicConfirmationDialogData(activity, activity.getString(R.string.dialog_smart_match_confirm_title), null, 0, activity.getString(R.string.dialog_smart_match_confirm_text), activity.getString(R.string.dialog_smart_match_confirm_ok), activity.getString(R.string.dialog_smart_match_confirm_cancel));
        // Request code 68 and the create type's ordinal become the event args. The selection
        // handler receives them back as args[0] and args[1].
        showGameplayLanguageSelectDialog(68, type.ordinal(), true, LocalizationGridDialog$DialogDisplay.SMART_MATCH);
      }


    }
  }

  @Override
  public void onEventDispatchedWithArgs(Event event, Object[] args) {
    Words2UXBaseActivity activity = this.getActivity();
    // A missing activity or any other event type skips game creation, but the registrations are
    // still removed at the end.
    if (activity != null && event instanceof LocalizationEvent) {
      LocalizationEvent locEvent = (LocalizationEvent) event;
      switch (event.getEventType()) {
        case LOC_LANGUAGE_SELECTED:

          // No enter animation is set and push_out_to_bottom is used for the exit, set before game
          // creation starts.
          activity.overridePendingTransition(0, R.anim.push_out_to_bottom);
          // The casts depend on the order registered in showGameplayLanguageSelectDialog, an
          // Integer and then a Long. Any other arg types would throw ClassCastException here.
          this.onCustomDialogPositiveButtonClicked(((Integer) args[0]).intValue(), ((Long) args[1]).longValue(), LocalizationManager.toLanguageCode(locEvent.language), locEvent.boardMode);
          break;
      }
    }

    this.unregisterEvents();
  }


  /**
   * Indexes GameCreateType.values() with the ordinal, so ordinal 2 gives the third declared
   * constant. An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException. The
   * request code is not read.
   */
  public void onCustomDialogPositiveButtonClicked(int requestCode, long createTypeOrdinal, String languageCode, GameBoardMode gameBoardMode) {
    GameCreateType createType = GameCreateType.values()[(int)createTypeOrdinal];
    // INVALID reports an exception and returns before any game is requested. FAST swaps the type
    // for the game center's fast-mode type. Every other board mode keeps the type unchanged.
    switch (gameBoardMode) {
      case INVALID:
        Words2Application.getInstance().caughtException(new FastModeManager$FastModeException("Attempted to create an Invalid game"));
        return;
      case FAST:
        createType = Words2Application.getInstance().getGameCenter().getFastModeType(createType);
    }

    // Both callback paths fetch the activity again when creation finishes and do nothing if it is
    // null by then.
    AppModelCallback<Game> callback = new AppModelCallback<Game>() {
      @Override
      public void onComplete(Game game) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
          // The factory expects the wwf3 activity type, so the cast throws ClassCastException if
          // the activity is not one.
          mGameNavigationFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) activity).execute(Long.valueOf(game.getGameId()));
        }
      }

      @Override
      public void onError(AppModelErrorCode errorCode, String errorMessage) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
          activity.handleCreateGameErrorPopups(errorCode, errorMessage);
        }
      }
    };
    // The language code picked in the dialog is turned into a GameLanguage for the new game.
    this.mGameCreateManager.createRandomGame(callback, createType, (String)null, GameLanguage.fromLanguageCode(languageCode));
    return;
  }

  @Override
  public void onEventDispatched(Event event) {
    // Only the cancel event is handled here. The cancel is counted as a smart_match FAB menu
    // result only for the two FAB create types, and the registrations are removed in every cancel
    // case.
    if (event.getEventType() == Event.Type.LOCALIZATION_DIALOG_CANCELLED) {
      if (this.mType == GameCreateType.FABSmartMatchButton || this.mType == GameCreateType.FastFABSmartMatchButton) {
          this.mTrackHelper.countFlowsFABMenuClickResult("cancel", "smart_match");
      }
      this.unregisterEvents();
    }
  }

  private void unregisterEvents() {
    // Both types are removed, so neither a later selection nor a later cancel reaches this
    // navigator until execute registers it again.
    this.mEventBus.deregisterEvent(Event.Type.LOCALIZATION_DIALOG_CANCELLED, this);
    this.mEventBus.deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
  }

  /**
   * Registers for both events before the grid is shown, so events from this dialog find the
   * handler. The tooltip flag comes from the fast-mode manager's default-to-fast-play setting.
   * Nothing happens without an activity.
   */
  protected void showGameplayLanguageSelectDialog(int requestCode, long eventArg, boolean isLocalizationEvent, LocalizationGridDialog$DialogDisplay displayType) {
    Words2UXBaseActivity activity = this.getActivity();
    if (activity != null) {
      boolean showTooltip = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
      EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, new Object[]{Integer.valueOf(requestCode), Long.valueOf(eventArg)});
      EventBus.getInstance().registerEvent(Event.Type.LOCALIZATION_DIALOG_CANCELLED, this);
      LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();
      localizationGridDialog.onLanguageGridShow(activity, LocalizationGridDialog$DialogExperience.SMART_MATCH, null, LocalizationEvent.Subtype.SMART_MATCH, showTooltip);
    }
  }


}
