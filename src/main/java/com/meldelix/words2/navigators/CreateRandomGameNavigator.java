/*
 * Runs the smart-match game creation flow: it checks the matchmaking limit, shows a language grid,
 * then asks the game center to create a random game and routes the result. execute stores the
 * create type and either shows a limit dialog or calls showGameplayLanguageSelectDialog, which
 * subscribes this object to the language-selected and dialog-dismissed events before opening the
 * grid. The language event arrives in onEventDispatchedWithArgs with the dialog id and create-type
 * ordinal given at registration, and is passed on to onCustomDialogPositiveButtonClicked.
 * Dismissal, handled in onEventDispatched, removes both subscriptions. The createType field ties
 * the steps together and decides which analytics call runs.
 */
package com.meldelix.words2.navigators;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.fastmode.domain.FastModeManager$FastModeException;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogDisplay;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

@AutoFactory
public class CreateRandomGameNavigator extends BaseNavigator<Game.CreateType> implements EventBus.IEventHandlerWithArgs {
    private EventBus eventBus;
    private boolean isTablet;
    Words2GameCenter gameCenter;
    /**
     * Set by execute and read later by the creation callback and the dismissal handler, so it must
     * be set before the grid is shown. A second execute on the same instance overwrites it.
     */
    Game.CreateType createType;

    Words2ZTrackHelper trackHelper;
    GameNavigatorFactory gameNavigatorFactory;

    /**
     * The constructor only stores dependencies; no event subscription happens until
     * showGameplayLanguageSelectDialog runs.
     */
    @Inject
    public CreateRandomGameNavigator(Words2UXBaseActivity activity,
                                  @Provided Words2GameCenter gameCenter,
                                  @Provided com.meldelix.toybox.EventBus.EventBus eventBus,
                                  @Provided Words2ZTrackHelper trackHelper,
                                  @Provided GameNavigatorFactory gameNavigatorFactory,
                                  @Named("is_tablet") @Provided boolean isTablet)
    {
        super(activity);
        // The one bus instance is the words2 EventBus, on which the language dialog posts its LocalizationEvent.
        this.eventBus = (EventBus) eventBus;
        this.isTablet = isTablet;
        this.gameCenter = gameCenter;
        this.trackHelper = trackHelper;
        this.gameNavigatorFactory = gameNavigatorFactory;
    }

    @Override
    public void execute(Game.CreateType createType) {
        this.createType = createType;

        Words2UXBaseActivity activity = getActivity();

        if (activity != null) {
            // When the limit is reached, the flow ends at the limit dialog: no events are
            // registered and no grid is shown.
            if (com.meldelix.words2.W2ComponentProvider.get().provideSmartMatchManager().hasExceededMaxMatchmakingGames()) {
                activity.showConfirmationDialog(53, 0,
                        new BasicConfirmationDialogData(activity, activity.getString(R.string.create_smart_match_max_reached_title), null, 0,
                                activity.getString(R.string.create_smart_match_max_reached, 3),
                                activity.getString(R.string.common_dialog_ok), null), true);
            }
            else
            {
                BasicConfirmationDialogData dialog = new BasicConfirmationDialogData(activity,
                        activity.getString(R.string.dialog_smart_match_confirm_title), null, 0, activity.getString(R.string.dialog_smart_match_confirm_text),
                        activity.getString(R.string.dialog_smart_match_confirm_ok), activity.getString(R.string.dialog_smart_match_confirm_cancel));
                // The create type travels as its ordinal in the registration args and is rebuilt
                // from it in onCustomDialogPositiveButtonClicked. For example, ordinal 2 is sent
                // as 2L, and Game.CreateType.values()[2] restores the same constant.
                showGameplayLanguageSelectDialog(68, createType.ordinal(), true, LocalizationGridDialog$DialogDisplay.VS_SMARTMATCH);
            }
        }
    }

