package com.meldelix.wwf3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words3.SignedIn;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The week's challenge, its score event and the day's goals, with their experiments on: the main screen's start has the app hold each, a
 * scoring move made in a game counts towards its goals, and a goal it completes comes back from the next fetch (the
 * server's challenge message has the app fetch) newly completed, its reward granted as a claimable item of the inventory.
 * The score event's manager may have announced the goal by then and marked it completed: it does when its update before
 * held the event in progress, and it takes updates 500 ms of the machine's clock (not the looper's) apart, so which one
 * comes depends on how fast the start went.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeGoalsFromTheStartTest {
    private static final AtomicInteger users = new AtomicInteger();
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server().setExperimentVariables("wwf2_weekly_challenge", variable("wc_enabled"))
                .setExperimentVariables("wwf3_personal_goal_list", variable("enabled"));
        JsonObject events = variable("master_on");
        events.addProperty("eligible_language", "en");
        server.setExperimentVariables("wwf2_events", events);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theWeeklyChallengeCountsTheGameAndGrantsTheCompletedGoal() throws Exception {
        Supplier<ChallengeController> weekly = () -> W3ComponentProvider.get().provideWeeklyChallengeManager().getWeeklyChallenge();
        ChallengeController before = start(weekly);
        assertEquals(0, before.getGoals().get(0).getCurrentProgress());

        ChallengeController after = playAndFetch(weekly, 100);

        assertEquals(ChallengeGoalState.NEWLY_COMPLETED, after.getGoals().get(0).getState());
        assertEquals(1, after.getGoals().get(1).getCurrentProgress());
        assertEquals(ChallengeGoalState.IN_PROGRESS, after.getGoals().get(1).getState());
        assertEquals(1, granted(ClaimableItem$ClaimType.WEEKLY_CHALLENGE));
    }

    @Test
    public void theDailyGoalsCountTheGameAndGrantTheCompletedGoal() throws Exception {
        Supplier<ChallengeController> daily = () -> W3ComponentProvider.get().provideChallengeRepository().getActiveChallenge(ChallengeType.PERSONAL_THIRD);
        ChallengeController before = start(daily);
        assertEquals(0, before.getGoals().get(0).getCurrentProgress());

        ChallengeController after = playAndFetch(daily, 50);

        assertEquals(ChallengeGoalState.NEWLY_COMPLETED, after.getGoals().get(0).getState());
        assertEquals(ChallengeGoalState.IN_PROGRESS, after.getGoals().get(1).getState());
        assertEquals(1, granted(ClaimableItem$ClaimType.UNKNOWN));
    }

    @Test
    public void theScoreEventCountsTheGameAndGrantsItsRewards() throws Exception {
        ScoreEventChallengeManager scoreEvents = ((DaggerWords3DxComponent) W3ComponentProvider.get()).provideScoreEventChallengeManager();
        Supplier<ChallengeController> event = () -> scoreEvents.getActiveChallenge() == null ? null : scoreEvents.getActiveChallenge().getChallenge();
        start(event);
        assertEquals(0, scoreEvents.getActiveChallenge().getWinCondition().getCurrentScore());

        ChallengeController after = playAndFetch(event, 100);

        ChallengeGoalState goal = after.getGoals().get(0).getState();
        assertTrue(goal.toString(), goal == ChallengeGoalState.NEWLY_COMPLETED || goal == ChallengeGoalState.COMPLETED);
        assertEquals(100, scoreEvents.getActiveChallenge().getWinCondition().getCurrentScore());
        // the points goal's reward and both interval rewards
        assertEquals(3, granted(ClaimableItem$ClaimType.SCORE_EVENT));
    }

    /** Signs up, opens the main screen and answers the challenge once its start has fetched it. */
    private static ChallengeController start(Supplier<ChallengeController> challenge) throws Exception {
        SignedIn.signUp("goals" + users.incrementAndGet() + "@example.com");
        Robolectric.buildActivity(Words3UXActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        SignedIn.waitFor(() -> challenge.get() != null && !challenge.get().getGoals().isEmpty());
        return challenge.get();
    }

    /** Plays a move of the points against the solo series' first bot, and fetches the challenges again. */
    private static ChallengeController playAndFetch(Supplier<ChallengeController> challenge, int points) throws Exception {
        long game = new org.json.JSONObject(SignedIn.postAsTheApp("games?opponent_id=9001", "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}")).getLong("id");
        SignedIn.postAsTheApp("moves", "{\"move\":{\"game_id\":" + game + ",\"from_x\":7,\"to_x\":8,\"from_y\":7,\"to_y\":7,\"text\":\"ox\",\"points\":" + points + ",\"move_index\":0}}");
        ChallengeRepository challenges = W3ComponentProvider.get().provideChallengeRepository();
        challenges.fetchChallenges();
        // the goals are stored again on each fetch and their states set after, so a read may come between
        SignedIn.waitFor(() -> !challenge.get().getGoals().isEmpty() && challenge.get().getGoals().get(0).getCurrentProgress() == points
                && challenge.get().getGoals().get(0).getState() != ChallengeGoalState.IN_PROGRESS);
        return challenge.get();
    }

    /** The claimable items of the type the app's inventory holds, once refreshed from the server. */
    private static int granted(ClaimableItem$ClaimType type) {
        W2ComponentProvider.get().provideInventoryManager().refreshInventoryItems().toBlocking().lastOrDefault(null);
        return W2ComponentProvider.get().provideClaimableManager().getClaimableItemsOfType(type).size();
    }

    private static JsonObject variable(String name) {
        JsonObject variables = new JsonObject();
        variables.addProperty(name, "true");
        return variables;
    }
}
