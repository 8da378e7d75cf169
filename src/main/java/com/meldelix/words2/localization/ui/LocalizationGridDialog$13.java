/*
 * Click listener bound to one dialog: each click passes that dialog's context and
 * GameBoardMode.CLASSIC to the outer dialog's onClickToggle, which does the switch.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.view.View;

import com.meldelix.words2.game.data.GameBoardMode;

/**
 * The left half of the game mode toggle: picks the classic board.
 */
final class LocalizationGridDialog$13 implements View.OnClickListener
{
    final LocalizationGridDialog outerDialog;
    final Dialog dialog;

    LocalizationGridDialog$13(final LocalizationGridDialog outerDialog, final Dialog dialog) {
        this.outerDialog = outerDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.outerDialog.onClickToggle(this.dialog.getContext(), GameBoardMode.CLASSIC);
    }
}
