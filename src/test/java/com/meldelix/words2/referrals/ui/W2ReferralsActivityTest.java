package com.meldelix.words2.referrals.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words3UXActivity;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The referrals widget's button opens the sender screen for a signed-in user; its share button hands the invite
 * link to the system's share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class W2ReferralsActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    @Test
    public void widgetOpensTheSenderScreenWhoseShareButtonSendsTheLink() throws Exception {
        SignedIn.signUp("referrer@example.com");
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        // the main screen publishes the auth context; the app's post-auth experiment update then answers
        // EOS_ASSIGN_SUCCEEDED or _FAILED, which loads the referrals config
        SignedIn.waitFor(() -> W2ComponentProvider.get().provideReferralsEOSConfig().isInitialized());
        assertTrue(W2ComponentProvider.get().provideReferralsEOSConfig().isInitialized());
        W2ReferralsManager referrals = W2ComponentProvider.get().provideReferralsManager();

        assertTrue(referrals.handleWidgetCTAButtonClicked());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(W2ReferralsActivity.class.getName(), started.getComponent().getClassName());
        W2ReferralsActivity screen = Robolectric.buildActivity(W2ReferralsActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invite_buttons_container).getVisibility());
        // the stand-in's economy grants no referral coins or ad-free days, so the reward list is hidden
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerview_referrals_rewards).getVisibility());

        screen.findViewById(R.id.referrals_more).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(referrals.getReferralsLink()));
    }

    @Test
    public void aRecipientAfterAnotherAccountLogsOutStartsWithAllItsMovesToGo() throws Exception {
        SignedIn.signUp("recipient1@example.com");
        W2ReferralsManager referrals = W2ComponentProvider.get().provideReferralsManager();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
        SignedIn.waitFor(() -> W2ComponentProvider.get().provideReferralsEOSConfig().isInitialized());
        referrals.triggerRecipientDialog();
        int movesToGo = referrals.getMovesLeft();
        referrals.trackMoveCompleted();
        assertEquals(movesToGo - 1, referrals.getMovesLeft());

        // the logout chain logs the referrals out; the next account arrives through a link of its own
        referrals.logout();
        SignedIn.signUp("recipient2@example.com");
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
        SignedIn.waitFor(() -> W2ComponentProvider.get().provideReferralsEOSConfig().isInitialized());
        referrals.triggerRecipientDialog();
        assertEquals(movesToGo, referrals.getMovesLeft());
    }
}
