/*
 * Shows a single-button dialog with the display name and description of the data's target item.
 * Both pressing the button and cancelling send the same data back to the mini store dialog
 * navigator.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.dialog.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.wwf2.free.MiniStoreInfoPrimaryCallbacks;
import com.meldelix.wwf2.free.MiniStoreInfoCancelCallbacks;

import javax.inject.Inject;

public class MiniStoreInfoDialogNavigator extends BaseNavigator<MiniStoreDialogNavigationData> {

    /**
     * Null until MiniStoreDialogNavigator's constructor calls the setter; both static callbacks
     * dereference it.
     */
    private MiniStoreDialogNavigator miniStoreDialogNavigator;

    @Inject
    public MiniStoreInfoDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    public void setMiniStoreDialogNavigator(MiniStoreDialogNavigator miniStoreDialogNavigator) {
        this.miniStoreDialogNavigator = miniStoreDialogNavigator;
    }


    @Override
    public void execute(final MiniStoreDialogNavigationData data) {
        // Shows nothing when the activity is gone.
        if (getActivity() != null) {
            final SingleButtonDialogPresenter miniStoreInfoDialog = new SingleButtonDialogPresenter(MiniStoreInfoPrimaryCallbacks.lambdaFactory$(this, data));

            miniStoreInfoDialog.setTitle(
                    getActivity().getResources().getString(data.toItemType().getDisplayNameResource()),
                    getActivity().getResources().getString(data.toItemType().getDescriptionResource()));

            miniStoreInfoDialog.setCancelListener(MiniStoreInfoCancelCallbacks.lambdaFactory$(this,data));
            miniStoreInfoDialog.show(getActivity());
        }
    }

    /**
     * Cancel and the primary button behave the same way: each reopens the mini store with
     * unchanged data, returning the user to the same item.
     */
    public static void executeFromCancel(MiniStoreInfoDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        navigator.miniStoreDialogNavigator.execute(data);
    }

    public static void executeFromPrimaryButton(MiniStoreInfoDialogNavigator navigator, MiniStoreDialogNavigationData data) {
        navigator.miniStoreDialogNavigator.execute(data);
    }
}
