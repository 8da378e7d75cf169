/*
 * Shows a dialog telling the user they are offline. The dialog uses the caller's
 * BasicConfirmationDialogData or, when the caller passes null, a default built from string
 * resources. On a positive click, the data's own listener runs first, and then an activity
 * navigator created for the same activity is executed with 0.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;

import android.support.annotation.Nullable;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class OfflineDialogNavigator extends BaseNavigator<BasicConfirmationDialogData> {

    /**
     * This factory is used only when the positive button is clicked, to build a navigator for the
     * dialog's activity.
     */
    final Words2UXActivityNavigatorFactory activityNavigatorFactory;

    @Inject
    public OfflineDialogNavigator(com.meldelix.words2.ui.common.Words2UXBaseActivity activity,
                                     @Provided Words2UXActivityNavigatorFactory activityNavigatorFactory) {
        super(activity);
        this.activityNavigatorFactory = activityNavigatorFactory;
    }

    @Override
    public void execute(@Nullable BasicConfirmationDialogData data) {
        Words2UXBaseActivity activity = getActivity();

        if (activity != null) {
            // Null data is replaced with a default built from the user_offline,
            // network_required_to_access and common_dialog_ok strings of the current activity.
            showOfflineDialog(activity, data == null ? new BasicConfirmationDialogData(activity,
                    activity.getString(R.string.user_offline),
                    null,
                    0,
                    activity.getString(R.string.network_required_to_access),
                    activity.getString(R.string.common_dialog_ok),
                    null) : data);
        }
    }

    protected void showOfflineDialog(final Words2UXBaseActivity activity, final BasicConfirmationDialogData data) {
        activity.showConfirmationDialog(53,
                0L,
                data,
                false,
                new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                @Override
                public void onPositiveClicked() {
                    // The data's listener is optional. It is checked for null and called before
                    // navigating, so its work completes first.
                    final ConfirmationDialogBuilder.FragmentDialogOnClickListener listener = data.getFragmentDialogOnClickListener();
                    if (listener != null) {
                        listener.onPositiveClicked();
                    }

                    // A new navigator is created from the factory on every positive click and
                    // executed with 0 once the data listener has returned.
                    activityNavigatorFactory.create(activity).execute(Integer.valueOf(0));
                }

                @Override
                public void onNeutralClicked() {

                }

                @Override
                public void onNegativeClicked() {

                }
            });
    }
}
