/*
 * Maps CoopMove to a JSON object whose keys partly differ from the accessor names: gameId becomes
 * game_id and userId becomes user_id, while id and points keep their names. Three Long adapters
 * and one Integer adapter come from Gson. Reading starts from the defaults (0 for each id, null
 * for points), applies each known key with a non-null value, skips unknown keys and builds
 * AutoValue_CoopMove.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter for parsing JSON in {@link CoopMove}.
 */
public final class AutoValue_CoopMove$GsonTypeAdapter extends TypeAdapter<CoopMove> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> gameIdAdapter;
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<Integer> pointsAdapter;

    private long defaultId = 0L;
    private long defaultGameId = 0L;
    private long defaultUserId = 0L;
    /**
     * Boxed, unlike the ids, so a move read without points keeps null unless setDefaultPoints
     * supplied another value.
     */
    private Integer defaultPoints = null;

    public AutoValue_CoopMove$GsonTypeAdapter(final Gson gson) {
        this.idAdapter = gson.getAdapter(Long.class);
        this.gameIdAdapter = gson.getAdapter(Long.class);
        this.userIdAdapter = gson.getAdapter(Long.class);
        this.pointsAdapter = gson.getAdapter(Integer.class);
    }

    public AutoValue_CoopMove$GsonTypeAdapter setDefaultId(final long defaultValue) {
        this.defaultId = defaultValue;
        return this;
    }

    public AutoValue_CoopMove$GsonTypeAdapter setDefaultGameId(final long defaultValue) {
        this.defaultGameId = defaultValue;
        return this;
    }

    public AutoValue_CoopMove$GsonTypeAdapter setDefaultUserId(final long defaultValue) {
        this.defaultUserId = defaultValue;
        return this;
    }

    public AutoValue_CoopMove$GsonTypeAdapter setDefaultPoints(final Integer defaultValue) {
        this.defaultPoints = defaultValue;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(final JsonWriter jsonWriter, final CoopMove object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // These key names must match the cases in read, or a move written here would lose those
        // fields when read back.
        jsonWriter.beginObject();
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.id());
        jsonWriter.name("game_id");
        gameIdAdapter.write(jsonWriter, object.gameId());
        jsonWriter.name("user_id");
        userIdAdapter.write(jsonWriter, object.userId());
        jsonWriter.name("points");
        pointsAdapter.write(jsonWriter, object.points());
        jsonWriter.endObject();
    }

    @Override
    public CoopMove read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        long id = defaultId;
        long gameId = defaultGameId;
        long userId = defaultUserId;
        Integer points = defaultPoints;
        while (jsonReader.hasNext()) {
            final String _name = jsonReader.nextName();
            // Skipping null values means {"points": null} yields defaultPoints, and {"id": null}
            // yields defaultId instead of failing the unboxing.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "id": {
                    // Unboxed into a long. The null check above ensures a null never reaches this
                    // point.
                    id = idAdapter.read(jsonReader);
                    break;
                }
                case "game_id": {
                    gameId = gameIdAdapter.read(jsonReader);
                    break;
                }
                case "user_id": {
                    userId = userIdAdapter.read(jsonReader);
                    break;
                }
                case "points": {
                    points = pointsAdapter.read(jsonReader);
                    break;
                }
                default: {
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        jsonReader.endObject();
        // Because the ids are primitives, an empty object {} with unchanged defaults builds a move
        // with ids 0, 0, 0 and null points.
        return new AutoValue_CoopMove(
            id,
                gameId,
                userId,
                points);
    }
}
