/*
 * Animator listener that clears the menu's animating flag through FABMenu.setAnimating when the
 * FTUE reveal animation ends.
 */
package com.meldelix.wwf3.fab.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FABMenu$1 extends AnimatorListenerAdapter {
    final FABMenu menu;

    FABMenu$1(FABMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        FABMenu.setAnimating(this.menu, false);
    }
}
