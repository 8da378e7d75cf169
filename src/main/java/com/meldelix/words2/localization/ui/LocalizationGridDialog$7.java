package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meldelix.words2.utils.UIUtils;

/**
 * One-shot layout listener on the tooltip's options text: when the text reaches its height limit
 * it scrolls, so its scroll bar is turned on.
 */
final class LocalizationGridDialog$7 implements ViewTreeObserver.OnGlobalLayoutListener
{
    final LocalizationGridDialog outerDialog;
    final Dialog dialog;
    final TextView textView;
    final int maxHeight;

    LocalizationGridDialog$7(final LocalizationGridDialog outerDialog, final Dialog dialog, final TextView textView, final int maxHeight) {
        this.outerDialog = outerDialog;
        this.dialog = dialog;
        this.textView = textView;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void onGlobalLayout() {
        this.textView.setVerticalScrollBarEnabled(this.textView.getHeight() >= this.maxHeight);
        UIUtils.removeOnGlobalLayoutListener(this.textView.getViewTreeObserver(), this);
    }
}
