/*
 * Fills one word statistic row: a bind reads the title resource, word and score from a
 * ProfileWordStatData source, sets the title text, then passes the upper-cased word and its score
 * to the word view.
 */
package com.meldelix.words2.ui.main.myprofile.wordstat;

import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.StatsWordLinear;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.ProfileWordStatData;

import java.util.Locale;

public class ProfileWordStatViewHolder extends ViewHolder<ProfileWordStatData> {
  @BindView(R.id.contact_us_button) StatsWordLinear mStatsWordLinear;
  @BindView(R.id.helpful_button) TextView mTitleTextView;

  public ProfileWordStatViewHolder(ViewGroup vg) {
    super(vg, com.meldelix.wwf2.free.R.layout.profile_word_stat);
  }

  @Override
  public void bindPresenterData(ProfileWordStatData presenter) {
    super.bindPresenterData(presenter);
    setTitle(presenter.getTitleStringResource());
    setWord(presenter.getWord(), presenter.getScore());
  }

  public void setTitle(@StringRes int resource) {
    mTitleTextView.setText(resource);
  }

  public void setWord(String word, int score) {
    // Locale.ENGLISH fixes the case mapping whatever the device locale, so "quiz" always becomes
    // "QUIZ" even where i would map to a dotted capital; the word must be non-null by this point.
    mStatsWordLinear.setWord(word.toUpperCase(Locale.ENGLISH), score, 0, true);
  }
}
