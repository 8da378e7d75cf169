package com.meldelix.words2.ui.storeold;

import com.meldelix.words2.store.view.StoreActivity;

/**
 * The old store screen opened from the Remove Ads setting. It hosts the same store fragment as
 * StoreActivity; the VIEW_HEIGHT and ITEM_TO_FEATURE extras it is opened with are not read.
 */
public class Words2StoreActivity extends StoreActivity {
}
