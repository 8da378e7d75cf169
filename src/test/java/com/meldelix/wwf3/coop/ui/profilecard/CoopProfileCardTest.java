package com.meldelix.wwf3.coop.ui.profilecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.protocol.ProtocolMap;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.coop.data.CoopBoardMessage;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.models.CoopGameState;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.protocol.CoopProtocol;
import com.meldelix.wwf3.network.W3GsonAdapterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rx.Subscription;

/**
 * A coop match played on the game server to its finish: the board opens on the party this device's search found, the
 * manager's polling sees the lobby turn in progress and fetches this player's board, a move played through the board's
 * protocol reaches the goal, and polling brings the finished party. The board then asks the protocol for a player's
 * stats card, which opens the profile card screen on that player's team, each card showing the party's results (made
 * by the server from the team's board) and the player's average move score from the stats service (the stand-in's
 * stored moves).
 */
@RunWith(RobolectricTestRunner.class)
public class CoopProfileCardTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    @Test
    public void statsCardOfAMatchPlayedToItsFinishShowsTheRivalsCard() throws Exception {
        SignedIn.signUp("coopcard@example.com");
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();

        // this device searches a duel; a rival on another device joins it and scores 30 and 12 on its team's board
        String myLogin = "coopcard@example.com:" + CurrentDevice.getDeviceIdCompat(main);
        JSONObject searched = SignedIn.standIn("parties/any?game_type=lightning_duel", myLogin, "{\"team_size\":1}");
        long rivalId = SignedIn.standIn("users", null, "{\"user\":{\"login\":\"cooprival@example.com\",\"password\":\"pw\",\"name\":\"Rival\"}}").getLong("id");
        JSONObject joined = SignedIn.standIn("parties/any?game_type=lightning_duel", "cooprival@example.com:pw", "{\"team_size\":1}");
        long rivalTeam = joined.getJSONArray("participants").getJSONObject(1).getLong("id");
        long rivalGame = joined.getJSONArray("participants").getJSONObject(1).getJSONArray("members").getJSONObject(0).getLong("game_id");
        SignedIn.standIn("moves", "cooprival@example.com:pw", "{\"game_id\":" + rivalGame + ",\"move_index\":0,\"words\":\"QUIZ\",\"points\":\"30\"}");
        SignedIn.standIn("moves", "cooprival@example.com:pw", "{\"game_id\":" + rivalGame + ",\"move_index\":1,\"words\":\"OX\",\"points\":\"12\"}");

        // the board opens on the party as the search found it, in its lobby; polling brings it in progress with this player's board
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(W3GsonAdapterFactory.create()).create();
        CoopManager coopManager = W3ComponentProvider.get().provideCoopManager();
        LinkedBlockingQueue<CoopMessage> updates = new LinkedBlockingQueue<>();
        Subscription heard = coopManager.getCoopGameUpdates().subscribe(updates::add);
        coopManager.onAttachedToGameboard(gson.fromJson(searched.toString(), CoopParty.class));
        long myGame = ((CoopBoardMessage) next(updates, m -> m.messageType() == CoopMessageType.BOARD_DATA_SYNC)).assignedBoardId();

        // this player's word reaches the goal; polling brings the finished party, its results made from the teams' boards
        CoopProtocol protocol = (CoopProtocol) ProtocolMap.getProtocol("CoopProtocol");
        protocol.sendMoveFromPlayer("{\"game_id\":" + myGame + ",\"move_index\":0,\"words\":\"ZAX\",\"points\":\"1000\"}");
        next(updates, m -> m instanceof CoopPartyMessage && ((CoopPartyMessage) m).party().gameState() == CoopGameState.COMPLETE);
        heard.unsubscribe();
        assertFalse(coopManager.isGameActive());

        protocol.showStatsCard(rivalId, rivalTeam, "en");
        Intent[] intent = {null};
        SignedIn.waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && CoopProfileCardActivity.class.getName().equals(next.getComponent().getClassName())) {
                intent[0] = next;
            }
            return intent[0] != null;
        });
        assertTrue("the stats card did not open", intent[0] != null);
        CoopProfileCardActivity card = Robolectric.buildActivity(CoopProfileCardActivity.class, intent[0]).setup().get();
        RecyclerView cards = card.findViewById(R.id.recyclerview_coop_profile_browser);
        SignedIn.waitFor(() -> cards.getChildCount() > 0);

        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            View cell = cards.getChildAt(i);
            shown.put(text(cell, R.id.text_coop_username), text(cell, R.id.text_coop_subtitle) + " / "
                    + text(cell, R.id.text_coop_total_points) + " / " + text(cell, R.id.text_coop_best_word_played));
        }
        // the rival's team only: its one card, with the stand-in's average of its scored moves (30 and 12)
        assertEquals(1, shown.size());
        assertEquals(card.getString(R.string.coop_profile_avg_word_score, 21.0) + " / "
                + card.getString(R.string.coop_profile_total_pts, 42) + " / 30", shown.get("Rival"));
        coopManager.onDetachedFromGameboard();
    }

    @Test
    public void aMatchStillSearchingWithOneTeamAndNoScoresOpensOnTheBoard() throws Exception {
        // the party as a search can find it: still searching, only this player's team so far, no team scores yet
        String lobby = "{\"id\":9901,\"current_state\":\"searching\",\"active\":true,\"max_per_team\":1,"
                + "\"game_types\":[\"lightning_duel\"],\"zoom_topic\":\"party:9901\",\"participants\":[{\"id\":31,"
                + "\"name\":\"Team 1\",\"members\":[{\"id\":1,\"meldelix_account_id\":1,\"party_participant_id\":31,\"name\":\"Me\"}]}]}";
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(W3GsonAdapterFactory.create()).create();
        CoopManager coopManager = W3ComponentProvider.get().provideCoopManager();
        LinkedBlockingQueue<CoopMessage> updates = new LinkedBlockingQueue<>();
        Subscription heard = coopManager.getCoopGameUpdates().subscribe(updates::add);
        try {
            coopManager.onAttachedToGameboard(gson.fromJson(lobby, CoopParty.class));
        } finally {
            heard.unsubscribe();
            coopManager.onDetachedFromGameboard();
        }
        // the board hears of the party it opened on
        boolean heardParty = false;
        for (CoopMessage m : updates) {
            heardParty |= m instanceof CoopPartyMessage && ((CoopPartyMessage) m).party().id() == 9901;
        }
        assertTrue("the board did not get its party", heardParty);
    }

    /** The first update from the coop manager that is wanted, within 30 seconds. */
    private static CoopMessage next(LinkedBlockingQueue<CoopMessage> updates, Predicate<CoopMessage> wanted) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            CoopMessage m = updates.poll(50, TimeUnit.MILLISECONDS);
            if (m != null && wanted.test(m)) {
                return m;
            }
        }
        throw new AssertionError("the coop manager sent no such update");
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }
}
