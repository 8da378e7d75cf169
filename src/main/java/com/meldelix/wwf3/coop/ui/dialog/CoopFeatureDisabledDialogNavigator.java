/*
 * Shows the shared coop error dialog with its title and body read from QualityOfServiceEOSConfig.
 * It reuses CoopErrorDialogPresenterFactory, so it gets the same layout and the same tracking
 * events as the coop error dialog.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wwf3.coop.data.CoopGameType;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.qos.QualityOfServiceEOSConfig;

import javax.inject.Inject;

@AutoFactory
public class CoopFeatureDisabledDialogNavigator extends BaseNavigator<CoopGameType> {

  private final QualityOfServiceEOSConfig mQualityOfServiceEOSConfig;
  private final CoopErrorDialogPresenterFactory mCoopErrorDialogFactory;

  @Inject
  public CoopFeatureDisabledDialogNavigator(@Provided CoopErrorDialogPresenterFactory
                                                coopErrorDialogFactory,
                     @Provided QualityOfServiceEOSConfig qualityOfServiceEOSConfig,
                     Words2UXBaseActivity activity) {
    super(activity);

    mCoopErrorDialogFactory = coopErrorDialogFactory;
    mQualityOfServiceEOSConfig = qualityOfServiceEOSConfig;
  }

  @Override
  public void execute(CoopGameType param) {
    Words2UXBaseActivity activity = getActivity();
    // Nothing is shown when the activity reference is null.
    if (activity != null) {

      // The config is queried on each execute, unlike CoopErrorDialogNavigator, which reads its
      // flag once in the constructor.
      CoopErrorDialogData coopErrorDialogData = CoopErrorDialogData.builder()
          .title(mQualityOfServiceEOSConfig.getTVTUnavailableDialogTitle())
          .errorMessage(mQualityOfServiceEOSConfig.getTVTUnavailableDialogBody())
          .build();

      // Each call builds a new presenter and shows a new dialog.
      mCoopErrorDialogFactory.create(coopErrorDialogData).show(activity);
    }
  }
}
