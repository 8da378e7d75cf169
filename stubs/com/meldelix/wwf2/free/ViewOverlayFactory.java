// Stands in for the obfuscated app class com.meldelix.wwf2.free.cg that SafeBugSnagTransitionBridge calls (called member only).
package com.meldelix.wwf2.free;

import android.view.View;

public class ViewOverlayFactory {
    public static ViewOverlay getOverlay(View view) {
        return new ViewOverlay(view);
    }
}
