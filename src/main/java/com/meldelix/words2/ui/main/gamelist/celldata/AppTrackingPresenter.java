/*
 * Game-list cell asking the user about app tracking. Both the close icon and a tap on the cell
 * bump the seen count in user preferences, log an analytics count with a different label, and
 * remove the cell through the adapter. A tap also opens the settings navigator first.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.AppTrackingViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.AppTrackingViewHolder$Presenter;

import javax.inject.Inject;

public class AppTrackingPresenter extends RecyclerViewPresenter<Void> implements AppTrackingViewHolder$Presenter {
  private SettingsNavigator settingsNavigator;

  @Inject
  public AppTrackingPresenter(SettingsNavigator settingsNavigator) {
    super(AppTrackingViewHolder.class);
    this.settingsNavigator = settingsNavigator;
  }

  @Override
  public void handleAppTrackingCellCloseClicked() {
    // A dismissal counts as a view too, so the seen count rises however the user leaves the cell.
    Words2Application.getInstance().getUserCenter().getUserPreferences().incrementAppTrackingSeenCount();
    Words2ZTrackHelper.getInstance().countAppTracking("dialog", "clicked_x");

    // removeItemAndPrevious takes out the item before this cell along with the cell itself, and
    // the tap handler does the same.
    mAdapter.removeItemAndPrevious(this);
  }

  @Override
  public void handleCellClicked() {
    // Increment the app tracking seen count
    Words2Application.getInstance().getUserCenter().getUserPreferences().incrementAppTrackingSeenCount();
    // The label differs from the close handler, so analytics can tell the two exits apart.
    Words2ZTrackHelper.getInstance().countAppTracking("dialog", "clicked_review_settings");

    // Launch the Review Settings settings page
    settingsNavigator.execute(1);

    // remove the cell
    mAdapter.removeItemAndPrevious(this);
  }

}
