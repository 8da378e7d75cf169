/*
 * Builds the JSON body that submits one move: points, target game, move index, a board checksum,
 * the from/to coordinates, and the move's text and words. Every property is non-nullable, so
 * callers of builder() must set all ten before build(). withPoints derives a copy that differs
 * only in points. Gson writes it through the generated adapter under the snake_case names below.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SendMoveRequestBody {

    public static TypeAdapter<SendMoveRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_SendMoveRequestBody.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_SendMoveRequestBody.Builder();
    }

    /**
     * Points are held as a String, not a number, so the JSON value is written quoted.
     */
    @SerializedName("points")
    public abstract String points();

    @SerializedName("game_id")
    public abstract long gameId();

    @SerializedName("move_index")
    public abstract int moveIndex();

    @SerializedName("board_checksum")
    public abstract int boardChecksum();

    @SerializedName("from_x")
    public abstract int fromX();

    @SerializedName("from_y")
    public abstract int fromY();

    @SerializedName("to_x")
    public abstract int toX();

    @SerializedName("to_y")
    public abstract int toY();

    @SerializedName("text")
    public abstract String text();

    @SerializedName("words")
    public abstract String words();

    /**
     * Returns a copy and leaves this instance unchanged; a null points value makes the builder
     * throw.
     */
    public SendMoveRequestBody withPoints(String points) {
        return toBuilder().points(points).build();
    }

    abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder points(String points);

        public abstract Builder gameId(long gameId);

        public abstract Builder moveIndex(int moveIndex);

        public abstract Builder boardChecksum(int boardChecksum);

        public abstract Builder fromX(int fromX);

        public abstract Builder fromY(int fromY);

        public abstract Builder toX(int toX);

        public abstract Builder toY(int toY);

        public abstract Builder text(String text);

        public abstract Builder words(String words);

        public abstract SendMoveRequestBody build();
    }
}
