/*
 * Presenter-facing contract: set the moves limit, then start the intro.
 */
package com.meldelix.wwf3.soloseries.ui.ftue;

import com.meldelix.words2.base.fragmentmvp.FragmentView;

public interface W3SoloProgressionFTUEView extends FragmentView {

  void setMovesLimit(int movesLimit);

  void startSoloProgressionFtue();

}
