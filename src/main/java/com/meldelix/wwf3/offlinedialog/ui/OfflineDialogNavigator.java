/*
 * Shows a confirmation dialog telling the user they are offline, using the activity held by
 * BaseNavigator. execute builds a default dialog from string resources when no data is given, and
 * showOfflineDialog then displays it with a click listener. On the positive button, any listener
 * the caller put on the dialog data runs first, and then a navigator from the injected factory is
 * executed with 0. If the activity is gone, nothing is shown.
 */
package com.meldelix.wwf3.offlinedialog.ui;

import com.meldelix.wwf3.R;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

import javax.inject.Inject;

public class OfflineDialogNavigator extends BaseNavigator<BasicConfirmationDialogData> {

    private final Words2UXActivityNavigatorFactory navigatorFactory;

    @Inject
    public OfflineDialogNavigator(Words2UXBaseActivity activity,
                                  Words2UXActivityNavigatorFactory navigatorFactory) {
        super(activity);
        this.navigatorFactory = navigatorFactory;
    }

    @Override
    public void execute(final BasicConfirmationDialogData dialogData) {
        final Words2UXBaseActivity activity = getActivity();

        // getActivity can return null, for example once the activity is gone; the method then
        // exits without showing anything.
        if (activity == null) {
            return;
        }

        // The default dialog has the offline title, the network-required message and an OK label.
        // The null and 0 arguments are passed to BasicConfirmationDialogData as they stand.
        showOfflineDialog(activity, dialogData == null ? new BasicConfirmationDialogData(
                activity,
                activity.getString(R.string.user_offline),
                null,
                0,
                activity.getString(R.string.network_required_to_access),
                activity.getString(R.string.common_dialog_ok),
                null) : dialogData);
    }

    protected void showOfflineDialog(final Words2UXBaseActivity activity, final BasicConfirmationDialogData dialogData) {
        activity.showConfirmationDialog(
                53,
                0L,
                dialogData,
                false,
                new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                    @Override
                    public void onPositiveClicked() {
                        // The listener is read from dialogData at click time, so a listener
                        // supplied by the caller runs before the navigation below.
                        ConfirmationDialogBuilder.FragmentDialogOnClickListener listener = dialogData.getFragmentDialogOnClickListener();
                        if (listener != null) {
                            listener.onPositiveClicked();
                        }
                        // Runs whether or not the caller supplied a listener.
                        navigatorFactory.create(activity).execute(0);
                    }

                    // Neutral and negative clicks do nothing here.
                    @Override
                    public void onNeutralClicked() {

                    }

                    @Override
                    public void onNegativeClicked() {

                    }
                }
        );
    }
}
