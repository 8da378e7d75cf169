/*
 * Converts a banner's language data to and from JSON with Gson, as an object with a single
 * "image_name" string. Reading starts from a settable default image name, replaces it only with a
 * non-null "image_name" value, and skips every other key. A JSON null reads as a null object, and
 * writing a null object produces JSON null.
 */
package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter extends TypeAdapter<StoreBannerDataResult$StoreBannerData$LanguageData> {
    private final TypeAdapter<String> imageNameAdapter;
    /**
     * Default used when "image_name" is absent or null; it stays null until setDefaultImageName is
     * called.
     */
    private String imageName = null;

    public AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter(Gson gson) {
        this.imageNameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
                      StoreBannerDataResult$StoreBannerData$LanguageData object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("image_name");
        this.imageNameAdapter.write(jsonWriter, object.imageName());
        jsonWriter.endObject();
    }

    @Override
    public StoreBannerDataResult$StoreBannerData$LanguageData read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        String imageName = this.imageName;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // Example: {"image_name": null} and {} both produce an object holding the default
            // image name.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "image_name": {
                    imageName = this.imageNameAdapter.read(jsonReader);
                    continue;
                }
                default: {
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData(imageName);
    }

    /**
     * Returns this for chaining; the new default affects every later read on this instance.
     */
    public AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter setDefaultImageName(String object) {
        this.imageName = object;

        return this;
    }
}
