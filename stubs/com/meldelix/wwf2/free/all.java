// Stands in for the obfuscated app class com.meldelix.wwf2.free.all that SafeAdjustTransitionBridge answers: holds its view.
package com.meldelix.wwf2.free;

import android.view.View;

public class all {
    private final View mView;

    public all(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }
}
