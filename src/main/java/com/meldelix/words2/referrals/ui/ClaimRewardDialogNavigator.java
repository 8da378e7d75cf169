/*
 * Opens the claim-reward dialog: each execute call builds a new presenter from the payload and
 * shows it on the navigator's activity.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

public class ClaimRewardDialogNavigator<T> extends BaseNavigator<ClaimRewardDialogNavigator$Data<T>>
{

  public ClaimRewardDialogNavigator(com.meldelix.words2.ui.common.Words2UXBaseActivity activity)
  {
    super(activity);
  }

  @Override
  public void execute(ClaimRewardDialogNavigator$Data<T> data)
  {
    Words2UXBaseActivity currentActivity = getActivity();

    // The weak listener is dereferenced only once, here; if it has already been collected, the
    // presenter gets a null listener.
    ClaimRewardDialogPresenter claimRewardDialogPresenter = new ClaimRewardDialogPresenter(data.claimRewardDialogData(),
            data.claimResponseCallbackData(), data.listener().get());
    claimRewardDialogPresenter.show(currentActivity);
  }
}
