package com.meldelix.words2.common.widget;

/**
 * Told when the soft keyboard of the text field is dismissed.
 */
public interface EditText_Museo$OnKeyboardDismissListener {
    void onDismiss();
}
