/*
 * Receives taps on the menu's main button, forwarded only while the menu is not animating.
 */
package com.meldelix.wwf3.fab.ui;

import android.view.View;

public interface FABMenu$OnClickListener
    {
        public void onClick(FABMenu menu,
                            View view);
    }
