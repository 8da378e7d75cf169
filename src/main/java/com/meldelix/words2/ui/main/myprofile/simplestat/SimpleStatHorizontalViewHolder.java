/*
 * Binds horizontal stat data into the simple_stat_horizontal layout. The base class sets the
 * title, the animated value, the position padding and the divider, and this holder adds a
 * secondary title.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words3.R;
import com.meldelix.wwf2.free.HorizontalSimpleStatData;

public class SimpleStatHorizontalViewHolder extends BaseSimpleStatViewHolder<HorizontalSimpleStatData> {

  @BindView(R.id.mystery_box_preview_reward_title)
  TextView mSecondaryTitleTextView;

  public SimpleStatHorizontalViewHolder(ViewGroup parent) {
    super(parent, R.layout.simple_stat_horizontal);
  }

  @Override
  public void bindPresenterData(HorizontalSimpleStatData data) {
    super.bindPresenterData(data);

    setTitle(data.getPrimaryTitle());
    setValue(data.getValue());
    SimpleStatPresenter$Position position = data.getPosition();
    // Padding comes straight from the position's pixel margins, so NONE gives zero padding on
    // every side.
    setPadding(position.mLeft, position.mTop, position.mRight, position.mBottom);
    configureForPosition(position);
    setSecondaryTitle(data.getSecondaryTitle());
  }

  private void setSecondaryTitle(@StringRes int secondaryTitle) {
    mSecondaryTitleTextView.setText(secondaryTitle);
  }
}
