/*
 * Turns one weekly challenge view model into an inline notification on the current activity. All
 * checks and view work run in the block passed to UIUtils.runOnUIThreadImmediate. A tap on the
 * notification calls manager.showDialog, and manager.onShowInlineNotif is called only once the
 * notification reports it is displayed. With no current activity, when canShowInlineNotif is
 * false, or when makeInlineNotif returns null, show returns without telling the manager.
 */
package com.meldelix.words2.ui.weeklychallenge.inlinenotif;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words3.R;

/**
 * Shows a weekly challenge progress inline notification. A tap opens the weekly challenge dialog.
 * The manager's pending notif is cleared once the notification is displayed; when no inline can
 * be shown now, it stays pending for the next try.
 */
public class WeeklyChallengeInlineNotifPresenter {

    /**
     * The manager is used only from callbacks: the click and the display event.
     */
    private final WeeklyChallengeManager manager;

    public WeeklyChallengeInlineNotifPresenter(WeeklyChallengeManager manager) {
        this.manager = manager;
    }

    public void show(final WeeklyChallengeInlineNotifViewModel viewModel) {
        UIUtils.runOnUIThreadImmediate(() -> {
            // The activity is read when the block runs, not when show is called.
            final Activity activity = Words2Application.getInstance().getCurrentActivity();
            // Returning here shows nothing and does not call the manager.
            if (activity == null || !Words2InlineNotification.canShowInlineNotif()) {
                return;
            }
            Resources res = activity.getResources();
            Bitmap icon = BitmapFactory.decodeResource(res, R.drawable.icon_weekly_challenge);
            // Example: an incomplete goal with percentComplete 0.5f makes getPercentComplete
            // return 50, so the message is the progress text, a space, then 50%.
            String message = viewModel.isGoalCompleted()
                    ? res.getString(R.string.weekly_challenge_widget_text_complete)
                    : res.getString(R.string.weekly_challenge_widget_text_progress) + " " + viewModel.getPercentComplete() + "%";
            Words2InlineNotification notif = Words2InlineNotification.makeInlineNotif(activity, null, icon, viewModel.getTitle(), message, null, null, null);
            // makeInlineNotif can return null; then nothing is shown and the manager is left
            // untouched.
            if (notif == null) {
                return;
            }
            // The click uses the activity captured above, not whichever activity is current at tap
            // time.
            notif.setClickListener(view -> manager.showDialog(activity, true));
            notif.setVisualListener(new Words2InlineNotification.VisualListener() {
                @Override
                public void onDisplayed(Words2InlineNotification inlineNotification) {
                    // This runs on display rather than at creation, so a notification that never
                    // appears leaves the manager as it was.
                    manager.onShowInlineNotif();
                }

                @Override
                public void onDismissed(Words2InlineNotification inlineNotification) {
                }
            });
            // show comes last so the click and display listeners are already set when the
            // notification appears.
            notif.show();
        });
    }
}
