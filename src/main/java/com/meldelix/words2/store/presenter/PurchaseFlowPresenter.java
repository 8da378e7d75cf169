package com.meldelix.words2.store.presenter;

import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.store.view.PurchaseFlowView;

import javax.inject.Inject;

/**
 * Presenter of the fragment that hosts a purchase flow; the flow itself runs in its dialogs.
 */
public class PurchaseFlowPresenter extends BaseFragmentPresenter<PurchaseFlowView> {

    @Inject
    public PurchaseFlowPresenter(PurchaseFlowView view) {
        super(view);
    }
}
