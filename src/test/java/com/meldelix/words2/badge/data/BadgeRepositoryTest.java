/*
 * Runs BadgeRepository against real SQLite tables from the three badge storages, each test on a
 * freshly named database. Rows are written directly through the storages. They are then read back
 * through the repository's Rx observables, blocking on their single emission, or through the
 * user-data storage itself. The tests cover listing per user, finding a badge's owners, marking a
 * badge seen, and how a server save merges with a stored row.
 */
package com.meldelix.words2.badge.data;

import static org.junit.Assert.assertEquals;

import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.wwf2.free.BadgeCache;
import com.meldelix.wwf2.free.BadgeMetaDataCache;
import com.meldelix.wwf2.free.BadgeUserDataCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Badge reads of the repository come from the per-user and per-badge rows of badge_user_data.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeRepositoryTest {
    /**
     * Static, so every test opens a database under a name no earlier test in this run used, and
     * starts with no rows.
     */
    private static int databaseCount;

    private BadgeDatabaseStorage badges;
    private BadgeUserDataDatabaseStorage userDatas;
    private BadgeMetaDataDatabaseStorage metaDatas;
    private BadgeRepository repository;

    @Before
    public void openDatabase() {
        String handle = "badges-test-" + (++databaseCount);
        DatabaseManager manager = DatabaseManager.initializeDatabaseManager(handle, RuntimeEnvironment.getApplication(),
                handle + ".db", 1, new DatabaseManager.DatabaseManagerInitializer() {
                    @Override
                    public void createDatabase() {
                        badges.createTable();
                        userDatas.createTable();
                        metaDatas.createTable();
                    }

                    @Override
                    public void dropDatabase() {
                    }

                    @Override
                    public void upgradeDatabase(int oldVersion, int newVersion) {
                    }
                }, null, new DatabaseStatsNoOp(), false);
        badges = new BadgeDatabaseStorage(manager, handle);
        userDatas = new BadgeUserDataDatabaseStorage(manager, handle);
        metaDatas = new BadgeMetaDataDatabaseStorage(manager, handle);
        // This must come after the three storage assignments, because opening a new database can
        // run createDatabase above, which uses those fields.
        manager.openDatabase();
        // The leading five dependencies are left null; only the local storages, the mapper and
        // fresh caches take part in these reads.
        repository = new BadgeRepository(null, null, null, null, null, badges, userDatas, metaDatas, new BadgeMapper(),
                new BadgeCache(), new BadgeUserDataCache(), new BadgeMetaDataCache());
    }

    /**
     * Saves a weekly-challenge badge whose slug and image names come from its id. With
     * withAttributes false the attribute map stays empty, which the first test relies on to see
     * the badge left out.
     */
    private void storeBadge(long id, boolean withAttributes) {
        HashMap<String, Object> attributes = new HashMap<>();
        if (withAttributes) {
            attributes.put("name", "badge " + id);
        }
        badges.save(new Badge(id, BadgeType.WEEKLY_CHALLENGE, "badge_" + id, "image_" + id, attributes));
    }

    @Test
    public void storedBadgesOfTheUserAreServedWhenTheirCountMatches() {
        storeBadge(1, true);
        storeBadge(2, true);
        storeBadge(3, false);
        userDatas.saveAllFields(new BadgeUserData(1, 10, new Date(1000), true));
        userDatas.saveAllFields(new BadgeUserData(2, 10, new Date(2000), false));
        userDatas.saveAllFields(new BadgeUserData(3, 10, new Date(3000), true));
        userDatas.saveAllFields(new BadgeUserData(1, 11, new Date(4000), true));
        // The metadata for user 10 says 2, which matches the two of user 10's three rows whose
        // badges have attributes.
        metaDatas.save(new BadgeMetaData(10, 2));

        // toBlocking().single() waits for the one list the observable emits.
        List<BadgeUserDataController> result = repository.getAllBadgesForUser(10).toBlocking().single();

        // The badge without custom attributes is left out, as is the other user's badge.
        assertEquals(2, result.size());
        for (BadgeUserDataController controller : result) {
            assertEquals(10, controller.userId());
        }
    }

    @Test
    public void aBadgesOwnersAreEveryUserHoldingIt() {
        storeBadge(1, true);
        storeBadge(2, true);
        userDatas.saveAllFields(new BadgeUserData(1, 10, new Date(1000), true));
        userDatas.saveAllFields(new BadgeUserData(1, 11, new Date(2000), true));
        userDatas.saveAllFields(new BadgeUserData(2, 12, new Date(3000), true));

        List<BadgeUserDataController> owners = repository.getBadgeUserDataControllerForBadge(1).toBlocking().single();

        assertEquals(2, owners.size());
        // Users 10 and 11 hold badge 1, so their ids sum to 21 in either order; user 12 holds only
        // badge 2.
        assertEquals(21L, owners.get(0).userId() + owners.get(1).userId());
    }

    @Test
    public void markingSeenLowersOnlyThatUsersUnseenCount() {
        storeBadge(1, true);
        userDatas.saveAllFields(new BadgeUserData(1, 10, new Date(1000), true));
        userDatas.saveAllFields(new BadgeUserData(1, 11, new Date(1000), true));
        // This takes whichever owner comes first, so the assertions below pick the other user by
        // id.
        BadgeUserDataController owned = repository.getBadgeUserDataControllerForBadge(1).toBlocking().single().get(0);

        repository.markBadgeUserDataAsSeen(owned);

        // Both users start with one unseen row for badge 1. Marking one of them seen drops that
        // user to 0 and leaves the other at 1.
        assertEquals(0, repository.getUnseenBadgeCountForUser(owned.userId()));
        assertEquals(1, repository.getUnseenBadgeCountForUser(owned.userId() == 10 ? 11 : 10));
    }

    @Test
    public void aServerSyncKeepsTheStoredAwardDateAndSeenFlag() {
        userDatas.saveAllFields(new BadgeUserData(1, 10, new Date(1000), true));
        // a later sync stamps its own time on a badge the user holds already
        userDatas.saveServerFields(new BadgeUserData(1, 10, new Date(9000), false));

        BadgeUserData stored = userDatas.getBadgeUserDatasForUser(10).get(0);
        // saveServerFields kept the award date 1000 and the unseen flag true from saveAllFields,
        // not the sync's 9000 and false.
        assertEquals(new Date(1000), stored.getDateAwardedAt());
        assertEquals(true, stored.isUnseen());
    }
}
