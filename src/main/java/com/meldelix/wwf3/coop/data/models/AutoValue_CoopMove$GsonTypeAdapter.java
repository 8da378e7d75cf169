/*
 * Reads and writes a CoopMove as a JSON object with "id", "game_id", "user_id" and "points", each
 * member handled by an adapter taken from the constructor's Gson. read copies the instance
 * defaults into locals and replaces a field only when its key carries a non-null value. It skips
 * unknown keys and builds an AutoValue_CoopMove, and a top-level JSON null reads as a null move.
 * The setDefault methods alter the defaults for later reads on this instance and return it for
 * chaining.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopMove$GsonTypeAdapter extends TypeAdapter<CoopMove> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<Integer> pointsAdapter;
    /**
     * The three ids are primitive longs, so a missing or null id reads as 0 unless a default is
     * set.
     */
    private long defaultId = 0L;
    private long defaultGameId = 0L;
    private long defaultUserId = 0L;
    /**
     * points is boxed and defaults to null, so a move without points keeps null rather than 0.
     */
    private Integer defaultPoints = null;

    public AutoValue_CoopMove$GsonTypeAdapter(Gson gson) {
        // All three id adapters come from Long.class, so every id uses the same conversion.
        this.idAdapter = gson.getAdapter(Long.class);
        this.gameIdAdapter = gson.getAdapter(Long.class);
        this.userIdAdapter = gson.getAdapter(Long.class);
        this.pointsAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, CoopMove object) throws IOException {
        if(object == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("game_id");
            this.gameIdAdapter.write(jsonWriter, object.gameId());
            jsonWriter.name("user_id");
            this.userIdAdapter.write(jsonWriter, object.userId());
            jsonWriter.name("points");
            this.pointsAdapter.write(jsonWriter, object.points());
            jsonWriter.endObject();
        }
    }

    @Override
    public final CoopMove read(JsonReader jsonReader) throws IOException {
        if(jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else {
            jsonReader.beginObject();
            long defaultId = this.defaultId;
            long defaultGameId = this.defaultGameId;
            long defaultUserId = this.defaultUserId;
            Integer defaultPoints = this.defaultPoints;

            while(jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null leaves the local at its default; for example, {"id":null} gives
                // id 0.
                if(jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch(_name) {
                    case "id":
                        // The Long from the adapter is unboxed because the constructor takes a
                        // primitive long.
                        defaultId = this.idAdapter.read(jsonReader).longValue();
                        break;
                    case "game_id":
                        defaultGameId = this.gameIdAdapter.read(jsonReader).longValue();
                        break;
                    case "user_id":
                        defaultUserId = this.userIdAdapter.read(jsonReader).longValue();
                        break;
                    case "points":
                        // Kept as Integer with no unboxing, so the null default can reach the
                        // constructor.
                        defaultPoints = this.pointsAdapter.read(jsonReader);
                        break;
                    default:
                        // Consumes the value of an unrecognised key so the loop can read the next
                        // name.
                        jsonReader.skipValue();
                    }
                }
            }

            jsonReader.endObject();
            // The argument order matches the constructor: id, gameId, userId, points.
            return new AutoValue_CoopMove(defaultId, defaultGameId, defaultUserId, defaultPoints);
        }
    }

    public final AutoValue_CoopMove$GsonTypeAdapter setDefaultId(long defaultId) {
        this.defaultId = defaultId;
        return this;
    }

    public final AutoValue_CoopMove$GsonTypeAdapter setDefaultGameId(long defaultGameId) {
        this.defaultGameId = defaultGameId;
        return this;
    }

    public final AutoValue_CoopMove$GsonTypeAdapter setDefaultUserId(long defaultUserId) {
        this.defaultUserId = defaultUserId;
        return this;
    }

    public final AutoValue_CoopMove$GsonTypeAdapter setDefaultPoints(Integer defaultPoints) {
        this.defaultPoints = defaultPoints;
        return this;
    }
}
