/*
 * Abstract value describing a confirmation dialog, whose builder presets every field so callers
 * set only what differs.
 */
package com.meldelix.words2.common.dialogs.confirmation;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ConfirmationDialogNavigatorDataBuilder;

public abstract class ConfirmationDialogNavigator$Data {
    public abstract boolean showCheckMark();

    public abstract String buttonText();

    public abstract DialogMvpPresenter.DialogResultCallback callback();

    public abstract String subtitle();

    public abstract int subtitleSize();

    public abstract String title();

    public abstract int autoDismissMilliseconds();

    public static ConfirmationDialogNavigator$Data$Builder builder() {
        // Defaults: title, subtitle, button text and callback are null, there is no check mark,
        // subtitleSize is a dimension resource id rather than a pixel value, and
        // autoDismissMilliseconds is -1.
        return new ConfirmationDialogNavigatorDataBuilder().title(null).subtitle(null).buttonText(null).subtitleSize(R.dimen.referrals_dialog_subtitle_text_size).callback(null).showCheckMark(false).autoDismissMilliseconds(-1);
    }
}
