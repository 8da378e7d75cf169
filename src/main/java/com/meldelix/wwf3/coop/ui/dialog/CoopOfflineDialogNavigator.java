/*
 * Shows the cooperative-mode no-connection dialog. It builds BasicConfirmationDialogData from
 * string resources and the feature title in CoopEOSConfig, attaches the caller's click listener,
 * and hands the data to the shared OfflineDialogNavigator. A tracking event is recorded before the
 * dialog is shown. When the activity is no longer available, execute() does nothing, including no
 * tracking.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;

public class CoopOfflineDialogNavigator
        extends BaseNavigator<ConfirmationDialogBuilder.FragmentDialogOnClickListener> {

    OfflineDialogNavigator mOfflineDialogNavigator;
    CoopTaxonomyHelper mCoopTaxonomyHelper;
    CoopEOSConfig mCoopEOSConfig;

    @Inject
    public CoopOfflineDialogNavigator(OfflineDialogNavigator offlineDialogNavigator,
                                      CoopTaxonomyHelper coopTaxonomyHelper,
                                      CoopEOSConfig coopEOSConfig,
                                      Words2UXBaseActivity activity) {
        super(activity);
        mOfflineDialogNavigator = offlineDialogNavigator;
        mCoopTaxonomyHelper = coopTaxonomyHelper;
        mCoopEOSConfig = coopEOSConfig;
    }

    @Override
    public void execute(ConfirmationDialogBuilder.FragmentDialogOnClickListener onClickListener) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            // The body text is formatted with the title from CoopEOSConfig, so the message follows
            // the configured feature name.
            BasicConfirmationDialogData data = new BasicConfirmationDialogData(
                    activity,
                    activity.getString(R.string.user_offline),
                    null,
                    0,
                    activity.getString(R.string.coop_dialog_no_connection_body,
                            mCoopEOSConfig.getFeatureTitle()),
                    activity.getString(R.string.common_dialog_ok),
                    null);
            // The interaction is logged as okay when the dialog is shown, before the user has
            // tapped anything and regardless of what the listener does later.
            mCoopTaxonomyHelper.trackDialogInteraction("error_no_connection", "okay");
            data.setFragmentDialogOnClickListener(onClickListener);
            mOfflineDialogNavigator.execute(data);
        }
    }
}
