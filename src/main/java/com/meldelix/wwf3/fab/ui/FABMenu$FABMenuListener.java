/*
 * Callbacks that FABMenu$2 sends when the menu's open or close animation ends.
 */
package com.meldelix.wwf3.fab.ui;

public interface FABMenu$FABMenuListener
    {
        public void onMenuOpen();
        public void onMenuClosed();
    }
