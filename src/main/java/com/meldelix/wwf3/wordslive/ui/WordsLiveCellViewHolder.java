/*
 * Binds one live-quiz cell view. Each bind asks the presenter for its current snapshot and copies
 * the logo, background, texts and call-to-action styling onto the bound views. When the snapshot
 * has no image or pre-callout, it falls back to resources tied to the cell state. Clicks on the
 * container go back to the presenter, and the container's minimum height only grows, so the cell
 * does not shrink as its content changes.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

public class WordsLiveCellViewHolder extends W3ClickableViewHolder<WordsLiveCellPresenter> {

  @BindView(R.id.cell_copy)
  TextView mCellCopy;
  @BindView(R.id.cell_call_out)
  TextView mCellCallOut;
  @BindView(R.id.cell_logo)
  ImageView mCellLogo;
  @BindView(R.id.cell_pre_call_out)
  TextView mCellPreCallOut;
  @BindView(R.id.cell_cta)
  TextView mCellCta;

  public WordsLiveCellViewHolder(final ViewGroup parent) {
    super(parent, R.layout.words_live_cell);
  }

  @Override
  public void bindPresenterData(final WordsLiveCellPresenter presenter) {
    super.bindPresenterData(presenter);

    // This call is also what moves the presenter's state and countdown text forward, so every
    // rebind refreshes the data.
    final WordsLiveCellData cellData = presenter.updateAndGetCellData();
    final WordsLiveCellState cellState = cellData.cellState();

    if (cellData.cellLogoImage() != null) {
      this.mCellLogo.setImageBitmap(cellData.cellLogoImage());
    } else {
      this.mCellLogo.setImageResource(R.drawable.icon_gamelistlogo);
    }

    if (cellData.cellBackgroundImage() != null) {
      mBaseContainer.setBackground(cellData.cellBackgroundImage());
    } else {
      mBaseContainer.setBackgroundResource(cellState.getBackgroundResource());
    }

    String preCallOut = cellData.cellPreCallOut();

    if (!TextUtils.isEmpty(preCallOut)) {

      this.mCellPreCallOut.setText(preCallOut);
    } else {
      this.mCellPreCallOut.setText(cellState.getPreCallOutTextResource());
    }

    this.mCellCallOut.setText(cellData.cellCallOut());

    // SPANNABLE keeps the styled countdown span that the presenter put into the copy.
    this.mCellCopy.setText(cellData.cellCopy(), TextView.BufferType.SPANNABLE);

    // A null typeface path marks states without a call-to-action, which is then removed from the
    // layout.
    if (cellState.getCtaTypefacePath() != null) {
      mCellCta.setVisibility(View.VISIBLE);

      mCellCta.setTypeface(TypefaceCache.get(getContext(), cellState.getCtaTypefacePath()));
      mCellCta.setTextColor(getContext().getResources().getColorStateList(cellState.getCtaTextColorResource()));

      mCellCta.setText(cellState.getCtaTextResource());
      mCellCta.setBackgroundResource(cellState.getCtaBackgroundResource());

    } else {
      mCellCta.setVisibility(View.GONE);
    }

    // getHeight is 0 before the first layout, so the first bind leaves the minimum alone; later
    // binds raise it to the measured height.
    final int cellHeight = mBaseContainer.getHeight();
    if (cellHeight > 0 && cellHeight > mBaseContainer.getMinimumHeight()) {
      mBaseContainer.setMinimumHeight(cellHeight);
    }
  }

  @Override
  public void onContainerClicked() {
    mPresenter.onCellClicked();
  }
}
