/*
 * Keyboard-dismiss listener for the fragment's search field; onDismiss clears the field's focus,
 * reaching mEditTextSearch through the fragment it was built with.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.words2.common.widget.EditText_Museo$OnKeyboardDismissListener;

final class W3FTUEFragment$1 implements EditText_Museo$OnKeyboardDismissListener {
      final W3FTUEFragment fragment;

  W3FTUEFragment$1(W3FTUEFragment fragment) {
    super();
    this.fragment = fragment;
  }

  public final void onDismiss() {
    this.fragment.mEditTextSearch.clearFocus();
  }
}
