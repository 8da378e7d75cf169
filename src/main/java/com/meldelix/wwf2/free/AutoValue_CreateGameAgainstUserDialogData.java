/*
 * Bundles what a dialog about starting a game against a user needs: the user, an int dialog type,
 * a localization subtype, the creation type, a source string and an optional callback. All six are
 * set once through the public constructor and are never checked. equals, hashCode and toString
 * cover every property. Comparison and hashing go through java.util.Objects, so null properties
 * are handled without failing.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.game.ui.*;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogData;

/**
 * Value implementation of CreateGameAgainstUserDialogData: holds the properties given at construction.
 */
public final class AutoValue_CreateGameAgainstUserDialogData extends CreateGameAgainstUserDialogData {
    private final User user;
    private final int dialogType;
    private final LocalizationEvent.Subtype subtype;
    private final GameCreateType createType;
    private final String source;
    private final AppModelCallback<Game> optionalCallback;

    /**
     * No argument is checked: any object may be null, and dialogType is kept as given with no
     * range check.
     */
    public AutoValue_CreateGameAgainstUserDialogData(User user, int dialogType, LocalizationEvent.Subtype subtype, GameCreateType createType, String source, AppModelCallback<Game> optionalCallback) {
        this.user = user;
        this.dialogType = dialogType;
        this.subtype = subtype;
        this.createType = createType;
        this.source = source;
        this.optionalCallback = optionalCallback;
    }

    @Override
    public User user() {
        return user;
    }

    @Override
    public int dialogType() {
        return dialogType;
    }

    @Override
    public LocalizationEvent.Subtype subtype() {
        return subtype;
    }

    @Override
    public GameCreateType createType() {
        return createType;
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
        // Accepts any CreateGameAgainstUserDialogData and reads the other side only through its
        // accessors.
        if (!(o instanceof CreateGameAgainstUserDialogData)) return false;
        CreateGameAgainstUserDialogData that = (CreateGameAgainstUserDialogData) o;
        // The User is compared with its own equals, so whether two dialogs for the same person are
        // equal depends on how User defines equality. The callback is compared the same way.
        return java.util.Objects.equals(user, that.user())
                && dialogType == that.dialogType()
                && java.util.Objects.equals(subtype, that.subtype())
                && java.util.Objects.equals(createType, that.createType())
                && java.util.Objects.equals(source, that.source())
                && java.util.Objects.equals(optionalCallback, that.optionalCallback());
    }

    @Override
    public int hashCode() {
        int h = 1;
        h = h * 1000003 ^ java.util.Objects.hashCode(user);
        // An int needs no folding and is XORed in as is. With user null, h is 1 * 1000003 ^ 0 =
        // 1000003 at this point, then it is multiplied and dialogType is mixed in.
        h = h * 1000003 ^ dialogType;
        h = h * 1000003 ^ java.util.Objects.hashCode(subtype);
        h = h * 1000003 ^ java.util.Objects.hashCode(createType);
        h = h * 1000003 ^ java.util.Objects.hashCode(source);
        h = h * 1000003 ^ java.util.Objects.hashCode(optionalCallback);
        return h;
    }

    @Override
    public String toString() {
        // Each property prints through its own toString, and a null prints as "null".
        return "CreateGameAgainstUserDialogData{"
                + "user=" + user + ", "
                + "dialogType=" + dialogType + ", "
                + "subtype=" + subtype + ", "
                + "createType=" + createType + ", "
                + "source=" + source + ", "
                + "optionalCallback=" + optionalCallback
                + "}";
    }
}
