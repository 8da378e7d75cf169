/*
 * Two accounts sign up, a game between them is created, the account token is fetched, and the
 * opponent's profile is loaded through the user center before the chat screen opens. The test then
 * presses the chat header's close button and expects the security menu dialog. It presses the
 * menu's block option and the confirmation's positive button, and waits until BlockUsersManager
 * reports the opponent as blocked. After each press the main looper is idled for a second and the
 * latest dialog is taken. fetchAccountToken and createGame wrap callback-based calls so the test
 * can wait on them with SignedIn.waitFor and fail with their error text.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.ui.chat.Words2UXChatActivity;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The chat screen's security menu opens, and its block option blocks the opponent on the server. */
@RunWith(RobolectricTestRunner.class)
public class SecurityMenuDialogPresenterTest {
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is kept static so that the class-level teardown can stop it after every test
        // has run.
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theChatMenuBlocksTheOpponent() throws Exception {
        long opponentId = SignedIn.signUp("pest@example.com").getUserId();
        long myId = SignedIn.signUp("me@example.com").getUserId();
        long gameId = createGame(myId, opponentId);
        // The token has to be in place before the chat opens, because the block request below goes
        // to the account service.
        fetchAccountToken();
        // the opponent's profile, as the profile and game screens fetch and keep it
        Object[] opponent = new Object[1];
        // Either the success handler or the error handler fills the holder, so the wait below ends
        // on either; the test does not check which one ran.
        Words2Application.getInstance().getUserCenter().getLocalOrFetchUser(opponentId).subscribe(user -> opponent[0] = user, error -> opponent[0] = error);
        SignedIn.waitFor(() -> opponent[0] != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Words2UXChatActivity.class)
                .putExtra(Words2UXChatActivity.EXTRA_GAME_ID, gameId)
                .putExtra(Words2UXChatActivity.EXTRA_OPPONENT_ID, opponentId);
        Words2UXChatActivity chat = Robolectric.buildActivity(Words2UXChatActivity.class, intent).setup().get();

        // The chat screen gets a second of main-looper time to settle before its header button is
        // pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        chat.findViewById(R.id.button_headerwithback_close).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue("the security menu is shown", menu instanceof SecurityMenuDialogView && menu.isShowing());
        // The opponent must start out unblocked, so the positive check at the end shows that this
        // flow did the blocking.
        assertFalse(BlockUsersManager.getInstance().isUserBlocked(opponentId));

        // This menu button leads to the block confirmation that is checked next.
        menu.findViewById(R.id.dialog_create_game_two_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue("block asks for a confirmation", confirmation instanceof SecurityMenuTwoButtonConfirmationDialogView);
        confirmation.findViewById(R.id.dialog_widget_two_button_positive_button).performClick();

        // The block completes asynchronously, so the test polls until the manager reports the
        // opponent as blocked.
        SignedIn.waitFor(() -> BlockUsersManager.getInstance().isUserBlocked(opponentId));
        assertTrue("the server's blocked list holds the opponent", BlockUsersManager.getInstance().isUserBlocked(opponentId));
    }

    /** The block list lives on the account service, which takes the account token the sign-in leads to. */
    private static void fetchAccountToken() throws InterruptedException {
        // done stays null until a callback runs. Success stores an empty string and an error
        // stores the code and message, so the assertEquals below fails and shows the error text.
        String[] done = new String[1];
        W2ComponentProvider.get().provideZLMCManager().checkAndUpdateToken(true, true, new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                done[0] = "";
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                done[0] = errorCode + ": " + errorMessage;
            }
        });
        SignedIn.waitFor(() -> done[0] != null);
        assertEquals("", done[0]);
    }

    /**
     * Creates an English game against the opponent through the remote service and waits for
     * onComplete or onError. An error fails the test with its code and message; otherwise the new
     * game's id is returned.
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
