package com.meldelix.wwf3.soloseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words3.R;
import com.meldelix.words3.AppStartTest;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogView;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionActivity;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloProgressionCellPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A player in the solo series plays the open level's bot: a lost game leaves the series where it was, a won one
 * opens the next level (the next bot), whose unlock the ladder plays, and marks the series started; winning the last level completes the series. The games are made and ended on the server as
 * React Native does it; the series is fetched, stored and rebuilt by the app's own managers.
 */
@RunWith(RobolectricTestRunner.class)
public class SoloSeriesProgressTest {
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
    public void aLostGameLeavesTheLevelAndAWonGameOpensTheNextOne() throws Exception {
        SignedIn.signUp("series@example.com");
        ChallengeRepository challenges = W3ComponentProvider.get().provideChallengeRepository();
        SoloSeriesActiveGameManager games = W3ComponentProvider.get().provideSoloSeriesActiveGameManager();
        AtomicInteger fetched = new AtomicInteger();
        challenges.getUpdatedChallenges().filter(W3SoloSeriesManager::isSoloSeriesChallenge).subscribe(c -> fetched.incrementAndGet());
        boolean[] optedIn = new boolean[1];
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

        refresh(challenges, fetched);
        assertEquals(9001, currentBot(games));
        assertEquals(ChallengeState.NEW, challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).get(0).getState());

        // the player opens the level: React Native has the server make the game against its bot and hands it over
        long first = newGameAgainst(9001);
        RNGameListBridge bridge = new RNGameListBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        bridge.handleCreateGameResponse((ReadableMap) AppStartTest.rn(new org.json.JSONObject(created)), new PromiseImpl(args -> { }, args -> { }));
        SignedIn.waitFor(games::hasActiveSoloSeriesGame);
        assertEquals(first, games.getActiveSoloSeriesGame().getGameId());

        // the player resigns against the first bot
        play("{\"move\":{\"game_id\":" + first + ",\"from_x\":99,\"to_x\":0,\"from_y\":0,\"to_y\":0,\"text\":\"\",\"move_index\":0}}");
        refresh(challenges, fetched);
        assertEquals(9001, currentBot(games));

        // the player ends the next game with more points than the bot
        play("{\"move\":{\"game_id\":" + newGameAgainst(9001) + ",\"from_x\":100,\"to_x\":0,\"from_y\":0,\"to_y\":0,\"text\":\"\",\"points\":30,\"move_index\":0}}");
        refresh(challenges, fetched);
        assertEquals(9002, currentBot(games));
        assertEquals(ChallengeState.IN_PROGRESS, challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).get(0).getState());

        // the ladder plays the opened level's unlock animation once
        W3SoloProgressionActivity ladder = Robolectric.buildActivity(W3SoloProgressionActivity.class).setup().get();
        RecyclerViewAdapter cells = (RecyclerViewAdapter) ((RecyclerView) ladder.findViewById(R.id.solo_progression_recycler_view)).getAdapter();
        List<W3SoloProgressionCellPresenter> levels = new ArrayList<>();
        SignedIn.waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            levels.clear();
            for (int i = 0; i < cells.getItemCount(); i++) {
                if (cells.getPresenter(i) instanceof W3SoloProgressionCellPresenter) {
                    levels.add((W3SoloProgressionCellPresenter) cells.getPresenter(i));
                }
            }
            return levels.size() == 3 && levels.get(1).getAnimationToPrepareFor() == SoloSeriesUIStateManager.LadderAnimationType.NONE;
        });
    }

    @Test
    public void winningTheLastLevelCompletesTheSeriesAndTheLadderShowsItsCompletion() throws Exception {
        SignedIn.signUp("lastlevel@example.com");
        ChallengeRepository challenges = W3ComponentProvider.get().provideChallengeRepository();
        AtomicInteger fetched = new AtomicInteger();
        challenges.getUpdatedChallenges().filter(W3SoloSeriesManager::isSoloSeriesChallenge).subscribe(c -> fetched.incrementAndGet());
        boolean[] optedIn = new boolean[1];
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
        refresh(challenges, fetched);

        // each won game is followed by the server's challenge message; the last one ends the series
        for (long bot = 9001; bot <= 9003; bot++) {
            play("{\"move\":{\"game_id\":" + newGameAgainst(bot) + ",\"from_x\":100,\"to_x\":0,\"from_y\":0,\"to_y\":0,\"text\":\"\",\"points\":30,\"move_index\":0}}");
            refresh(challenges, fetched);
        }
        assertEquals(ChallengeState.NEWLY_COMPLETED, challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).get(0).getState());

        // the ladder shows the completion dialog, which moves the series to completed
        Robolectric.buildActivity(W3SoloProgressionActivity.class).setup();
        SignedIn.waitFor(() -> challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).get(0).getState() == ChallengeState.COMPLETED);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SoloSeriesLottieDialogView);
        // its content is bound from the series' badge: the text the badge gives for its dialog
        android.widget.TextView subtitle = ShadowDialog.getLatestDialog().findViewById(com.meldelix.words3.R.id.solo_progression_completed_dialog_subtitle);
        SignedIn.waitFor(() -> subtitle.getText().toString().contains("Solo Series"));
    }

    /** Fetches the challenges as the server's challenge message has the app do, and rebuilds the series once they are stored. */
    private static void refresh(ChallengeRepository challenges, AtomicInteger fetched) throws Exception {
        int before = fetched.get();
        challenges.fetchChallenges();
        SignedIn.waitFor(() -> fetched.get() > before);
        W3SoloSeriesManager.updateGameBoardWithGoalMetaData(W3ComponentProvider.get().provideSoloSeriesManager());
    }

    /** The bot the open level is played against. */
    private static long currentBot(SoloSeriesActiveGameManager games) {
        return games.getCurrentBotBehavior().get("bot_id").getAsLong();
    }

    private static String created;

    private static long newGameAgainst(long botId) throws Exception {
        String game = created = SignedIn.postAsTheApp("games?opponent_id=" + botId + "&create_type=fast_solo_series", "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}");
        return new org.json.JSONObject(game).getLong("id");
    }

    private static void play(String move) throws Exception {
        SignedIn.postAsTheApp("moves", move);
    }
}
