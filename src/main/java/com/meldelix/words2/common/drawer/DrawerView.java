/*
 * Contract for the navigation drawer's view, which a presenter drives: it opens and closes the
 * drawer, swaps its list of cell presenters, and toggles badges, the offline overlay, visibility
 * and the title.
 */
package com.meldelix.words2.common.drawer;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface DrawerView extends FragmentView {

  public void closeDrawer();

  public void openDrawer();

  /**
   * The selectedId tells the view which entry to mark as selected among the new presenters.
   */
  public void updatePresenters(List<RecyclerViewPresenter> presenters, int selectedId);

  public void showNotificationBadge(boolean show);

  public void showOfflineOverlay(boolean offline);

  public void showBadgeAnimation(boolean show);

  public void setVisibility(boolean visible);

  public void setTitle(String title);

  public void prepareDrawerAutoPopup();
}
