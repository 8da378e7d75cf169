/*
 * Click listener for the tablet side header that passes the click to the activity's
 * onTabletSideHeaderClicked.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$41 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$41(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onTabletSideHeaderClicked();
    }
}
