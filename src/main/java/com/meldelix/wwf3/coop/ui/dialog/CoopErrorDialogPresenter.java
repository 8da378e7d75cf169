/*
 * Presenter for the coop error dialog. buildDialogView creates a CoopErrorDialogView on the
 * current activity, records a "view" interaction and fills the view from the dialog data given at
 * construction. The positive button records an "okay" interaction under the same dialog name and
 * then closes the dialog.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel.DialogMvpData;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

@AutoFactory
public class CoopErrorDialogPresenter
    extends DialogMvpPresenter<DialogMvpModel, CoopErrorDialogView, DialogMvpData, Void> {

  protected CoopErrorDialogView mDialogView;
  private CoopErrorDialogData mErrorDialogData;

  protected CoopTaxonomyHelper mCoopTaxonomyHelper;
  private boolean mShouldLogVerboseErrorMsg;

  public CoopErrorDialogPresenter(CoopErrorDialogData coopErrorDialogData,
                                  @Provided CoopTaxonomyHelper coopTaxonomyHelper) {
    super();

    mCoopTaxonomyHelper = coopTaxonomyHelper;
    mErrorDialogData = coopErrorDialogData;
  }

  @NonNull
  @Override
  protected CoopErrorDialogView buildDialogView() {
    // mActivity comes from the base class. When its get() yields null, building the view throws
    // NullPointerException instead of returning null, which keeps the @NonNull contract.
    Activity currentActivity = mActivity.get();
    if (currentActivity == null) {
      throw new NullPointerException("Current Activity is null");
    }

    mDialogView = new CoopErrorDialogView(this, currentActivity);

    // Track dialog opening
    mCoopTaxonomyHelper.trackDialogInteraction("error_fatal", "view");

    // The view must exist before setupView fills its title and body text from mErrorDialogData.
    mDialogView.setupView(mErrorDialogData);

    return mDialogView;
  }

  /**
   * The view calls this for both the dismiss button and the back key.
   */
  protected void onPositiveButtonClicked() {
    mCoopTaxonomyHelper.trackDialogInteraction("error_fatal", "okay");
    close();
  }

}
