/*
 * Debug menu button that shows a sample inline notification, with fixed test text and a CTA label,
 * over the activity it was injected with.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import android.app.Activity;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.inlinenotifications.ui.Words2InlineNotification;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugInlineNotificationPresenter extends DebugMenuButtonPresenter {
    /**
     * Held weakly so the presenter does not keep the activity alive; once the activity is
     * collected, get() yields null and that null is passed on to makeInlineNotif.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugInlineNotificationPresenter(Words2UXBaseActivity activity) {
        super(R.string.debug_inline_notif);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onButtonClicked() {
        Words2InlineNotification.makeInlineNotif(activityRef.get(),
                null, null, "test", "test", "CTA",
                null, null)
                .show();
    }
}
