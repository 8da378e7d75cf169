/*
 * Immutable value describing a create-game-against-user dialog: the target user, a dialog type, a
 * localization subtype, the creation type, a source tag and an optional callback. Instances come
 * from the generated AutoValue_ subclass, and the five-argument create passes a null callback.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.AutoValue_CreateGameAgainstUserDialogData;

public abstract class CreateGameAgainstUserDialogData {

    public static CreateGameAgainstUserDialogData create(User user, int dialogType, LocalizationEvent.Subtype subtype, GameCreateType createType, String source) {
        return create(user, dialogType, subtype, createType, source, null);
    }

    public static CreateGameAgainstUserDialogData create(User user, int dialogType, LocalizationEvent.Subtype subtype, GameCreateType createType, String source, AppModelCallback<Game> callback) {
        return new AutoValue_CreateGameAgainstUserDialogData(user, dialogType, subtype, createType, source, callback);
    }

    public abstract User user();
    public abstract int dialogType();
    public abstract LocalizationEvent.Subtype subtype();
    public abstract GameCreateType createType();
    public abstract String source();
    /**
     * Null when the five-argument create was used, so readers must check before calling it.
     */
    public abstract AppModelCallback<Game> optionalCallback();
}
