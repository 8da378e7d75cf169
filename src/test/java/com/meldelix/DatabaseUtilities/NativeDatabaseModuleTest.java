/*
 * Tests NativeDatabaseModule against a real SQLite file created under Robolectric. Every query
 * answer comes back to Unity as a JSON log line under "Unity" with the shared PREFIX.
 * awaitCallback parses each such line and returns the first one whose callbackId matches, so
 * queries issued back to back can be told apart. The tests cover rows, bad SQL, a null query, and
 * a database file that does not exist.
 */
package com.meldelix.DatabaseUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeDatabaseModuleTest {
    /**
     * Every response, success or error, goes to the same Unity object and method, so only the
     * callbackId inside the JSON tells them apart.
     */
    private static final String PREFIX = "UnitySendMessage PluginCallbackBridge.InvokeCallback: ";

    /**
     * Polls up to 300 rounds of about 10 ms each and throws an AssertionError naming the ID on
     * timeout, instead of returning null.
     */
    private static JSONObject awaitCallback(String callbackId) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
                if (item.msg.startsWith(PREFIX)) {
                    JSONObject response = new JSONObject(item.msg.substring(PREFIX.length()));
                    // Responses may arrive in any order, and the whole log is rescanned on each
                    // call, so matching by ID also finds answers logged before this wait began.
                    if (callbackId.equals(response.getString("callbackId"))) {
                        return response;
                    }
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no callback " + callbackId);
    }

    @Test
    public void queriesAnExistingDatabaseAndAnswersUnityByCallbackId() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The file is created and closed before the module exists, so the module finds an existing
        // database rather than making one.
        SQLiteDatabase db = activity.openOrCreateDatabase("words.db", 0, null);
        db.execSQL("CREATE TABLE words (word TEXT, score INTEGER, note TEXT)");
        db.execSQL("INSERT INTO words VALUES ('QUIZ', 22, NULL), ('JO', 9, 'short')");
        db.close();

        NativeDatabaseModule module = NativeDatabaseModule.createModule(activity, "words.db", 1);
        assertTrue(module.hasDatabase());
        // All three queries are issued before any wait, so their answers can interleave.
        module.getDatabaseRows("SELECT word, score, note FROM words ORDER BY score DESC", "cb-1");
        module.getDatabaseRows("SELECT nothing FROM missing_table", "cb-2");
        module.getDatabaseRows(null, "cb-3");

        JSONObject rows = awaitCallback("cb-1");
        assertFalse(rows.has("error"));
        JSONArray data = rows.getJSONArray("data");
        assertEquals(2, data.length());
        assertEquals("QUIZ", data.getJSONObject(0).getString("word"));
        assertEquals("22", data.getJSONObject(0).getString("score"));
        // has returns false, so a NULL column is left out of the row object rather than stored as
        // a JSON null.
        assertFalse(data.getJSONObject(0).has("note"));
        assertEquals("short", data.getJSONObject(1).getString("note"));

        JSONObject badSql = awaitCallback("cb-2");
        // An error answer carries only the error object, with no data key.
        assertFalse(badSql.has("data"));
        // The message is expected to include the missing table's name, as reported by SQLite.
        assertTrue(badSql.getJSONObject("error").getString("message").contains("missing_table"));

        assertEquals("Missing SQL query", awaitCallback("cb-3").getJSONObject("error").getString("message"));
        module.closeDatabaseModule();
        // After closeDatabaseModule, hasDatabase reports false.
        assertFalse(module.hasDatabase());
    }

    @Test
    public void aMissingDatabaseIsNeverCreated() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        NativeDatabaseModule module = NativeDatabaseModule.createModule(activity, "absent.db", 1);
        module.getDatabaseRows("SELECT 1", "cb-none");

        assertFalse(module.hasDatabase());
        // Opening the module for an absent name must not leave a file behind.
        assertFalse(activity.getDatabasePath("absent.db").exists());
        assertEquals("Database not available", awaitCallback("cb-none").getJSONObject("error").getString("message"));
    }
}
