/*
 * Tests ChallengeGoalDatabaseStorage on a fresh SQLite database per test, built through
 * DatabaseManager with the storage's own create, drop and upgrade hooks. One test saves a goal in
 * full, changes its state, applies a server save and reads back the merged row. The other
 * round-trips star thresholds that are given as longs.
 */
package com.meldelix.words2.challenge.data;

import static org.junit.Assert.assertEquals;

import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.words2.common.utils.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Challenge goals are kept in SQLite: a goal's state the client moved on survives the next goal
 * data from the server, and its star thresholds come back as whole numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeGoalDatabaseStorageTest {
    private static int databaseCount;

    private ChallengeGoalDatabaseStorage storage;

    @Before
    public void openDatabase() {
        // A one-element array lets the initializer reach the storage, which can only be built once
        // the manager it needs exists.
        final ChallengeGoalDatabaseStorage[] created = new ChallengeGoalDatabaseStorage[1];
        String handle = "goals-test-" + (++databaseCount);
        DatabaseManager manager = DatabaseManager.initializeDatabaseManager(handle, RuntimeEnvironment.getApplication(),
                handle + ".db", 1, new DatabaseManager.DatabaseManagerInitializer() {
                    @Override
                    public void createDatabase() {
                        created[0].createTable();
                    }

                    @Override
                    public void dropDatabase() {
                        created[0].dropTable();
                    }

                    @Override
                    public void upgradeDatabase(int oldVersion, int newVersion) {
                        created[0].upgradeTable(oldVersion, newVersion);
                    }
                }, null, new DatabaseStatsNoOp(), false);
        // Set before openDatabase, because opening a new file calls back into createDatabase,
        // which reads created[0].
        created[0] = new ChallengeGoalDatabaseStorage(manager, handle);
        storage = created[0];
        manager.openDatabase();
    }

    /**
     * The first two arguments, 0 and 77, give the key "77_0" that the tests read by. Only state,
     * progress and thresholds vary; the target is fixed at 500.
     */
    private static ChallengeGoal goal(ChallengeGoalState state, long progress, List<Long> starThresholds) {
        return new ChallengeGoal(0, 77L, ChallengeGoalType.POINTS, null, state, progress, 500L,
                new HashMap<String, Object>(), false, false, null, 0L, false, 0,
                new HashMap<String, Object>(), new HashMap<String, Object>(), 0L, false, 0L, 0L, starThresholds);
    }

    @Test
    public void serverGoalDataKeepsTheStateTheClientSet() throws Exception {
        storage.saveAllFields(goal(ChallengeGoalState.NEW, 10L, Arrays.asList(100L, 250L, 400L)));
        // A client-side state change, made by key rather than by saving a whole goal.
        storage.updateState("77_0", ChallengeGoalState.COMPLETED);

        // The server copy carries state DEFAULT, progress 120 and no thresholds. The read below
        // shows the progress is taken from it while the COMPLETED state is kept.
        storage.saveServerFields(goal(ChallengeGoalState.DEFAULT, 120L, Collections.<Long>emptyList()));

        ChallengeGoal stored = storage.get("77_0");
        assertEquals(ChallengeGoalState.COMPLETED, stored.getState());
        assertEquals(120L, stored.getCurrentProgress());
    }

    @Test
    public void starThresholdsComeBackAsWholeNumbers() throws Exception {
        storage.saveAllFields(goal(ChallengeGoalState.IN_PROGRESS, 0L, Arrays.asList(100L, 250L, 400L)));

        List<Integer> thresholds = storage.get("77_0").getStarThresholds();
        // Thresholds saved as Long 100, 250 and 400 must read back as Integer values. A Long never
        // equals an Integer, so the comparison fails if longs come back.
        assertEquals(Arrays.asList(100, 250, 400), thresholds);
    }
}
