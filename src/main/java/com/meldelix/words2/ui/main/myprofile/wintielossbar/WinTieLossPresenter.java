/*
 * Holds one profile row's win, tie and loss counts and exposes them through WinTieLossData, naming
 * WinTieLossViewHolder as the holder class given to the base presenter.
 */
package com.meldelix.words2.ui.main.myprofile.wintielossbar;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.WinTieLossData;

import javax.inject.Inject;

public class WinTieLossPresenter extends RecyclerViewPresenter<Void> implements WinTieLossData {
  private int numWins;
  private int numTies;
  private int numLosses;

  @Inject
  WinTieLossPresenter() {
    super(WinTieLossViewHolder.class);
  }

  /**
   * All three counts start at 0 and are always replaced together, and nothing here rejects
   * negative values.
   */
  public void setWinTiesLosses(int wins, int ties, int losses) {
    this.numWins = wins;
    this.numTies = ties;
    this.numLosses = losses;
  }

  @Override
  public int getNumWins() {
    return this.numWins;
  }

  @Override
  public int getNumTies() {
    return this.numTies;
  }

  @Override
  public int getNumLosses() {
    return this.numLosses;
  }
}
