/*
 * Immutable value holding what is needed to start a game against one user: the opponent's id, how
 * the game is created, its language, a source tag and an optional callback. Instances come from
 * the generated AutoValue_ subclass, and the shorter create passes a null callback.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.AutoValue_CreateGameAgainstUserData;

public abstract class CreateGameAgainstUserData {

    public static CreateGameAgainstUserData create(long opponentId, GameCreateType createType, GameLanguage gameLanguage, String source) {
        return create(opponentId, createType, gameLanguage, source, null);
    }

    public static CreateGameAgainstUserData create(long opponentId, GameCreateType createType, GameLanguage gameLanguage, String source, AppModelCallback<Game> callback) {
        return new AutoValue_CreateGameAgainstUserData(opponentId, createType, gameLanguage, source, callback);
    }

    /**
     * Returns the opponentId passed to create, that is the opponent's id, not the signed-in
     * user's.
     */
    public abstract long userId();
    public abstract GameCreateType createType();
    public abstract GameLanguage gameLanguage();
    public abstract String source();
    /**
     * Null when the four-argument create was used; CreateGameAgainstUserNavigator checks for null
     * before each call.
     */
    public abstract AppModelCallback<Game> optionalCallback();
}
