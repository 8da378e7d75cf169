/*
 * Opens the generic reward dialog: execute builds a GenericRewardDialog on the navigator's current
 * activity, passes it the injected application and user center along with the given data, and
 * shows it at once.
 */
package com.meldelix.words2.rewarddialog.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.navigators.GenericRewardDialogData;
import com.meldelix.words2.ui.dialog.genericreward.GenericRewardDialog;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

public class GenericRewardDialogNavigator extends BaseNavigator<GenericRewardDialogData> {

    private final Words2Application mApplication;
    private final Words2UserCenter mUserCenter;

    @Inject
    public GenericRewardDialogNavigator(Words2UXBaseActivity activity, Words2Application application, Words2UserCenter userCenter){
        super(activity);
        mApplication = application;
        mUserCenter = userCenter;
    }

    @Override
    public void execute(GenericRewardDialogData data) {
        final Words2UXBaseActivity activity = getActivity();
        // Without an activity there is nothing to attach the dialog to, so the call returns
        // without showing anything and the data is dropped.
        if(activity == null){
            return;
        }

        GenericRewardDialog dialog = new GenericRewardDialog(activity, mApplication, mUserCenter, data);
        dialog.show();
    }
}
