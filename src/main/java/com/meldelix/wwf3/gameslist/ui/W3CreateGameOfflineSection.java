/*
 * Supplies the game-list section for creating a solo-play game, and shows it only while the device
 * is offline. The constructor sets up the injected solo-play presenter and a text header once and
 * stores them in a fixed list, header first. getPresenters checks connectivity on every call: it
 * returns that list when disconnected and a new empty list when connected.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3TextHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W3CreateGameOfflineSection implements Section {
  private Words2ConnectivityManager connectivityManager;
  private List<RecyclerViewPresenter> presenters;

  @Inject
  public W3CreateGameOfflineSection(Words2ConnectivityManager connectivityManager, @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory, SoloPlayPresenter soloPlayPresenter) {
    this.connectivityManager = connectivityManager;

    soloPlayPresenter.setIconResource(R.drawable.icon_create_soloplay);
    soloPlayPresenter.setKingdom("create_game");

    W3TextHeaderPresenter textHeaderPresenter = new W3TextHeaderPresenter(R.string.create_create_game);
    // The whole section already appears only while offline, so the header's own offline overlay is
    // switched off.
    textHeaderPresenter.setShowOverlayWhenOffline(false);

    presenters = new ArrayList<>();
    presenters.add(textHeaderPresenter);
    presenters.add(soloPlayPresenter);
  }

  @Override
  public List<RecyclerViewPresenter> getPresenters() {
    // A new empty list is returned rather than clearing presenters, so the stored list stays
    // intact for the next call made while offline.
    return connectivityManager.isConnected() ? new ArrayList<>() : presenters;
  }
}
