/*
 * Click listener that calls the activity's showTabletSearch, the same method the search submit
 * handler calls after a search.
 */
package com.meldelix.words2.ui.main;

import android.view.View;

final class Words2UXActivity$46 implements View.OnClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$46(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showTabletSearch();
    }
}
