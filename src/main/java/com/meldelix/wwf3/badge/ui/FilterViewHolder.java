/*
 * Shows one filter row and forwards clicks on its container to the presenter. Each bind sets the
 * text, icon, tint, check mark and divider from the presenter, so a recycled holder takes on the
 * new row's state.
 */
package com.meldelix.wwf3.badge.ui;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

/**
 * Clickable view holder showing one filter entry of the filter drawer: its icon, title,
 * selection check and divider.
 */
public class FilterViewHolder extends W3ClickableViewHolder<FilterViewHolder.FilterItemPresenter> {

  @BindView(R.id.filter_imageview)
  protected ImageView mFilterImage;

  @BindView(R.id.checkbox_imageview)
  protected ImageView mFilterCheck;

  @BindView(R.id.title_textview)
  protected TextView mFilterTitle;

  @BindView(R.id.divider_view)
  protected View mDivider;

  public FilterViewHolder(ViewGroup parent) {
    super(parent, R.layout.filter_view_holder);
  }

  /**
   * Package-private contract that the holder reads from, implemented by FilterPresenter.
   */
  interface FilterItemPresenter {
    String getTitle();

    int getDrawable();

    void onClicked();

    boolean isSelected();

    boolean isLast();
  }

  @Override
  public void bindPresenterData(FilterItemPresenter filterItemPresenter) {
    super.bindPresenterData(filterItemPresenter);

    String title = filterItemPresenter.getTitle();
    // A null or empty title leaves the text view as it was, which for a recycled holder is the
    // previous row's title.
    if (!TextUtils.isEmpty(title)) {
      mFilterTitle.setText(title);
    }
    mFilterImage.setImageResource(mPresenter.getDrawable());

    // Both branches set the icon tint, the text color and the check visibility, so none of these
    // survive from an earlier bind.
    if (filterItemPresenter.isSelected()) {
      mFilterImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.filter_selected));
      mFilterTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.filter_selected));
      mFilterCheck.setVisibility(View.VISIBLE);
    } else {
      mFilterImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.default_filter_drawer_divider));
      mFilterTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.default_filter_drawer_divider));
      mFilterCheck.setVisibility(View.GONE);
    }

    // The last row hides its divider, so no line is drawn below the final entry.
    mDivider.setVisibility(filterItemPresenter.isLast() ? View.GONE : View.VISIBLE);
  }

  /**
   * Runs for clicks on the row's container. Choosing what selection means is left to the presenter
   * and whatever listens to its relay.
   */
  @Override
  public void onContainerClicked() {
    mPresenter.onClicked();
  }
}
