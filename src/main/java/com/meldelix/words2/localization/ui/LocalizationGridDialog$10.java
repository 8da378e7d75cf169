/*
 * Positive-button handler used when the grid's result type is DISMISS. It clears the shared
 * showing flag, dismisses the dialog and broadcasts a confirmation event. After that it records a
 * game-creation entry, but only when the builder is a create-game grid and an analytics key was
 * given.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf3.user.data.User;

final class LocalizationGridDialog$10 extends ConfirmationDialogBuilder.DialogClickListener
{
    final LocalizationGridDialog outerDialog;
    final ConfirmationDialogBuilder builder;
    /**
     * The source name that showConfirmationDialog derives from the subtype; it is null for
     * subtypes without a name, and then nothing is recorded.
     */
    final String analyticsKey;
    final User user;
    
    LocalizationGridDialog$10(final LocalizationGridDialog outerDialog, final ConfirmationDialogBuilder builder, final String analyticsKey, final User user) {
        this.outerDialog = outerDialog;
        this.builder = builder;
        this.analyticsKey = analyticsKey;
        this.user = user;
    }
    
    @Override
    public final void onClick(final View view) {
        LocalizationGridDialog.dialogShowing = false;
        this.getDialog().dismiss();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOCALIZATION_DIALOG_CONFIRMED));
        if (this.builder instanceof CreateGameLocGridDialogBuilder && this.analyticsKey != null) {
            // The selected language is sent as a language-and-country code, and the opponent id is
            // null when no user was given.
            Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(this.analyticsKey, null, "no", ((CreateGameLocGridDialogBuilder)this.builder).getSelectedLanguage().toLanguageAndCountryCode(), null, (this.user != null) ? String.valueOf(this.user.getUserId()) : null);
        }
    }
}
