/*
 * Drives Words3UXActivity under Robolectric against a GameServerStandIn server that is started
 * once for the class, with a new account signed up before each test so each test starts from its
 * own user. Each test opens the screen through open and then checks one of several things: the
 * fragments, the splash, event-bus deliveries, the stored game, the inventory protocols or the
 * challenge repository. Work that finishes on other threads is awaited with SignedIn.waitFor,
 * which polls a condition. Event listeners are kept reachable with reachabilityFence until their
 * events have been counted.
 */
package com.meldelix.wwf3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.words2.inventory.ui.HindsightProtocol;
import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.words2.reactnative.RNFragment;
import com.meldelix.words3.AppStartTest;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuActivity;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.protocol.ProtocolMap;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.user.data.User;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen, as the auth screen opens it for a signed-in user: React Native's game list fills the screen under
 * the splash overlay (its JS can't run here), the game board waits behind it, and the bridge modules answer React Native.
 */
@RunWith(RobolectricTestRunner.class)
public class Words3UXActivityTest {
    private static final AtomicInteger users = new AtomicInteger();
    /**
     * Set in startServer and stopped in stopServer; the Hindsight test grants coins to the user
     * through it.
     */
    private static GameServerStandIn server;
    /**
     * Replaced before each test; its id names the opponent in createGame and is compared with the
     * server's current mover.
     */
    private User me;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signUp() throws Exception {
        // The counter keeps each e-mail new, so no account, game or inventory carries over from an
        // earlier test on the same server.
        me = SignedIn.signUp("main" + users.incrementAndGet() + "@example.com");
    }

    private static Words3UXActivity open(Intent intent) {
        // setup takes the activity through create, start, resume and visible. Idling the main
        // looper for a second afterwards runs the tasks posted or delayed up to then, so fragments
        // are attached before anything is asserted.
        Words3UXActivity activity = Robolectric.buildActivity(Words3UXActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    @Test
    public void opensWithTheGameListUnderTheSplashAndTheBoardBehind() {
        Words3UXActivity activity = open(new Intent(Intent.ACTION_MAIN));

        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.rn_fragment_container);
        assertTrue(list instanceof RNFragment);
        assertEquals("wf", list.getArguments().getString("arg_component_name"));
        // A ReactRootView as the fragment's view shows the React Native root was attached, even
        // though no JS runs to fill it.
        assertTrue(list.getView() instanceof ReactRootView);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.game_frame) instanceof Words2GameFragment);
        // The main UI and the splash overlay both report visible at once, so the splash covers the
        // list rather than replacing it.
        assertTrue(activity.isMainUIVisible());
        assertTrue(activity.isShowingSplashOverlay());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ux_activity_splash).getVisibility());
    }

    @Test
    public void aRouteInTheIntentOpensReactNativeThere() {
        // The RN_INITIAL_ROUTE_NAME extra is carried into the fragment's launch-options bundle
        // under initialRouteName.
        Words3UXActivity activity = open(new Intent(Intent.ACTION_MAIN).putExtra("RN_INITIAL_ROUTE_NAME", "Profile"));

        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.rn_fragment_container);
        assertEquals("Profile", list.getArguments().getBundle("arg_launch_options").getString("initialRouteName"));
    }

    @Test
    public void hidingTheSplashRemovesItOnceAndTellsListeners() throws Exception {
        Words3UXActivity activity = open(new Intent(Intent.ACTION_MAIN));
        List<Event.Type> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        EventBus.IEventHandler listener = event -> seen.add(event.getEventType()); // the bus holds it weakly
        EventBus.getInstance().registerEvent(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED, listener);

        // The first call starts the fade; the overlay still reports showing until the animation
        // frames have run.
        activity.hideSplash();
        // The overlay fades out over 350 ms of animation frames.
        for (int i = 0; i < 20 && activity.isShowingSplashOverlay(); i++) {
            // This allows up to 20 steps of 100 ms, which is 2 seconds of looper clock and well
            // past the 350 ms fade. The loop stops as soon as the overlay reports hidden.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // A second call after the overlay is gone must neither fail nor post the event again; the
        // size check of 1 below proves the second part.
        activity.hideSplash();
        SignedIn.waitFor(() -> !seen.isEmpty()); // the bus delivers on its own thread
        // The extra 200 ms gives a duplicate delivery time to arrive before the events are
        // counted.
        Thread.sleep(200);

        assertFalse(activity.isShowingSplashOverlay());
        assertNull(activity.findViewById(R.id.ux_activity_splash));
        assertEquals(1, seen.size());
        // Until this line the lambda stays strongly reachable, so the bus cannot drop it before
        // the assertions.
        java.lang.ref.Reference.reachabilityFence(listener);
    }

    @Test
    public void aTappedWelcomeNotificationWithNoLaunchActionOpensTheMainScreen() {
        // The intent is marked as a tapped misc notification with the welcome_wagon tracking key
        // and carries no launch action; it must still end on the main UI.
        Words3UXActivity activity = open(new Intent(Intent.ACTION_MAIN).putExtra("FROM_NOTIFICATION", true)
                .putExtra("FROM_MISC_NOTIFICATION", true).putExtra("ztrack_key", "welcome_wagon"));

        assertTrue(activity.isMainUIVisible());
    }

    @Test
    public void theDebugMenuOpensAtItsTableOfContents() {
        Words3UXActivity activity = open(new Intent(Intent.ACTION_MAIN));

        activity.showDebugMenu();

        // Robolectric records the started activity instead of launching it, so the intent can be
        // inspected for its target and its section extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugMenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(DebugMenuSection.SectionType.TABLE_OF_CONTENTS, next.getSerializableExtra("section"));
    }

    @Test
    public void aGameReactNativeCreatedIsStoredOnceAndBecomesCurrent() throws Exception {
        open(new Intent(Intent.ACTION_MAIN));
        // createGame returns only after the game center has a current game, so this id check does
        // not race the thread that opens it.
        JSONObject game = createGame();
        GameCenter games = W2ComponentProvider.get().provideGameCenter();
        assertEquals(game.getLong("id"), games.getCurrentGameId());
        // Exactly one stored game: the bridge's response must not add a second copy.
        assertEquals(1, W2ComponentProvider.get().provideGameRepository().getGames().size());
        // It is stored as the turn the server gives (the rival made it and moves first), so the list shows it there.
        boolean mine = game.getLong("current_move_user_id") == me.getUserId();
        // mine is true when the server's current_move_user_id is this user. The stored turn flags
        // must match it either way, so the test holds whichever side the server lets move first.
        com.meldelix.words2.game.data.Game stored = W2ComponentProvider.get().provideGameRepository().getGame(game.getLong("id"));
        assertEquals(mine, stored.isYourTurn());
        assertEquals(!mine, stored.isTheirTurn());
    }

    @Test
    public void whenReactNativeShowsTheGameListTheScreenHearsItSynced() throws Exception {
        open(new Intent(Intent.ACTION_MAIN));
        List<Event.Type> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        EventBus.IEventHandler listener = event -> seen.add(event.getEventType()); // the bus holds it weakly
        EventBus.getInstance().registerEvent(Event.Type.GAMES_LIST_SYNCED, listener);

        // onViewAppear is the call React Native makes when the list screen shows; it is expected
        // to post GAMES_LIST_SYNCED exactly once.
        new RNGameListBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication())).onViewAppear();
        SignedIn.waitFor(() -> !seen.isEmpty());

        assertEquals(1, seen.size());
        java.lang.ref.Reference.reachabilityFence(listener);
    }

    /**
     * As React Native does on "gameCreateRequested": the server makes the game (here a rival asks for it), and the
     * answer goes to the bridge; the game center opens it as the current game on a thread of its own.
     */
    private JSONObject createGame() throws Exception {
        // Signs up the rival under the current counter value, so each test's rival account is new.
        SignedIn.standIn("users", null, "{\"user\":{\"login\":\"rival" + users.get() + "@example.com\",\"password\":\"pw\"}}");
        // The rival, authenticated as login:password, asks the server for a game against this
        // user. The JSON reply is the game React Native would pass to the bridge.
        JSONObject game = SignedIn.standIn("games?opponent_id=" + me.getUserId(), "rival" + users.get() + "@example.com:pw",
                "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}");
        RNGameListBridge bridge = new RNGameListBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        Object[] answer = new Object[1];

        // The JSON is converted to the map form React Native passes. The promise records its
        // resolve argument, or "rejected" on reject, so the check below demands a resolve with
        // true.
        bridge.handleCreateGameResponse((JavaOnlyMap) AppStartTest.rn(game), new PromiseImpl(args -> answer[0] = args[0], args -> answer[0] = "rejected"));
        assertEquals(true, answer[0]);
        GameCenter games = W2ComponentProvider.get().provideGameCenter();
        // The promise is settled before the game center finishes opening the game on its own
        // thread, hence the wait.
        SignedIn.waitFor(games::hasCurrentGame);
        return game;
    }

    @Test
    public void hindsightUsedOnTheBoardTakesOneFromTheInventory() throws Exception {
        // These 100 coins exist only on the server until the user data is fetched below.
        server.grantCoins(me.getUserId(), 100);
        open(new Intent(Intent.ACTION_MAIN));
        createGame();
        // the coins the server holds, fetched as after a games-list sync; three Hindsight bought with them
        Words2Application.getInstance().getUserCenter().getCurrentUserData(null, ThreadMode.BackgroundThread);
        com.meldelix.wfframework.inventory.InventoryManager coins = W3ComponentProvider.get().provideWFDxComponent().provideInventoryManager();
        // The purchase below spends coins, so it must wait until the inventory manager holds the
        // 100 granted ones.
        SignedIn.waitFor(() -> coins.getCoinBalance() == 100);
        com.meldelix.words2.economy.EconomyManager economy = ((DaggerWords3DxComponent) W3ComponentProvider.get()).provideWords2EconomyManager();
        // The package catalogue fills asynchronously; hindsight_small must be cached before it can
        // be bought.
        SignedIn.waitFor(() -> economy.getPackageFromCache("hindsight_small") != null);
        // The purchase runs on the io scheduler and its result is not observed; the count wait
        // below is what confirms it landed.
        economy.purchasePackage(economy.getPackageFromCache("hindsight_small")).subscribeOn(rx.schedulers.Schedulers.io()).subscribe();

        // the board reaches the inventory through the protocol map, with Hindsight's board key (0)
        InventoryProtocol board = (InventoryProtocol) ProtocolMap.getProtocol("InventoryProtocol");
        SignedIn.waitFor(() -> board.getCount(0) == 3);
        assertTrue(ProtocolMap.getProtocol("HindsightProtocol") instanceof HindsightProtocol);
        // One use through the board's protocol must bring key 0 from 3 down to 2.
        board.useItem(0);
        SignedIn.waitFor(() -> board.getCount(0) == 2);
        assertEquals(2, board.getCount(0));
    }

    @Test
    public void theStartFetchesTheChallenges() throws Exception {
        com.meldelix.words2.challenge.data.ChallengeRepository challenges = W3ComponentProvider.get().provideChallengeRepository();
        boolean[] optedIn = new boolean[1];
        // Opts the user into SOLOSERIES before the screen exists; an error fails the test from
        // inside the callback.
        challenges.optInWithChallengeType(ChallengeType.SOLOSERIES, new RemoteServiceCallback<ChallengeOptInStatus>() {
            @Override
            public void onComplete(int requestId, ChallengeOptInStatus status) {
                optedIn[0] = true;
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode code, String message) {
                throw new AssertionError(message);
            }
        });
        SignedIn.waitFor(() -> optedIn[0]);
        // Opting in alone stores no SOLOSERIES challenge locally, so the one found after open must
        // come from the fetch the screen's start makes.
        assertTrue(challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).isEmpty());

        open(new Intent(Intent.ACTION_MAIN));
        SignedIn.waitFor(() -> !challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).isEmpty());

        // Exactly one, so that fetch does not store the same challenge twice.
        assertEquals(1, challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).size());
    }
}
