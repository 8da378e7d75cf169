package com.meldelix.words2.contacts.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.contacts.data.W2ContactsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Opting in and out of finding friends from contacts, as the privacy settings do it.
 */
@RunWith(RobolectricTestRunner.class)
public class W2ContactsManagerTest {

    @Test
    public void optInIsReportedAndOptOutLeavesNoContactUsers() {
        W2ContactsManager manager = new W2ContactsManager(new W2ContactsRepository(null), null,
                new W2ContactsEOSConfig(new EOSManager(), new EventBus()));
        final List<Boolean> reported = new ArrayList<>();
        W2ContactsManager.OnContactsUpdated callback = new W2ContactsManager.OnContactsUpdated() {
            @Override
            public void onContactsUpdated(boolean userOptedIn) {
                reported.add(userOptedIn);
            }

            @Override
            public void onContactsUpdateFailed() {
            }
        };

        assertFalse(manager.isOptimizationEnabled());
        manager.setUserOptedIn(true, callback);
        assertTrue(manager.isUserOptedIn());
        manager.setUserOptedIn(false, callback);

        assertFalse(manager.isUserOptedIn());
        assertTrue(manager.getAllAppContactsUsers().isEmpty());
        assertEquals(2, reported.size());
        assertTrue(reported.get(0));
        assertFalse(reported.get(1));
    }
}
