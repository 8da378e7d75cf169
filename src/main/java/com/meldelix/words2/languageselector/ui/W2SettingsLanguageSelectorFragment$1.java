package com.meldelix.words2.languageselector.ui;

import android.view.MotionEvent;
import android.view.View;

import com.meldelix.wwf2.free.R;

/**
 * Grid touch: consuming ACTION_MOVE keeps the grid from scrolling, while taps still reach it and
 * toggle languages.
 */
final class W2SettingsLanguageSelectorFragment$1 implements View.OnTouchListener {
    final W2SettingsLanguageSelectorFragment fragment;

    W2SettingsLanguageSelectorFragment$1(W2SettingsLanguageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return view.getId() == R.id.dialog_locale_container && motionEvent.getAction() == MotionEvent.ACTION_MOVE;
    }
}
