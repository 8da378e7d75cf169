// Stands in for the obfuscated app class com.meldelix.wwf2.free.alc that SafeAdjustTransitionBridge calls (called member only).
package com.meldelix.wwf2.free;

import android.view.View;

public class alc {
    public static all a_3(View view) {
        return new all(view);
    }
}
