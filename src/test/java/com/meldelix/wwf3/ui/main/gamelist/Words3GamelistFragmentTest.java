package com.meldelix.wwf3.ui.main.gamelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.SignedIn;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenter;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3GameViewModel;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.user.data.User;

import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older game list's fragment, on the main screen, takes its presenter and adapters from the Words3 graph; a pull to
 * refresh builds the list's rows from the device's games (a row for the one game), and the presenter hands out that game.
 * Once destroyed, the fragment leaves the event bus.
 */
@RunWith(RobolectricTestRunner.class)
public class Words3GamelistFragmentTest {
    private static GameServerStandIn server;

    /** No screen shows this list (no menu or route opens it), so its own view is left out here; it keeps the rows it gets. */
    public static class Unshown extends Words3GamelistFragment {
        volatile List<RecyclerViewPresenter> rows;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }

        @Override
        public void updateAdapterData(List<RecyclerViewPresenter> presenterList) {
            rows = presenterList;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theGraphInjectsTheListAndARefreshListsTheDevicesGame() throws Exception {
        User me = SignedIn.signUp("older-list@example.com");
        String rival = "older-rival@example.com:pw";
        long rivalId = SignedIn.standIn("users", null, "{\"user\":{\"login\":\"older-rival@example.com\",\"password\":\"pw\"}}").getLong("id");
        long gameId = SignedIn.standIn("games?opponent_id=" + me.getUserId(), rival, "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}").getLong("id");
        Robolectric.buildService(SyncService.class, new Intent(RuntimeEnvironment.getApplication(), SyncService.class)
                .putExtra("PollType", SyncService.SyncServicePollType.Force.name())).create().startCommand(0, 1);
        SignedIn.waitFor(() -> W2ComponentProvider.get().provideGameRepository().hasGame(gameId));

        Words3UXActivity host = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        Unshown list = new Unshown();
        host.getSupportFragmentManager().beginTransaction().add(list, "older_game_list").commitNow();
        W3ComponentProvider.get().newGameListViewComponent(new W3GameListViewDxModule(list)).inject(list);

        Words3GameListPresenter presenter = list.mPresenter;
        assertNotNull(presenter);
        // the HUD has an adapter of its own
        assertNotSame(list.gamelistAdapter, list.hudAdapter);

        list.onRefresh(); // as the swipe-refresh layout calls it
        SignedIn.waitFor(() -> list.rows != null);
        assertNotNull("the refresh handed no rows to the list", list.rows);
        int gameRows = 0;
        for (RecyclerViewPresenter row : list.rows) {
            gameRows += row instanceof W3GamePresenter ? 1 : 0;
        }
        assertEquals(1, gameRows);
        com.meldelix.words2.game.data.Game game = presenter.getGame(gameId);
        assertNotNull("the refresh did not list the game", game);
        assertEquals(gameId, game.getGameId());
        assertEquals(rivalId, game.getOpponentId());
    }

    @Test
    public void aGameTheOpponentDeclinedGetsItsFinishedRow() {
        com.meldelix.wfframework.datamodel.Game declined = new com.meldelix.wfframework.datamodel.Game(0, 4242L, new Date(), new Date(),
                1L, 1L, 77L, "rival", com.meldelix.wfframework.datamodel.Game.DisplayState.INVITE_DECLINED_OPPONENT, 0, true, null, 0,
                false, 0L, false, null, null, 0, null, "en");
        // the finished-games section builds the row's model; the row stays a loading placeholder if that throws
        W3GameViewModel row = new W3GameViewModel(declined, com.meldelix.words2.gameslist.ui.GamePresenter.GameSection.GAME_OVER, false);
        assertEquals(4242L, row.game.getGameId());
    }

    @Test
    public void aDestroyedListLeavesTheEventBus() {
        Words3UXActivity host = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        Unshown list = new Unshown();
        host.getSupportFragmentManager().beginTransaction().add(list, "older_game_list").commitNow();
        W3ComponentProvider.get().newGameListViewComponent(new W3GameListViewDxModule(list)).inject(list);
        list.mRecyclerView = new RecyclerView(host);
        list.mHUDRecyclerView = new RecyclerView(host);
        list.registerEvents(); // as its view's creation does

        host.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        // registering again succeeds only if the destroyed list is no longer registered
        assertTrue("the destroyed list stayed on the event bus", list.eventBus.registerEvent(Event.Type.FAB_CLOSE, list));
    }
}
