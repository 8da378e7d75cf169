/*
 * Checks that DailyGoalsManager.getActiveChallenge looks up the PERSONAL_THIRD type in the
 * challenge repository and wraps what it finds in a DailyGoalsChallengeController, returning null
 * when only another type is active. Controllers are built from hand-made ACTIVE Challenge objects
 * with no goals. The repository is an anonymous subclass whose getActiveChallenge reads a map the
 * test fills. Every other constructor argument of the repository, config and mapper is null or
 * zero, so the tests rely only on that one overridden method.
 */
package com.meldelix.wwf3.dailygoals.domain;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The drawer's daily goals are the active challenge of the personal daily goal type, read from the
 * challenge repository.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyGoalsManagerTest {

    /**
     * Builds an ACTIVE challenge of the given type that ends one hour (3600000 ms) from now. The
     * start date is passed in the other date slots, the description is "Goals " + id, and there
     * are no goals or other lists.
     */
    private static ChallengeController challenge(long id, ChallengeType type, Date start) {
        Challenge challenge = new Challenge(id, ChallengeState.ACTIVE, type, ChallengeStatus.DEFAULT, start,
                new Date(System.currentTimeMillis() + 3600000L), start, false, new HashMap<>(), start, "Goals " + id, 0L, null);
        return new ChallengeController(challenge, new ArrayList<>(), new ArrayList<>(), new HashMap<>());
    }

    private static DailyGoalsManager managerWith(Map<ChallengeType, ChallengeController> active) {
        // Only getActiveChallenge is overridden. It returns the map's entry for the type, or null
        // for a type the map lacks.
        ChallengeRepository repository = new ChallengeRepository(null, null, null, null, 0, null, null, null, null, null, null, null, null) {
            @Override
            public ChallengeController getActiveChallenge(ChallengeType type) {
                return active.get(type);
            }
        };
        return new DailyGoalsManager(repository, new DailyGoalsEOSConfig(null, null), new DailyGoalsChallengeGoalMapper(null, null), null);
    }

    @Test
    public void theActiveDailyGoalChallengeIsMappedAndOtherTypesAreIgnored() {
        Map<ChallengeType, ChallengeController> active = new EnumMap<>(ChallengeType.class);
        active.put(ChallengeType.WEEKLY, challenge(1L, ChallengeType.WEEKLY, new Date(0L)));
        // With only WEEKLY in the map, the daily goal type's lookup finds nothing, and the manager
        // returns null instead of mapping the weekly challenge.
        assertNull(managerWith(active).getActiveChallenge());

        // A start at epoch 0 lies in the past, so hasStarted is true, while the end one hour ahead
        // keeps hasExpired false.
        ChallengeController daily = challenge(2L, ChallengeType.PERSONAL_THIRD, new Date(0L));
        active.put(ChallengeType.PERSONAL_THIRD, daily);
        DailyGoalsChallengeController mapped = managerWith(active).getActiveChallenge();

        assertEquals(2L, mapped.getChallengeId());
        assertEquals("Goals 2", mapped.description());
        // The mapped controller must hold the repository's very instance, not an equal one.
        assertSame(daily, mapped.getChallenge());
        assertEquals(ChallengeState.ACTIVE, mapped.getState());
        assertTrue(mapped.getGoals().isEmpty());
        // Without goals nothing counts as completed.
        assertFalse(mapped.completed());
        assertTrue(mapped.hasStarted());
        assertFalse(mapped.hasExpired());
    }

    @Test
    public void aChallengeStartingLaterHasNotStarted() {
        Map<ChallengeType, ChallengeController> active = new EnumMap<>(ChallengeType.class);
        // The start is ten minutes (600000 ms) ahead, so the challenge is ACTIVE and not expired,
        // yet hasStarted is false.
        active.put(ChallengeType.PERSONAL_THIRD, challenge(3L, ChallengeType.PERSONAL_THIRD, new Date(System.currentTimeMillis() + 600000L)));
        assertFalse(managerWith(active).getActiveChallenge().hasStarted());
    }
}
