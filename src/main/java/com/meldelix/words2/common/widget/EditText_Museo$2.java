/*
 * Handles every edit through onTextChanged. While the widget is in error state, the first change
 * drops the error and reapplies the stored text colour resource. Otherwise it passes the inserted
 * character count to manageClearButton.
 */
package com.meldelix.words2.common.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class EditText_Museo$2 implements TextWatcher {
  final EditText_Museo editText;

  EditText_Museo$2(EditText_Museo editText) {
    this.editText = editText;
  }

  @Override
  public final void afterTextChanged(Editable editable) { }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) { }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
    if(EditText_Museo.readErrorState(this.editText)) {
      this.editText.removeErrorWithClear();
      this.editText.setTextColor(this.editText.getResources().getColor(EditText_Museo.readTextColorResource(this.editText)));
    } else {
      // count is 0 for a pure deletion, so the button's visibility then depends only on the
      // remaining trimmed text.
      this.editText.manageClearButton(count);
    }
  }
}
