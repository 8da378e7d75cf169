/*
 * Debug-menu button that, when pressed, opens a confirmation dialog through the injected
 * navigator, with its title and subtitle read from string resources.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator$Data;
import com.meldelix.words3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugConfirmationDialogPresenter extends DebugMenuButtonPresenter {

  private ConfirmationDialogNavigator confirmationNavigator;

  @Inject
  public DebugConfirmationDialogPresenter(ConfirmationDialogNavigator confirmationNavigator) {
    // The label resource goes to the base presenter; the navigator is used only on click.
    super(R.string.debug_dialog_confirmation);

    this.confirmationNavigator = confirmationNavigator;
  }

  @Override
  public void onButtonClicked() {
    // mContext comes from the base presenter and must be set before a click. Only title and
    // subtitle are set, so every other Data field keeps the builder's default.
    confirmationNavigator.execute(ConfirmationDialogNavigator.Data.builder()
        .setTitle(mContext.getString(R.string.dialog_confirmation))
        .setSubtitle(mContext.getString(R.string.dialog_are_you_sure))
        .build());
  }
}
