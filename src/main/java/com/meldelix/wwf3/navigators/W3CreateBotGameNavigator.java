/*
 * Starts a fast solo series game against a bot whose user id is given as a Number.
 * W3CreateBotGameNavigatorFactory builds it, taking the activity on each call and supplying the
 * two @Provided collaborators. A missing user during creation is logged, not thrown.
 */
package com.meldelix.wwf3.navigators;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;

/**
 * Creates a solo series game against the given bot; the board opens when the created game comes
 * back.
 */
@AutoFactory
public class W3CreateBotGameNavigator extends BaseNavigator<Number> {

    /**
     * Holds the manager that execute asks to create the game.
     */
    private final GameCreateManager gameCreateManager;
    /**
     * Records a UserNotFoundException thrown during creation.
     */
    private final ExceptionLogger exceptionLogger;

    @Inject
    public W3CreateBotGameNavigator(Words2UXBaseActivity activity,
                                    @Provided GameCreateManager gameCreateManager,
                                    @Provided ExceptionLogger exceptionLogger) {
        super(activity);
        this.gameCreateManager = gameCreateManager;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void execute(Number botUserId) {
        // Without an activity or a bot, no game is created.
        if (getActivity() == null || botUserId == null) {
            return;
        }
        try {
            // longValue lets any Number type be passed: Integer 42 becomes 42L, and a fractional
            // value is truncated. The game language is the local user's default.
            gameCreateManager.createGameAgainstUser(-1, botUserId.longValue(), GameCreateType.FastSoloSeries, null,
                    LocalizationManager.getDefaultLanguageForLocalUser(), null, false);
        } catch (UserNotFoundException e) {
            // The exception is logged and not rethrown, so the player sees nothing. Exceptions of
            // any other type are not caught here.
            exceptionLogger.caughtException(e);
        }
    }
}
