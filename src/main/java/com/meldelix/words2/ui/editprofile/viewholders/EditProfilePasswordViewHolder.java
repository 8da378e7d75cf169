/*
 * Binds a password field and its confirmation field to a single Presenter, which tells them apart
 * with a boolean flag: true for the password and false for the confirmation. Keystrokes in either
 * field go to notifyPasswordChanged with that flag. Gaining focus on either field reports
 * countFlowProfile, and losing it calls notifyPasswordFocusChange. On bind, one enabled flag
 * covers both fields, and each field's error is applied separately.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class EditProfilePasswordViewHolder extends ViewHolder<EditProfilePasswordViewHolder.Presenter> {

  @BindView(R.id.purchase_dialog_avatarview)
  EditText_Museo mEditTextPassword;

  @BindView(R.id.purchase_dialog_quantity_textview)
  EditText_Museo mEditTextVerify;

  public EditProfilePasswordViewHolder(ViewGroup parent) {
    super(parent, R.layout.edit_profile_cell_password);

    mEditTextPassword.removeXButton();
    mEditTextVerify.removeXButton();

    mEditTextPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // true marks the main password field; the verify watcher below passes false for the same
        // call.
        mPresenter.notifyPasswordChanged(charSequence.toString(), true);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    mEditTextPassword.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        // Both fields make this same call with no flag, so nothing tells the presenter which field
        // lost focus.
        mPresenter.notifyPasswordFocusChange();
      } else {
        mPresenter.countFlowProfile();
      }
    });
    mEditTextVerify.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        mPresenter.notifyPasswordChanged(charSequence.toString(), false);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    mEditTextVerify.setOnFocusChangeListener((view, hasFocus) -> {
      if (!hasFocus) {
        mPresenter.notifyPasswordFocusChange();
      } else {
        mPresenter.countFlowProfile();
      }
    });
  }

  @Override
  public void bindPresenter(Presenter presenter) {
    super.bindPresenter(presenter);
    setInteractable();
    // setError handles one field per call, so both calls are needed to show errors on both fields.
    setError(true);
    setError(false);
  }

  private void setInteractable() {
    boolean interactable = mPresenter.isInteractable();
    mEditTextPassword.setEnabled(interactable);
    mEditTextVerify.setEnabled(interactable);
  }

  final void setError(boolean isPassword) {
    // Trace: setError(true) with no password error falls into the else branch, where !isPassword
    // is false, so nothing happens. setError(false) checks only the verify field's state.
    if (isPassword && mPresenter.isInErrorState(true)) {
      // Set error of passwords
      mEditTextPassword.setError(
          mPresenter.getErrorMessage(true),
          mPresenter.getDrawable(true));
    } else {
      if (!isPassword && mPresenter.isInErrorState(false)) {
        // Set error of verify.
        mEditTextVerify.setError(
            mPresenter.getErrorMessage(false),
            mPresenter.getDrawable(false));
      }
    }
  }

  /**
   * Every method that takes ispassword answers for the password field when it is true and for the
   * verify field when it is false.
   */
  public interface Presenter {
    boolean isInErrorState(boolean ispassword);

    boolean isInteractable();

    CharSequence getErrorMessage(boolean ispassword);

    void countFlowProfile();

    void notifyPasswordFocusChange();

    void notifyPasswordChanged(String newPassword, boolean ispassword);

    Drawable getDrawable(boolean ispassword);
  }
}
