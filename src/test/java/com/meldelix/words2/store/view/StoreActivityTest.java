/*
 * Signs a user up against the server the class starts and stops, opens StoreActivity and waits
 * until the coin-balance text view exists and holds some text. A freshly signed-up user's balance
 * must read "0", and the store must still be open.
 */
package com.meldelix.words2.store.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is kept in a static field so that the class-level teardown can stop it.
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theStoreOpensWithTheUsersCoinBalance() throws Exception {
        SignedIn.signUp("buyer@example.com");
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The balance is filled in after setup returns, so the wait checks both that the view
        // exists and that its text is non-empty before the assertions read it.
        SignedIn.waitFor(() -> store.findViewById(R.id.store_coin_balance_textview) != null
                && ((TextView) store.findViewById(R.id.store_coin_balance_textview)).getText().length() > 0);
        TextView balance = store.findViewById(R.id.store_coin_balance_textview);
        assertFalse(store.isFinishing());
        assertEquals("0", balance.getText().toString());
    }
}
