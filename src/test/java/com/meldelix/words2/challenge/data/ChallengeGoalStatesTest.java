/*
 * Three tests of challenge goal handling against the local game server and local storage. The
 * first signs up, opts in to the solo series and plays a scoring move through the server's API. It
 * then refreshes repeatedly, checking that the first goal moves from IN_PROGRESS to
 * NEWLY_COMPLETED, stays there on another fetch, and stays COMPLETED once set. Refreshes are kept
 * in step by counting solo-series emissions from getUpdatedChallenges. The second test parses a
 * tier completion goal from raw JSON. The third checks that deleting other challenges after an
 * empty personal fetch keeps a stored weekly challenge and its goal.
 */
package com.meldelix.words2.challenge.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.google.gson.Gson;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A goal the player completes with a played move comes back from the next fetch as newly completed, the state the
 * event challenges' inline notification and the daily goals drawer wait for; once its reader has shown it and set it
 * completed, later fetches keep it completed and counted. The goals are the stand-in's solo series levels.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeGoalStatesTest {
    /**
     * Started once for the class; both server-backed tests share it.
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
    public void aGoalCompletedByAPlayedMoveIsNewlyCompletedUntilItIsShown() throws Exception {
        SignedIn.signUp("goals@example.com");
        ChallengeRepository challenges = W3ComponentProvider.get().provideChallengeRepository();
        // Counts the solo-series challenges the repository emits as updated. refresh() waits for
        // this count to grow, so the subscription must exist before the first fetch.
        AtomicInteger fetched = new AtomicInteger();
        challenges.getUpdatedChallenges().filter(c -> c.getType() == ChallengeType.SOLOSERIES).subscribe(c -> fetched.incrementAndGet());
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
        // Right after opting in, the series' first goal is in progress.
        assertEquals(ChallengeGoalState.IN_PROGRESS, firstGoal(challenges).getState());

        // the player wins the game against the first level's bot
        long game = new org.json.JSONObject(SignedIn.postAsTheApp("games?opponent_id=9001&create_type=fast_solo_series", "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}")).getLong("id");
        // A single move worth 30 points at move index 0 in that game, after which the next fetch
        // should show the first goal completed.
        SignedIn.postAsTheApp("moves", "{\"move\":{\"game_id\":" + game + ",\"from_x\":100,\"to_x\":0,\"from_y\":0,\"to_y\":0,\"text\":\"\",\"points\":30,\"move_index\":0}}");
        refresh(challenges, fetched);
        ChallengeGoalController goal = firstGoal(challenges);
        assertEquals(ChallengeGoalState.NEWLY_COMPLETED, goal.getState());
        // A second fetch must keep NEWLY_COMPLETED; only the client setting COMPLETED ends it.
        refresh(challenges, fetched);
        assertEquals(ChallengeGoalState.NEWLY_COMPLETED, firstGoal(challenges).getState());

        // shown, as the event challenge's goal notification marks it
        challenges.setGoalState(goal, ChallengeGoalState.COMPLETED);
        // The fetch after setGoalState checks that server data does not turn the state back to
        // NEWLY_COMPLETED.
        refresh(challenges, fetched);
        assertEquals(ChallengeGoalState.COMPLETED, firstGoal(challenges).getState());
        // The completed goal is counted once among the series' completed goals.
        assertEquals(1, challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).get(0).getNumGoalsCompleted());
    }

    @Test
    public void aTierCompletionGoalIsParsedAsATierGoal() throws Exception {
        // A minimal solo series body with one goal entry of type solo_series_tier_completion_goal.
        JSONObject series = new JSONObject("{\"type\":\"SoloSeriesChallenge\",\"progress\":[{\"index\":0,"
                + "\"type\":\"solo_series_tier_completion_goal\",\"progress\":0,\"goal_value\":1}]}");

        // Only Gson and the logger are given, and the test calls parseChallengeGoals alone.
        ChallengeSerializer serializer = new ChallengeSerializer(new Gson(), new ExceptionLogger(), null);

        assertEquals(ChallengeGoalType.SOLO_SERIES_TIER_COMPLETION, serializer.parseChallengeGoals(7L, series).get(0).getType());
    }

    @Test
    public void anEmptyPersonalFetchKeepsTheOtherChallengesAndTheirGoals() throws Exception {
        SignedIn.signUp("kept@example.com");
        ILocalStorage local = W2ComponentProvider.get().provideLocalStorage();
        // Built directly over the shared preferences and the local storage's four challenge
        // tables, so it reads the same data the app's storage uses.
        ChallengeStorageService storage = new ChallengeStorageService(RuntimeEnvironment.getApplication().getSharedPreferences(
                ChallengeStorageService.sharedPreferencesName, Context.MODE_PRIVATE), local.getChallengeStorage(),
                local.getChallengeGoalStorage(), local.getChallengeRewardStorage(), local.getChallengeIntervalRewardStorage());
        Date now = new Date();
        // Weekly challenge 41, running for one day from now (86,400,000 ms).
        storage.storeChallengeFromRemote(new Challenge(41L, ChallengeState.IN_PROGRESS, ChallengeType.WEEKLY, ChallengeStatus.PUBLISHED, now,
                new Date(now.getTime() + 86_400_000L), now, false, new HashMap<String, Object>(), now, "Weekly", 0L, null));
        // One points goal of challenge 41, at index 0, with progress 10 of 500.
        storage.storeChallengeGoalsFromRemote(Collections.singletonList(new ChallengeGoal(0, 41L, ChallengeGoalType.POINTS, null,
                ChallengeGoalState.IN_PROGRESS, 10L, 500L, new HashMap<String, Object>(), false, false, null, 0L, false, 0,
                new HashMap<String, Object>(), new HashMap<String, Object>(), 0L, false, 0L, 0L, Collections.<Long>emptyList())));

        // the personal challenges' fetch answered none
        storage.deleteOtherChallenges(Collections.<Challenge>emptyList(), true);

        assertNotNull(storage.getChallenge(41L));
        assertEquals(1, storage.getChallengeGoalsForChallenge(41L).size());
    }

    /**
     * Reads the first goal of the first solo-series challenge in the repository's current store,
     * and throws if none is stored.
     */
    private static ChallengeGoalController firstGoal(ChallengeRepository challenges) {
        ChallengeController series = challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).get(0);
        return series.getGoals().get(0);
    }

    /**
     * Fetches once and waits until at least one more solo-series update is counted, so any state
     * read afterwards comes from that fetch.
     */
    private static void refresh(ChallengeRepository challenges, AtomicInteger fetched) throws Exception {
        // The count is taken before fetching, so an update that arrives quickly is not missed.
        int before = fetched.get();
        challenges.fetchChallenges();
        SignedIn.waitFor(() -> fetched.get() > before);
    }
}
