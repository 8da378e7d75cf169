/*
 * Decides which cooperative-mode dialog to open when a join is requested. execute() first checks
 * that the activity from BaseNavigator is still available. It then lets the quality-of-service
 * config divert the request to the feature-disabled navigator. Otherwise it shows a search dialog
 * for the ENTRY_POINTS source. The feature-disabled navigator is built once, bound to the same
 * activity.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.qos.QualityOfServiceEOSConfig;

import javax.inject.Inject;

@AutoFactory
public class CoopJoinGameDialogNavigator extends BaseNavigator<CoopJoinGameDialogNavigator.SourceType> {
    private SearchGameDialogPresenterFactory mSearchGameDialogPresenterFactory;
    private CoopFeatureDisabledDialogNavigator mCoopFeatureDisabledDialogNavigator;
    private QualityOfServiceEOSConfig mQualityOfServiceEOSConfig;

    public enum SourceType {
        ENTRY_POINTS,
        GAMEBOARD
    }

    @Inject
    public CoopJoinGameDialogNavigator(@Provided SearchGameDialogPresenterFactory factory,
                                       @Provided CoopFeatureDisabledDialogNavigatorFactory featureDisabledFactory,
                                       @Provided QualityOfServiceEOSConfig qualityOfServiceEOSConfig,
                                       Words2UXBaseActivity activity) {
        super(activity);
        mSearchGameDialogPresenterFactory = factory;
        // Building it here rather than in execute() ties it to the activity passed at
        // construction.
        mCoopFeatureDisabledDialogNavigator = featureDisabledFactory.create(activity);
        mQualityOfServiceEOSConfig = qualityOfServiceEOSConfig;
    }

    @Override
    public void execute(CoopJoinGameDialogNavigator.SourceType sourceType) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {

            SearchGameDialogPresenter searchGameDialogPresenter;
            // This check runs before the source type is examined, so while it returns true, no
            // source type reaches the search dialog.
            if (mQualityOfServiceEOSConfig.shouldShowTVTUnavailableDialog()) {
                mCoopFeatureDisabledDialogNavigator.execute(null);
                return;
            }
            // A null sourceType throws NullPointerException at this switch. GAMEBOARD has no case
            // and returns with nothing shown.
            switch (sourceType) {
                case ENTRY_POINTS:
                    searchGameDialogPresenter = mSearchGameDialogPresenterFactory.create();
                    searchGameDialogPresenter.show(activity);
                    return;
            }
        }
    }

}
