/*
 * Shows a language-selection grid before a game against another user starts, then turns the choice
 * into a game-creation request. execute stores the request in dialogData, registers this object on
 * the shared EventBus for the language-selected and dialog-dismissed events, and opens the grid.
 * Both handlers read dialogData later, so execute must run before either event arrives. Whichever
 * event is handled first removes both registrations, so each execute call leads to at most one
 * creation or one cancel count. A selection passes a CreateGameAgainstUserData to a navigator
 * built by navigatorFactory, and both outcomes add an analytics count when the source is
 * "fab_menu".
 */
package com.meldelix.words2.navigators;




import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;

import javax.inject.Inject;

@AutoFactory
public class CreateGameAgainstUserDialogNavigator extends BaseNavigator<CreateGameAgainstUserDialogData> implements EventBus.IEventHandler, EventBus.IEventHandlerWithArgs
{
    private Words2UserCenter userCenter;
    private GameCenter gameCenter;
    private CreateGameAgainstUserNavigatorFactory navigatorFactory;
    /**
     * Request from the latest execute call. The event handlers read its create type, source and
     * dialog type, so it must be set before they fire, and each new execute call replaces it.
     */
    private CreateGameAgainstUserDialogData dialogData;

    @Inject
    public CreateGameAgainstUserDialogNavigator ( Words2UXBaseActivity activity,
                                                  @Provided CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory,
                                                  @Provided Words2UserCenter userCenter,
                                                  @Provided GameCenter gameCenter)
    {
        super(activity);

        this.userCenter = userCenter;
        this.gameCenter = gameCenter;
        this.navigatorFactory = createGameAgainstUserNavigatorFactory;
    }

    @Override
    public void execute(final CreateGameAgainstUserDialogData data)
    {
        Words2UXBaseActivity activity = getActivity();
        // With no activity, nothing is stored, registered or shown.
        if(activity != null)
        {
            dialogData = data;
            try
            {
                // When the target is the signed-in user, nothing is registered and no grid
                // appears.
                if (data.user().getUserId() != userCenter.getUserId()) {
                    LocalizationGridDialog localizationGridDialog = new LocalizationGridDialog();
                    // Registration comes before the grid is shown, so a selection made at once is
                    // not missed. The user goes in as the first extra argument, and the handler
                    // expects that User in args[0].
                    EventBus.getInstance().registerEventWithArgs(Event.Type.LOC_LANGUAGE_SELECTED, this, data.user(), data.dialogType());
                    EventBus.getInstance().registerEvent(Event.Type.DIALOG_DISMISSED, this);
                    localizationGridDialog.onLanguageGridShow(activity,
                            LocalizationGridDialog$DialogExperience.CREATE_GAME,
                            data.user(),
                            data.subtype(),
                            false);
                }
            }
            catch(UserNotFoundException e)
            {
                // A UserNotFoundException raised in the block is reported through the
                // application's caughtException and is not rethrown.
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    @Override
    public void onEventDispatchedWithArgs(Event event, Object[] args)
    {
        // Only a LocalizationEvent carries the chosen subtype, board mode and language, so any
        // other event is ignored.
        if(event instanceof LocalizationEvent)
        {
            LocalizationEvent lEvent = (LocalizationEvent)event;

            switch (event.getEventType())
            {
                case LOC_LANGUAGE_SELECTED:
                    // Both registrations are dropped first, so a later dismiss event no longer
                    // reaches onEventDispatched for this flow and cannot add a cancel count.
                    EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                    EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);

                    switch(lEvent.subtype)
                    {
                        // Only these four subtypes create a game. Any other subtype just ends the
                        // listening.
                        case Profile_CreateGame:
                        case DeepLink_CreateGame:
                        case Versus_CreateGame:
                        case Leaderboard_CreateGame:
                            GameCreateType createGameType = dialogData.createType();

                            // In FAST board mode the create type becomes the value getFastModeType
                            // returns for the dialog's type; otherwise the dialog's own type is
                            // kept.
                            if (lEvent.boardMode == GameBoardMode.FAST) {
                                createGameType = Words2Application.getInstance().getGameCenter().getFastModeType(dialogData.createType());
                            }

                            // If args[0] is anything other than a User, the flow ends without
                            // creating a game.
                            if(args[0] instanceof User) {
                                long userId = ((User)args[0]).getUserId();

                                CreateGameAgainstUserData data = CreateGameAgainstUserData.create(userId,
                                        createGameType,
                                        lEvent.language,
                                        dialogData.source());

                                // A new navigator is built for the current activity on each
                                // selection.
                                navigatorFactory.create(getActivity()).execute(data);

                                if("fab_menu".equals(dialogData.source())){
                                    // Dialog types 4 and 10 are counted with the label
                                    // friends_usernamesearch, and every other type with friends.
                                    if (dialogData.dialogType() == 4 || dialogData.dialogType() == 10) {
                                        Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("playnow","friends_usernamesearch");
                                    }else {
                                        Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("playnow","friends");
                                    }
                                }
                            }
                            break;
                    }
                    break;
            }
        }
    }


    @Override
    public void onEventDispatched(Event e)
    {
        switch(e.getEventType())
        {
            // A dismissal without a selection stops listening for both events. For the fab_menu
            // source it counts a cancel, using the same label rule as a selection.
            case DIALOG_DISMISSED:
                EventBus.getInstance().deregisterEvent(Event.Type.LOC_LANGUAGE_SELECTED, this);
                EventBus.getInstance().deregisterEvent(Event.Type.DIALOG_DISMISSED, this);
                if("fab_menu".equals(dialogData.source())){
                    if (dialogData.dialogType() == 4 || dialogData.dialogType() == 10) {
                        Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("cancel","friends_usernamesearch");
                    }else {
                        Words2ZTrackHelper.getInstance().countFlowsFABCreateGame("cancel","friends");
                    }
                }
                break;
        }
    }
}
