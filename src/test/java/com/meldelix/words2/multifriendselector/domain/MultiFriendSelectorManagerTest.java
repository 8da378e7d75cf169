/*
 * Registers a listener that records each source, calls the request once with a null activity and
 * once with a built one, and expects exactly one recorded source, 2.
 */
package com.meldelix.words2.multifriendselector.domain;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The invite button's request goes to the listening screen, which decides when the selector opens;
 * without an activity nothing is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiFriendSelectorManagerTest {

    @Test
    public void requestGoesToTheListeningScreenOnlyWithAnActivity() {
        // All three dependencies are null, and the request path under test reaches none of them.
        MultiFriendSelectorManager manager = new MultiFriendSelectorManager(null, null, null);
        final List<Integer> sources = new ArrayList<>();
        manager.setPrestitialRequestListener((isSearchRequest, source) -> sources.add(source));

        // Dropped: no activity.
        manager.checkForPermissionsForMFSPrestitialAndDisplay(null, 2);
        manager.checkForPermissionsForMFSPrestitialAndDisplay(Robolectric.buildActivity(Activity.class).get(), 2);

        // One source only, so the null-activity call added nothing.
        assertEquals(1, sources.size());
        assertEquals(Integer.valueOf(2), sources.get(0));
    }
}
