/*
 * Checks that FriendsListOrderingEOSConfig.isAboveDiscover is false with no assignment. It becomes
 * true once an EOSManager holds an optimization for the friends list ordering experiment that sets
 * new_and_recent_above_discover to "true".
 */
package com.meldelix.wwf3.friendslist.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * New-and-recent stands below discover unless the friends list ordering experiment moves it up;
 * the answer follows the current assignment.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsListOrderingEOSConfigTest {

    @Test
    public void newAndRecentMovesAboveDiscoverOnlyWhenAssigned() throws Exception {
        // The config is never given this manager, so the assertion after setOptimizations relies
        // on the config reading the assignment that call stores.
        EOSManager eosManager = new EOSManager();
        FriendsListOrderingEOSConfig config = new FriendsListOrderingEOSConfig();
        assertFalse(config.isAboveDiscover());

        // The variable arrives as the JSON string "true", not as a JSON boolean, and is still read
        // as true.
        eosManager.setOptimizations(Collections.singletonList(new Optimization(new JSONObject(
                "{\"experiment\":\"wwf2_badge_friendslist_ordering\",\"variant\":\"v1\","
                        + "\"variables\":{\"new_and_recent_above_discover\":\"true\"}}"))));
        assertTrue(config.isAboveDiscover());
    }
}
