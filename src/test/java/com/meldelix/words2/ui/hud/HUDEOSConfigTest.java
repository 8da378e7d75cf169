/*
 * Installs a single "wwf3_hud" optimization through an EOSManager, with the override on, the geo
 * gate set to this machine's country and a greeting text, but with no start or end time. It then
 * checks that a freshly built HUDEOSConfig reports the override as off.
 */
package com.meldelix.words2.ui.hud;

import static org.junit.Assert.assertFalse;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.base.eventbus.EventBus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Locale;

/**
 * The HUD's override texts come from the "wwf3_hud" experiment, for the gated countries and between
 * its start and end times.
 */
@RunWith(RobolectricTestRunner.class)
public class HUDEOSConfigTest {

    @Test
    public void anOverrideWithoutItsTimesIsOff() throws Exception {
        // The country comes from the default locale, lowercased, so the geo gate matches wherever
        // the test runs. This leaves the absent times as the case under test.
        String country = Locale.getDefault().getCountry().toLowerCase();
        new EOSManager().setOptimizations(Collections.singletonList(new Optimization(new JSONObject(
                "{\"experiment\":\"wwf3_hud\",\"variant\":\"v1\",\"variables\":{\"override_on\":\"true\","
                        + "\"override_geo_gate\":\"" + country + "\",\"greetings_override\":\"Hi\"}}"))));

        assertFalse(new HUDEOSConfig(new EventBus()).isOverrideOn());
    }
}
