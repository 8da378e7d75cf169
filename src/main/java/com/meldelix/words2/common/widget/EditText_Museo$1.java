/*
 * Clears an EditText_Museo when a press both starts and ends inside the strip at the right edge
 * that holds the end compound drawable. ACTION_DOWN saves the x coordinate on the widget, and
 * ACTION_UP compares both the saved and the current x with a threshold. The saved value is then
 * reset to 0. Every branch returns false, so the EditText still handles each event for focus and
 * cursor placement.
 */
package com.meldelix.words2.common.widget;

import android.view.MotionEvent;
import android.view.View;

final class EditText_Museo$1 implements View.OnTouchListener {
  final EditText_Museo editText;

  EditText_Museo$1(EditText_Museo editText) {
    this.editText = editText;
  }

  // Clears the text when a touch both starts and ends over the clear button.
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Slot 2 of getCompoundDrawables is the right-hand drawable; with nothing shown there, there
    // is no button to hit.
    if(this.editText.getCompoundDrawables()[2] == null) {
      return false;
    } else if(event.getAction() == MotionEvent.ACTION_DOWN) {
      EditText_Museo.writeTouchX(this.editText, event.getX());
      return false;
    } else if(event.getAction() != MotionEvent.ACTION_UP) {
      return false;
    } else {
      float clearThreshold;
      if(this.editText.xButtonDrawable != null) {
        // Example: width 400, right padding 16 and a 48 px wide drawable give a threshold of 336,
        // so both x values must be above 336.
        clearThreshold = (float)(this.editText.getWidth() - this.editText.getPaddingRight() - this.editText.xButtonDrawable.getIntrinsicWidth());
      } else {
        // A 20 px strip is used when removeXButton has nulled xButtonDrawable but some right
        // drawable is still shown.
        clearThreshold = this.editText.getWidth() - this.editText.getPaddingRight() - 20.0F;
      }

      if(EditText_Museo.readTouchX(this.editText) > clearThreshold && event.getX() > clearThreshold) {
        if(EditText_Museo.readErrorState(this.editText)) {
          this.editText.setText("");
          this.editText.removeErrorWithClear();
          this.editText.setTextColor(this.editText.getResources().getColor(EditText_Museo.readTextColorResource(this.editText)));
        } else {
          this.editText.setText("");
          this.editText.removeClearButton();
        }
      }

      // After the reset, an UP without a matching DOWN in the strip reads 0, which fails the check
      // for any non-negative threshold.
      EditText_Museo.writeTouchX(this.editText, 0.0F);
      return false;
    }
  }
}
