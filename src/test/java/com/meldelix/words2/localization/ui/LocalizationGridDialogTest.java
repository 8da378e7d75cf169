/*
 * Opens the create-game language dialog for an opponent whose name contains a percent sign. The
 * test checks that the dialog's message text contains the name unchanged, which means the name
 * must pass through message formatting intact.
 */
package com.meldelix.words2.localization.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.user.data.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LocalizationGridDialogTest {

    @Test
    public void createGameDialogShowsAnOpponentNameWithAPercentSign() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag is reset so that this call actually shows a dialog.
        LocalizationGridDialog.dialogShowing = false; // shared by every instance; an earlier test's dialog may have left it set

        new LocalizationGridDialog().onLanguageGridShow(activity, LocalizationGridDialog$DialogExperience.CREATE_GAME,
                new User(4L, "100% Ann"), LocalizationEvent$Subtype.Versus_CreateGame, false, false);
        // Idling the main looper runs the posted show work before ShadowDialog is asked for the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.textview_confirmation_dialog_message);
        // The message text itself is the failure message, so a mangled name appears in the test
        // report.
        assertTrue(message.getText().toString(), message.getText().toString().contains("100% Ann"));
    }
}
