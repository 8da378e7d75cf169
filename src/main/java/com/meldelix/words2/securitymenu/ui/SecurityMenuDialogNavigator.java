/*
 * Shows the security menu for a set of options: execute unpacks every field of
 * SecurityMenuDialogData into SecurityMenuDialogPresenterFactory.create, adds an activity
 * navigator built for the current activity, and shows the presenter on that activity.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class SecurityMenuDialogNavigator
    extends
    BaseNavigator<SecurityMenuDialogData> {

  private Words2UXActivityNavigatorFactory activityNavigatorFactory;
  private SecurityMenuDialogPresenterFactory presenterFactory;

  @Inject
  public SecurityMenuDialogNavigator(
      Words2UXBaseActivity activity,
      Words2UXActivityNavigatorFactory activityNavigatorFactory,
      SecurityMenuDialogPresenterFactory presenterFactory) {
    super(activity);
    this.activityNavigatorFactory = activityNavigatorFactory;
    this.presenterFactory = presenterFactory;
  }

  @Override
  public void execute(SecurityMenuDialogData securityMenuDialogData) {
    Words2UXBaseActivity activity = getActivity();
    // With no current activity nothing is shown, so none of the data's callbacks will fire.
    if (activity == null) {
      return;
    }

    // Arguments are positional and mostly booleans, so their order must match create's parameter
    // list exactly; a swap would still compile.
    SecurityMenuDialogPresenter presenter =
        presenterFactory.create(
            securityMenuDialogData.fromChat(), securityMenuDialogData.opponentName(),
            securityMenuDialogData.opponentId(), securityMenuDialogData.showClearConversation(),
            securityMenuDialogData.disableClearConversation(),
            securityMenuDialogData.disableReportUser(),
            securityMenuDialogData.disableBlockUser(), securityMenuDialogData.showBlockUserOnly(),
            securityMenuDialogData.showChatMute(), securityMenuDialogData.titleText(),
            activityNavigatorFactory.create(activity), securityMenuDialogData.callback()
        );
    presenter.show(activity);
  }
}
