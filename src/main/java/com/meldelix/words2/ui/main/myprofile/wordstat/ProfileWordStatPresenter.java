/*
 * Holds the data for one word statistic row, a title string resource id, a word and its score,
 * each set on its own and read back through ProfileWordStatData by ProfileWordStatViewHolder,
 * which it names as its holder class.
 */
package com.meldelix.words2.ui.main.myprofile.wordstat;

import android.support.annotation.StringRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.ProfileWordStatData;

import javax.inject.Inject;

public class ProfileWordStatPresenter extends RecyclerViewPresenter<Void> implements ProfileWordStatData {
  @StringRes private int titleResource;
  private String word;
  private int score;

  @Inject
  ProfileWordStatPresenter() {
    super(ProfileWordStatViewHolder.class);
  }

  @Override
  public void setTitleResource(@StringRes int resource) {
    titleResource = resource;
  }

  /**
   * The word stays null until this is called, and the holder upper-cases it on bind, so set it
   * before the row is bound.
   */
  public void setWord(String word) {
    this.word = word;
  }

  public void setScore(int score){
    this.score = score;
  }

  @Override
  public int getTitleStringResource() {
    return this.titleResource;
  }

  @Override
  public String getWord() {
    return this.word;
  }

  @Override
  public int getScore() {
    return this.score;
  }
}
