/*
 * Reads a party in which team 11 has 180 points, team 12 has 0, and Ann's member record carries
 * last_move_id 31 and last_score 24. One test checks team scores against an earlier snapshot. The
 * other builds the per-user last-move map, checks when a move score is passed on, and renames
 * teams. Ann, who has first and last names, gives her team "Ann Lee". Bob's team, whose member has
 * neither, stays "Blues".
 */
package com.meldelix.wwf3.coop.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.wwf3.network.W3GsonAdapterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The coop board's score rules over a match as the server sends it: scores only grow, and each
 * player's move score is passed on once.
 */
@RunWith(RobolectricTestRunner.class)
public class CoopUtilsTest {
    private static final String PARTY_JSON = "{"
            + "\"id\":77,\"game_types\":[\"lightning_duel\"],\"max_per_team\":1,\"active\":true,"
            + "\"current_state\":\"in_progress\",\"team_scores\":{\"11\":180,\"12\":0},"
            + "\"win_condition\":{\"type\":\"points\",\"value\":200},"
            + "\"participants\":["
            + "{\"id\":11,\"name\":\"Reds\",\"members\":[{\"id\":501,\"meldelix_account_id\":9001,\"party_participant_id\":11,"
            + "\"name\":\"Ann\",\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"last_move_id\":31,\"last_score\":24}]},"
            + "{\"id\":12,\"name\":\"Blues\",\"members\":[{\"id\":502,\"meldelix_account_id\":9002,\"party_participant_id\":12,\"name\":\"Bob\",\"bot\":true}]}"
            + "]}";

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(W3GsonAdapterFactory.create()).create();
    private final CoopUtils utils = new CoopUtils(null, null);

    @Test
    public void teamScoresAreValidOnlyWhileNoTeamLosesPoints() {
        CoopParty party = gson.fromJson(PARTY_JSON, CoopParty.class);

        // Team 11 holds 180, so the scores are not all zero.
        assertFalse(utils.areTeamScoresZero(party));
        // A null earlier snapshot counts as valid.
        assertTrue(utils.areUpdatedTeamScoresValid(null, party));
        Map<Long, Integer> earlier = new HashMap<>();
        earlier.put(11L, 150);
        earlier.put(12L, 0);
        // Going from 150 to 180 and from 0 to 0 loses nothing, so the update is valid. After 190
        // is recorded for team 11, its current 180 is a drop and the update is rejected.
        assertTrue(utils.areUpdatedTeamScoresValid(earlier, party));
        earlier.put(11L, 190);
        assertFalse(utils.areUpdatedTeamScoresValid(earlier, party));
    }

    @Test
    public void aMoveScoreIsEmittedOnceAndOneplayerTeamsTakeTheFullName() {
        CoopParty party = gson.fromJson(PARTY_JSON, CoopParty.class);

        // The map keys a member id to that member's last_move_id: 501 maps to 31. Bob's record has
        // no last_move_id.
        Map<Long, Long> userMoveMap = utils.initUserMoveMap(party);
        assertEquals(Long.valueOf(31L), userMoveMap.get(501L));
        // Move 31 is already recorded for 501, so its score is not emitted again. Move 32 is new
        // and its score is emitted. For 502, move 40 with a null score is not emitted.
        assertFalse(utils.shouldEmitMoveScore(501L, 31L, 24, userMoveMap));
        assertTrue(utils.shouldEmitMoveScore(501L, 32L, 12, userMoveMap));
        assertFalse(utils.shouldEmitMoveScore(502L, 40L, null, userMoveMap));

        List<CoopTeam> teams = utils.provideTeamsWithFullNames(party.teams());
        assertEquals("Ann Lee", teams.get(0).name());
        assertEquals("Blues", teams.get(1).name());
    }
}
