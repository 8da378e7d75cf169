/*
 * Lays the two buttons out vertically by overriding inflate to load the vertical layout into this
 * widget, leaving the rest of the behaviour to the base TwoButton.
 */
package com.meldelix.wwf3.common.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.widget.TwoButton;

public class TwoButtonVertical extends TwoButton {
    public TwoButtonVertical(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void inflate(Context context) {
        // Passing this with true attaches the inflated views directly as this widget's children.
        LayoutInflater.from(context).inflate(R.layout.dialog_widget_two_button_vertical, this, true);
    }
}
