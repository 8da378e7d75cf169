/*
 * Global layout listener that sizes the outer dialog's tooltip from the dialog's main content
 * view. When both views exist and the content has been measured, the tooltip's layout params take
 * the content width, reapplied only when they differ so no extra layout is requested. Whenever the
 * tooltip exists, the listener then removes itself from the tooltip's view tree observer, whether
 * or not it resized anything.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

/**
 * Tablets: once the tooltip is laid out, it takes the width of the dialog's content, so it lines
 * up with the dialog. Runs once.
 */
final class LocalizationGridDialog$4 implements ViewTreeObserver.OnGlobalLayoutListener
{
    final LocalizationGridDialog outerDialog;
    final Dialog dialog;

    LocalizationGridDialog$4(final LocalizationGridDialog outerDialog, final Dialog dialog) {
        this.outerDialog = outerDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        final View tooltipLayout = this.outerDialog.tooltipLayout;
        final View content = this.dialog.findViewById(R.id.mainDialogContent);
        // A width of 0 means the content is not measured yet; copying it would collapse the
        // tooltip.
        if (tooltipLayout != null && content != null && content.getWidth() > 0) {
            final ViewGroup.LayoutParams params = tooltipLayout.getLayoutParams();
            if (params != null && params.width != content.getWidth()) {
                params.width = content.getWidth();
                tooltipLayout.setLayoutParams(params);
            }
        }
        if (tooltipLayout != null) {
            UIUtils.removeOnGlobalLayoutListener(tooltipLayout.getViewTreeObserver(), this);
        }
    }
}
