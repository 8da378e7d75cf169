/*
 * Asks the injected game-create manager to start a game against the user with the given Facebook
 * id, choosing the create type by board mode. FAST converts the choice through the game center's
 * getFastModeType, INVALID creates nothing, and every other mode passes the choice on unchanged.
 * Both create calls use ThreadMode.c and the language parsed from languageCode, and the result
 * reaches the caller through the callback.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.fastmode.domain.FastModeManager$FastModeException;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.UserNotFoundException;

public class CreateGameFragmentHelper {

    public static void createGameAgainstUser(long facebookUserId, String languageCode, GameBoardMode mode, AppModelCallback<Game> callback, GameCreateType choice) {
        // Call the data layer to create the game.
        try {
            switch (mode) {
                case INVALID:
                    // Reported to the application, not thrown, and the callback is not passed on,
                    // so the caller receives no result for this mode.
                    Words2Application.getInstance().caughtException(new FastModeManager$FastModeException("Attempted to create an Invalid game"));
                    return;

                case FAST:
                    W2ComponentProvider.get().provideGameCreateManager()
                            .createGameAgainstUser(facebookUserId,
                                    Words2Application.getInstance().getGameCenter().getFastModeType(choice),
                                    callback,
                                    ThreadMode.c,
                                    GameLanguage.fromLanguageCode(languageCode));
                    break;

                default:
                    W2ComponentProvider.get().provideGameCreateManager()
                            .createGameAgainstUser(facebookUserId,
                                    choice,
                                    callback,
                                    ThreadMode.c,
                                    GameLanguage.fromLanguageCode(languageCode));
                    break;

            }

        } catch (UserNotFoundException userNotFoundException) {
            WFApplication.getInstance().caughtException(userNotFoundException);
        }
    }
}
