/*
 * Builds confirmation dialogs on a Robolectric activity and looks up the inflated views by ID. The
 * tests check the texts, which optional parts are GONE, and what a click on the positive button
 * does. Each test sets the data, gets the Dialog, shows it and idles the main looper before any
 * lookup, because the dialog's content is created when it is shown.
 */
package com.meldelix.words2.confirmationdialog.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The plain Application replaces the app's own, so none of the app's startup runs for these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmationDialogBuilderTest {

    @Test
    public void confirmationDialogShowsItsTextsAndThePositiveButtonAnswers() {
        // setup() takes the activity from creation to resumed, which gives the dialog a live
        // window context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] positiveClicked = {false};
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        // None of the seven values is a neutral button text. The null and 0 are the same pair that
        // the second test shows leaves the image part hidden.
        builder.setBasicData(new BasicConfirmationDialogData(activity, "Offline", null, 0,
                "A network connection is required.", "OK", "Cancel"));
        builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                positiveClicked[0] = true;
                // The listener closes the dialog itself, and the check after the click expects
                // isShowing to be false.
                getDialog().dismiss();
            }
        });
        Dialog dialog = builder.getResult();
        dialog.show();
        // Runs the main-thread work posted by show, up to 100 ms of looper time, before any view
        // is checked.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals("Offline", ((TextView) dialog.findViewById(R.id.textview_confirmation_dialog_title)).getText().toString());
        assertEquals("A network connection is required.",
                ((TextView) dialog.findViewById(R.id.textview_confirmation_dialog_message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.button_confirmation_dialog_negative).getVisibility());
        // No neutral text was given, so that button is left out.
        assertEquals(View.GONE, dialog.findViewById(R.id.button_confirmation_dialog_neutral).getVisibility());

        // performClick runs the button's click listener at once, so the assertions after it see
        // its effects.
        dialog.findViewById(R.id.button_confirmation_dialog_positive).performClick();

        assertTrue(positiveClicked[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void partsWithoutDataAreHiddenAndAButtonWithoutListenerJustCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        // Title and negative text are null here, unlike in the first test.
        builder.setBasicData(new BasicConfirmationDialogData(activity, null, null, 0, "Saved", "OK", null));
        Dialog dialog = builder.getResult();
        dialog.show();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(View.GONE, dialog.findViewById(R.id.textview_confirmation_dialog_title).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_confirmation_dialog_image).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.button_confirmation_dialog_negative).getVisibility());

        // No positive listener was set, yet the click still closes the dialog.
        dialog.findViewById(R.id.button_confirmation_dialog_positive).performClick();
        assertFalse(dialog.isShowing());
    }
}
