/*
 * Shows the selected gender as a tappable label bound to a Presenter. Taps go to onClick and focus
 * goes to onTextViewFocus, while binding sets the enabled state, the text and any error.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class EditProfileGenderViewHolder extends ViewHolder<EditProfileGenderViewHolder.Presenter> {

  @BindView(R.id.purchase_dialog_icon)
  TextView mTextViewGender;

  public EditProfileGenderViewHolder(ViewGroup parent) {
    super(parent, R.layout.edit_profile_cell_gender);
    mTextViewGender.setOnClickListener((view) -> mPresenter.onClick());
    mTextViewGender.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        mPresenter.onTextViewFocus();
      }
    });
  }

  @Override
  public void bindPresenter(Presenter presenter) {
    super.bindPresenter(presenter);
    setInteractable();
    setText();
    setError();
  }

  private void setInteractable() {
    boolean interactable = mPresenter.isInteractable();
    mTextViewGender.setEnabled(interactable);
  }

  private void setText() {
    mTextViewGender.setText(mPresenter.getText());
  }

  private void setError() {
    // The error and its drawable are applied only when the presenter reports an error state;
    // otherwise the label is left as it is.
    if (mPresenter.isInErrorState()) {
      mTextViewGender.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
    }
  }

  /**
   * No method here receives typed text, because the label has no text watcher. The presenter
   * learns of user actions only through onClick and onTextViewFocus.
   */
  public interface Presenter {
    String getText();

    boolean isInErrorState();

    CharSequence getErrorMessage();

    Drawable getDrawable();

    boolean isInteractable();

    void onClick();

    void onTextViewFocus();
  }
}
