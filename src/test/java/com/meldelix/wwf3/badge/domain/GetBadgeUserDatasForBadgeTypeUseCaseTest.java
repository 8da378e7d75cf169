/*
 * Builds a real database through DatabaseManager with three badge storages, seeds two badges of
 * different types that both belong to user 10, and runs the badge use case twice on immediate
 * schedulers, so each observable finishes on the calling thread. The first run asks for
 * WEEKLY_CHALLENGE and must hold one entry under that key. The second asks for ALL and must list
 * both badges under the SOLO_SERIES key, with the SOLO_SERIES badge first because its award date
 * is later. The storages need the manager to be built, yet the manager's initializer creates their
 * tables, so the two are tied together through a shared array.
 */
package com.meldelix.wwf3.badge.domain;

import static org.junit.Assert.assertEquals;

import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.badge.data.Badge;
import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaData;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeUserData;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.wwf2.free.BadgeCache;
import com.meldelix.wwf2.free.BadgeMetaDataCache;
import com.meldelix.wwf2.free.BadgeUserDataCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * The badge case lists a user's badges of the chosen filter type, newest award first.
 */
@RunWith(RobolectricTestRunner.class)
public class GetBadgeUserDatasForBadgeTypeUseCaseTest {

    @Test
    public void filterKeepsTheChosenTypeAndAllListsNewestFirst() {
        // The anonymous initializer can only reach the storages through this array, because they
        // are constructed after the manager. The slots are filled before openDatabase, so
        // createDatabase must not run before then, or createTable would be called on a null slot.
        final Object[] tables = new Object[3];
        DatabaseManager manager = DatabaseManager.initializeDatabaseManager("badge-case-test", RuntimeEnvironment.getApplication(),
                "badge-case-test.db", 1, new DatabaseManager.DatabaseManagerInitializer() {
                    @Override
                    public void createDatabase() {
                        ((BadgeDatabaseStorage) tables[0]).createTable();
                        ((BadgeUserDataDatabaseStorage) tables[1]).createTable();
                        ((BadgeMetaDataDatabaseStorage) tables[2]).createTable();
                    }

                    // Nothing is dropped or upgraded, since the database is only ever opened at
                    // version 1.
                    @Override
                    public void dropDatabase() {
                    }

                    @Override
                    public void upgradeDatabase(int oldVersion, int newVersion) {
                    }
                }, null, new DatabaseStatsNoOp(), false);
        // All three storages share the one manager and the name the manager was registered under.
        BadgeDatabaseStorage badges = new BadgeDatabaseStorage(manager, "badge-case-test");
        BadgeUserDataDatabaseStorage userDatas = new BadgeUserDataDatabaseStorage(manager, "badge-case-test");
        BadgeMetaDataDatabaseStorage metaDatas = new BadgeMetaDataDatabaseStorage(manager, "badge-case-test");
        tables[0] = badges;
        tables[1] = userDatas;
        tables[2] = metaDatas;
        // Opening comes only after all three slots are set, which is the order the initializer's
        // createDatabase depends on.
        manager.openDatabase();
        badges.save(new Badge(1, BadgeType.WEEKLY_CHALLENGE, "wc", "wc", Collections.<String, Object>singletonMap("name", "wc")));
        badges.save(new Badge(2, BadgeType.SOLO_SERIES, "ss", "ss", Collections.<String, Object>singletonMap("name", "ss")));
        // The award dates are 1000 ms and 5000 ms after the epoch. Badge 2, the SOLO_SERIES one,
        // is the newer award, which is why it is expected at index 0.
        userDatas.saveAllFields(new BadgeUserData(1, 10, new Date(1000), false));
        userDatas.saveAllFields(new BadgeUserData(2, 10, new Date(5000), false));
        metaDatas.save(new BadgeMetaData(10, 2));
        // The first five dependencies are null and only the storages, mapper and caches are real,
        // so the test passes only while the use case's path never touches the null ones.
        BadgeRepository repository = new BadgeRepository(null, null, null, null, null, badges, userDatas, metaDatas,
                new BadgeMapper(), new BadgeCache(), new BadgeUserDataCache(), new BadgeMetaDataCache());
        GetBadgeUserDatasForBadgeTypeUseCase useCase = new GetBadgeUserDatasForBadgeTypeUseCase(repository, null,
                Schedulers.immediate(), Schedulers.immediate());

        // single() fails if the observable emits no map or more than one, so each run must yield
        // exactly one result map.
        Map<BadgeType, List<BadgeUserDataController>> weekly = useCase.buildUseCaseObservable(
                BadgeFetchData.builder().userId(10).badgeType(BadgeType.WEEKLY_CHALLENGE).build()).toBlocking().single();
        Map<BadgeType, List<BadgeUserDataController>> all = useCase.buildUseCaseObservable(
                BadgeFetchData.builder().userId(10).badgeType(BadgeType.ALL).build()).toBlocking().single();

        assertEquals(1, weekly.get(BadgeType.WEEKLY_CHALLENGE).size());
        List<BadgeUserDataController> allBadges = all.get(BadgeType.SOLO_SERIES);
        assertEquals(2, allBadges.size());
        assertEquals(BadgeType.SOLO_SERIES, allBadges.get(0).getBadgeType());
    }
}
