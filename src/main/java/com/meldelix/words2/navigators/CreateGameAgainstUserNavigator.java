/*
 * Creates a game against a given user and then opens it. execute sends the request to
 * Words2GameCenter with the create type and language converted to the framework's types, and all
 * later work happens in the callback. Success logs analytics, may show a lapser-invite dialog, and
 * then hands the new game id to a GameNavigator. Failure logs analytics and opens an error dialog
 * built from the returned code and message. setExtraData, if called before the callback runs, adds
 * one extra tracking call.
 */
package com.meldelix.words2.navigators;




import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager;

import javax.inject.Inject;

@AutoFactory
public class CreateGameAgainstUserNavigator extends BaseNavigator<CreateGameAgainstUserData>
{
    /**
     * -1 means unset; any other value is passed to trackCreateGameCell on success. The callback
     * reads it when it runs, not when execute is called.
     */
    int extraData = -1;
    private Words2GameCenter gameCenter;
    GameNavigatorFactory gameNavigatorFactory;
    CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory;
    W2LapserInviteManager lapserInviteManager;
    W2ReactUXTaxonomyHelper reactUXTaxonomyHelper;
    MatchOfTheDayTaxonomyHelper matchOfTheDayTaxonomyHelper;

    @Inject
    public CreateGameAgainstUserNavigator ( Words2UXBaseActivity activity,
                                            @Provided Words2GameCenter createGameCenter,
                                            @Provided GameNavigatorFactory createGameNavigatorFactory,
                                            @Provided CreateGameErrorDialogNavigatorFactory createGameErrorDialogNavigatorFactory,
                                            @Provided W2LapserInviteManager createW2LapserInviteManager,
                                            @Provided W2ReactUXTaxonomyHelper createW2ReactUXTaxonomyHelper,
                                            @Provided MatchOfTheDayTaxonomyHelper createMatchOfTheDayTaxonomyHelper)
    {
        super(activity);

        this.gameCenter = createGameCenter;
        this.gameNavigatorFactory = createGameNavigatorFactory;
        this.errorDialogNavigatorFactory = createGameErrorDialogNavigatorFactory;
        this.lapserInviteManager = createW2LapserInviteManager;
        this.reactUXTaxonomyHelper = createW2ReactUXTaxonomyHelper;
        this.matchOfTheDayTaxonomyHelper = createMatchOfTheDayTaxonomyHelper;
    }

    public void setExtraData( int extraData ) {
        this.extraData = extraData;
    }

    @Override
    public void execute(final CreateGameAgainstUserData data)
    {
        try
        {
            final String source = data.source();

            // The create type goes from the app enum to the framework CreateType by its name, and
            // the language is carried over through its language code in the last argument.
            gameCenter.createGameAgainstUser(data.userId(), CreateType.mapCreateType(data.createType().name()), new AppModelCallback<Game>()
            {
                @Override
                public final void onComplete(final Game result)
                {
                    // Result tracking uses the opponent id from the returned game, while the later
                    // tracking calls use the requested userId.
                    Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog","result","success",source,null, String.valueOf(result.getOpponentId()));
                    if( extraData != -1 ) {
                        reactUXTaxonomyHelper.trackCreateGameCell( extraData, String.valueOf( data.userId() ), data.gameLanguage().toLanguageCode(), String.valueOf( result.getGameId() ) );
                    }

                    // Match-of-the-day games get their own tracking call whatever extraData holds,
                    // so both tracking calls can fire for one game.
                    if (data.createType() == com.meldelix.words2.game.data.GameCreateType.Motd) {
                        matchOfTheDayTaxonomyHelper.trackCreateGameCell( String.valueOf( data.userId() ), data.gameLanguage().toLanguageCode(), String.valueOf( result.getGameId() ) );
                    }

                    // The activity is looked up when the callback runs, after the request has
                    // finished, not when execute was called.
                    final GameNavigator gameNavigator = gameNavigatorFactory.create(getActivity());

                    // When the invite dialog is shown, the game opens only from that dialog's
                    // onComplete; its onError does not open the game.
                    if( lapserInviteManager.shouldShowDialog(result)) {
                        lapserInviteManager.showLapserInviteDialog(new AppModelCallback<Void>() {
                            @Override
                            public void onComplete(Void ignored) {
                                gameNavigator.execute(result.getGameId());
                            }

                            @Override
                            public void onError(AppModelErrorCode errorCode, String errorMessage) {

                            }
                        });
                    } else {
                        gameNavigator.execute(result.getGameId());
                    }
                }

                @Override
                public final void onError(AppModelErrorCode errorCode, String errorMessage)
                {
                    // Failure is counted with null in place of an opponent id, since no game came
                    // back.
                    Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog","result","fail",source,null,null);
                    // The code and message are wrapped unchanged in a CreateGameError for the
                    // error dialog navigator.
                    errorDialogNavigatorFactory.create(getActivity()).execute(CreateGameError.create(errorCode, errorMessage));
                }
            }, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(data.gameLanguage().toLanguageCode()));
        }

        catch(UserNotFoundException e)
        {
            // A UserNotFoundException thrown while starting the request is reported to the
            // application and not rethrown.
            Words2Application.getInstance().caughtException(e);
        }
    }
}
