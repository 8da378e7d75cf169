/*
 * Search-text and skip actions the presenter handles, on top of FragmentView.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

public interface W3FTUEView extends FragmentView {
    void onSearchTextChanged(String query);

    void onSkipClicked();
}
