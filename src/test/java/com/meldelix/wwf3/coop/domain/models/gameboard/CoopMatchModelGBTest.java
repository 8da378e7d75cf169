/*
 * Checks that a match model built from a party, which is parsed with the app's Gson adapters, is
 * written under the board's JSON keys and reads back equal. The party comes from a JSON string,
 * and its values go through the builder. The written tree is then checked key by key, followed by
 * a round trip.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.network.W3GsonAdapterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The match the coop board is told about when a party is entered: built from the party as the
 * fragment helper builds it, and written in the board's keys.
 */
@RunWith(RobolectricTestRunner.class)
public class CoopMatchModelGBTest {
    /**
     * Registering the adapter factory lets this one Gson both read CoopParty and write and read
     * CoopMatchModelGB.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(W3GsonAdapterFactory.create()).create();

    @Test
    public void theBoardReceivesThePartysIdTeamSizeGoalAndCreateType() {
        CoopParty party = gson.fromJson("{\"id\":77,\"max_per_team\":1,\"active\":true,\"create_type\":\"rematch\","
                + "\"win_condition\":{\"type\":\"points\",\"value\":200},\"participants\":[]}", CoopParty.class);

        CoopMatchModelGB match = CoopMatchModelGB.builder()
                .matchId(party.id())
                .teamSize(party.teamSize())
                .goal(party.coopGoal())
                .createType(new CoopUtils(null, null).getGameboardCreateTypeForParty(party))
                .build();
        // A JsonObject tree lets each key be read on its own instead of comparing whole strings.
        JsonObject json = gson.toJsonTree(match).getAsJsonObject();

        assertEquals(77L, json.get("match_id").getAsLong());
        // The party's max_per_team of 1 comes out of teamSize() and is written under
        // full_team_size.
        assertEquals(1, json.get("full_team_size").getAsInt());
        assertEquals(200, json.getAsJsonObject("goal").get("value").getAsInt());
        assertEquals("rematch", json.get("create_type").getAsString());
        // Reading the written tree back must give an equal model, so every key written is also
        // read.
        assertEquals(match, gson.fromJson(json, CoopMatchModelGB.class));
    }
}
