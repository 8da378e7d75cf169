/*
 * Cancel listener, set only when the grid may be dismissed by back press or outside touch. It
 * clears the shared showing flag and broadcasts a cancellation event. For create-game grids it
 * also records a game-creation "no", tagged with the source derived from the subtype. It does not
 * call dismiss, because the platform already dismisses a cancelled dialog.
 */
package com.meldelix.words2.localization.ui;

import android.content.DialogInterface;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf3.user.data.User;

final class LocalizationGridDialog$11 implements DialogInterface.OnCancelListener
{
    final LocalizationGridDialog outerDialog;
    final ConfirmationDialogBuilder builder;
    /**
     * Opponent whose id is sent as the last analytics field; it may be null, and then null is
     * sent.
     */
    final User user;
    
    LocalizationGridDialog$11(final LocalizationGridDialog outerDialog, final ConfirmationDialogBuilder builder, final User user) {
        this.outerDialog = outerDialog;
        this.builder = builder;
        this.user = user;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        LocalizationGridDialog.dialogShowing = false;
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOCALIZATION_DIALOG_CANCELLED));
        // Only builders of the create-game grid type are recorded, since the selected language is
        // read from that builder.
        if (this.builder instanceof CreateGameLocGridDialogBuilder) {
            String source = null;
            // Case numbers come from LocalizationGridDialog$8. Numbers 6 and 7 (Profile_CreateGame
            // and DeepLink_CreateGame) have no case here, so those subtypes leave source null and
            // nothing is recorded.
            switch (LocalizationGridDialog$8.localizationSubtypeMap[this.outerDialog.localizationSubtype.ordinal()]) {
                case 1: {
                    source = "smart_match";
                    break;
                }
                case 2: {
                    source = "soloplay";
                    break;
                }
                case 3: {
                    source = "friends";
                    break;
                }
                case 4: {
                    source = "leaderboard";
                    break;
                }
                case 5: {
                    source = "recommended";
                    break;
                }
                case 8: {
                    source = "discover";
                    break;
                }
                case 9: {
                    source = "discover_alpha";
                    break;
                }
                case 10: {
                    source = "discover_secondary";
                    break;
                }
                case 11: {
                    source = "discover_profile_card";
                    break;
                }
                case 12: {
                    source = "discover_profile_card_alpha";
                    break;
                }
                case 13: {
                    source = "discover_profile_card_secondary";
                    break;
                }
                case 14: {
                    source = "entry_notif";
                    break;
                }
            }
            // A null source skips the record. This also covers an ordinal that the table left at
            // 0.
            if (source != null) {
                Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(source, null, "no", ((CreateGameLocGridDialogBuilder)this.builder).getSelectedLanguage().toLanguageAndCountryCode(), null, (this.user != null) ? String.valueOf(this.user.getUserId()) : null);
            }
        }
    }
}
