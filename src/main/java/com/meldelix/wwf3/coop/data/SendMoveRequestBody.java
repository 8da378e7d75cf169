/*
 * Immutable request body describing one played move: board coordinates, points, words, text and a
 * board checksum, written as JSON by the generated Gson adapter. Instances come from the builder
 * or from parsing JSON, and withPoints derives a copy through toBuilder.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SendMoveRequestBody {

    @SerializedName("game_id")
    public abstract long gameId();

    @SerializedName("move_index")
    public abstract int moveIndex();

    /**
     * points and words are strings rather than numbers in this body.
     */
    @SerializedName("points")
    public abstract String points();

    @SerializedName("words")
    public abstract String words();

    @SerializedName("text")
    public abstract String text();

    @SerializedName("from_x")
    public abstract int fromX();

    @SerializedName("from_y")
    public abstract int fromY();

    @SerializedName("to_x")
    public abstract int toX();

    @SerializedName("to_y")
    public abstract int toY();

    @SerializedName("board_checksum")
    public abstract int boardChecksum();

    /**
     * Returns a new instance with only points replaced. The receiver is left unchanged because
     * AutoValue values are immutable.
     */
    public SendMoveRequestBody withPoints(String points) {
        return toBuilder().points(points).build();
    }

    abstract Builder toBuilder();

    public static TypeAdapter<SendMoveRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_SendMoveRequestBody$GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_SendMoveRequestBody.Builder();
    }

    /**
     * No property is nullable, so build() throws unless all ten are set, and null strings are
     * rejected.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder gameId(long gameId);

        public abstract Builder moveIndex(int moveIndex);

        public abstract Builder points(String points);

        public abstract Builder words(String words);

        public abstract Builder text(String text);

        public abstract Builder boardChecksum(int boardChecksum);

        public abstract Builder fromX(int x);

        public abstract Builder fromY(int y);

        public abstract Builder toX(int x);

        public abstract Builder toY(int y);

        public abstract SendMoveRequestBody build();
    }

}
