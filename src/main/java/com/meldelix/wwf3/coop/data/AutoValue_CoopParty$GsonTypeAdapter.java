/*
 * Converts CoopParty values to and from JSON objects with snake_case keys, one property at a time,
 * through per-property Gson adapters looked up in the constructor. write emits all seventeen
 * properties in a fixed order. read starts each property at a configurable default and replaces it
 * for each recognised key that has a non-null value. It skips unknown keys and builds an
 * AutoValue_CoopParty from the collected values. The setDefault* methods are the only mutators,
 * and they affect only reads that start after they run.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.CoopGameState;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Holds one delegate adapter per CoopParty property, each paired with a default* field that read
 * falls back to. The delegates are final; the defaults change only through the setters.
 */
public final class AutoValue_CoopParty$GsonTypeAdapter extends TypeAdapter<CoopParty> {
    private final TypeAdapter<Long> idAdapter;
    /**
     * The defaults for id, teamSize and isActive start at 0, 0 and false because read unboxes
     * those properties into long, int and boolean locals. Every other default starts at null.
     */
    private long defaultId = 0L;
    private final TypeAdapter<List<String>> gameTypesAdapter;
    private List<String> defaultGameTypes = null;
    private final TypeAdapter<Integer> teamSizeAdapter;
    private int defaultTeamSize = 0;
    private final TypeAdapter<Long> winnerIdAdapter;
    private Long defaultWinnerId = null;
    private final TypeAdapter<CoopGameState> gameStateAdapter;
    private CoopGameState defaultGameState = null;
    private final TypeAdapter<HashMap<Long, Integer>> teamScoresAdapter;
    private HashMap<Long, Integer> defaultTeamScores = null;
    private final TypeAdapter<String> createdAtAdapter;
    private String defaultCreatedAt = null;
    private final TypeAdapter<String> updatedAtAdapter;
    private String defaultUpdatedAt = null;
    private final TypeAdapter<String> lastPlayedAtAdapter;
    private String defaultLastPlayedAt = null;
    private final TypeAdapter<String> closedAtAdapter;
    private String defaultClosedAt = null;
    private final TypeAdapter<String> lobbyEndTimeAdapter;
    private String defaultLobbyEndTime = null;
    private final TypeAdapter<Boolean> isActiveAdapter;
    private boolean defaultIsActive = false;
    private final TypeAdapter<String> zoomTopicAdapter;
    private String defaultZoomTopic = null;
    private final TypeAdapter<CoopGoal> coopGoalAdapter;
    private CoopGoal defaultCoopGoal = null;
    private final TypeAdapter<List<CoopTeam>> teamsAdapter;
    private List<CoopTeam> defaultTeams = null;
    private final TypeAdapter<HashMap<Long, CoopTeamStats>> coopResultsAdapter;
    private HashMap<Long, CoopTeamStats> defaultCoopResults = null;
    private final TypeAdapter<String> createTypeAdapter;
    private String defaultCreateType = null;

