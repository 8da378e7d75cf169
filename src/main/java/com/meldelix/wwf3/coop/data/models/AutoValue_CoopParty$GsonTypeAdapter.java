/*
 * Converts a CoopParty to and from a JSON object of sixteen members. Several JSON names differ
 * from the property names: teamSize is "max_per_team", gameState is "current_state", lobbyEndTime
 * is "will_close_at", isActive is "active", coopGoal is "win_condition", teams is "participants"
 * and coopResults is "results". The constructor fetches one adapter per member from the given
 * Gson, using parameterized type tokens for lists and maps. read starts from the instance
 * defaults, replaces a field only on a non-null value, skips unknown keys and builds an
 * AutoValue_CoopParty. Timestamps stay as raw strings.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public final class AutoValue_CoopParty$GsonTypeAdapter extends TypeAdapter<CoopParty> {
    private final TypeAdapter<Long> idAdapter;
    /**
     * The element type comes from the type token built in the constructor, so list entries decode
     * as String.
     */
    private final TypeAdapter<List<String>> gameTypesAdapter;
    private final TypeAdapter<Integer> teamSizeAdapter;
    private final TypeAdapter<Long> winnerIdAdapter;
    private final TypeAdapter<CoopGameState> gameStateAdapter;
    /**
     * Team scores keyed by Long; JSON object names are strings, so Gson's map adapter must turn
     * each key back into a Long on read.
     */
    private final TypeAdapter<HashMap<Long, Integer>> teamScoresAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<String> lastPlayedAtAdapter;
    private final TypeAdapter<String> closedAtAdapter;
    private final TypeAdapter<String> lobbyEndTimeAdapter;
    private final TypeAdapter<Boolean> isActiveAdapter;
    private final TypeAdapter<String> zoomTopicAdapter;
    /**
     * Nested win condition; its adapter is whichever one the same Gson resolves for CoopGoal.
     */
    private final TypeAdapter<CoopGoal> coopGoalAdapter;
    private final TypeAdapter<List<CoopTeam>> teamsAdapter;
    private final TypeAdapter<HashMap<Long, CoopTeamStats>> coopResultsAdapter;
    /**
     * Only id, teamSize and isActive are primitives, with defaults 0, 0 and false; every other
     * default is null.
     */
    private long defaultId = 0L;
    private List<String> defaultGameTypes = null;
    private int defaultTeamSize = 0;
    /**
     * Boxed, so a party without a winner keeps null instead of 0.
     */
    private Long defaultWinnerId = null;
    private CoopGameState defaultGameState = null;
    private HashMap<Long, Integer> defaultTeamScores = null;
    private String defaultCreatedAt = null;
    private String defaultUpdatedAt = null;
    private String defaultLastPlayedAt = null;
    private String defaultClosedAt = null;
    private String defaultLobbyEndTime = null;
    private boolean defaultIsActive = false;
    private String defaultZoomTopic = null;
    private CoopGoal defaultCoopGoal = null;
    private List<CoopTeam> defaultTeams = null;
    private HashMap<Long, CoopTeamStats> defaultCoopResults = null;

    /**
     * The casts are unchecked because getParameterized returns a token of unknown type; each
     * token's arguments and its cast type must stay in step.
     */
    @SuppressWarnings("unchecked")
    public AutoValue_CoopParty$GsonTypeAdapter(Gson gson) {
        this.idAdapter = gson.getAdapter(Long.class);
        this.gameTypesAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        this.teamSizeAdapter = gson.getAdapter(Integer.class);
        this.winnerIdAdapter = gson.getAdapter(Long.class);
        this.gameStateAdapter = gson.getAdapter(CoopGameState.class);
        // Keys are Long and values are Integer; coopResults below uses the same map shape with
        // CoopTeamStats values.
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
    }

    @Override
    public final void write(JsonWriter jsonWriter, CoopParty object) throws IOException {
        if(object == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("game_types");
            this.gameTypesAdapter.write(jsonWriter, object.gameTypes());
            // The JSON name here is "max_per_team", not the property name; read matches the same
            // string.
            jsonWriter.name("max_per_team");
            this.teamSizeAdapter.write(jsonWriter, object.teamSize());
            jsonWriter.name("winner_id");
            // winnerId may be null and is passed to the Long adapter as is.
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
            // The primitive boolean is boxed for the Boolean adapter.
            this.isActiveAdapter.write(jsonWriter, object.isActive());
            jsonWriter.name("zoom_topic");
            this.zoomTopicAdapter.write(jsonWriter, object.zoomTopic());
            jsonWriter.name("win_condition");
            // Writes the goal as a nested object through the CoopGoal adapter.
            this.coopGoalAdapter.write(jsonWriter, object.coopGoal());
            jsonWriter.name("participants");
            this.teamsAdapter.write(jsonWriter, object.teams());
            jsonWriter.name("results");
            this.coopResultsAdapter.write(jsonWriter, object.coopResults());
            jsonWriter.endObject();
        }
    }

    @Override
    public final CoopParty read(JsonReader jsonReader) throws IOException {
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else {
            jsonReader.beginObject();
            // Locals start from the instance defaults so that one read never changes them.
            long defaultId = this.defaultId;
            List<String> defaultGameTypes = this.defaultGameTypes;
            int defaultTeamSize = this.defaultTeamSize;
            Long defaultWinnerId = this.defaultWinnerId;
            CoopGameState defaultGameState = this.defaultGameState;
            HashMap<Long, Integer> defaultTeamScores = this.defaultTeamScores;
            String defaultCreatedAt = this.defaultCreatedAt;
            String defaultUpdatedAt = this.defaultUpdatedAt;
            String defaultLastPlayedAt = this.defaultLastPlayedAt;
            String defaultClosedAt = this.defaultClosedAt;
            String defaultLobbyEndTime = this.defaultLobbyEndTime;
            boolean defaultIsActive = this.defaultIsActive;
            String defaultZoomTopic = this.defaultZoomTopic;
            CoopGoal defaultCoopGoal = this.defaultCoopGoal;
            List<CoopTeam> defaultTeams = this.defaultTeams;
            HashMap<Long, CoopTeamStats> defaultCoopResults = this.defaultCoopResults;

            while(jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null keeps the default: {"max_per_team":null} leaves teamSize 0 and
                // {"winner_id":null} leaves winnerId null.
                if(jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch(_name) {
                    case "id":
                        // Unboxed into the primitive local; JSON nulls were already consumed
                        // above, so the adapter sees a value token.
                        defaultId = this.idAdapter.read(jsonReader).longValue();
                        break;
                    case "game_types":
                        defaultGameTypes = this.gameTypesAdapter.read(jsonReader);
                        break;
                    case "max_per_team":
                        defaultTeamSize = this.teamSizeAdapter.read(jsonReader).intValue();
                        break;
                    case "winner_id":
                        // Stays boxed, so only an explicit number replaces the null default.
                        defaultWinnerId = this.winnerIdAdapter.read(jsonReader);
                        break;
                    case "current_state":
                        defaultGameState = this.gameStateAdapter.read(jsonReader);
                        break;
                    case "team_scores":
                        defaultTeamScores = this.teamScoresAdapter.read(jsonReader);
                        break;
                    case "created_at":
                        // Timestamps are stored as the raw strings; no date parsing happens here.
                        defaultCreatedAt = this.createdAtAdapter.read(jsonReader);
                        break;
                    case "updated_at":
                        defaultUpdatedAt = this.updatedAtAdapter.read(jsonReader);
                        break;
                    case "last_played_at":
                        defaultLastPlayedAt = this.lastPlayedAtAdapter.read(jsonReader);
                        break;
                    case "closed_at":
                        defaultClosedAt = this.closedAtAdapter.read(jsonReader);
                        break;
                    case "will_close_at":
                        defaultLobbyEndTime = this.lobbyEndTimeAdapter.read(jsonReader);
                        break;
                    case "active":
                        // A JSON boolean replaces the false default and is unboxed for the
                        // primitive field.
                        defaultIsActive = this.isActiveAdapter.read(jsonReader).booleanValue();
                        break;
                    case "zoom_topic":
                        defaultZoomTopic = this.zoomTopicAdapter.read(jsonReader);
                        break;
                    case "win_condition":
                        // The whole nested object is handed to the CoopGoal adapter.
                        defaultCoopGoal = this.coopGoalAdapter.read(jsonReader);
                        break;
                    case "participants":
                        // "participants" fills teams, a list of CoopTeam.
                        defaultTeams = this.teamsAdapter.read(jsonReader);
                        break;
                    case "results":
                        // "results" fills coopResults, team stats keyed by Long.
                        defaultCoopResults = this.coopResultsAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown members are consumed so the loop stays positioned on the next
                        // name.
                        jsonReader.skipValue();
                    }
                }
            }

            jsonReader.endObject();
            // Arguments follow the constructor's parameter order; five of them are consecutive
            // Strings, so a swap among them would still compile.
            return new AutoValue_CoopParty(defaultId, defaultGameTypes, defaultTeamSize, defaultWinnerId, defaultGameState, defaultTeamScores, defaultCreatedAt, defaultUpdatedAt, defaultLastPlayedAt, defaultClosedAt, defaultLobbyEndTime, defaultIsActive, defaultZoomTopic, defaultCoopGoal, defaultTeams, defaultCoopResults);
        }
    }

    /**
     * Each setter changes the default for every later read on this instance and returns it for
     * chaining.
     */
    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultId(long defaultId) {
        this.defaultId = defaultId;
        return this;
    }

    /**
     * The given list itself becomes the default, so every party read without "game_types" shares
     * that one instance.
     */
    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultGameTypes(List<String> defaultGameTypes) {
        this.defaultGameTypes = defaultGameTypes;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultTeamSize(int defaultTeamSize) {
        this.defaultTeamSize = defaultTeamSize;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultWinnerId(Long defaultWinnerId) {
        this.defaultWinnerId = defaultWinnerId;
        return this;
    }

    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultGameState(CoopGameState defaultGameState) {
        this.defaultGameState = defaultGameState;
        return this;
    }

    /**
     * The map itself is the default, shared by every party read without "team_scores".
     */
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

    /**
     * The list itself is the default, shared by every party read without "participants".
     */
    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultTeams(List<CoopTeam> defaultTeams) {
        this.defaultTeams = defaultTeams;
        return this;
    }

    /**
     * The map itself is the default, shared by every party read without "results".
     */
    public final AutoValue_CoopParty$GsonTypeAdapter setDefaultCoopResults(HashMap<Long, CoopTeamStats> defaultCoopResults) {
        this.defaultCoopResults = defaultCoopResults;
        return this;
    }
}
