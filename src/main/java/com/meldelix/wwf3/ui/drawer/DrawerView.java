/*
 * Operations a drawer presenter can call on its fragment: showing or hiding the drawer, sliding it
 * open or closed, refreshing rows, and toggling the badge and offline overlay.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface DrawerView extends FragmentView {
	void setVisibility(boolean visible);

	void closeDrawer();

	void openDrawer();

	void updatePresenters(List<RecyclerViewPresenter> presenters);

	void showNotificationBadge(boolean show);

	void showOfflineOverlay(boolean show);
}
