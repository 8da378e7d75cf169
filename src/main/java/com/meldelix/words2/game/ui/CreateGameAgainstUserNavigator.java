/*
 * Starts creating a game against one opponent, opens the game on success and shows the create-game
 * error dialog on failure. execute builds an AppModelCallback and hands it to
 * GameCreateManager.createGameAgainstUser. On completion the callback counts a success, records a
 * match-of-the-day taxonomy entry for Motd games, forwards to the caller's optional callback and
 * navigates to the new game. On error it counts a failure, shows the dialog and then forwards. A
 * UserNotFoundException is reported and forwarded to the optional callback as USER_NOT_FOUND.
 */
package com.meldelix.words2.game.ui;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.user.data.UserNotFoundException;

import javax.inject.Inject;

public class CreateGameAgainstUserNavigator extends BaseNavigator<CreateGameAgainstUserData> {

    GameNavigatorFactory navigatorFactory;
    CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory;
    MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final GameCreateManager gameCreateManager;

    @Inject
    public CreateGameAgainstUserNavigator(com.meldelix.words2.ui.common.Words2UXBaseActivity activity,
                                          GameNavigatorFactory navigatorFactory,
                                          CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory,
                                          MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                          GameCreateManager gameCreateManager) {
        super(activity);

        this.navigatorFactory = navigatorFactory;
        this.errorDialogNavigatorFactory = errorDialogNavigatorFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.gameCreateManager = gameCreateManager;
    }

    /**
     * Position of the react new-game cell that started the creation; -1 when unset.
     */
    int extraData = -1;

    public void setExtraData(int extraData) {
        this.extraData = extraData;
    }

    @Override
    public void execute(final CreateGameAgainstUserData data) {
        try {
            final String source = data.source();

            AppModelCallback<Game> callback = new AppModelCallback<Game>() {
                @Override
                public void onComplete(Game game) {
                    // The tracking count uses the created game's opponent id, while the taxonomy
                    // call below uses data.userId().
                    Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "success", source, null, String.valueOf(game.getOpponentId()));
                    if (data.createType() == GameCreateType.Motd) {
                        taxonomyHelper.trackCreateGameCell(String.valueOf(data.userId()), data.gameLanguage().toLanguageCode(), String.valueOf(game.getGameId()));
                    }

                    // The caller's callback is called before navigating to the game.
                    if(data.optionalCallback()!=null)
                        data.optionalCallback().onComplete(game);

                    // A new game navigator is built from the current activity on each completion.
                    navigatorFactory.create(getActivity()).execute(game.getGameId());
                }

                @Override
                public void onError(AppModelErrorCode err, String errMsg) {
                    // Failure tracking passes null for the opponent id, and the error dialog is
                    // shown before the caller's callback runs.
                    Words2ZTrackHelper.getInstance().countFlowsCreateGame("username_dialog", "result", "fail", source, null, null);
                    errorDialogNavigatorFactory.create(getActivity()).execute(CreateGameError.create(err, errMsg));

                    if(data.optionalCallback()!=null)
                        data.optionalCallback().onError(err, errMsg);
                }
            };

            gameCreateManager.createGameAgainstUser(-1, data.userId(), data.createType(), callback, data.gameLanguage(), GameData.NO_GAME_DATA, false);
        } catch (UserNotFoundException e) {
            Words2Application.getInstance().caughtException(e);

            if(data.optionalCallback()!=null)
                data.optionalCallback().onError(AppModelErrorCode.USER_NOT_FOUND, "User not found while attempting create game");
        }
    }

}
