package com.meldelix.words2.challenge.data;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A goal the player completes with a played move comes back from the next fetch as newly completed, the state the
 * event challenges' inline notification and the daily goals drawer wait for; once its reader has shown it and set it
 * completed, later fetches keep it completed and counted. The goals are the stand-in's solo series levels.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeGoalStatesTest {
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
        assertEquals(ChallengeGoalState.IN_PROGRESS, firstGoal(challenges).getState());

        // the player wins the game against the first level's bot
        long game = new org.json.JSONObject(SignedIn.postAsTheApp("games?opponent_id=9001&create_type=fast_solo_series", "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}")).getLong("id");
        SignedIn.postAsTheApp("moves", "{\"move\":{\"game_id\":" + game + ",\"from_x\":100,\"to_x\":0,\"from_y\":0,\"to_y\":0,\"text\":\"\",\"points\":30,\"move_index\":0}}");
        refresh(challenges, fetched);
        ChallengeGoalController goal = firstGoal(challenges);
        assertEquals(ChallengeGoalState.NEWLY_COMPLETED, goal.getState());
        refresh(challenges, fetched);
        assertEquals(ChallengeGoalState.NEWLY_COMPLETED, firstGoal(challenges).getState());

        // shown, as the event challenge's goal notification marks it
        challenges.setGoalState(goal, ChallengeGoalState.COMPLETED);
        refresh(challenges, fetched);
        assertEquals(ChallengeGoalState.COMPLETED, firstGoal(challenges).getState());
        assertEquals(1, challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).get(0).getNumGoalsCompleted());
    }

    @Test
    public void aTierCompletionGoalIsParsedAsATierGoal() throws Exception {
        JSONObject series = new JSONObject("{\"type\":\"SoloSeriesChallenge\",\"progress\":[{\"index\":0,"
                + "\"type\":\"solo_series_tier_completion_goal\",\"progress\":0,\"goal_value\":1}]}");

        ChallengeSerializer serializer = new ChallengeSerializer(new Gson(), new ExceptionLogger(), null);

        assertEquals(ChallengeGoalType.SOLO_SERIES_TIER_COMPLETION, serializer.parseChallengeGoals(7L, series).get(0).getType());
    }

    private static ChallengeGoalController firstGoal(ChallengeRepository challenges) {
        ChallengeController series = challenges.getAllChallengesWithType(ChallengeType.SOLOSERIES).get(0);
        return series.getGoals().get(0);
    }

    private static void refresh(ChallengeRepository challenges, AtomicInteger fetched) throws Exception {
        int before = fetched.get();
        challenges.fetchChallenges();
        SignedIn.waitFor(() -> fetched.get() > before);
    }
}
