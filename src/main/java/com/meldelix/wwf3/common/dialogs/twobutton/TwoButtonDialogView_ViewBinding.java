/*
 * Fills and clears TwoButtonDialogView's title and button fields for ButterKnife, looking both up
 * by id under a root view and releasing them on unbind.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.words2.common.widget.TwoButton;

public class TwoButtonDialogView_ViewBinding implements Unbinder {
    private TwoButtonDialogView target;

    public TwoButtonDialogView_ViewBinding(TwoButtonDialogView target) {
        // The one-argument form searches the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TwoButtonDialogView_ViewBinding(TwoButtonDialogView target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing from the layout or has a different view
        // type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_title, "field 'mTitle'", Title.class);
        target.mButtons = Utils.findRequiredViewAsType(source, R.id.dialog_twobutton_buttons, "field 'mButtons'", TwoButton.class);
    }

    @Override
    public void unbind() {
        TwoButtonDialogView target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mButtons = null;
    }
}
