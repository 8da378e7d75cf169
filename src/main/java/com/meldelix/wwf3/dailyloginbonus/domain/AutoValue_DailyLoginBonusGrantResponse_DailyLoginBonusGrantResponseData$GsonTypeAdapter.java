/*
 * Converts the data part of a daily login bonus grant response to and from a JSON object with the
 * keys reason and coin_products_granted. The list field goes through a Gson list adapter, so every
 * element is written and read by whatever adapter this Gson instance holds for the granted-product
 * type. read starts from this instance's defaults and overwrites them from matching non-null keys
 * in any order. It skips every other key and then passes both values to the result's constructor.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData$GsonTypeAdapter extends TypeAdapter<DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData> {
    private final TypeAdapter<String> reasonAdapter;
    private final TypeAdapter<List<DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData$DailyLoginBonusGrantResponseProductsGranted>> coinProductsGrantedAdapter;
    private String defaultReason = null;
    private List<DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData$DailyLoginBonusGrantResponseProductsGranted> defaultCoinProductsGranted = null;


    /**
     * getParameterized builds the runtime type List of granted products so that Gson can supply an
     * element-aware list adapter; getAdapter with a wildcard TypeToken returns a wildcard-typed
     * adapter, hence the unchecked cast.
     */
    @SuppressWarnings("unchecked")
    public AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData$GsonTypeAdapter(Gson gson) {
        this.reasonAdapter = gson.getAdapter(String.class);
        this.coinProductsGrantedAdapter = (TypeAdapter<List<DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData$DailyLoginBonusGrantResponseProductsGranted>>) gson.getAdapter(TypeToken.getParameterized(List.class, DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData$DailyLoginBonusGrantResponseProductsGranted.class));
    }

    @Override
    public final void write(JsonWriter jsonWriter, DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData object) throws IOException {
        // A null object becomes a JSON null, matching read, which returns null for a JSON null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("reason");
        this.reasonAdapter.write(jsonWriter, object.reason());
        jsonWriter.name("coin_products_granted");
        // The list adapter writes the entries as a JSON array, using the element adapter for each
        // one.
        this.coinProductsGrantedAdapter.write(jsonWriter, object.coinProductsGranted());
        jsonWriter.endObject();
    }

    @Override
    public final DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        String reason = this.defaultReason;
        // The default list reference itself is handed to the constructor on every read that lacks
        // the key, so a list set through setDefaultCoinProductsGranted is passed as the same
        // instance each time and is not rebuilt per call.
        List<DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData$DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted = this.defaultCoinProductsGranted;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // "coin_products_granted":null leaves the list at its default, which is null unless a
            // setter changed it, so a result can hold null rather than an empty list.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                switch (_name) {
                    case "reason":
                        reason = reasonAdapter.read(jsonReader);
                        break;
                    case "coin_products_granted":
                        coinProductsGranted = coinProductsGrantedAdapter.read(jsonReader);
                        break;
                    default:
                        // Unrecognised keys are skipped with their full value so that endObject
                        // below finds the object fully consumed.
                        jsonReader.skipValue();
                        break;
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData(reason, coinProductsGranted);
    }

    /**
     * Setters return this for chaining and only affect reads started after the call.
     */
    public final AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData$GsonTypeAdapter setDefaultReason(String reason) {
        this.defaultReason = reason;
        return this;
    }

    public final AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData$GsonTypeAdapter setDefaultCoinProductsGranted(List<DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData$DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted) {
        this.defaultCoinProductsGranted = coinProductsGranted;
        return this;
    }
}
