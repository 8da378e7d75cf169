/*
 * Builds an onboarding GameData and checks its extra rules: a fixed tile bag first, followed by
 * scripted moves with index, word, column and direction. The second test serializes one scripted
 * move with the AutoValue-generated Gson adapter for RuleDefinitionUnion and reads it back. Only
 * the rule the union holds is written, keyed by that rule's name.
 */
package com.meldelix.words2.game.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.wfframework.network.game.AutoValue_RuleDefinitionUnion$GsonTypeAdapter;
import com.meldelix.wfframework.network.game.RuleDefinitionUnion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * An onboarding game carries a fixed tile bag and four scripted moves, and these rules reach the
 * server's JSON under their rule names and come back from it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDataOnboardingTest {

    @Test
    public void onboardingGameScriptsTheTileBagAndTheFirstMoves() {
        GameData data = GameData.createForOnboarding(GameLanguage.ENGLISH);

        assertTrue(data.isOnboarding());
        List<RuleDefinitionUnion> rules = data.extraRules();
        // Five rules in all; the test reads index 0 as the tile bag and indexes 1, 2 and 4 as
        // scripted moves.
        assertEquals(5, rules.size());
        FixedTileBagRule bag = rules.get(0).fixedTileBagRule();
        assertTrue(bag.first());
        assertEquals("e", bag.letters().get(0));
        ScriptedMoveRule firstMove = rules.get(1).scriptedMoveRule();
        // The first scripted move has move index 0 and places "WORDS" starting at column 8.
        assertEquals(0, firstMove.index());
        assertEquals("WORDS", firstMove.word());
        assertEquals(8, firstMove.col());
        assertTrue(rules.get(4).scriptedMoveRule().down());
    }

    @Test
    public void rulesGoToJsonUnderTheirNamesAndComeBack() throws Exception {
        // The adapter is built over a plain new Gson, so the round trip depends only on the
        // generated union adapter and the rule types.
        AutoValue_RuleDefinitionUnion$GsonTypeAdapter adapter = new AutoValue_RuleDefinitionUnion$GsonTypeAdapter(new Gson());
        RuleDefinitionUnion move = GameData.createForOnboarding(GameLanguage.GERMAN).extraRules().get(2);

        // The union's JSON holds an object named after the set rule, here ScriptedMoveRule, and no
        // key at all for the unset FixedTileBagRule.
        JsonObject json = new JsonParser().parse(adapter.toJson(move)).getAsJsonObject();
        assertEquals("FREUND", json.getAsJsonObject("ScriptedMoveRule").get("word").getAsString());
        assertTrue(!json.has("FixedTileBagRule"));

        // The value read back equals the original, and its unset member comes back as null, not as
        // an empty rule.
        RuleDefinitionUnion back = adapter.fromJson(adapter.toJson(move));
        assertEquals(move, back);
        assertNull(back.fixedTileBagRule());
    }
}