    /**
     * Every delegate is looked up once here from the supplied Gson, so the types and adapters
     * registered on that Gson instance decide how nested values such as CoopGameState or CoopGoal
     * are encoded.
     */
    public AutoValue_CoopParty$GsonTypeAdapter(Gson gson) {
        this.idAdapter = gson.getAdapter(Long.class);
        // TypeToken.getParameterized keeps String as the element type, so the list adapter reads
        // elements as strings rather than untyped values. The token is wildcard-typed, which is
        // why the cast is needed.
        this.gameTypesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        this.teamSizeAdapter = gson.getAdapter(Integer.class);
        this.winnerIdAdapter = gson.getAdapter(Long.class);
        this.gameStateAdapter = gson.getAdapter(CoopGameState.class);
        // The map keys are Long but JSON object names are strings. Gson's map handling writes a
        // key 42 as the name "42" and parses such names back to Long on read, so a non-numeric
        // name makes the read throw.
        this.teamScoresAdapter = (TypeAdapter<HashMap<Long, Integer>>) gson.getAdapter(TypeToken.getParameterized(HashMap.class, Long.class, Integer.class));
        this.createdAtAdapter = gson.getAdapter(String.class);
        this.updatedAtAdapter = gson.getAdapter(String.class);
        this.lastPlayedAtAdapter = gson.getAdapter(String.class);
        this.closedAtAdapter = gson.getAdapter(String.class);
        this.lobbyEndTimeAdapter = gson.getAdapter(String.class);
        this.isActiveAdapter = gson.getAdapter(Boolean.class);
        this.zoomTopicAdapter = gson.getAdapter(String.class);
        this.coopGoalAdapter = gson.getAdapter(CoopGoal.class);
        this.teamsAdapter = (TypeAdapter<List<CoopTeam>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopTeam.class));
        this.coopResultsAdapter = (TypeAdapter<HashMap<Long, CoopTeamStats>>) gson.getAdapter(TypeToken.getParameterized(HashMap.class, Long.class, CoopTeamStats.class));
        this.createTypeAdapter = gson.getAdapter(String.class);
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, CoopParty object) throws IOException {
        // A null party is written as a bare JSON null rather than an empty object, and read turns
        // that back into null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // Several keys differ from the accessor they carry: max_per_team is teamSize,
        // current_state is gameState, will_close_at is lobbyEndTime, win_condition is coopGoal,
        // participants is teams and results is coopResults. read must use the same names for a
        // round trip to work.
        jsonWriter.beginObject();
        jsonWriter.name("id");
        // Every property is written in this fixed order, null ones included, and long, int and
        // boolean values are boxed for their delegates. With Gson's built-in adapters a null
        // becomes nullValue, which the writer drops along with its name unless it serializes
        // nulls.
        this.idAdapter.write(jsonWriter, object.id());
        jsonWriter.name("game_types");
        this.gameTypesAdapter.write(jsonWriter, object.gameTypes());
        jsonWriter.name("max_per_team");
        this.teamSizeAdapter.write(jsonWriter, object.teamSize());
        jsonWriter.name("winner_id");
        this.winnerIdAdapter.write(jsonWriter, object.winnerId());
        jsonWriter.name("current_state");
        this.gameStateAdapter.write(jsonWriter, object.gameState());
        jsonWriter.name("team_scores");
        this.teamScoresAdapter.write(jsonWriter, object.teamScores());
        jsonWriter.name("created_at");
        this.createdAtAdapter.write(jsonWriter, object.createdAt());
        jsonWriter.name("updated_at");
        this.updatedAtAdapter.write(jsonWriter, object.updatedAt());
        jsonWriter.name("last_played_at");
        this.lastPlayedAtAdapter.write(jsonWriter, object.lastPlayedAt());
        jsonWriter.name("closed_at");
        this.closedAtAdapter.write(jsonWriter, object.closedAt());
        jsonWriter.name("will_close_at");
        this.lobbyEndTimeAdapter.write(jsonWriter, object.lobbyEndTime());
        jsonWriter.name("active");
        this.isActiveAdapter.write(jsonWriter, object.isActive());
        jsonWriter.name("zoom_topic");
        this.zoomTopicAdapter.write(jsonWriter, object.zoomTopic());
        jsonWriter.name("win_condition");
        this.coopGoalAdapter.write(jsonWriter, object.coopGoal());
        jsonWriter.name("participants");
        this.teamsAdapter.write(jsonWriter, object.teams());
        jsonWriter.name("results");
        this.coopResultsAdapter.write(jsonWriter, object.coopResults());
        jsonWriter.name("create_type");
        this.createTypeAdapter.write(jsonWriter, object.createType());
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final CoopParty read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null is consumed and yields null instead of a CoopParty.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Every local starts from its default, so a key missing from the input leaves the default
        // in the result. For example, an object with no max_per_team key gives teamSize 0 unless
        // setDefaultTeamSize was called.
        long id = this.defaultId;
        List<String> gameTypes = this.defaultGameTypes;
        int teamSize = this.defaultTeamSize;
        Long winnerId = this.defaultWinnerId;
        CoopGameState gameState = this.defaultGameState;
        HashMap<Long, Integer> teamScores = this.defaultTeamScores;
        String createdAt = this.defaultCreatedAt;
        String updatedAt = this.defaultUpdatedAt;
        String lastPlayedAt = this.defaultLastPlayedAt;
        String closedAt = this.defaultClosedAt;
        String lobbyEndTime = this.defaultLobbyEndTime;
        boolean isActive = this.defaultIsActive;
        String zoomTopic = this.defaultZoomTopic;
        CoopGoal coopGoal = this.defaultCoopGoal;
        List<CoopTeam> teams = this.defaultTeams;
        HashMap<Long, CoopTeamStats> coopResults = this.defaultCoopResults;
        String createType = this.defaultCreateType;
        // Keys may arrive in any order, and if a key repeats, the later value replaces the earlier
        // one.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A JSON null is consumed and ignored, so the default stays instead of null being
            // stored. For example, {"id": 7, "winner_id": null, "foo": 1} gives id 7 and winnerId
            // equal to defaultWinnerId, and foo is skipped.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                switch (nextName) {
                    case "id":
                        // Unboxing cannot meet a null here because JSON nulls were filtered out
                        // above; the same holds for max_per_team and active.
                        id = this.idAdapter.read(jsonReader).longValue();
                        break;
                    case "game_types":
                        gameTypes = this.gameTypesAdapter.read(jsonReader);
                        break;
                    case "max_per_team":
                        teamSize = this.teamSizeAdapter.read(jsonReader).intValue();
                        break;
                    case "winner_id":
                        winnerId = this.winnerIdAdapter.read(jsonReader);
                        break;
                    case "current_state":
                        gameState = this.gameStateAdapter.read(jsonReader);
                        break;
                    case "team_scores":
                        teamScores = this.teamScoresAdapter.read(jsonReader);
                        break;
                    case "created_at":
                        createdAt = this.createdAtAdapter.read(jsonReader);
                        break;
                    case "updated_at":
                        updatedAt = this.updatedAtAdapter.read(jsonReader);
                        break;
                    case "last_played_at":
                        lastPlayedAt = this.lastPlayedAtAdapter.read(jsonReader);
                        break;
                    case "closed_at":
                        closedAt = this.closedAtAdapter.read(jsonReader);
                        break;
                    case "will_close_at":
                        lobbyEndTime = this.lobbyEndTimeAdapter.read(jsonReader);
                        break;
                    case "active":
                        isActive = this.isActiveAdapter.read(jsonReader).booleanValue();
                        break;
                    case "zoom_topic":
                        zoomTopic = this.zoomTopicAdapter.read(jsonReader);
                        break;
                    case "win_condition":
                        coopGoal = this.coopGoalAdapter.read(jsonReader);
                        break;
                    case "participants":
                        teams = this.teamsAdapter.read(jsonReader);
                        break;
                    case "results":
                        coopResults = this.coopResultsAdapter.read(jsonReader);
                        break;
                    case "create_type":
                        createType = this.createTypeAdapter.read(jsonReader);
                        break;
                    // An unrecognised key is skipped whole, nested objects or arrays included, so
                    // extra fields in the input do not break parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
        }
        jsonReader.endObject();
        // Argument order must match the AutoValue_CoopParty constructor exactly. The values from
        // createdAt to lobbyEndTime are a run of Strings, so swapping two of them would still
        // compile.
        return new AutoValue_CoopParty(id, gameTypes, teamSize, winnerId, gameState, teamScores, createdAt, updatedAt, lastPlayedAt, closedAt, lobbyEndTime, isActive, zoomTopic, coopGoal, teams, coopResults, createType);
    }

    /**
     * Each setter stores its value for all later read calls and returns this so calls can be
     * chained. write never uses the defaults.
     */
    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultId(long defaultId) {
        this.defaultId = defaultId;
        return this;
    }

    /**
     * The list is stored by reference, not copied here, and read passes that same reference to the
     * constructor of every party decoded without a game_types value.
     */
    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultGameTypes(List<String> defaultGameTypes) {
        this.defaultGameTypes = defaultGameTypes;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultTeamSize(int defaultTeamSize) {
        this.defaultTeamSize = defaultTeamSize;
        return this;
    }

    /**
     * Unlike id, winnerId is a boxed Long, so its default may stay null. A missing or null
     * winner_id then gives a null winnerId.
     */
    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultWinnerId(Long defaultWinnerId) {
        this.defaultWinnerId = defaultWinnerId;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultGameState(CoopGameState defaultGameState) {
        this.defaultGameState = defaultGameState;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultTeamScores(HashMap<Long, Integer> defaultTeamScores) {
        this.defaultTeamScores = defaultTeamScores;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultCreatedAt(String defaultCreatedAt) {
        this.defaultCreatedAt = defaultCreatedAt;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultUpdatedAt(String defaultUpdatedAt) {
        this.defaultUpdatedAt = defaultUpdatedAt;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultLastPlayedAt(String defaultLastPlayedAt) {
        this.defaultLastPlayedAt = defaultLastPlayedAt;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultClosedAt(String defaultClosedAt) {
        this.defaultClosedAt = defaultClosedAt;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultLobbyEndTime(String defaultLobbyEndTime) {
        this.defaultLobbyEndTime = defaultLobbyEndTime;
        return this;
    }

    /**
     * isActive is a primitive boolean, so while this is unset, an absent or null active key
     * decodes as false.
     */
    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultIsActive(boolean defaultIsActive) {
        this.defaultIsActive = defaultIsActive;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultZoomTopic(String defaultZoomTopic) {
        this.defaultZoomTopic = defaultZoomTopic;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultCoopGoal(CoopGoal defaultCoopGoal) {
        this.defaultCoopGoal = defaultCoopGoal;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultTeams(List<CoopTeam> defaultTeams) {
        this.defaultTeams = defaultTeams;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultCoopResults(HashMap<Long, CoopTeamStats> defaultCoopResults) {
        this.defaultCoopResults = defaultCoopResults;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultCreateType(String defaultCreateType) {
        this.defaultCreateType = defaultCreateType;
        return this;
    }
}
