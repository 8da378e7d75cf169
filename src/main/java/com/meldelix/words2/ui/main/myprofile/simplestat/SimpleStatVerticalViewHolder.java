/*
 * Binds vertical stat data into the simple_stat_vertical layout using the shared title, animated
 * value, padding and divider steps, plus an optional units label.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words3.R;
import com.meldelix.wwf2.free.VerticalSimpleStatData;

public class SimpleStatVerticalViewHolder extends BaseSimpleStatViewHolder<VerticalSimpleStatData> {

  @BindView(R.id.reward_tv)
  TextView mUnitsTextView;

  public SimpleStatVerticalViewHolder(ViewGroup parent) {
    super(parent, R.layout.simple_stat_vertical);
  }

  @Override
  public void bindPresenterData(VerticalSimpleStatData data) {
    super.bindPresenterData(data);

    setTitle(data.getPrimaryTitle());
    setValue(data.getValue());
    SimpleStatPresenter$Position position = data.getPosition();
    setPadding(position.mLeft, position.mTop, position.mRight, position.mBottom);
    configureForPosition(position);
    setUnits(data.getUnits());
  }

  public void setUnits(@StringRes int units) {
    // String resource IDs are positive, so 0 (the presenter's default) means no units; the view is
    // then hidden and its earlier text is left as it was.
    boolean hasUnits = units > 0;
    mUnitsTextView.setVisibility(hasUnits ? View.VISIBLE : View.GONE);
    if (hasUnits) {
      mUnitsTextView.setText(units);
    }
  }
}
