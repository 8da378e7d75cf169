/*
 * Presents the rejoin-match dialog: the view is built with duel-specific or general header and
 * body strings, chosen by asking CoopUtils whether the game type is a duel. View, rejoin and
 * dismiss events are reported to the taxonomy helper under the same dialog name. Each button
 * handler logs its event and then closes the dialog. Subclasses reach the created view through
 * mDialogView.
 */
package com.meldelix.wwf3.coop.ui;

import android.app.Activity;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

public class CoopRejoinGameDialogPresenter extends DialogMvpPresenter<DialogMvpModel, CoopRejoinDialogView, DialogMvpModel.DialogMvpData, Void> {
  protected CoopTaxonomyHelper mCoopTaxonomyHelper;
  protected CoopEOSConfig mCoopEOSConfig;
  protected CoopGameType mCoopGameType;
  /**
   * Null until buildDialogView has run; subclasses use it to change the view afterwards.
   */
  protected CoopRejoinDialogView mDialogView;
  private CoopUtils mCoopUtils;

  public CoopRejoinGameDialogPresenter(CoopTaxonomyHelper taxonomyHelper,
                                       CoopEOSConfig coopEOSConfig,
                                       CoopGameType coopGameType,
                                       CoopUtils coopUtils) {
    mCoopTaxonomyHelper = taxonomyHelper;
    mCoopEOSConfig = coopEOSConfig;
    mCoopGameType = coopGameType;
    mCoopUtils = coopUtils;
  }

  @Override
  protected CoopRejoinDialogView buildDialogView() {
    // activityRef may no longer hold an Activity, and the view cannot be built without one, so
    // that case fails at once instead of later.
    Activity activity = activityRef.get();
    if (activity == null) {
      throw new NullPointerException("Current Activity is null");
    }

    mDialogView = new CoopRejoinDialogView(this, activity);
    // The duel check selects the header and body strings together, so both always come from the
    // same variant.
    boolean isDuel = mCoopUtils.isCoopGameTypeDuel(mCoopGameType);

    int headerStringId = isDuel ? R.string.coop_dialog_rejoin_duel_header : R.string.coop_dialog_rejoin_header;
    int bodyStringId = isDuel ? R.string.coop_dialog_rejoin_duel_body : R.string.coop_dialog_rejoin_body;

    mDialogView.setupView(
        activity.getString(headerStringId),
        activity.getString(bodyStringId));

    // The view event is logged when the view is built, not when it is made visible.
    mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match", "view", mCoopGameType, null);

    return mDialogView;
  }

  protected void onPositiveButtonClicked() {
    mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match", "rejoin", mCoopGameType, null);
    close();
  }

  protected void onNegativeButtonClicked() {
    mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match", "dismiss", mCoopGameType, null);
    close();
  }
}
