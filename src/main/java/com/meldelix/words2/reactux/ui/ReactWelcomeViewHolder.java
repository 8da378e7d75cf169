/*
 * Shows a welcome cell: bindPresenterData copies the presenter's two messages into two text views,
 * and a tap on the container is passed on to the presenter's onCellClicked.
 */
package com.meldelix.words2.reactux.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words3.R;

public class ReactWelcomeViewHolder extends ClickableViewHolder<ReactWelcomeViewHolder$Presenter> {
  @BindView(R.id.user_message) TextView mTextWelcome;
  @BindView(R.id.imageview_container) TextView mTextGreeting;

  public ReactWelcomeViewHolder(ViewGroup parent) {
    super(parent, R.layout.react_cell_welcome);
  }

  @Override
  public void bindPresenterData(ReactWelcomeViewHolder$Presenter presenter) {
    super.bindPresenterData(presenter);
    mTextWelcome.setText(presenter.getMessageWelcome());
    mTextGreeting.setText(presenter.getMessageCustomGreeting());
  }

  @Override
  public void onContainerClicked() {
    // A tap that arrives before any presenter is bound does nothing instead of throwing.
    if (mPresenter != null) {
      mPresenter.onCellClicked();
    }
  }
}
