/*
 * Describes the data for a two-button dialog that shows a user's avatar: a title, a subtitle,
 * positive and negative button labels, and the user, each supplied by a subclass.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.TwoButtonAvatarDialogPresenterDataBuilderImpl;

public abstract class TwoButtonAvatarDialogPresenterData extends BaseDialogPresenterData
{
    /**
     * Each call returns a fresh builder implementation, and values are set on it rather than on
     * this class.
     */
    public static TwoButtonAvatarDialogPresenterData$Builder builder()
    {
        return new TwoButtonAvatarDialogPresenterDataBuilderImpl();
    }

    public abstract String title();

    public abstract String subtitle();

    public abstract String positiveText();

    public abstract String negativeText();

    public abstract User user();
}
