package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

/**
 * The create-game screen as its presenter drives it: the list of create options, the header and
 * the help animation.
 */
public interface NewCreateGameView extends com.meldelix.words2.base.fragmentmvp.FragmentView {

    void setRecyclerViewPresenters(List<RecyclerViewPresenter> presenters);

    void onBannerAdStarted();

    void animateHelpIn();

    void cancelHelpAnimation();

    void setHeaderVisibility(boolean isVisible);
}
