/*
 * Click listener that always closes the tooltip through setToolTipVisible(false), whatever the
 * tooltip's current state.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;

/**
 * The tooltip's close icon: hides the tooltip.
 */
final class LocalizationGridDialog$3 implements View.OnClickListener
{
    final LocalizationGridDialog outerDialog;

    LocalizationGridDialog$3(final LocalizationGridDialog outerDialog) {
        this.outerDialog = outerDialog;
    }

    @Override
    public final void onClick(final View view) {
        this.outerDialog.setToolTipVisible(false);
    }
}
