/*
 * Runs the coop client stack against a GameServerStandIn that is started before each test and
 * stopped after it. Each player gets an OkHttpClient that first creates a no-credentials user for
 * a device id and then sends Basic auth on every request. repository() wires that client into
 * W3CoopProvider and CoopZoomProvider, which both publish onto the relay the test drains through a
 * blocking queue. search() runs SearchCoopGameUseCase on immediate schedulers and blocks for its
 * one party message. The tests cover two searchers meeting and polling the party, moves scoring
 * until the match ends, and polling a party that does not exist.
 */
package com.meldelix.wwf3.coop.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.zoom.domain.Words2ZoomController_Factory;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.wwf3.Words3AppDxModule;
import com.meldelix.wwf3.Words3AppDxModule_ProvideW3AutovalueGsonFactory;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import com.meldelix.wwf3.coop.data.CoopBoardMessage;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopRepository;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.data.CoopZoomProvider;
import com.meldelix.wwf3.coop.data.W3CoopProvider;
import com.meldelix.wwf3.coop.data.models.CoopGameState;
import com.meldelix.wwf3.coop.data.models.messages.CoopExceptionMessage$ErrorType;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.schedulers.Schedulers;

/**
 * A coop search on the game server: two players searching a lightning duel meet in one party, the
 * party's polling reports it in progress with both teams, and leaving it is answered; a player's
 * board is fetched and the moves played on it score for the team until the goal ends the match.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCoopGameUseCaseTest {

    /**
     * The server is started before and stopped after each test, so users and parties created in
     * one test are not seen by the next.
     */
    private GameServerStandIn server;
    /**
     * This is the Gson that Words3AppDxModule provides, so messages are read with the same
     * adapters the app uses.
     */
    private final Gson gson = Words3AppDxModule_ProvideW3AutovalueGsonFactory.provideInstance(new Words3AppDxModule());
    /**
     * The EOSManager is given no optimizations, so the coop config reads nothing from experiments.
     */
    private final CoopEOSConfig config = new CoopEOSConfig(new EOSManager(), null);
    private final CoopZLogHelper zLog = new CoopZLogHelper(null, gson);

    @Before
    public void startServer() throws Exception {
        server = GameServerStandIn.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The first POST creates the user for this device id, and its response is closed so the
     * connection is released. The returned client adds "Basic " plus the Base64 of device:device
     * to every request, so for "ann" the credentials encode "ann:ann" and the device id serves as
     * both name and password.
     */
    private OkHttpClient signedIn(String device) throws Exception {
        OkHttpClient plain = new OkHttpClient();
        plain.newCall(new Request.Builder().url(server.baseUrl() + "users/create_with_no_creds").header("Device-Id", device)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().close();
        String login = Base64.getEncoder().encodeToString((device + ":" + device).getBytes(StandardCharsets.UTF_8));
        return plain.newBuilder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Basic " + login).build())).build();
    }

    /**
     * Both providers are given the same relay, so polling results and messages from the zoom side
     * arrive on the one stream the test subscribes to.
     */
    private CoopRepository repository(OkHttpClient client, PublishRelay<CoopMessage> relay) {
        W3CoopProvider provider = new W3CoopProvider("wwf", server.baseUrl(), client, zLog, config, gson,
                new WFServiceConverterFactory(null, new WFGsonAdapterFactoryProvider()));
        CoopZoomProvider zoom = new CoopZoomProvider(Words2ZoomController_Factory.create(
                () -> null, PublishRelay::<ZoomMessage>create).get(), config, zLog, relay, gson);
        return new CoopRepository(zoom, provider, null, null, config, zLog, relay);
    }

    /**
     * A fresh CoopManager is built for each search. The cast assumes the single emitted message is
     * a CoopPartyMessage, and single() fails on no message or several.
     */
    private CoopPartyMessage search(CoopRepository repository) {
        CoopManager manager = new CoopManager(repository, new CoopUtils(null, null), null, null, null, config, null, zLog,
                PublishRelay.create(), WordsSku.Words3);
        return (CoopPartyMessage) new SearchCoopGameUseCase(repository, manager, null, Schedulers.immediate(), Schedulers.immediate())
                .buildUseCaseObservable(CoopGameType.LIGHTNING_DUEL).toBlocking().single();
    }

    @Test
    public void twoSearchersMeetInAPartyThatPollingReportsInProgress() throws Exception {
        PublishRelay<CoopMessage> annRelay = PublishRelay.create();
        CoopRepository ann = repository(signedIn("ann"), annRelay);
        CoopRepository bob = repository(signedIn("bob"), PublishRelay.create());

        // The first searcher is alone, so the party is still searching with one player per team.
        // The second searcher joins the same party id and turns it IN_PROGRESS.
        CoopPartyMessage annJoined = search(ann);
        assertEquals(CoopMessageType.USER_PARTY_JOIN, annJoined.messageType());
        assertEquals(CoopGameState.SEARCHING_FOR_PLAYERS, annJoined.party().gameState());
        assertEquals(1, annJoined.party().teamSize());
        CoopPartyMessage bobJoined = search(bob);
        assertEquals(annJoined.party().id(), bobJoined.party().id());
        assertEquals(CoopGameState.IN_PROGRESS, bobJoined.party().gameState());

        // The queue subscribes before polling starts because a PublishRelay delivers only to
        // current subscribers. A poll that times out returns null, and the next assertion then
        // throws NullPointerException.
        LinkedBlockingQueue<CoopMessage> polled = new LinkedBlockingQueue<>();
        annRelay.subscribe(polled::add);
        ann.publishCoopNetworkUpdatesById(annJoined.party().id(), annJoined.party().zoomTopic(), false);
        CoopPartyMessage sync = (CoopPartyMessage) polled.poll(10, TimeUnit.SECONDS);
        // Polling is stopped before the assertions, so a failing assertion does not leave it
        // running.
        ann.clearSubscriptions();
        assertEquals(CoopMessageType.PARTY_DATA_SYNC, sync.messageType());
        assertTrue(sync.isFromPolling());
        assertEquals(CoopGameState.IN_PROGRESS, sync.party().gameState());
        assertEquals(2, sync.party().teams().size());
        // No move has been played yet, so the first team score read is 0.
        assertEquals(Integer.valueOf(0), sync.party().teamScores().values().iterator().next());

        // The first resignation is answered 204. A second one for the same party is answered 404.
        assertEquals(204, ann.resignFromPartyById(annJoined.party().id()).toBlocking().single().code());
        assertEquals(404, ann.resignFromPartyById(annJoined.party().id()).toBlocking().single().code());
    }

    @Test
    public void movesOnTheTeamBoardScoreUntilTheGoalEndsTheMatch() throws Exception {
        PublishRelay<CoopMessage> annRelay = PublishRelay.create();
        CoopRepository ann = repository(signedIn("ann"), annRelay);
        search(ann);
        // The party comes from Bob's join, so it is already in progress. The first team's player
        // is taken to be Ann, the first searcher.
        CoopParty party = search(repository(signedIn("bob"), PublishRelay.create())).party();
        CoopPlayer annPlayer = party.teams().get(0).players().get(0);
        LinkedBlockingQueue<CoopMessage> messages = new LinkedBlockingQueue<>();
        // The queue subscribes only after both searches, so it sees only the board messages that
        // follow.
        annRelay.subscribe(messages::add);

        ann.publishGameboardDataById(party.id(), annPlayer.gameId());
        CoopBoardMessage board = (CoopBoardMessage) messages.poll(10, TimeUnit.SECONDS);
        assertEquals(CoopMessageType.BOARD_DATA_SYNC, board.messageType());
        assertEquals(annPlayer.gameId().longValue(), board.assignedBoardId());

        // Move 0 is worth 40 points, sent as a string, and must come back as NEW_BOARD_ASSIGNED
        // with Ann's team at 40 and the match still in progress. Move 1 adds 960 for a total of
        // 1000, which the next assertions expect to complete the match with Ann's team as winner.
        ann.sendMovePlayed("{\"game_id\":" + annPlayer.gameId() + ",\"move_index\":0,\"points\":\"40\",\"words\":\"QI\"}");
        CoopBoardMessage scored = (CoopBoardMessage) messages.poll(10, TimeUnit.SECONDS);
        assertEquals(CoopMessageType.NEW_BOARD_ASSIGNED, scored.messageType());
        assertEquals(Integer.valueOf(40), scored.party().teamScores().get(annPlayer.teamId()));
        assertEquals(CoopGameState.IN_PROGRESS, scored.party().gameState());

        ann.sendMovePlayed("{\"game_id\":" + annPlayer.gameId() + ",\"move_index\":1,\"points\":\"960\",\"words\":\"ZAX\"}");
        CoopBoardMessage won = (CoopBoardMessage) messages.poll(10, TimeUnit.SECONDS);
        ann.clearSubscriptions();
        assertEquals(CoopGameState.COMPLETE, won.party().gameState());
        assertEquals(Long.valueOf(annPlayer.teamId()), won.party().winnerId());
    }

    @Test
    public void pollingAnUnknownPartyReportsASyncFailure() throws Exception {
        PublishRelay<CoopMessage> relay = PublishRelay.create();
        CoopRepository ann = repository(signedIn("ann"), relay);
        LinkedBlockingQueue<CoopMessage> polled = new LinkedBlockingQueue<>();
        relay.subscribe(polled::add);

        // Party 999 was never created, so polling it must publish a failure. The wait is 20
        // seconds instead of 10.
        ann.publishCoopNetworkUpdatesById(999L, "party:999", false);
        CoopMessage failure = polled.poll(20, TimeUnit.SECONDS);
        ann.clearSubscriptions();

        // The cast assumes the message is a CoopExceptionMessage. A timed-out poll leaves null,
        // which makes this line throw NullPointerException.
        assertEquals(CoopExceptionMessage$ErrorType.PARTY_SYNC_FAIL, ((CoopExceptionMessage) failure).getErrorType());
    }
}
