/*
 * Signs up a user, installs three device contacts, and opens the SMS invite picker from the main
 * activity through the navigator the games list uses. It builds the picker from the intent that
 * was started. The test checks the listed contacts, selects Bob's row, presses send, and checks
 * the SMS intent and that the picker closes. The game server is shared by the class.
 */
package com.meldelix.words2.ui.smsinvite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.navigators.SmsInviteNavigator;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager$ActivityReferrer;
import com.meldelix.words3.DeviceContacts;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words3UXActivity;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The SMS invite picker, opened as the games list's invite cell opens it, lists the device's contacts with a phone
 * number; sending to the one picked opens the SMS composer addressed to it.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsInviteActivityTest {
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheContactsAndSendsToThePickedOne() throws Exception {
        SignedIn.signUp("inviter@example.com");
        // Of the three contacts, only Ann and Bob have a phone number. Cy has only an email, which
        // is why the expected count below is 2.
        DeviceContacts.install();
        DeviceContacts.put("Ann", "555-0101", null);
        DeviceContacts.put("Bob", "555-0102", "bob@example.com");
        DeviceContacts.put("Cy", null, "cy@example.com");
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();

        new SmsInviteNavigator(main).execute(SmsInviteManager$ActivityReferrer.Gamelist);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SmsInviteActivity.class.getName(), intent.getComponent().getClassName());
        SmsInviteActivity picker = Robolectric.buildActivity(SmsInviteActivity.class, intent).setup().get();
        // Runs up to one second of main-looper work, so tasks the picker posted while loading
        // contacts are done before the list is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView contacts = (RecyclerView) picker.findViewById(R.id.reward_text);
        assertEquals(2, contacts.getAdapter().getItemCount());
        // Bob's row is below Ann's: the user scrolls to it
        contacts.scrollToPosition(1);
        // After the scroll, Bob's row may not be bound yet, so the test polls until it has a view
        // holder.
        SignedIn.waitFor(() -> contacts.findViewHolderForAdapterPosition(1) != null);
        View bob = contacts.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.cell_title_text)).getText().toString());

        // Clicking the row's container selects Bob, and the send button is expected to be enabled
        // after this click.
        bob.findViewById(R.id.container).performClick();
        Button send = (Button) picker.findViewById(R.id.text_native_ad_action);
        assertTrue(send.isEnabled());
        send.performClick();

        Intent sms = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The composer intent uses an smsto: URI carrying the picked contact's number, 555-0102.
        assertEquals("smsto:555-0102", sms.getDataString());
        assertTrue(picker.isFinishing());
    }
}
