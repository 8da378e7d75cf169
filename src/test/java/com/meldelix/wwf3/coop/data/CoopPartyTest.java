/*
 * Reads one fixed party JSON with a Gson carrying W3GsonAdapterFactory and checks how server names
 * land on the model: current_state becomes gameState, the string keys of team_scores become Long
 * team ids, win_condition "points" becomes a TEAM_SCORE goal, participants become teams,
 * meldelix_account_id becomes zid and bot becomes isBot. It then asks CoopUtils for the party's
 * game type and nearness to the goal. Finally it checks that writing the party and reading it back
 * gives an equal value with an equal hash.
 */
package com.meldelix.wwf3.coop.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.wwf3.coop.data.models.CoopGameState;
import com.meldelix.wwf3.coop.data.models.CoopGoalType;
import com.meldelix.wwf3.network.W3GsonAdapterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A coop match as the server sends it, read the way the app reads it (the Words3 Gson with the
 * value classes' own adapters): its state, scores, goal and teams, and how close it is to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class CoopPartyTest {
    /**
     * Team 11 has 180 and team 12 has 150 of a 200-point goal. Only Bob carries "bot", so Ann's
     * missing field must read as false.
     */
    private static final String PARTY_JSON = "{"
            + "\"id\":77,\"game_types\":[\"lightning_duel\"],\"max_per_team\":1,\"active\":true,"
            + "\"current_state\":\"in_progress\",\"team_scores\":{\"11\":180,\"12\":150},"
            + "\"win_condition\":{\"type\":\"points\",\"value\":200},"
            + "\"winner_id\":null,"
            + "\"participants\":["
            + "{\"id\":11,\"name\":\"Reds\",\"members\":[{\"id\":501,\"meldelix_account_id\":9001,\"party_participant_id\":11,\"name\":\"Ann\"}]},"
            + "{\"id\":12,\"name\":\"Blues\",\"members\":[{\"id\":502,\"meldelix_account_id\":9002,\"party_participant_id\":12,\"name\":\"Bob\",\"bot\":true}]}"
            + "]}";

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(W3GsonAdapterFactory.create()).create();

    @Test
    public void matchFromServerJsonCarriesStateScoresGoalAndTeams() {
        CoopParty party = gson.fromJson(PARTY_JSON, CoopParty.class);

        assertEquals(77L, party.id());
        assertEquals(CoopGameState.IN_PROGRESS, party.gameState());
        // The lookup key is 11L because the adapter turns the JSON key "11" into a Long. A plain
        // int key would box to an Integer and find nothing.
        assertEquals(Integer.valueOf(180), party.teamScores().get(11L));
        assertEquals(Integer.valueOf(150), party.teamScores().get(12L));
        assertEquals(CoopGoalType.TEAM_SCORE, party.coopGoal().type());
        assertEquals(200, party.coopGoal().value());
        assertNull(party.winnerId());
        assertEquals(2, party.teams().size());
        CoopPlayer bob = party.teams().get(1).players().get(0);
        assertEquals(9002L, bob.zid());
        assertTrue(bob.isBot());
        assertFalse(party.teams().get(0).players().get(0).isBot());

        // CoopUtils is built with null dependencies, so both calls must work from the party alone.
        CoopUtils utils = new CoopUtils(null, null);
        assertEquals(CoopGameType.LIGHTNING_DUEL, utils.getCoopGameTypeForParty(party));
        // The leader needs 20 more points: within a 25-point speed-up window, outside a 10-point one.
        assertTrue(utils.isGameAlmostComplete(party, 25));
        assertFalse(utils.isGameAlmostComplete(party, 10));
    }

    @Test
    public void writtenMatchReadsBackEqual() {
        CoopParty party = gson.fromJson(PARTY_JSON, CoopParty.class);

        // The round trip passes only if toJson writes the names the adapters read, and if equals
        // and hashCode compare the parties by value.
        CoopParty again = gson.fromJson(gson.toJson(party), CoopParty.class);

        assertEquals(party, again);
        assertEquals(party.hashCode(), again.hashCode());
    }
}
