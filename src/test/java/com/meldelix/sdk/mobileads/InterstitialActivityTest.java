/*
 * Builds the interstitial activity from intents that carry a delegate id and an orientation JSON,
 * and shows a translucent interstitial dialog for a registered delegate. The first test reads the
 * requested orientation after create() for three JSON inputs. The second registers a delegate that
 * shows the close button when its container is created, finds that button in the dialog's window,
 * and clicks it. It expects exactly one destroyed callback, with the dialog itself as the
 * container.
 */
package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialActivityTest {

    @Test
    public void orientationPropertiesApplyOnlyWhenChangesAreNamedAndAnUnknownDelegateClosesTheActivity() {
        InterstitialActivity locked = start("{\"allowOrientationChange\":false,\"forceOrientation\":\"landscape\"}");
        // Changes not allowed, with landscape forced, gives NOSENSOR rather than a landscape
        // value.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, locked.getRequestedOrientation());
        // No delegate is registered under the id, so the activity closes at once.
        assertTrue(locked.isFinishing());

        InterstitialActivity portrait = start("{\"allowOrientationChange\":true,\"forceOrientation\":\"portrait\"}");
        // With changes allowed, the forced portrait value is applied directly.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, portrait.getRequestedOrientation());

        // Without allowOrientationChange nothing is applied.
        InterstitialActivity untouched = start("{\"forceOrientation\":\"portrait\"}");
        // UNSPECIFIED is the requested orientation an activity has by default, so the JSON had no
        // effect.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, untouched.getRequestedOrientation());
    }

    @Test
    public void tappingCloseOnTheTranslucentDialogTellsItsDelegateTheContainerIsDestroyed() {
        List<AdContainer> destroyed = new ArrayList<>();
        // The provider hands back the id that the dialog is built with; only the created and
        // destroyed callbacks do anything here.
        InterstitialAdContainerDelegateId id = InterstitialAdContainerDelegateProvider.onDelegateCreated(new InterstitialAdContainerDelegate() {
            public void onAdContainerCreated(AdContainer container) { container.showCloseButton(); }
            public void onAdContainerDestroyed(AdContainer container) { destroyed.add(container); }
            public void onAdContainerVisible(AdContainer container) { }
            public void onAdContainerHidden(AdContainer container) { }
            public void onUserRequestedClose(AdContainer container) { }
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialTranslucentDialog dialog = new InterstitialTranslucentDialog(host, id.getId());
        dialog.show();

        // The decor view is searched for the first ImageButton, which is taken to be the close
        // button.
        closeButton((ViewGroup) dialog.getWindow().getDecorView()).performClick();

        assertEquals(1, destroyed.size());
        assertSame(dialog, destroyed.get(0));
    }

    /**
     * Returns the first ImageButton in child order, searching inside each group before moving to
     * later siblings, or null if there is none; a null result would make performClick throw.
     */
    private static View closeButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child instanceof ImageButton ? child : child instanceof ViewGroup ? closeButton((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static InterstitialActivity start(String orientationProperties) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterstitialActivity.class)
                .putExtra(InterstitialActivity.INTENT_EXTRA_DELEGATE_ID, -1)
                .putExtra(InterstitialActivity.INTENT_EXTRA_ORIENTATION_KEY, orientationProperties);
        // Only create() runs, so the orientation and finishing state are read before the activity
        // is started or resumed.
        return Robolectric.buildActivity(InterstitialActivity.class, intent).create().get();
    }
}
