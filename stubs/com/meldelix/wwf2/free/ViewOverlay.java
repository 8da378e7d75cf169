// Stands in for the obfuscated app class com.meldelix.wwf2.free.cr that SafeBugSnagTransitionBridge answers: the overlay of a view.
package com.meldelix.wwf2.free;

import android.view.View;

public class ViewOverlay {
    private final View mView;

    public ViewOverlay(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }
}
