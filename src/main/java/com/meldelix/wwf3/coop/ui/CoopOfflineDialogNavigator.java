/*
 * Shows the no-connection dialog for co-op play. execute builds a BasicConfirmationDialogData from
 * string resources (offline title, co-op no-connection body, OK button), records a view event
 * through CoopTaxonomyHelper, attaches the caller's click listener and passes the data to the
 * shared OfflineDialogNavigator for display.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words3.R;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;

/**
 * Navigator that shows the offline dialog.
 */
public class CoopOfflineDialogNavigator extends BaseNavigator<CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData> {

    OfflineDialogNavigator mOfflineDialogNavigator;
    CoopTaxonomyHelper mCoopTaxonomyHelper;

    @Inject
    public CoopOfflineDialogNavigator(
            OfflineDialogNavigator offlineDialogNavigator,
            CoopTaxonomyHelper coopTaxonomyHelper,
            Words2UXBaseActivity fromActivity) {
        super(fromActivity);
        mOfflineDialogNavigator = offlineDialogNavigator;
        mCoopTaxonomyHelper = coopTaxonomyHelper;
    }

    @Override
    public void execute(CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        // Without an activity there is no context for the strings, so neither the tracking event
        // nor the dialog happens.
        if (activity == null) {
            return;
        }

        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(activity, activity.getString(R.string.user_offline),
                null, 0,
                activity.getString(R.string.coop_dialog_no_connection_body),
                activity.getString(R.string.common_dialog_ok), null);

        // The view is tracked before the dialog is handed off, tagged "error_no_connection" with
        // the caller's game type.
        mCoopTaxonomyHelper.trackDialogInteraction("error_no_connection", "view", data.coopGameType(), null);
        dialogData.setFragmentDialogOnClickListener(data.onClickListener());

        mOfflineDialogNavigator.execute(dialogData);
    }
}
