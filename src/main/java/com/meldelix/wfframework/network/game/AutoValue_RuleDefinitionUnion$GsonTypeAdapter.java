/*
 * Converts a RuleDefinitionUnion to and from a JSON object whose keys are rule names, handing each
 * rule's body to the adapter Gson supplies for that rule type. The constructor looks up the five
 * delegate adapters once, so write and read only route values between keys and delegates. Reading
 * starts the three game-over rules from configurable defaults, while the other two rules start as
 * null, and a non-null JSON value under a known key replaces that starting value. The chained
 * setters change adapter state, so a default applies to every read that starts after it is set.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_RuleDefinitionUnion$GsonTypeAdapter extends TypeAdapter<RuleDefinitionUnion> {
    /**
     * Delegate adapters are final and fixed by the constructor; each default field beside them
     * seeds read and stays null until its setter runs.
     */
    private final TypeAdapter<EmptyTileBagGameOverRule> emptyTileBagGameOverRuleAdapter;
    private EmptyTileBagGameOverRule defaultEmptyTileBagGameOverRule = null;
    private final TypeAdapter<EveryonePassesGameOverRule> everyonePassesGameOverRuleAdapter;
    private EveryonePassesGameOverRule defaultEveryonePassesGameOverRule = null;
    private final TypeAdapter<MoveCountGameOverRule> moveCountGameOverRuleAdapter;
    private MoveCountGameOverRule defaultMoveCountGameOverRule = null;
    private final TypeAdapter<com.meldelix.words2.game.data.FixedTileBagRule> fixedTileBagRuleAdapter;
    private final TypeAdapter<com.meldelix.words2.game.data.ScriptedMoveRule> scriptedMoveRuleAdapter;

    /**
     * Each delegate is resolved once from the given Gson and then reused for every write and read
     * through this adapter.
     */
    public AutoValue_RuleDefinitionUnion$GsonTypeAdapter(Gson gson) {
        this.everyonePassesGameOverRuleAdapter = gson.getAdapter(EveryonePassesGameOverRule.class);
        this.emptyTileBagGameOverRuleAdapter = gson.getAdapter(EmptyTileBagGameOverRule.class);
        this.moveCountGameOverRuleAdapter = gson.getAdapter(MoveCountGameOverRule.class);
        this.fixedTileBagRuleAdapter = gson.getAdapter(com.meldelix.words2.game.data.FixedTileBagRule.class);
        this.scriptedMoveRuleAdapter = gson.getAdapter(com.meldelix.words2.game.data.ScriptedMoveRule.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, RuleDefinitionUnion ruleDefinitionUnion) throws IOException {
        // A null union becomes JSON null, which read turns back into null.
        if (ruleDefinitionUnion == null) {
            jsonWriter.nullValue();
            return;
        }
        // The three game-over names are always emitted in this order, and a null rule is handed to
        // its delegate adapter as is; the onboarding rules are written only when set.
        jsonWriter.beginObject();
        jsonWriter.name("EveryonePassesGameOverRule");
        this.everyonePassesGameOverRuleAdapter.write(jsonWriter, ruleDefinitionUnion.everyonePassesGameOverRule());
        jsonWriter.name("EmptyTileBagGameOverRule");
        this.emptyTileBagGameOverRuleAdapter.write(jsonWriter, ruleDefinitionUnion.emptyTileBagGameOverRule());
        jsonWriter.name("MoveCountGameOverRule");
        this.moveCountGameOverRuleAdapter.write(jsonWriter, ruleDefinitionUnion.moveCountGameOverRule());
        // Reading back an object without these keys leaves both onboarding rules null, so an unset
        // rule round-trips as unset.
        if (ruleDefinitionUnion.fixedTileBagRule() != null) {
            jsonWriter.name("FixedTileBagRule");
            this.fixedTileBagRuleAdapter.write(jsonWriter, ruleDefinitionUnion.fixedTileBagRule());
        }
        if (ruleDefinitionUnion.scriptedMoveRule() != null) {
            jsonWriter.name("ScriptedMoveRule");
            this.scriptedMoveRuleAdapter.write(jsonWriter, ruleDefinitionUnion.scriptedMoveRule());
        }
        jsonWriter.endObject();
    }

    @Override
    public final RuleDefinitionUnion read(JsonReader jsonReader) throws IOException {
        // Peeking first lets a JSON null in place of the object return null; beginObject would
        // throw on a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Game-over rules start from the configured defaults; the onboarding rules have no
        // defaults and start as null.
        EveryonePassesGameOverRule everyonePassesGameOverRule = this.defaultEveryonePassesGameOverRule;
        EmptyTileBagGameOverRule emptyTileBagGameOverRule = this.defaultEmptyTileBagGameOverRule;
        MoveCountGameOverRule moveCountGameOverRule = this.defaultMoveCountGameOverRule;
        com.meldelix.words2.game.data.FixedTileBagRule fixedTileBagRule = null;
        com.meldelix.words2.game.data.ScriptedMoveRule scriptedMoveRule = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A null value under any key is consumed and ignored, so it keeps the starting value
            // instead of clearing it: {"MoveCountGameOverRule": null} still yields the default
            // move-count rule.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                // If a key appears twice, the later value wins because each case only reassigns
                // its local.
                switch (nextName) {
                    case "EveryonePassesGameOverRule":
                        everyonePassesGameOverRule = this.everyonePassesGameOverRuleAdapter.read(jsonReader);
                        break;
                    case "EmptyTileBagGameOverRule":
                        emptyTileBagGameOverRule = this.emptyTileBagGameOverRuleAdapter.read(jsonReader);
                        break;
                    case "MoveCountGameOverRule":
                        moveCountGameOverRule = this.moveCountGameOverRuleAdapter.read(jsonReader);
                        break;
                    case "FixedTileBagRule":
                        fixedTileBagRule = this.fixedTileBagRuleAdapter.read(jsonReader);
                        break;
                    case "ScriptedMoveRule":
                        scriptedMoveRule = this.scriptedMoveRuleAdapter.read(jsonReader);
                        break;
                    default:
                        // skipValue consumes a whole nested object or array, so the reader stays
                        // aligned on the next key.
                        jsonReader.skipValue();
                        break;
                }
            }
        }
        jsonReader.endObject();
        // The five-argument constructor is used so onboarding rules read here reach the result.
        return new AutoValue_RuleDefinitionUnion(everyonePassesGameOverRule, emptyTileBagGameOverRule, moveCountGameOverRule, fixedTileBagRule, scriptedMoveRule);
    }

    /**
     * Returns this so several defaults can be set in one chain on the same adapter.
     */
    public final AutoValue_RuleDefinitionUnion$GsonTypeAdapter setDefaultEveryonePassesGameOverRule(EveryonePassesGameOverRule everyonePassesGameOverRule) {
        this.defaultEveryonePassesGameOverRule = everyonePassesGameOverRule;
        return this;
    }

    public final AutoValue_RuleDefinitionUnion$GsonTypeAdapter setDefaultEmptyTileBagGameOverRule(EmptyTileBagGameOverRule emptyTileBagGameOverRule) {
        this.defaultEmptyTileBagGameOverRule = emptyTileBagGameOverRule;
        return this;
    }

    public final AutoValue_RuleDefinitionUnion$GsonTypeAdapter setDefaultMoveCountGameOverRule(MoveCountGameOverRule moveCountGameOverRule) {
        this.defaultMoveCountGameOverRule = moveCountGameOverRule;
        return this;
    }
}
