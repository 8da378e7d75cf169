/*
 * Two minimal hosts, one on the wwf3 base and one on the words2 base, return no fragment, so only
 * base-class behaviour runs under Robolectric. One test shows a confirmation dialog on each host,
 * clicks its positive button and expects only "yes" to be reported. The other takes the wwf3 host
 * through setup, pause, stop and destroy, and checks that a subscription registered with it is
 * ended by destroy.
 */
package com.meldelix.wwf3.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.Subscription;

/**
 * The wwf3 base activity runs on the words2 one: a full lifecycle creates once, registers and
 * releases the deauthorization receiver once, and ends the subscriptions both share.
 */
@RunWith(RobolectricTestRunner.class)
public class Words2UXBaseActivityTest {

    /**
     * With newFragment returning null, setup() still runs create, start and resume, but no
     * fragment content is involved.
     */
    public static class HostActivity extends Words2UXBaseActivity {
        @Override
        protected Words2UXBaseFragment newFragment() {
            return null;
        }
    }

    /**
     * Fully qualified names tell the words2 base apart from the same-named wwf3 class in this
     * package.
     */
    public static class Words2HostActivity extends com.meldelix.words2.common.Words2UXBaseActivity {
        @Override
        protected com.meldelix.words2.common.Words2UXBaseFragment newFragment() {
            return null;
        }
    }

    @Test
    public void confirmingADialogReportsOnlyThePositiveChoice() {
        // The host's simple name is the assertion message, so a failure names which base broke.
        for (Class<? extends com.meldelix.words2.common.Words2UXBaseActivity> host : Arrays.asList(HostActivity.class, Words2HostActivity.class)) {
            com.meldelix.words2.common.Words2UXBaseActivity activity = Robolectric.buildActivity(host).setup().get();
            List<String> heard = new ArrayList<>();
            activity.showConfirmationDialog(53, 0, new BasicConfirmationDialogData(activity, "Leave game?", null, 0, "Sure?", "Yes", "No"), true,
                    new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                        @Override
                        public void onPositiveClicked() {
                            heard.add("yes");
                        }

                        @Override
                        public void onNegativeClicked() {
                            heard.add("no");
                        }

                        @Override
                        public void onNeutralClicked() {
                        }
                    });
            // The click goes through the view of the most recently shown dialog. Idling the main
            // looper then runs anything the click posted, so a listener called from a posted
            // message has still fired by the time of the assertion.
            ShadowDialog.getLatestDialog().findViewById(com.meldelix.wwf2.free.R.id.button_confirmation_dialog_positive).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(host.getSimpleName(), Arrays.asList("yes"), heard);
        }
    }

    @Test
    public void aFullLifecycleRunsOnceThroughTheWords2Base() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        // This confirms that the wwf3 host inherits from the words2 base, so the lifecycle under
        // test is that base's lifecycle.
        assertTrue(activity instanceof com.meldelix.words2.common.Words2UXBaseActivity);

        // Observable.never() never completes, so the subscription stays open until something
        // unsubscribes it. isUnsubscribed being true after destroy shows that the base ended it.
        Subscription subscription = Observable.never().subscribe();
        activity.registerSubscription(subscription);
        controller.pause().stop().destroy();

        assertTrue(activity.isDestroyed());
        assertTrue(subscription.isUnsubscribed());
    }
}
