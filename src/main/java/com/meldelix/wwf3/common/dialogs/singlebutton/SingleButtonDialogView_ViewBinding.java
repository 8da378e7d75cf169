/*
 * Fills and clears the two view fields of SingleButtonDialogView for ButterKnife. The constructors
 * look up the title and button by id under a root view, and unbind nulls them so the dialog stops
 * holding the views.
 */
package com.meldelix.wwf3.common.dialogs.singlebutton;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;

public class SingleButtonDialogView_ViewBinding implements Unbinder {
    private SingleButtonDialogView target;

    public SingleButtonDialogView_ViewBinding(SingleButtonDialogView target) {
        // With no root given, the dialog window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SingleButtonDialogView_ViewBinding(SingleButtonDialogView target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing or the view has a different type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.dialog_singlebutton_title, "field 'mTitle'", Title.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.dialog_singlebutton_button, "field 'mButton'", OneButton.class);
    }

    @Override
    public void unbind() {
        SingleButtonDialogView target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mButton = null;
    }
}
