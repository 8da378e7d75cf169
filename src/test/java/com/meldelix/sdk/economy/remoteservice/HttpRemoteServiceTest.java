/*
 * Initializes the remote-service singleton with the Robolectric application and checks the request
 * headers it builds. With no network identity set up, me_snid is expected to be ANONYMOUS, and
 * me_screen_layout carries the configuration's screenLayout bit field written in base 2.
 */
package com.meldelix.sdk.economy.remoteservice;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRemoteServiceTest {

    @Test
    public void headersSendAMissingNetworkAsAnonymousAndTheScreenLayoutInBinary() {
        HttpRemoteService service = HttpRemoteService.getInstance();
        service.initialize(RuntimeEnvironment.getApplication());

        Map<String, String> headers = service.getHeaders();

        assertEquals("ANONYMOUS", headers.get("me_snid"));
        assertEquals("mirror", headers.get("me_env"));
        // For example, a screenLayout of 18 would be sent as "10010".
        assertEquals(Integer.toBinaryString(RuntimeEnvironment.getApplication().getResources().getConfiguration().screenLayout),
                headers.get("me_screen_layout"));
        assertEquals("application/json", headers.get("Content-Type"));
    }
}
