/*
 * Signs up a player on the server started once for the class, then opens the main activity so its
 * start fetches the solo series. It waits until the challenge repository holds a SOLOSERIES
 * challenge and only then builds the ladder activity. One test reads the ladder's recycler adapter
 * and collects its level cell presenters. The other drains the services already started, posts a
 * foreground event and watches for the sync service to be started with the solo series poll type.
 * Each test signs up its own email so the accounts stay apart.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloProgressionCellPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** A player in the solo series sees its ladder: one level cell per bot of the series, the open level active. */
@RunWith(RobolectricTestRunner.class)
public class W3SoloProgressionActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test; the returned server handle is not kept, and this class never
        // stops it.
        SignedIn.server();
    }

    @Test
    public void theLadderShowsALevelCellPerBot() throws Exception {
        W3SoloProgressionActivity activity = openLadder("ladder@example.com");

        RecyclerView ladder = activity.findViewById(R.id.solo_progression_recycler_view);
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) ladder.getAdapter();
        List<W3SoloProgressionCellPresenter> levels = new ArrayList<>();
        // The adapter fills asynchronously, so each poll gathers the presenters afresh, and
        // clearing first keeps a retry from counting cells twice. Also waiting for a child view
        // makes sure a layout pass happened before getChildAt(0) is read.
        SignedIn.waitFor(() -> {
            levels.clear();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Only level cell presenters are counted; any other presenter type in the adapter
                // is skipped.
                if (adapter.getPresenter(i) instanceof W3SoloProgressionCellPresenter) {
                    levels.add((W3SoloProgressionCellPresenter) adapter.getPresenter(i));
                }
            }
            return !levels.isEmpty() && ladder.getChildCount() > 0;
        });
        // The count follows the fetched series, so a series with a different number of bots
        // changes this number.
        assertEquals(3, levels.size());
        // the cells are laid out in a drawn frame
        assertTrue(ladder.getChildAt(0).isAttachedToWindow() && ladder.getChildAt(0).getHeight() > 0);
        // the highest level on top, the first (open) one at the bottom
        assertTrue(levels.get(2).getCellViewModel().activeLevel());
        // With three levels, adapter position 2 is the last one, so the first level, "Bot 1", sits
        // at the highest index.
        assertEquals("Bot 1", levels.get(2).getCellViewModel().name());
    }

    /** Opens the main screen for the signed-up player, whose start fetches the solo series, then its ladder. */
    private static W3SoloProgressionActivity openLadder(String email) throws Exception {
        // Sign-up has to come before the main activity is built, because that activity's start
        // fetches the series for the signed-in player.
        SignedIn.signUp(email);
        Robolectric.buildActivity(com.meldelix.wwf3.Words3UXActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ChallengeRepository challenges = W3ComponentProvider.get().provideChallengeRepository();
        // The ladder is built only once the repository holds a SOLOSERIES challenge, so it opens
        // on a series that has already been fetched.
        SignedIn.waitFor(() -> !challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).isEmpty());
        return Robolectric.buildActivity(W3SoloProgressionActivity.class).setup().get();
    }

    @Test
    public void comingBackToTheForegroundSyncsTheGames() throws Exception {
        W3SoloProgressionActivity activity = openLadder("ladder-sync@example.com");
        ShadowApplication app = Shadows.shadowOf(activity.getApplication());
        // Each getNextStartedService call removes one intent, so the empty loop drains the queue.
        // The later wait then sees only services started after the foreground event.
        while (app.getNextStartedService() != null) {
            // services started while the ladder opened
        }

        // The APP_FOREGROUNDED event on the app's bus is what should lead to the sync start
        // checked below.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_FOREGROUNDED));

        // A one-element array lets the lambda record the intent, since a captured local must be
        // effectively final.
        Intent[] sync = {null};
        SignedIn.waitFor(() -> {
            // Every intent started since the last poll is consumed; only one aimed at SyncService
            // is kept, and a later one replaces an earlier one.
            for (Intent started = app.getNextStartedService(); started != null; started = app.getNextStartedService()) {
                if (SyncService.class.getName().equals(started.getComponent().getClassName())) {
                    sync[0] = started;
                }
            }
            return sync[0] != null;
        });
        // "SSPoll" is the poll type the sync is expected to be started with after the foreground
        // event.
        assertEquals("SSPoll", sync[0].getStringExtra("PollType"));
    }
}
