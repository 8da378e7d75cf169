/*
 * Builds a solo series state manager with all eight constructor dependencies null, feeds it one
 * goal claimable through the static handler, then resets it, checking the published state after
 * each step. The state goes from offering goal 42 to offering nothing, with -1 as the id once
 * nothing is pending.
 */
package com.meldelix.wwf3.soloseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A solo series goal claimable flags the goal reward dialog; once that dialog hands the claimable
 * on, the published state no longer offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class SoloSeriesStateManagerTest {

    @Test
    public void aGoalRewardIsOfferedUntilItsClaimableIsReset() {
        // All eight dependencies are null, so handling a claimable and resetting it must both run
        // without any of them.
        SoloSeriesStateManager manager = new SoloSeriesStateManager(null, null, null, null, null, null, null, null);
        ClaimableItem goal = ClaimableItem.builder().id(42L).claimType(ClaimableItem$ClaimType.SOLO_SERIES_GOAL).build();

        // The static handler takes the manager as its first argument; a SOLO_SERIES_GOAL claim
        // type raises the goal flag but, as checked below, not the mastery one.
        SoloSeriesStateManager.handleClaimableItem(manager, goal);
        assertTrue(manager.getCurrentState().showGoalRewardDialog());
        assertEquals(42L, manager.getCurrentState().goalRewardClaimableId());
        assertFalse(manager.getCurrentState().showMasteryRewardDialog());

        manager.resetGoalRewardClaimableId();
        assertFalse(manager.getCurrentState().showGoalRewardDialog());
        // -1 is the published id when no goal claimable is pending.
        assertEquals(-1L, manager.getCurrentState().goalRewardClaimableId());
    }
}
