/*
 * Holds the four bonus-tile counts for the profile's bonus-tiles row and exposes them through
 * BonusTilesSource. The screen that builds the row stores the counts with the setters, and
 * ProfileBonusTilesViewHolder reads them back through the getters when it binds. No value is
 * checked or derived here, so any int stored is handed on unchanged.
 */
package com.meldelix.words2.ui.main.myprofile.bonustiles;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.BonusTilesSource;

import javax.inject.Inject;

/**
 * The Void type argument means the base presenter carries no extra payload, and the holder class
 * passed to super pairs this presenter with ProfileBonusTilesViewHolder.
 */
public class ProfileBonusTilesPresenter extends RecyclerViewPresenter<Void> implements BonusTilesSource {
  private int doubleLetterTarget;
  private int tripleLetterTarget;
  private int doubleWordTarget;
  private int tripleWordTarget;

  @Inject
  ProfileBonusTilesPresenter() {
    super(ProfileBonusTilesViewHolder.class);
  }

  /**
   * Each setter only stores its value, so the counts must be set before the row is bound or the
   * holder animates toward 0.
   */
  public void setDoubleLetterTarget(int doubleLetterTarget) {
    this.doubleLetterTarget = doubleLetterTarget;
  }

  public void setTripleLetterTarget(int tripleLetterTarget) {
    this.tripleLetterTarget = tripleLetterTarget;
  }

  public void setDoubleWordTarget(int doubleWordTarget) {
    this.doubleWordTarget = doubleWordTarget;
  }

  public void setTripleWordTarget(int tripleWordTarget) {
    this.tripleWordTarget = tripleWordTarget;
  }

  @Override
  public int getDoubleLetterTarget() {
    return doubleLetterTarget;
  }

  @Override
  public int getTripleLetterTarget() {
    return tripleLetterTarget;
  }

  @Override
  public int getDoubleWordTarget() {
    return doubleWordTarget;
  }

  @Override
  public int getTripleWordTarget() {
    return tripleWordTarget;
  }
}
