package com.meldelix.words2.badge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class W2BadgeCaseActivityTest {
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
    public void theBadgeCaseShowsEveryBadgeTheServerGaveTheUser() throws Exception {
        long rivalId = SignedIn.signUp("rival@example.com").getUserId();
        long myId = SignedIn.signUp("me@example.com").getUserId();
        // the stand-in gives a badge for the first game started and one for the fifth
        for (int i = 0; i < 5; i++) {
            createGame(myId, rivalId);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), W2BadgeCaseActivity.class).putExtra("user_id", myId);
        W2BadgeCaseActivity activity = Robolectric.buildActivity(W2BadgeCaseActivity.class, intent).setup().get();
        List<String> badgeImages = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 20000; badgeImages.size() < 2 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            badgeImages.clear();
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.badge_case_container);
            RecyclerViewAdapter adapter = list == null ? null : (RecyclerViewAdapter) list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                if (adapter.getPresenter(i) instanceof W2BadgeCaseBadgeCellPresenter) {
                    badgeImages.add(((W2BadgeCaseBadgeCellPresenter) adapter.getPresenter(i)).getImageUrl());
                }
            }
        }
        assertFalse("the badge case stays open", activity.isFinishing());
        // the synced badges carry no award date of the server's; both are listed, none lost to the date sort
        assertEquals("two badge cells: " + badgeImages, 2, badgeImages.size());
        Collections.sort(badgeImages);
        assertTrue(badgeImages.get(0), badgeImages.get(0).endsWith("/badge_games_started_1.png"));
        assertTrue(badgeImages.get(1), badgeImages.get(1).endsWith("/badge_games_started_5.png"));
    }

    private static void createGame(long myId, long opponentId) throws Exception {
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
        for (long end = System.currentTimeMillis() + 20000; game[0] == null && error[0] == null; Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer to the game create");
            }
            ShadowLooper.idleMainLooper();
        }
        if (game[0] == null) {
            throw new AssertionError("game create refused: " + error[0]);
        }
    }
}
