package com.meldelix.words2.localization.ui;

import android.view.View;

/**
 * The fast mode info icon: opens or closes the tooltip. shownOnLoad tells whether the tooltip
 * opened by itself as the upsell when the dialog was laid out.
 */
final class LocalizationGridDialog$2 implements View.OnClickListener
{
    final LocalizationGridDialog outerDialog;
    final boolean shownOnLoad;

    LocalizationGridDialog$2(final LocalizationGridDialog outerDialog, final boolean shownOnLoad) {
        this.outerDialog = outerDialog;
        this.shownOnLoad = shownOnLoad;
    }

    @Override
    public final void onClick(final View view) {
        this.outerDialog.setToolTipVisible(!this.outerDialog.toolTipVisible);
    }
}
