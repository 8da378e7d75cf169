/*
 * Binds a WinTieLossData source to a bar view: on each bind it reads the three counts, hands them
 * to the bar and then starts the bar's animation.
 */
package com.meldelix.words2.ui.main.myprofile.wintielossbar;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.WTLBar;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.WinTieLossData;

public class WinTieLossViewHolder extends ViewHolder<WinTieLossData> {
  @BindView(R.id.textview_stats_double_letter_percent) WTLBar mWTLBar;

  public WinTieLossViewHolder(ViewGroup vg) {
    super(vg, com.meldelix.wwf2.free.R.layout.win_tie_loss_view_holder);
  }

  @Override
  public void bindPresenterData(WinTieLossData presenter) {
    super.bindPresenterData(presenter);
    setWinsTiesLosses(presenter.getNumWins(), presenter.getNumTies(), presenter.getNumLosses());
  }

  /**
   * The counts are set before animateBar is called, so the animation runs on the values just
   * bound, and every bind calls animateBar again.
   */
  private void setWinsTiesLosses(int wins, int ties, int losses) {
    mWTLBar.setWTL(wins, ties, losses);
    mWTLBar.animateBar();
  }

}
