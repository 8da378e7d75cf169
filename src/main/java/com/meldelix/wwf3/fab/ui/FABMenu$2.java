/*
 * Animator listener attached to each open or close AnimatorSet built by
 * FABMenu.doCreateMenuAnimator. When the set ends, it shows or hides the menu window, clears the
 * animating flag and notifies the menu's listener. A close also dispatches FAB_MENU_CLOSED on the
 * EventBus.
 */
package com.meldelix.wwf3.fab.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

final class FABMenu$2 extends AnimatorListenerAdapter {
    final FABMenu menu;
    final boolean opening;

    FABMenu$2(FABMenu menu, boolean opening) {
        this.menu = menu;
        this.opening = opening;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        try {
            super.onAnimationEnd(animation);

            this.menu.mMenuWindow.setVisibility(this.opening ? View.VISIBLE : View.INVISIBLE);
            // This runs before the listener call, so the flag is cleared and the window updated
            // even when the listener turns out to be null.
            FABMenu.setAnimating(this.menu, false);

            if (this.opening) {
                FABMenu.getListener(this.menu).onMenuOpen();
            } else {
                FABMenu.getListener(this.menu).onMenuClosed();
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.FAB_MENU_CLOSED));
            }
        } catch (NullPointerException e) {
            // A null listener ends up here instead of propagating. That includes the null that
            // getListener returns when its com.bugsnag check fails.
            logException(e);
        }
    }

    /**
     * Reports the throwable to Crashlytics only when the com.crashlytics SDK is enabled, and times
     * that call.
     */
    public static void logException(Throwable throwable) {
        Logger.d("Crashlytics|SafeDK: Call> Lcom/crashlytics/android/Crashlytics;->logException(Ljava/lang/Throwable;)V");
        if (!DexBridge.isSDKEnabled("com.crashlytics")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.crashlytics",
                "Lcom/crashlytics/android/Crashlytics;->logException(Ljava/lang/Throwable;)V");
        Crashlytics.logException(throwable);
        instance.stopMeasure("Lcom/crashlytics/android/Crashlytics;->logException(Ljava/lang/Throwable;)V");
    }
}
