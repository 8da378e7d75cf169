/*
 * Listener for the college-not-found dialog. Tapping its positive button records a "clicked okay"
 * profile flow through the presenter's tracking helper; the other buttons and a cancel do nothing.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class EditProfileCollegePresenter$1 implements ConfirmationDialogBuilder.FragmentDialogOnClickAndOnCancelListener  {
  final EditProfileCollegePresenter presenter;
  
  EditProfileCollegePresenter$1(EditProfileCollegePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onPositiveClicked() {
      presenter.trackHelper.countFlowsProfile("edit_profile_screen", "clicked", "okay", null, null, null);
  }

  @Override
  public final void onNeutralClicked() {}

  @Override
  public final void onNegativeClicked() {}

  @Override
  public final void onCancelled() {}
}
