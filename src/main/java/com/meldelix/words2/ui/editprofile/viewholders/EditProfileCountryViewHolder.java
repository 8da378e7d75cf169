/*
 * Binds a profile row that pairs a country label with a zip-code input to one Presenter. A tap on
 * the country label goes to onClick. Focus on the label reports countFlowProfile, and focus on the
 * zip field reports countFlowProfileZip. Zip keystrokes are pushed through setZip, and on bind the
 * zip field's text, hint and input type come from the presenter.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class EditProfileCountryViewHolder extends ViewHolder<EditProfileCountryViewHolder.Presenter> {

  @BindView(R.id.purchase_dialog_graphic_effect)
  TextView mTextViewCountry;

  @BindView(R.id.purchase_dialog_icon_layout)
  EditText_Museo mEditTextZip;

  public EditProfileCountryViewHolder(
      ViewGroup parent) {
    super(parent, R.layout.edit_profile_cell_country);
    mTextViewCountry.setOnClickListener((view) -> mPresenter.onClick());
    mTextViewCountry.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        mPresenter.countFlowProfile();
      }
    });

    mEditTextZip.removeXButton();
    mEditTextZip.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // This also fires when setSecondaryText writes the zip, so binding echoes the value back
        // through setZip, or an empty string when the zip is not wanted.
        mPresenter.setZip(charSequence.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    mEditTextZip.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        mPresenter.countFlowProfileZip();
      }
    });
  }

  @Override
  public void bindPresenter(Presenter presenter) {
    super.bindPresenter(presenter);
    setInteractable();
    setText();
    setSecondaryText();
    setZipInputType();
  }

  private void setInteractable() {
    boolean interactable = mPresenter.isInteractable();
    // One flag enables or disables both views together.
    mTextViewCountry.setEnabled(interactable);
    mEditTextZip.setEnabled(interactable);
  }

  private void setText() {
    mTextViewCountry.setText(mPresenter.getText());
  }

  private void setSecondaryText() {
    // When no zip is wanted, the field is emptied and its hint removed, but its visibility is not
    // changed.
    if (mPresenter.shouldShowZip()) {
      mEditTextZip.setText(mPresenter.getZip());
      mEditTextZip.setHint(getContext().getString(R.string.profile_edit_hint_zip));
    } else {
      mEditTextZip.setText("");
      mEditTextZip.setHint("");
    }
  }

  private void setZipInputType() {
    mEditTextZip.setInputType(mPresenter.getZipInputType());
    // This is set after setInputType, which can change the typeface for some input types, so the
    // zip text keeps the country label's font.
    mEditTextZip.setTypeface(mTextViewCountry.getTypeface());
  }

  public interface Presenter {
    boolean isInteractable();

    String getText();

    boolean shouldShowZip();

    String getZip();

    void setZip(String s);

    int getZipInputType();

    void onClick();

    void countFlowProfileZip();

    void countFlowProfile();
  }
}
