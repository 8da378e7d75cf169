/*
 * Contract for a store screen. The code driving it uses these calls to push row presenters for the
 * store, inventory and banner lists, to select tabs and set their badges, and to show or clear a
 * no-network state. setStoreTabs is the only setter that answers, returning an Observable of
 * Boolean instead of void.
 */
package com.meldelix.words2.store.view;

import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

import rx.Observable;

public interface StoreView extends FragmentView {
  void onBannerAdStarted();

  void hideBannerView();

  void setSelectedTab(int tabIndex);

  void updateStorePresenters(List<? extends RecyclerViewPresenter> presenters);

  /**
   * Combines a store list update with a scroll to a subtab named by a string, whereas
   * scrollToSubtab takes an index.
   */
  void updateStorePresentersAndScrollToSubtab(List<? extends RecyclerViewPresenter> presenters, String subtab);

  void updateInventoryPresenters(List<? extends RecyclerViewPresenter> presenters);

  void updateTabBadge(int tabIndex, int badgeCount);

  void updateStoreBannerPresenters(List<? extends RecyclerViewPresenter> presenters);

  Observable<Boolean> setStoreTabs(List<StoreTab> storeTabs);

  void showNoNetworkConnectionView(List<? extends RecyclerViewPresenter> presenters);

  void removeNoConnectionMessage();

  StoreTabEnum getStoreViewTabContext();

  void setStoreViewTabContext(StoreTabEnum tabContext);

  void showHeaderBackButton(boolean show);

  void scrollToSubtab(int subtabIndex);
}
