package com.meldelix.words2.store.view;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

/**
 * The view hosting a purchase flow.
 */
public interface PurchaseFlowView extends FragmentView {
}
