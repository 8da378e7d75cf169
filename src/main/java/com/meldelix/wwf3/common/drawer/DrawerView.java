/*
 * Contract a presenter uses to drive a drawer fragment view: opening and closing it, its title,
 * visibility and status overlays, and the list of cell presenters it displays.
 */
package com.meldelix.wwf3.common.drawer;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface DrawerView extends FragmentView {
    void closeDrawer();

    void openDrawer();

    void prepareDrawerAutoPopup();

    void setTitle(String title);

    void setVisibility(boolean visible);

    void showNotificationBadge(boolean show);

    void showOfflineOverlay(boolean show);

    void updatePresenters(List<RecyclerViewPresenter> presenters);
}
