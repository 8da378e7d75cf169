/*
 * Fills one list cell with an icon, a group-colour strip, a title and a subtitle taken from a
 * Presenter. Taps on the clickable container are forwarded to that presenter's onCellClicked.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meldelix.words3.R;

public class W3DefaultViewHolder extends W3ClickableViewHolder<W3DefaultViewHolder.Presenter> {

  /**
   * Icon and group colour are resource ids; title and subtitle may be null, which a TextView shows
   * as empty text.
   */
  public interface Presenter extends W3ViewHolderPresenter {
    @DrawableRes
    int getIconResource();

    @ColorRes
    int getCellGroupColor();

    @Nullable
    CharSequence getTitle();

    @Nullable
    CharSequence getSubtitle();

    void onCellClicked();
  }

  @BindView(R.id.default_cell_view_icon)
  ImageView mIconImageView;
  @BindView(R.id.default_cell_view_group_color_view)
  View mCellGroupColorView;
  @BindView(R.id.default_cell_view_textview_primary_text)
  TextView mPrimaryTextView;
  @BindView(R.id.default_cell_view_textview_secondary_text)
  TextView mSecondaryTextView;

  public W3DefaultViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.w3_default_cell_view);
  }

  @Override
  public void bindPresenterData(@NonNull W3DefaultViewHolder.Presenter presenter) {
    super.bindPresenterData(presenter);
    // setup reads mPresenter, so it must follow the parent's bindPresenterData call.
    setup();
  }

  public void setup() {
    mIconImageView.setImageResource(mPresenter.getIconResource());
    // The colour id is resolved against the item view's context; a raw ARGB value passed in
    // instead of a resource id would fail the resource lookup.
    mCellGroupColorView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), mPresenter.getCellGroupColor()));
    mPrimaryTextView.setText(mPresenter.getTitle());
    mSecondaryTextView.setText(mPresenter.getSubtitle());
  }

  @Override
  public void onContainerClicked() {
    mPresenter.onCellClicked();
  }
}
