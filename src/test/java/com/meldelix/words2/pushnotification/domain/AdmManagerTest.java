package com.meldelix.words2.pushnotification.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ADM registers only while no id is stored and the retry wait set after a failure is over; the
 * state lives in the push preferences every manager shares.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmManagerTest {

    @Test
    public void registersOnlyWithoutIdAndAfterRetryWait() {
        AdmManager manager = new AdmManager(RuntimeEnvironment.getApplication());
        assertTrue(manager.shouldRegister());

        manager.setPushNotifRegistrationId("adm-id");
        assertFalse(manager.shouldRegister());
        // Another manager reads the same stored registration.
        assertEquals("adm-id", new AdmManager(RuntimeEnvironment.getApplication()).getPushNotifRegistrationId());

        manager.unregister();
        assertNull(manager.getPushNotifRegistrationId());
        manager.setPushNotifRegistrationNextAttemptTime(System.currentTimeMillis() + 60_000L);
        assertFalse(manager.shouldRegister());

        manager.setPushNotifRegistrationNextAttemptTime(System.currentTimeMillis() - 1L);
        assertTrue(manager.shouldRegister());
    }

    @Test
    public void unregisterClearsFailedAttempts() {
        AdmManager manager = new AdmManager(RuntimeEnvironment.getApplication());
        manager.setPushNotifRegistrationFailedAttempts(3);

        manager.unregister();

        assertEquals(0, manager.getPushNotifRegistrationFailedAttempts());
    }
}
