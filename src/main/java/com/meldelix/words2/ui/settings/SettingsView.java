package com.meldelix.words2.ui.settings;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

/**
 * The settings list: shows the rows the presenter builds and scrolls to one of them.
 */
public interface SettingsView extends FragmentView {

    void setRecyclerViewPresenters(List<RecyclerViewPresenter> recyclerViewPresenters);

    void scrollToItem(int position);
}
