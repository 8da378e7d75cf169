/*
 * Each test signs up a fresh account on the server, which is started once for the class and
 * stopped after it. The test then prepares data through the server or the device address book and
 * opens the friends screen as the app does. rowsOfTheOpenedList builds that screen, finds the list
 * fragment in its container, and polls the fragment's adapter until player rows exist, views are
 * laid out and the presenter has finished building. The first test brings a game in with a forced
 * sync. The second opts in to and out of contact matching through the contacts manager's callback.
 * The third runs a stop-start cycle and then focuses the search field.
 */
package com.meldelix.wwf3.ui.friendslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.friendslist.ui.W2FriendsListActivity;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words3.DeviceContacts;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wfframework.appmodel.sync.SyncService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The friends list of a signed-in user shows the players the server has them in games with, and the players of the
 * address book once they opted in to finding friends from contacts (as the privacy settings do it).
 */
@RunWith(RobolectricTestRunner.class)
public class W3FriendsListFragmentTest {
    /**
     * Static so the class-level teardown can stop the server that the class-level setup started.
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
    public void listsTheRivalTheServerHasAGameWith() throws Exception {
        User me = SignedIn.signUp("lister@example.com");
        String rival = "rival@example.com:pw";
        // The rival is created on the users endpoint without credentials; its reply gives the id
        // and name checked later.
        JSONObject rivalUser = SignedIn.standIn("users", null, "{\"user\":{\"login\":\"rival@example.com\",\"password\":\"pw\"}}");
        long rivalId = rivalUser.getLong("id");
        // The game is created with the rival's "login:password" credentials, naming the signed-up
        // user as opponent, so it belongs to both players.
        long gameId = SignedIn.standIn("games?opponent_id=" + me.getUserId(), rival, "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}").getLong("id");
        // The sync service brings the game, and with it the rival, to this device.
        Robolectric.buildService(SyncService.class, new Intent(RuntimeEnvironment.getApplication(), SyncService.class)
                .putExtra("PollType", SyncService.SyncServicePollType.Force.name())).create().startCommand(0, 1);
        // startCommand(0, 1) passes no flags and start id 1. Polling the game repository for the
        // game id confirms the forced sync finished before the list is opened.
        SignedIn.waitFor(() -> W2ComponentProvider.get().provideGameRepository().hasGame(gameId));

        List<W3FriendsListCellPresenter> rows = rowsOfTheOpenedList();
        // The new account's only game is with the rival, so exactly one row is expected.
        assertEquals(1, rows.size());
        assertEquals(rivalId, rows.get(0).getUserId());
        // The rival was created without a name, so the expected name is read from the server's
        // reply.
        assertEquals(rivalUser.getString("name"), rows.get(0).getName());
    }

    @Test
    public void optingInFindsTheAddressBooksPlayersAndOptingOutForgetsThem() throws Exception {
        SignedIn.signUp("finder@example.com");
        // The friend is registered as "Pal", the same name the address book entry uses below.
        long friend = SignedIn.standIn("users", null, "{\"user\":{\"login\":\"friend@example.com\",\"password\":\"pw\",\"name\":\"Pal\"}}").getLong("id");
        DeviceContacts.install();
        // The contact's email differs in case from the login, yet one match is expected, so
        // matching has to ignore case. The phone-only neighbour must yield no player.
        DeviceContacts.put("Pal", null, "Friend@example.com");
        DeviceContacts.put("Neighbour", "555-0100", null);

        // the main screen refreshes the network token the account calls carry
        Robolectric.buildActivity(Words3UXActivity.class).setup();
        // A non-null profile marks the end of the refresh the main screen started.
        ZLMCManager zlmc = W2ComponentProvider.get().provideZLMCManager();
        SignedIn.waitFor(() -> zlmc.getProfile() != null);

        W2ContactsManager contacts = W2ComponentProvider.get().provideW2ContactsManager();
        // Updates record true or false, and failures record null. A failure therefore ends the
        // wait and fails the equality check instead of hanging.
        final List<Boolean> reported = new ArrayList<>();
        W2ContactsManager.OnContactsUpdated callback = new W2ContactsManager.OnContactsUpdated() {
            @Override
            public void onContactsUpdated(boolean userOptedIn) {
                reported.add(userOptedIn);
            }

            @Override
            public void onContactsUpdateFailed() {
                reported.add(null);
            }
        };
        contacts.setUserOptedIn(true, callback);
        SignedIn.waitFor(() -> !reported.isEmpty());
        assertEquals(Boolean.TRUE, reported.get(0));
        assertEquals(1, contacts.getAllAppContactsUsers().size());
        assertEquals(friend, contacts.getAllAppContactsUsers().get(0).getUserId());

        List<W3FriendsListCellPresenter> rows = rowsOfTheOpenedList();
        assertEquals(1, rows.size());
        assertEquals(friend, rows.get(0).getUserId());
        assertEquals("Pal", rows.get(0).getName());

        // The reply is read with no wait, so opting out must call back before setUserOptedIn
        // returns.
        contacts.setUserOptedIn(false, callback);
        assertEquals(Boolean.FALSE, reported.get(1));
        assertTrue(contacts.getAllAppContactsUsers().isEmpty());
    }

    @Test
    public void searchStillOpensAfterLeavingTheAppAndComingBack() throws Exception {
        SignedIn.signUp("returner@example.com");
        // The controller is kept so the activity's lifecycle can be stepped later.
        ActivityController<W2FriendsListActivity> controller = Robolectric.buildActivity(W2FriendsListActivity.class).setup();
        W2FriendsListActivity screen = controller.get();
        W3FriendsListFragment list = (W3FriendsListFragment) screen.getSupportFragmentManager().findFragmentById(screen.getFragmentContainerId());
        // The first build has to finish before focus and visibility are changed, or it could undo
        // those changes.
        SignedIn.waitFor(() -> !list.mPresenter.isBuilding.get());
        list.mSearchEditText.clearFocus();
        // The cancel button is hidden and focus dropped, so a visible button later can only come
        // from focusing the field after the restart.
        list.mSearchCancelButton.setVisibility(View.GONE);

        // the user leaves the app and returns: the fragment stops and starts again with the same view
        controller.pause().stop().restart().start().resume();
        list.mSearchEditText.requestFocus();

        // The cancel button has to appear on focus, so the fragment's focus handling must still
        // work after stop and start with the same view.
        assertEquals(View.VISIBLE, list.mSearchCancelButton.getVisibility());
        // Waiting out any build started by the restart keeps it from running into the next test.
        SignedIn.waitFor(() -> !list.mPresenter.isBuilding.get());
    }

    /** The friends list, opened as the friends screen opens it: its player rows once it has built and laid them out. */
    private static List<W3FriendsListCellPresenter> rowsOfTheOpenedList() throws InterruptedException {
        W2FriendsListActivity screen = Robolectric.buildActivity(W2FriendsListActivity.class).setup().get();
        // The fragment is looked up by the container id the activity places it in.
        W3FriendsListFragment list = (W3FriendsListFragment) screen.getSupportFragmentManager().findFragmentById(screen.getFragmentContainerId());
        List<W3FriendsListCellPresenter> rows = new ArrayList<>();
        SignedIn.waitFor(() -> {
            rows.clear();
            // Only friend row presenters are kept; other presenter types in the adapter are
            // skipped.
            for (int i = 0; i < list.mFriendsAdapter.getItemCount(); i++) {
                RecyclerViewPresenter row = list.mFriendsAdapter.getPresenter(i);
                if (row instanceof W3FriendsListCellPresenter) {
                    rows.add((W3FriendsListCellPresenter) row);
                }
            }
            // the build's last steps run after it hands over the rows; done, it leaves nothing running into the next test
            return !rows.isEmpty() && list.mFriendsRecyclerView.getChildCount() > 0 && !list.mPresenter.isBuilding.get();
        });
        View first = list.mFriendsRecyclerView.getChildAt(0);
        // An attached first child with a height shows that a real layout pass ran, not just that
        // the adapter was filled.
        assertTrue(first.isAttachedToWindow() && first.getHeight() > 0);
        return rows;
    }
}
