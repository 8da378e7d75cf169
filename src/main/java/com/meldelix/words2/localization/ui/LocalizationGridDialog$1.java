/*
 * Handles the negative button of the language grid dialog. It dismisses the dialog and clears the
 * shared showing flag so another grid can open, then broadcasts a cancellation event. Last, it
 * maps the outer dialog's localization subtype to an analytics source name and records a
 * game-creation "no" with the builder's selected language and the stored key.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class LocalizationGridDialog$1 extends ConfirmationDialogBuilder.DialogClickListener
{
  final LocalizationGridDialog outerDialog;
  final CreateGameLocGridDialogBuilder builder;
  /**
   * Filled by getParameterizedNegativeOnClickListener with the opponent id as a string, or null
   * without an opponent, and sent as the last analytics argument.
   */
  final String analyticsKey;
  
  LocalizationGridDialog$1(final LocalizationGridDialog outerDialog, final CreateGameLocGridDialogBuilder builder, final String analyticsKey) {
    this.outerDialog = outerDialog;
    this.builder = builder;
    this.analyticsKey = analyticsKey;
  }
  
  @Override
  public final void onClick(final View view) {
    this.getDialog().dismiss();
    // Cleared right after dismissal, because showConfirmationDialog returns at once while this
    // flag is true.
    LocalizationGridDialog.dialogShowing = false;
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.LOCALIZATION_DIALOG_CANCELLED));
    String source = null;
    // The table turns the subtype ordinal into the case numbers 1 to 14 set up in
    // LocalizationGridDialog$8. An ordinal left at 0 there matches no case, so source stays null.
    // For example Versus_CreateGame maps to 3 and gives "friends".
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
      case 6: {
        source = "profiles";
        break;
      }
      case 7: {
        source = "deeplink";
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
    // The record is made when any one of the three values is non-null, so a null source can still
    // be sent; the language comes from the builder.
    if (source != null || this.builder != null || this.analyticsKey != null) {
      Words2ZTrackHelper.getInstance().countFlowGameCreationConfirm(source, null, "no", this.outerDialog.getLangaugeForNegativeOnClickListener(this.builder), null, this.analyticsKey);
    }
  }
}
