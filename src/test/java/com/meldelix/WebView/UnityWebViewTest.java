/*
 * Drives the web-view singleton inside a Robolectric activity and checks it only through the views
 * that appear under the activity's content root. Each test assigns the static activity before
 * opening a page, then searches the view tree to find the page and its buttons, and reads load and
 * reload counts from the WebView shadow. The second test also shows an alert through the same
 * singleton and expects its neutral button to remove the page.
 */
package com.meldelix.WebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UnityWebViewTest {

    /**
     * Depth-first walk that adds every visible view of the given type to out and returns that same
     * list. A hidden group is not collected, but its children are still searched, because the
     * ViewGroup check ignores visibility. Results follow tree order, which is what lets the tests
     * pick buttons by index.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    @Test
    public void opensThePageAndItsButtonsReloadAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The page and buttons are looked for under this activity's content root, so the activity
        // is assigned before openWebView is called.
        UnityWebView.mainActivity = activity;
        // calls[0] counts the first callback and calls[1] the second; an array lets the lambdas
        // change the counts while the variable itself stays effectively final.
        int[] calls = new int[2];

        UnityWebView.getInstance().openWebView("https://help.example/faq", () -> calls[0]++, () -> calls[1]++);
        // Runs main-looper tasks due within the next 100 ms, so any view work the open posted is
        // done before the tree is searched.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        View content = activity.findViewById(android.R.id.content);
        android.webkit.WebView page = find(content, android.webkit.WebView.class, new ArrayList<>()).get(0);
        assertEquals("https://help.example/faq", shadowOf(page).getLastLoadedUrl());
        // Buttons come back in tree order: index 0 is expected to reload the page and fire the
        // first callback, and index 1 to close it and fire the second.
        List<Button> buttons = find(content, Button.class, new ArrayList<>());
        buttons.get(0).performClick();
        assertEquals(1, calls[0]);
        assertEquals(1, shadowOf(page).getReloadInvocations());

        buttons.get(1).performClick();
        assertEquals(1, calls[1]);
        // After the close, no visible WebView is left anywhere under the content root.
        assertTrue(find(content, android.webkit.WebView.class, new ArrayList<>()).isEmpty());
    }

    @Test
    public void aSecondOpenLoadsItsPageAndAnErrorAlertsOkClosesTheWebView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityWebView.mainActivity = activity;
        UnityWebView.getInstance().openWebView("https://help.example/a", null, null);

        // A second open while the first is showing reuses the attached views for its page.
        UnityWebView.getInstance().openWebView("https://help.example/b", null, null);
        // No alert has been shown yet, so the second open did not report an error.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        List<android.webkit.WebView> pages = find(activity.findViewById(android.R.id.content),
                android.webkit.WebView.class, new ArrayList<>());
        // Exactly one page sits under the content root, and its last load is the second URL.
        assertEquals(1, pages.size());
        assertEquals("https://help.example/b", shadowOf(pages.get(0)).getLastLoadedUrl());

        UnityWebView.getInstance().showAlertView("ERROR", "The page could not be opened.");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        // Idling the looper after the click lets any work posted by the dismissal run before the
        // tree is searched again.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(find(activity.findViewById(android.R.id.content), android.webkit.WebView.class,
                new ArrayList<>()).isEmpty());
    }
}
