/*
 * Opens a fresh SQLite database for each test through DatabaseManager. It checks how
 * ConversationMessageDatabaseStorage stores TextMessage rows and reads them back by conversation
 * ID and message ID. The manager's create, drop and upgrade callbacks call into the storage, and
 * the storage itself needs the manager, so setup wires the two in a fixed order before opening the
 * database.
 */
package com.meldelix.words2.conversation.data;

import static org.junit.Assert.assertEquals;

import com.meldelix.toybox.utils.DatabaseStatsNoOp;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.TextMessage;
import com.meldelix.words2.common.utils.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Conversation messages are kept once per conversation and message id, and read back per
 * conversation with their text.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationMessageDatabaseStorageTest {
    /**
     * Bumped on each setup so every test gets its own handle and database file name.
     */
    private static int databaseCount;

    private ConversationMessageDatabaseStorage storage;

    @Before
    public void openDatabase() {
        // The callbacks read created[0] only when they run. It is filled before openDatabase,
        // which would otherwise call createTable on null.
        final ConversationMessageDatabaseStorage[] created = new ConversationMessageDatabaseStorage[1];
        String handle = "conversation-messages-test-" + (++databaseCount);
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
        created[0] = new ConversationMessageDatabaseStorage(manager, handle);
        storage = created[0];
        manager.openDatabase();
    }

    @Test
    public void messagesAreKeptOncePerIdAndReadBackPerConversation() {
        // The first three TextMessage values are the text, the message ID and the conversation ID.
        // The fourth comes back from getUserMeldelixId, as the check on message 2 shows with 7L.
        storage.insertOrUpdateMessage(new TextMessage("hello", 1, "7:42", 42L, 1_000L, "{}"));
        storage.insertOrUpdateMessage(new TextMessage("again", 2, "7:42", 7L, 2_000L, "{}"));
        // Same ID and conversation as the first insert, so it replaces that row: the count stays 2
        // and the text is the edited one.
        storage.insertOrUpdateMessage(new TextMessage("hello, edited", 1, "7:42", 42L, 1_000L, "{}"));
        // ID 1 again, but in conversation 8:42. It is kept apart and is not returned by
        // getMessages for 7:42.
        storage.insertOrUpdateMessage(new TextMessage("elsewhere", 1, "8:42", 8L, 3_000L, "{}"));

        List<Message> messages = storage.getMessages("7:42");
        assertEquals(2, messages.size());
        assertEquals("hello, edited", storage.getMessage(1, "7:42").getText());
        assertEquals(7L, storage.getMessage(2, "7:42").getUserMeldelixId());
        // Message 1 was the last one written to 7:42, yet the result is 2, the larger ID.
        assertEquals(2, storage.getLastCachedMessageID("7:42"));
    }

    @Test
    public void aConversationWithNoCachedMessagesHasNoFirstOrLastMessageId() {
        // One row in another conversation keeps the table non-empty, so the -1 values come from
        // the conversation filter and not from an empty table.
        storage.insertOrUpdateMessage(new TextMessage("elsewhere", 3, "8:42", 8L, 3_000L, "{}"));

        assertEquals(-1, storage.getFirstCachedMessageID("7:42"));
        assertEquals(-1, storage.getLastCachedMessageID("7:42"));
    }
}