    // Shows the language grid and listens for the selected language or the dialog being dismissed
    protected void showGameplayLanguageSelectDialog(
            int dialogId,
            long extraIndexData,
            boolean vsSmartMatch,
            LocalizationGridDialog$DialogDisplay gridDisplay)
    {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            boolean shouldFastPlay;
            // shouldFastPlay simply mirrors the fast-mode manager's flag and is handed to the
            // grid.
            if (Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn()) {
                shouldFastPlay = true;
            } else {
                shouldFastPlay = false;
            }

            // Both registrations happen before the grid opens, so events posted while it is
            // showing reach this object. dialogId and extraIndexData are stored with the
            // subscription and come back as args.
            EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, dialogId, extraIndexData);
            EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);

            LocalizationGridDialog dialog = new LocalizationGridDialog();
            // The grid is set up for the smart-match experience with the create-game localization
            // subtype.
            dialog.onLanguageGridShow(activity,
                    LocalizationGridDialog$DialogExperience.SMART_MATCH,
                    null,
                    LocalizationEvent.Subtype.SmartMatch_CreateGame,
                    shouldFastPlay);
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args) {
        Words2UXBaseActivity activity = getActivity();
        // Events that arrive after the activity is gone, or that are not a LocalizationEvent, are
        // ignored.
        if (activity != null && event instanceof LocalizationEvent) {
            LocalizationEvent languageEvent = (LocalizationEvent) event;
            switch (event.getEventType()) {
                case LOC_LANGUAGE_SELECTED:
                    // In Android's overridePendingTransition, 0 means no enter animation, and the
                    // exit uses push_out_to_bottom.
                    activity.overridePendingTransition(0, R.anim.push_out_to_bottom);
                    // The casts rely on args holding the boxed int dialogId and the boxed long
                    // extraIndexData from registration, in that order. The chosen language is
                    // converted to a code string for game creation.
                    onCustomDialogPositiveButtonClicked((Integer) args[0], (Long) args[1], LocalizationManager.toLanguageCode(languageEvent.language), languageEvent.boardMode);
                    break;
            }
        }
    }

    public void onCustomDialogPositiveButtonClicked(int dialogId, long extraData, String languageCode, com.meldelix.words2.game.data.GameBoardMode gameBoardMode) {
        // Rebuilds the create type from its ordinal; an ordinal outside the enum's range would
        // throw ArrayIndexOutOfBoundsException.
        Game.CreateType createGameId = Game.CreateType.values()[(int) extraData];

        // A null gameBoardMode throws NullPointerException at this switch.
        switch (gameBoardMode){
            // An INVALID board mode is reported through caughtException, and no game is created.
            case INVALID:
                Words2Application.getInstance().caughtException(new FastModeManager$FastModeException("Attempted to create an Invalid game"));
                break;
            // FAST swaps in the game center's fast-mode variant of the create type. Having no
            // break, it then falls through to the shared creation call.
            case FAST:
                createGameId = gameCenter.getFastModeType(createGameId);
            default:
                // Every mode except INVALID reaches this call, and the language code is turned
                // into a Game.GameLanguage for the request.
                gameCenter.createRandomGame(new AppModelCallback<Game>() {
                    @Override
                    public void onComplete(Game game) {
                        // The activity is fetched again when the result arrives, since it may have
                        // gone away while the request ran; if there is none, the result is
                        // dropped.
                        final Words2UXBaseActivity activity = getActivity();
                        if (activity != null) {
                            // A game still in matchmaking is only recorded as in flight. The game
                            // screen opens only for a game that is not in matchmaking.
                            if(game.isMatchMaking()) {
                                // Add our game to the in-flight list
                                gameCenter.addGameInMatching(game.getGameId());
                            }
                            else
                            {
                                // Only the two floating-button create types log a FAB result;
                                // every other type logs a create-game flow with the new game id.
                                // Both paths then open the same game screen.
                                if((createType == Game.CreateType.FABSmartMatchButton || createType == Game.CreateType.FastFABSmartMatchButton))
                                {
                                    trackHelper.countFlowsFABMenuClickResult("playnow", "smart_match");
                                    // The cast assumes the activity is also the wwf3
                                    // Words2UXBaseActivity type; if it is not, a
                                    // ClassCastException is thrown.
                                    gameNavigatorFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) activity).execute(game.getGameId());
                                }
                                else
                                {
                                    trackHelper.countFlowsCreateGame("smart_match", "ready_dialog", "play_now", null, null, String.valueOf(game.getGameId()));
                                    gameNavigatorFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) activity).execute(game.getGameId());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        final Words2UXBaseActivity activity = getActivity();
                        if (activity != null) {
                            // A failure shows the server's message in an error dialog with id 53,
                            // the same title and id as the fallback case in
                            // CreateGameErrorDialogNavigator.
                            activity.showConfirmationDialog(53, 0,
                                    new BasicConfirmationDialogData(activity, activity.getString(R.string.dialog_error), null, 0, errorMessage,
                                            activity.getString(R.string.common_dialog_ok), null), true);
                        }
                    }
                }, createGameId, null, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(languageCode));
                break;

        }

    }

    @Override
    public void onEventDispatched(Event event) {
        // This is the only place in the class that removes its subscriptions, so both event types
        // are dropped together here. A cancel is logged only for the floating-button create types.
        if (event.getEventType() == Event.Type.DIALOG_DISMISSED) {
            if(createType == Game.CreateType.FABSmartMatchButton || createType == Game.CreateType.FastFABSmartMatchButton) {
                trackHelper.countFlowsFABMenuClickResult("cancel", "smart_match");
            }
            eventBus.deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
            eventBus.deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
        }
    }


}
