/*
 * Binds the college auto-complete field to its Presenter, which supplies the text, error, enabled
 * state and suggestion adapter. Keystrokes go to setNewText. Gaining focus reports
 * countFlowProfile. Losing focus runs validateCollege and opens the college dialog if the
 * presenter then reports an error. A layout listener keeps the suggestion drop-down sized to the
 * field.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;

import com.meldelix.words2.common.widget.AutoCompleteText_Museo;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class EditProfileCollegeViewHolder extends ViewHolder<EditProfileCollegeViewHolder.Presenter> {

  @BindView(R.id.purchase_dialog_glow_effect)
  AutoCompleteText_Museo mEditTextCollege;

  public EditProfileCollegeViewHolder(ViewGroup parent) {
    super(parent, R.layout.edit_profile_cell_college);

    mEditTextCollege.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Setting text during binding also fires this, so the bound value is echoed back through
        // setNewText.
        mPresenter.setNewText(charSequence.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    mEditTextCollege.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        mPresenter.countFlowProfile();
      }
      if (!hasFocus) {
        // Validation must run before isInErrorState is read, so that the dialog decision uses the
        // fresh result. Unlike the base cell, no error is drawn on the field when it loses focus.
        mPresenter.validateCollege();
        if (mPresenter.isInErrorState()) {
          mPresenter.showCollegeDialog();
        }
      }
    });

    // Narrows the auto-complete drop-down by 26dp and offsets it by 13dp.
    mEditTextCollege.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
      // This runs on every layout pass, so the drop-down follows any resize. At a density of 2.0,
      // 26dp is 52px, so a 600px field gets a 548px drop-down shifted by 26px.
      float pixelOffset = TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getContext().getResources().getDisplayMetrics());
      mEditTextCollege.setDropDownWidth((int) (mEditTextCollege.getWidth() - pixelOffset));
      mEditTextCollege.setDropDownHorizontalOffset((int) (pixelOffset / 2f));
    });
  }

  @Override
  public void bindPresenter(Presenter presenter) {
    super.bindPresenter(presenter);
    setInteractable();
    setText();
    setError();
    // The adapter is replaced on every bind, so a recycled holder shows the new presenter's
    // suggestions.
    setArrayAdapter();
  }

  private void setArrayAdapter() {
    mEditTextCollege.setAdapter(mPresenter.getArrayAdapter());
  }

  private void setInteractable() {
    boolean interactable = mPresenter.isInteractable();
    mEditTextCollege.setEnabled(interactable);
  }

  private void setText() {
    mEditTextCollege.setText(mPresenter.getText());
  }

  private void setError() {
    if (mPresenter.isInErrorState()) {
      mEditTextCollege.setError(mPresenter.getErrorMessage(), mPresenter.getDrawable());
    }
  }

  public interface Presenter {
    String getText();

    CharSequence getErrorMessage();

    boolean isInErrorState();

    boolean isInteractable();

    void setNewText(String s);

    void countFlowProfile();

    void validateCollege();

    void showCollegeDialog();

    ArrayAdapter<String> getArrayAdapter();

    Drawable getDrawable();
  }
}
