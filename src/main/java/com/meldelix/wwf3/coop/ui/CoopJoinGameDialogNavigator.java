/*
 * Opens the co-op join flow from the current activity. execute first asks
 * QualityOfServiceEOSConfig whether the TVT-unavailable dialog is due; if so, the feature-disabled
 * navigator runs and the request data is never read. Otherwise the source type picks the dialog,
 * and only ENTRY_POINTS acts, showing a search-game dialog built for the requested co-op game
 * type. With no activity, nothing happens.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.ui.dialog.CoopFeatureDisabledDialogNavigator;
import com.meldelix.wwf3.coop.ui.dialog.CoopFeatureDisabledDialogNavigatorFactory;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.qos.QualityOfServiceEOSConfig;

import javax.inject.Inject;

public class CoopJoinGameDialogNavigator extends BaseNavigator<CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData> {

    private SearchGameDialogPresenterFactory mSearchGameDialogPresenterFactory;
    private CoopFeatureDisabledDialogNavigator mCoopFeatureDisabledDialogNavigator;
    private QualityOfServiceEOSConfig mQualityOfServiceEOSConfig;

    @Inject
    public CoopJoinGameDialogNavigator(SearchGameDialogPresenterFactory searchGameDialogPresenterFactory,
                                       CoopFeatureDisabledDialogNavigatorFactory coopFeatureDisabledDialogNavigatorFactory,
                                       QualityOfServiceEOSConfig qualityOfServiceEOSConfig,
                                       Words2UXBaseActivity fromActivity) {
        super(fromActivity);
        this.mSearchGameDialogPresenterFactory = searchGameDialogPresenterFactory;
        // The disabled-dialog navigator is built once here, bound to the activity passed at
        // construction, and reused by every execute call.
        this.mCoopFeatureDisabledDialogNavigator = coopFeatureDisabledDialogNavigatorFactory.create(fromActivity);
        this.mQualityOfServiceEOSConfig = qualityOfServiceEOSConfig;
    }

    @Override
    public void execute(CoopJoinGameDialogNavigator$CoopJoinGameDialogNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            if (mQualityOfServiceEOSConfig.shouldShowTVTUnavailableDialog()) {
                // If TVT is disabled, show feature unavailable dialog
                mCoopFeatureDisabledDialogNavigator.execute(null);
            } else {
                // If TVT is available, launch dialog based on source type
                switch (data.sourceType()) {
                    // Switching on a null sourceType throws NullPointerException; any value other
                    // than ENTRY_POINTS reaches default and shows no dialog.
                    case ENTRY_POINTS:
                        // Search games in this case
                        mSearchGameDialogPresenterFactory.create(data.coopGameType()).show(activity);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
