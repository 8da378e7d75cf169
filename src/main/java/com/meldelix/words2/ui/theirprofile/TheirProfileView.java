/*
 * Contract the profile fragment fulfils so its presenter can show or hide the header's more button
 * and replace the list's cell presenters.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface TheirProfileView extends FragmentView {
    void setMoreButtonVisible(boolean isVisible);

    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);
}
