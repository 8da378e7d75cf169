/*
 * Holds a request to start a game against one user as an immutable value: the opponent's id, how
 * the game is created, its language, a source string and an optional callback. All five are set
 * once through the public constructor, with no null checks. equals, hashCode and toString cover
 * all five. They go through java.util.Objects, so null object properties compare equal to each
 * other and hash to 0 instead of failing.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.*;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;

/**
 * Value implementation of CreateGameAgainstUserData: holds the properties given at construction.
 */
public final class AutoValue_CreateGameAgainstUserData extends CreateGameAgainstUserData {
    private final long userId;
    private final GameCreateType createType;
    private final GameLanguage gameLanguage;
    private final String source;
    private final AppModelCallback<Game> optionalCallback;

    public AutoValue_CreateGameAgainstUserData(long userId, GameCreateType createType, GameLanguage gameLanguage, String source, AppModelCallback<Game> optionalCallback) {
        this.userId = userId;
        this.createType = createType;
        this.gameLanguage = gameLanguage;
        this.source = source;
        this.optionalCallback = optionalCallback;
    }

    @Override
    public long userId() {
        return userId;
    }

    @Override
    public GameCreateType createType() {
        return createType;
    }

    @Override
    public GameLanguage gameLanguage() {
        return gameLanguage;
    }

    @Override
    public String source() {
        return source;
    }

    @Override
    public AppModelCallback<Game> optionalCallback() {
        return optionalCallback;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any CreateGameAgainstUserData and reads the other side through its accessors, so
        // the concrete class does not matter.
        if (!(o instanceof CreateGameAgainstUserData)) return false;
        CreateGameAgainstUserData that = (CreateGameAgainstUserData) o;
        // The callback takes part in equality, so two requests that differ only in callback
        // objects are unequal unless the callback type defines its own equals.
        return userId == that.userId()
                && java.util.Objects.equals(createType, that.createType())
                && java.util.Objects.equals(gameLanguage, that.gameLanguage())
                && java.util.Objects.equals(source, that.source())
                && java.util.Objects.equals(optionalCallback, that.optionalCallback());
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Folds userId as Long.hashCode does. For example, userId 7 gives 1 * 1000003 ^ 7 =
        // 1000004 before the next property is mixed in.
        h = h * 1000003 ^ (int) (userId ^ (userId >>> 32));
        h = h * 1000003 ^ java.util.Objects.hashCode(createType);
        h = h * 1000003 ^ java.util.Objects.hashCode(gameLanguage);
        h = h * 1000003 ^ java.util.Objects.hashCode(source);
        h = h * 1000003 ^ java.util.Objects.hashCode(optionalCallback);
        return h;
    }

    @Override
    public String toString() {
        // The callback prints through its own toString, which for a class without one shows only
        // its type name and identity hash.
        return "CreateGameAgainstUserData{"
                + "userId=" + userId + ", "
                + "createType=" + createType + ", "
                + "gameLanguage=" + gameLanguage + ", "
                + "source=" + source + ", "
                + "optionalCallback=" + optionalCallback
                + "}";
    }
}
