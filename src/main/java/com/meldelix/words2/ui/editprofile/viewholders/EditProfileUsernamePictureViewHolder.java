/*
 * Binds the top profile row, a username field plus an avatar image, to one Presenter. Username
 * keystrokes go to setNewText. Losing focus always validates and redraws the error, and gaining
 * focus reports countFlowProfile. A tap on the focused field while it shows an error clears that
 * error, and a tap on the avatar calls showPhotoPickerDialog.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class EditProfileUsernamePictureViewHolder extends
    ViewHolder<EditProfileUsernamePictureViewHolder.Presenter> {
  @BindView(R.id.purchase_dialog_loading_layout)
  EditText_Museo mEditTextUsername;

  @BindView(R.id.purchase_dialog_name_textview)
  AvatarView mAvatarView;

  public EditProfileUsernamePictureViewHolder(ViewGroup parent) {
    super(parent, R.layout.edit_profile_cell_username_picture);

    mEditTextUsername.removeXButton();

    mEditTextUsername.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // As in the other cells, setText during binding triggers this and echoes the bound name
        // back to the presenter.
        mPresenter.setNewText(charSequence.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    mEditTextUsername.setOnFocusChangeListener((view, hasFocus) -> {
      // Unlike the base cell, there is no needsValidation check here, so every loss of focus
      // validates the username.
      if (!hasFocus) {
        mPresenter.validateField();
        // This runs after validateField, so the error shown reflects the state that was just
        // updated.
        setError();
      } else {
        mPresenter.countFlowProfile();
      }
    });

    mEditTextUsername.setOnClickListener((view) -> {
      if ((mEditTextUsername.isFocused()) && (mEditTextUsername.isInErrorState())) {
        mEditTextUsername.setErrorWithClear(null, null);
      }
    });
    mAvatarView.setOnClickListener((view) -> mPresenter.showPhotoPickerDialog());
  }

  @Override
  public void bindPresenter(Presenter presenter) {
    super.bindPresenter(presenter);
    setInteractable();
    setText();
    setPicture();
    setError();
  }

  private void setInteractable() {
    boolean interactable = mPresenter.isInteractable();
    mEditTextUsername.setEnabled(interactable);
    // One flag enables or disables both the username field and the avatar.
    mAvatarView.setEnabled(interactable);
  }

  private void setText() {
    mEditTextUsername.setText(mPresenter.getText());
  }

  private void setError() {
    if (mPresenter.isInErrorState()) {
      mEditTextUsername.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
    }
  }

  private void setPicture() {
    // With null data nothing is loaded, so the view keeps whatever avatar it showed before.
    if (mPresenter.getAvatarViewData() != null) {
      mAvatarView.loadAvatar(mPresenter.getAvatarViewData());
    }
  }

  public interface Presenter {
    String getText();

    AvatarViewData getAvatarViewData();

    void setNewText(String s);

    CharSequence getErrorMessage();

    boolean isInErrorState();

    boolean isInteractable();

    void validateField();

    void countFlowProfile();

    void showPhotoPickerDialog();

    Drawable getDrawable();

    void validateString(String currentUserName);
  }
}
