/*
 * Two UI tests for the badge case. The first signs up two accounts on the local game server and
 * creates six games so the server awards game-start badges. It then opens the badge case the way
 * the navigator does, polls until both badge cells are laid out, and checks the image URLs and
 * that the screen stays open. The second checks that the filter drawer fragment's onCreateView
 * returns its own view rather than the container, so adding that view to the container works.
 * Games are created through the app's remote service, and the test waits on its callback.
 */
package com.meldelix.words2.badge.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorData;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.badge.ui.FilterDrawerFragment;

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

@RunWith(RobolectricTestRunner.class)
public class W2BadgeCaseActivityTest {
    /**
     * Shared by both tests; it is started once per class and stopped after the last test.
     */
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
        // Two accounts are needed because each game is created against another user.
        long rivalId = SignedIn.signUp("rival@example.com").getUserId();
        long myId = SignedIn.signUp("me@example.com").getUserId();
        // the stand-in gives a badge for the first game started and one for the fifth
        for (int i = 0; i < 6; i++) {
            // Six games reach past the fifth, so both badges named above are due.
            createGame(myId, rivalId);
        }

        // opened from the main screen through the badge case navigator, as its callers open it
        Activity main = Robolectric.buildActivity(Words3UXActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        new W2BadgeCaseNavigatorFactory().create(main).execute(W2BadgeCaseNavigatorData.create(myId));
        W2BadgeCaseActivity activity = Robolectric.buildActivity(W2BadgeCaseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        List<String> badgeImages = new ArrayList<>();
        List<View> badgeCells = new ArrayList<>();
        // The check is retried until it returns true, so both lists are rebuilt from scratch on
        // each try rather than growing across tries.
        SignedIn.waitFor(() -> {
            badgeImages.clear();
            badgeCells.clear();
            RecyclerView list = (RecyclerView) activity.findViewById(R.id.badge_case_container);
            // The list or its adapter may not exist yet on an early try; in that case this round
            // simply yields no entries.
            RecyclerViewAdapter adapter = list == null ? null : (RecyclerViewAdapter) list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                // Only badge-cell presenters count; any other rows the adapter holds are skipped.
                if (adapter.getPresenter(i) instanceof W2BadgeCaseBadgeCellPresenter) {
                    badgeImages.add(((W2BadgeCaseBadgeCellPresenter) adapter.getPresenter(i)).getImageUrl());
                }
            }
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                View cell = list.getChildAt(i);
                // A cell counts only once it is attached with a nonzero width, that is, after
                // layout has given it a size.
                if (list.getChildViewHolder(cell) instanceof W2BadgeCaseBadgeCellViewHolder && cell.isAttachedToWindow() && cell.getWidth() > 0) {
                    badgeCells.add(cell);
                }
            }
            // Two laid-out badge cells end the wait, and the image list from that same try is what
            // gets checked.
            return badgeCells.size() >= 2;
        });
        assertFalse("the badge case stays open", activity.isFinishing());
        // the synced badges carry no award date of the server's; both are listed, none lost to the date sort
        assertEquals("two badge cells: " + badgeImages, 2, badgeImages.size());
        // Sorting fixes the order so the two suffix checks do not depend on list order.
        Collections.sort(badgeImages);
        assertTrue(badgeImages.get(0), badgeImages.get(0).endsWith("/badge_games_started_1.png"));
        assertTrue(badgeImages.get(1), badgeImages.get(1).endsWith("/badge_games_started_5.png"));
        // both drawn: attached with a size after the frames came
        assertEquals(2, badgeCells.size());
    }

    @Test
    public void theFilterDrawerGivesItsOwnViewForTheContainerToHold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // as the fragment manager asks for the drawer's view, then adds it to the container
        View drawer = new FilterDrawerFragment().onCreateView(LayoutInflater.from(activity), container, null);
        assertNotSame("the container itself is not the drawer's view", container, drawer);
        assertNull("the drawer's view has no parent yet", drawer.getParent());
        // This succeeds only because the drawer has no parent; addView throws for a view that
        // already has one.
        container.addView(drawer);
    }

    /**
     * Creates one game against opponentId through the app's remote service and blocks until the
     * callback reports either a game or an error.
     */
    private static void createGame(long myId, long opponentId) throws Exception {
        // One-element arrays let the anonymous callback set results that the enclosing method
        // reads after waiting.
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
            // An error becomes a test failure that carries the server's code and message.
            throw new AssertionError("game create refused: " + error[0]);
        }
    }
}
