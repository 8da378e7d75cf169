/*
 * Builds and drives a co-op "rejoin match" dialog. buildDialogView creates the view with a body
 * string that embeds the feature title from CoopEOSConfig. Both buttons record the player's choice
 * through CoopTaxonomyHelper under the "error_rejoin_match" key, then close the dialog. Subclasses
 * reuse mDialogView and these button handlers.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

@AutoFactory
public class CoopRejoinGameDialogPresenter extends DialogMvpPresenter<DialogMvpModel, CoopRejoinDialogView, DialogMvpModel.DialogMvpData, Void> {
    
    protected CoopTaxonomyHelper mCoopTaxonomyHelper;
    protected CoopEOSConfig mCoopEOSConfig;
    /**
     * Set only in buildDialogView, so it stays null until the view is built; subclasses read it
     * later to change the dialog's visibility.
     */
    protected CoopRejoinDialogView mDialogView;

    public CoopRejoinGameDialogPresenter(@Provided CoopTaxonomyHelper coopTaxonomyHelper,
                                         @Provided CoopEOSConfig coopEOSConfig) {
        mCoopTaxonomyHelper = coopTaxonomyHelper;
        mCoopEOSConfig = coopEOSConfig;
    }

    @NonNull
    @Override
    protected CoopRejoinDialogView buildDialogView() {
        Activity activity = mActivity.get();

        // The view needs a live Activity both to construct itself and to look up the body string,
        // so a missing one fails here at once.
        if (activity == null) {
            throw new NullPointerException("Current Activity is null");
        }

        mDialogView = new CoopRejoinDialogView(this, activity);
        mDialogView.setupView(activity.getString(R.string.coop_dialog_rejoin_body, mCoopEOSConfig.getFeatureTitle()));
        // A "view" event is recorded each time the view is built, not each time the dialog is
        // shown.
        mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match", "view");
        
        return mDialogView;
    }

    protected void onPositiveButtonClicked() {
        mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match", "rejoin");
        close();
    }

    protected void onNegativeButtonClicked() {
        mCoopTaxonomyHelper.trackDialogInteraction("error_rejoin_match", "dismiss");
        close();
    }
}
