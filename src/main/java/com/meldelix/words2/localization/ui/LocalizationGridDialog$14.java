package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.game.data.GameBoardMode;

/**
 * The right half of the game mode toggle: picks the fast board (or shows why it can't be played).
 */
final class LocalizationGridDialog$14 implements View.OnClickListener
{
    final LocalizationGridDialog outerDialog;
    final Dialog dialog;

    LocalizationGridDialog$14(final LocalizationGridDialog outerDialog, final Dialog dialog) {
        this.outerDialog = outerDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.outerDialog.onClickToggle(this.dialog.getContext(), GameBoardMode.FAST);
    }
}
