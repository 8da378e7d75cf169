/*
 * Converts a StoreBannerDataResult to and from JSON with Gson, as an object whose only field is
 * "data", a list of banner entries. Writing hands the list to Gson's adapter for a List of
 * StoreBannerData. Reading starts from a settable default list, replaces it when a non-null "data"
 * value appears, and skips every other key. A JSON null at the top level reads as a null result.
 */
package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_StoreBannerDataResult$GsonTypeAdapter extends TypeAdapter<StoreBannerDataResult> {
    private final TypeAdapter<List<StoreBannerDataResult$StoreBannerData>> storeBannerDataAdapter;
    /**
     * Returned as the list when the JSON has no "data" key or its value is null; starts as null
     * until setDefaultStoreBannerData changes it.
     */
    private List<StoreBannerDataResult$StoreBannerData> defaultStoreBannerData = null;

    public AutoValue_StoreBannerDataResult$GsonTypeAdapter(Gson gson) {
        // The parameterized type token makes Gson supply a list adapter that parses each element
        // with the adapter registered for StoreBannerData.
        this.storeBannerDataAdapter = (TypeAdapter<List<StoreBannerDataResult$StoreBannerData>>) gson.getAdapter(TypeToken.getParameterized(List.class,
StoreBannerDataResult$StoreBannerData.class));
    }

    @Override
    public void write(JsonWriter jsonWriter,
                      StoreBannerDataResult object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("data");
        this.storeBannerDataAdapter.write(jsonWriter, object.storeBannerData());
        jsonWriter.endObject();
    }

    @Override
    public StoreBannerDataResult read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Seeded with the default so that a missing key leaves the default in the result.
        List<StoreBannerDataResult$StoreBannerData> storeBannerData = this.defaultStoreBannerData;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // JSON nulls are consumed and skipped for every key, so {"data": null} yields the
            // default list, not an explicit null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "data": {
                    storeBannerData = this.storeBannerDataAdapter.read(jsonReader);
                    continue;
                }
                // Unknown keys are skipped whole, so extra fields in the JSON do not break
                // parsing.
                default: {
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_StoreBannerDataResult(storeBannerData);
    }

    /**
     * Returns this for chaining; the new default applies to every later read on this adapter
     * instance.
     */
    public AutoValue_StoreBannerDataResult$GsonTypeAdapter setDefaultStoreBannerData(List<StoreBannerDataResult$StoreBannerData> object) {
        this.defaultStoreBannerData = object;

        return this;
    }
}
