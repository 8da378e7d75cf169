/*
 * Binds one single-line profile text field to a Presenter that holds its value, hint, background,
 * error and validation state. The constructor attaches listeners once, and each reads mPresenter
 * only when an event fires, so they follow whichever presenter bindPresenter last attached. Every
 * keystroke goes to setNewText. Losing focus may validate and then redraw the error, and a tap on
 * a focused field that shows an error clears it.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class EditProfileBaseCellViewHolder extends ViewHolder<EditProfileBaseCellViewHolder.Presenter> {

  @BindView(R.id.purchase_dialog_completed_layout)
  EditText_Museo mEditTextProfileField;

  /**
   * Nullable because the layout may not contain the spacer view; setSpacer skips it when it is
   * absent.
   */
  @Nullable
  @BindView(R.id.button_gamelist_open_store)
  View mTopSpacer;

  public EditProfileBaseCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.edit_profile_cell);

    mEditTextProfileField.removeXButton();
    mEditTextProfileField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This also fires for programmatic changes, so setText during binding sends the bound text
        // straight back through setNewText.
        mPresenter.setNewText(s.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    mEditTextProfileField.setOnFocusChangeListener((view, hasFocus) -> {
      // Only losing focus on a field that needs validation triggers validation. Every other focus
      // change reaches countFlowProfile, including losing focus when no validation is needed.
      if (!hasFocus && mPresenter.needsValidation()) {
        mPresenter.validateField();
        setError();
      } else {
        mPresenter.countFlowProfile();
      }
    });
    mEditTextProfileField.setOnClickListener(view -> {
      // A tap on an already focused field that shows an error wipes the error so the user can
      // edit. Taps on an unfocused field are left to the focus listener.
      if ((mPresenter.needsValidation()) && (mEditTextProfileField.isFocused()) && (mEditTextProfileField.isInErrorState())) {
        mEditTextProfileField.setErrorWithClear(null, null);
      }
    });
  }

  @Override
  public void bindPresenter(Presenter presenter) {
    // super runs first because every setter below reads mPresenter.
    super.bindPresenter(presenter);
    setInteractable();
    setBackground();
    setSpacer();
    setHint();
    setText();
    setError();
  }

  private void setInteractable() {
    boolean interactable = mPresenter.isInteractable();
    mEditTextProfileField.setEnabled(interactable);
  }

  private void setSpacer() {
    if (mTopSpacer != null) {
      if (mPresenter.shouldShowSpacer()) {
        mTopSpacer.setVisibility(View.VISIBLE);
      } else {
        mTopSpacer.setVisibility(View.GONE);
      }
    }
  }

  private void setBackground() {
    // The padding is read before the background swap so it can be reapplied afterwards; the right
    // padding is then set to zero instead of its old value.
    int bottomPadding = mEditTextProfileField.getPaddingBottom();
    int topPadding = mEditTextProfileField.getPaddingTop();
    int leftPadding = mEditTextProfileField.getPaddingLeft();

    mEditTextProfileField.setBackgroundResource(mPresenter.getBackground());
    // setBackgroundResource can reset the padding, so restore it
    mEditTextProfileField.setPadding(leftPadding, topPadding, 0, bottomPadding);
  }

  private void setHint() {
    mEditTextProfileField.setHint(mPresenter.getHint());
  }

  private void setText() {
    mEditTextProfileField.setText(mPresenter.getText());
  }

  void setError() {
    // An error is applied only when the presenter reports one; otherwise the field's error display
    // is left as it is.
    if (mPresenter.isInErrorState()) {
      mEditTextProfileField.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
    }
  }

  /**
   * getBackground returns a drawable resource id, because the value is passed straight to
   * setBackgroundResource.
   */
  public interface Presenter {
    String getText();

    void setNewText(String text);

    String getHint();

    int getBackground();

    boolean shouldShowSpacer();

    boolean needsValidation();

    boolean isInteractable();

    CharSequence getErrorMessage();

    boolean isInErrorState();

    void validateField();

    void countFlowProfile();

    Drawable getDrawable();
  }
}
