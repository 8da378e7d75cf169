/*
 * Each test gets a fresh database from DatabaseManager. Its initializer forwards create, drop and
 * upgrade to a UserDatabaseStorage. Players built by player() are stored through one storage
 * instance and read back through new ones, so the values come from the table. The last test also
 * checks that updates through one instance reach both the user it returned earlier and the stored
 * row.
 */
package com.meldelix.words2.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.wwf3.user.data.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * Players go into the users table and come back with the fields the table keeps; the update calls
 * change the row and the cached user alike.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDatabaseStorageTest {
    /**
     * The counter gives each test its own handle and database file, so tests never see each
     * other's rows.
     */
    private static int databaseCount;

    private DatabaseManager manager;
    private String handle;

    @Before
    public void openDatabase() {
        // The initializer is created before the storage it calls. The one-slot array lets the
        // anonymous class reach the storage once it exists.
        final UserDatabaseStorage[] created = new UserDatabaseStorage[1];
        handle = "users-test-" + (++databaseCount);
        manager = DatabaseManager.initializeDatabaseManager(handle, RuntimeEnvironment.getApplication(),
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
        // The storage is put into the slot before openDatabase, so any create or upgrade callback
        // that opening triggers finds it.
        created[0] = new UserDatabaseStorage(manager, handle);
        manager.openDatabase();
    }

    private static User player(long userId, long facebookId, long meldelixId) {
        User user = new User(userId, "p" + userId + "@example.com", "player" + userId, new Date(1_700_000_000_000L),
                null, null, facebookId, "fb" + userId, null, null, 9L, meldelixId, null, 3L);
        // The phone number is derived from the user id: id 11 gives "555-011", which is what
        // storedPlayerComesBackByEachKey expects.
        user.setPhoneNumber("555-0" + userId);
        user.setTotalXp(1200L);
        user.setCoin(40L);
        user.setChatFeatureState(User.ChatFeatureStates.MESSAGE_RECEIVED.getValue());
        return user;
    }

    @Test
    public void storedPlayerComesBackByEachKey() throws Exception {
        new UserDatabaseStorage(manager, handle).create(player(11L, 77L, 501L));

        // A new instance reads the row from the table, not from an object that already held the
        // player.
        UserDatabaseStorage fresh = new UserDatabaseStorage(manager, handle);
        User byId = fresh.get(11L);
        assertEquals("player11", byId.getName());
        assertEquals("555-011", byId.getPhoneNumber());
        assertEquals(1200L, byId.getTotalXp());
        assertEquals(40L, byId.getCoin());
        assertEquals(User.ChatFeatureStates.MESSAGE_RECEIVED.getValue(), byId.getChatFeatureState());
        // The player was stored with Facebook id 77 and meldelix id 501, so both lookups lead back
        // to user 11.
        assertEquals(11L, new UserDatabaseStorage(manager, handle).getByFacebookId(77L).getUserId());
        assertEquals(11L, new UserDatabaseStorage(manager, handle).getByMeldelixId(501L).getUserId());
    }

    @Test(expected = UserNotFoundException.class)
    public void unknownPlayerIsNotFound() throws Exception {
        new UserDatabaseStorage(manager, handle).get(404L);
    }

    @Test(expected = UserNotFoundException.class)
    public void playerDeletedByRowIsGoneByFacebookId() throws Exception {
        UserDatabaseStorage storage = new UserDatabaseStorage(manager, handle);
        storage.create(player(13L, 78L, 503L));
        // The row is deleted by the primary key read back from the table. The Facebook-id lookup
        // must then fail too.
        storage.delete(storage.get(13L).getPrimaryKey());

        storage.getByFacebookId(78L);
    }

    @Test
    public void updatesReachRowAndCachedPlayer() throws Exception {
        UserDatabaseStorage storage = new UserDatabaseStorage(manager, handle);
        // This player has no Facebook id (0). Only the user id is used below.
        storage.create(player(12L, 0L, 502L));
        User cached = storage.get(12L);

        // -1 and a coin of 0 leave those fields as they are.
        storage.updateUserData(12L, 1500L, -1L, 4L, 0L, null, null);
        storage.updateUserChatFeatureState(12L, User.ChatFeatureStates.CHAT_RECEIVED.getValue());

        // get returns the very object read before the updates, so the new values must have been
        // written into it.
        assertSame(cached, storage.get(12L));
        assertEquals(1500L, cached.getTotalXp());
        assertEquals(4L, cached.getLevel());
        User reloaded = new UserDatabaseStorage(manager, handle).get(12L);
        assertEquals(1500L, reloaded.getTotalXp());
        assertEquals(4L, reloaded.getLevel());
        // The coin of 40 set in player() survives, because the update passed 0 for it.
        assertEquals(40L, reloaded.getCoin());
        assertEquals(User.ChatFeatureStates.CHAT_RECEIVED.getValue(), reloaded.getChatFeatureState());
    }
}
