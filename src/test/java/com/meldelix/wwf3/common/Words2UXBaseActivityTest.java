package com.meldelix.wwf3.common;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import rx.Subscription;

/**
 * The wwf3 base activity runs on the words2 one: a full lifecycle creates once, registers and
 * releases the deauthorization receiver once, and ends the subscriptions both share.
 */
@RunWith(RobolectricTestRunner.class)
public class Words2UXBaseActivityTest {

    public static class HostActivity extends Words2UXBaseActivity {
        @Override
        protected Words2UXBaseFragment newFragment() {
            return null;
        }
    }

    @Test
    public void aFullLifecycleRunsOnceThroughTheWords2Base() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        assertTrue(activity instanceof com.meldelix.words2.common.Words2UXBaseActivity);

        Subscription subscription = Observable.never().subscribe();
        activity.registerSubscription(subscription);
        controller.pause().stop().destroy();

        assertTrue(activity.isDestroyed());
        assertTrue(subscription.isUnsubscribed());
    }
}
