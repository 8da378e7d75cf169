/*
 * Maps WFRivalryStats to a six-key JSON object and back using Gson streaming. The constructor
 * looks up Integer, Double and String delegates. write emits the keys in a fixed order. read
 * starts each field from a per-instance default, replaces it from any matching non-null key, and
 * constructs AutoValue_WFRivalryStats. The default setters change state that every later read on
 * the same adapter shares.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_WFRivalryStats$GsonTypeAdapter extends TypeAdapter<WFRivalryStats> {

    private final TypeAdapter<Integer> tiesAdapter;
    private final TypeAdapter<Integer> winsAdapter;
    private final TypeAdapter<Integer> lossesAdapter;
    private final TypeAdapter<Double> avgOpponentScoreAdapter;
    private final TypeAdapter<Double> avgUserScoreAdapter;
    private final TypeAdapter<String> nameAdapter;

    /**
     * Fallbacks for absent or null keys: counts and averages are 0 and the name is null until a
     * setter changes them.
     */
    private int defaultTies = 0;
    private int defaultWins = 0;
    private int defaultLosses = 0;
    private double defaultAvgOpponentScore = 0.0;
    private double defaultAvgUserScore = 0.0;
    private String defaultName = null;

    public AutoValue_WFRivalryStats$GsonTypeAdapter(final Gson gson) {
        this.tiesAdapter = gson.getAdapter(Integer.class);
        this.winsAdapter = gson.getAdapter(Integer.class);
        this.lossesAdapter = gson.getAdapter(Integer.class);
        this.avgOpponentScoreAdapter = gson.getAdapter(Double.class);
        this.avgUserScoreAdapter = gson.getAdapter(Double.class);
        this.nameAdapter = gson.getAdapter(String.class);
    }

    public void write(final JsonWriter jsonWriter, final WFRivalryStats object) throws IOException {
        // Null stats are written as JSON null, and read maps that back to null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("ties");
        tiesAdapter.write(jsonWriter, object.ties());
        jsonWriter.name("wins");
        winsAdapter.write(jsonWriter, object.wins());
        jsonWriter.name("losses");
        lossesAdapter.write(jsonWriter, object.losses());
        // The averages use the longer names average_game_score_opponent and
        // average_game_score_user instead of the accessor names. read matches the same literals,
        // so both sides must change together.
        jsonWriter.name("average_game_score_opponent");
        avgOpponentScoreAdapter.write(jsonWriter, object.avgOpponentScore());
        jsonWriter.name("average_game_score_user");
        avgUserScoreAdapter.write(jsonWriter, object.avgUserScore());
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.name());
        jsonWriter.endObject();
    }

    public WFRivalryStats read(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        int ties = defaultTies;
        int wins = defaultWins;
        int losses = defaultLosses;
        double avgOpponentScore = defaultAvgOpponentScore;
        double avgUserScore = defaultAvgUserScore;
        String name = defaultName;
        while (jsonReader.hasNext()) {
            final String _name = jsonReader.nextName();
            // Null values are consumed and skipped, so the Integer and Double delegates never hand
            // null to an int or double local, which would throw on unboxing.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            // If a key repeats, the later value wins.
            switch (_name) {
            case "ties": {
                ties = tiesAdapter.read(jsonReader);
                break;
            }
            case "wins": {
                wins = winsAdapter.read(jsonReader);
                break;
            }
            case "losses": {
                losses = lossesAdapter.read(jsonReader);
                break;
            }
            case "average_game_score_opponent": {
                avgOpponentScore = avgOpponentScoreAdapter.read(jsonReader);
                break;
            }
            case "average_game_score_user": {
                avgUserScore = avgUserScoreAdapter.read(jsonReader);
                break;
            }
            case "name": {
                name = nameAdapter.read(jsonReader);
                break;
            }
            // Unrecognized keys are skipped with their whole value.
            default: {
                jsonReader.skipValue();
                break;
            }
            }
        }
        jsonReader.endObject();
        // Example with no defaults set: {"wins":4,"name":"Ann","extra":[1]} gives ties 0, wins 4,
        // losses 0, both averages 0.0 and name Ann.
        return new AutoValue_WFRivalryStats(ties, wins, losses, avgOpponentScore, avgUserScore, name);
    }

    /**
     * Setters return this so they can be chained before the adapter is used.
     */
    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultTies(final int defaultTies) {
        this.defaultTies = defaultTies;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultWins(final int defaultWins) {
        this.defaultWins = defaultWins;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultLosses(final int defaultLosses) {
        this.defaultLosses = defaultLosses;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultAvgOpponentScore(final double defaultAvgOpponentScore) {
        this.defaultAvgOpponentScore = defaultAvgOpponentScore;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultAvgUserScore(final double defaultAvgUserScore) {
        this.defaultAvgUserScore = defaultAvgUserScore;
        return this;
    }

    public AutoValue_WFRivalryStats$GsonTypeAdapter setDefaultName(final String defaultName) {
        this.defaultName = defaultName;
        return this;
    }

}
