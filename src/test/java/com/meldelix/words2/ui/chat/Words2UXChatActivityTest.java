/*
 * Two accounts sign up, a game between them is created through the remote service, and the chat
 * screen opens for that game and opponent. One test types a message with surrounding spaces and
 * sends it, then polls the chat center until the game's messages arrive. It expects one trimmed
 * message from the sender that carries a server id, and an empty input field. The other test sends
 * a message, waits for its row, deletes it through the long-press menu and its confirmation
 * dialog, and checks that no row shows the text afterwards. createGame turns the callback-based
 * game creation into a call that waits, and messageRow finds a row by the text of its first child.
 */
package com.meldelix.words2.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Words2UXChatActivityTest {
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aTypedMessageIsSentToTheGameAndKeptAsTheServerStoredIt() throws Exception {
        long opponentId = SignedIn.signUp("them@example.com").getUserId();
        // The second account to sign up is the one that sends; its id is passed as myId and the
        // first account becomes the opponent.
        long myId = SignedIn.signUp("me@example.com").getUserId();
        long gameId = createGame(myId, opponentId);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXChatActivity.class)
                .putExtra(Words2UXChatActivity.EXTRA_GAME_ID, gameId)
                .putExtra(Words2UXChatActivity.EXTRA_OPPONENT_ID, opponentId);
        Words2UXChatActivity chat = Robolectric.buildActivity(Words2UXChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.chat_view_message)).setText("  good game ");
        // The send completes asynchronously, so the loop below polls for its result instead of
        // reading it at once.
        chat.findViewById(R.id.chat_view_send).performClick();

        List<ChatMessage> messages = null;
        // Polls for up to 20 seconds. On each pass it lets the main looper run for 50 ms, reads
        // the game's messages and then sleeps 50 ms, stopping at the first non-empty read.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            messages = W2ComponentProvider.get().provideChatCenter().getChatMessages(gameId, 20);
            if (!messages.isEmpty()) {
                break;
            }
        }
        // The loop body runs at least once and calls isEmpty on each read, so after a timeout
        // messages is the last empty list and the failure shows size 0.
        assertEquals(1, messages.size());
        // The text was typed as "  good game " and comes back without its leading and trailing
        // spaces.
        assertEquals("good game", messages.get(0).getMessage());
        assertEquals(myId, messages.get(0).getUserId());
        // A positive server id shows that the message read back is the copy the server stored.
        assertTrue("the stand-in's id for the stored message", messages.get(0).getServerId() > 0);
        // a sent text clears the input
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_view_message)).getText().toString());
    }

    @Test
    public void aMessageDeletedFromItsLongPressMenuStaysOutOfTheChat() throws Exception {
        long opponentId = SignedIn.signUp("them-delete@example.com").getUserId();
        long myId = SignedIn.signUp("me-delete@example.com").getUserId();
        long gameId = createGame(myId, opponentId);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXChatActivity.class)
                .putExtra(Words2UXChatActivity.EXTRA_GAME_ID, gameId)
                .putExtra(Words2UXChatActivity.EXTRA_OPPONENT_ID, opponentId);
        Words2UXChatActivity chat = Robolectric.buildActivity(Words2UXChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.chat_view_message)).setText("delete me");
        chat.findViewById(R.id.chat_view_send).performClick();
        ListView list = chat.findViewById(R.id.chat_view_list);
        // The sent row has to be laid out before it can be long-pressed.
        SignedIn.waitFor(() -> messageRow(list, "delete me") != null);

        // long press, "delete", then confirm
        messageRow(list, "delete me").performLongClick();
        // clickOnItem(0) picks the first entry of the latest alert dialog, which is the long-press
        // menu. Idling the looper afterwards lets that choice open the confirmation, which then
        // becomes the latest dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the row slides out and the list is rebuilt
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The second one-second pass lets work posted during the first pass run as well, before
        // the list is searched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNull("the deleted message is back in the chat", messageRow(list, "delete me"));
    }

    /** The list row that shows text, or null. */
    private static View messageRow(ListView list, String text) {
        // Only rows currently laid out as children of the list are searched. A row matches when it
        // is a ViewGroup whose first child is a TextView with exactly this text, and contentEquals
        // compares the CharSequence without converting it to a String.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0 && ((ViewGroup) row).getChildAt(0) instanceof TextView
                    && text.contentEquals(((TextView) ((ViewGroup) row).getChildAt(0)).getText())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Creates an English game against the opponent through the remote service and waits until
     * either callback has stored something. The single-element arrays let the anonymous callback
     * write values that the polling lambda reads. An error fails the test with its code and
     * message; otherwise the new game's id is returned. onPostExecute is empty, so only onComplete
     * and onError end the wait.
     */
    private static long createGame(long myId, long opponentId) throws Exception {
        Game[] game = new Game[1];
        String[] error = new String[1];
        W2ComponentProvider.get().provideRemoteService().createGameAgainstUser(RuntimeEnvironment.getApplication(), myId, opponentId,
                Game.CreateType.OtherProfile, Game.GameLanguage.ENGLISH, null, false, new IRemoteServiceCallback<Game>() {
                    @Override
                    public void onComplete(int commandID, Game result) {
                        game[0] = result;
                    }

                    @Override
                    public void onError(int commandID, RemoteServiceErrorCode errorCode, String errorMessage) {
                        error[0] = errorCode + ": " + errorMessage;
                    }

                    @Override
                    public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, Game result) {
                    }
                }, ThreadMode.BackgroundThreadCallbackToUI);
        SignedIn.waitFor(() -> game[0] != null || error[0] != null);
        if (game[0] == null) {
            throw new AssertionError("game create refused: " + error[0]);
        }
        return game[0].getGameId();
    }
}
