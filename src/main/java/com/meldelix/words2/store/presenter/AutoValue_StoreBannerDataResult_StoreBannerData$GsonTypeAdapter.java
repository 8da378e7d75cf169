/*
 * Converts one store banner entry to and from JSON with Gson. The entry holds a priority, a
 * product identifier, a store tab and subtab, a show-to-no-ads flag, and an "en" object of
 * language data. Each field has its own Gson adapter and a settable default. read starts every
 * local from its default and replaces it only when the matching key holds a non-null value. JSON
 * keys are snake case while accessors are camel case, so the key strings in write and read must
 * stay in step.
 */
package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter extends TypeAdapter<StoreBannerDataResult$StoreBannerData> {
    /**
     * Boxed adapters for the int and boolean fields; read unboxes their results only after
     * skipping JSON nulls.
     */
    private final TypeAdapter<Integer> priorityAdapter;
    private final TypeAdapter<String> productIdentifierAdapter;
    private final TypeAdapter<String> storeTabAdapter;
    private final TypeAdapter<String> storeSubTabAdapter;
    private final TypeAdapter<Boolean> showToNoAdsAdapter;
    private final TypeAdapter<StoreBannerDataResult$StoreBannerData$LanguageData> languageDataAdapter;
    /**
     * Per-adapter defaults used when a key is missing or null: 0, null strings, false and null
     * language data, until changed by the setters.
     */
    private int priority = 0;
    private String productIdentifier = null;
    private String storeTab = null;
    private String storeSubTab = null;
    private boolean showToNoAds = false;
    private StoreBannerDataResult$StoreBannerData$LanguageData languageData = null;

    public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter(Gson gson) {
        this.priorityAdapter = gson.getAdapter(Integer.class);
        this.productIdentifierAdapter = gson.getAdapter(String.class);
        this.storeTabAdapter = gson.getAdapter(String.class);
        this.storeSubTabAdapter = gson.getAdapter(String.class);
        this.showToNoAdsAdapter = gson.getAdapter(Boolean.class);
        this.languageDataAdapter = gson.getAdapter(StoreBannerDataResult$StoreBannerData$LanguageData.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
                      StoreBannerDataResult$StoreBannerData object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Every key is written on each call; a null field value is passed on to its adapter rather
        // than omitted.
        jsonWriter.name("priority");
        this.priorityAdapter.write(jsonWriter, object.priority());
        jsonWriter.name("product_identifier");
        this.productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
        jsonWriter.name("store_tab");
        this.storeTabAdapter.write(jsonWriter, object.storeTab());
        jsonWriter.name("store_subtab");
        this.storeSubTabAdapter.write(jsonWriter, object.storeSubTab());
        jsonWriter.name("show_to_no_ads");
        this.showToNoAdsAdapter.write(jsonWriter, object.showToNoAds());
        // Language data is written under the single key "en", so each banner carries exactly one
        // language object.
        jsonWriter.name("en");
        this.languageDataAdapter.write(jsonWriter, object.languageData());
        jsonWriter.endObject();
    }

    @Override
    public StoreBannerDataResult$StoreBannerData read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Locals start from the defaults, so the defaults are shared state for every read while
        // each read's parsed values stay local.
        int priority = this.priority;
        String productIdentifier = this.productIdentifier;
        String storeTab = this.storeTab;
        String storeSubTab = this.storeSubTab;
        boolean showToNoAds = this.showToNoAds;
        StoreBannerDataResult$StoreBannerData$LanguageData languageData = this.languageData;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // A null value leaves that field at its default: {"priority": null} gives the default
            // priority, which is 0 unless setDefaultPriority changed it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "priority": {
                    // Example: {"priority": 3, "store_tab": "x"} yields priority 3, storeTab "x",
                    // and defaults for the other four fields.
                    priority = this.priorityAdapter.read(jsonReader).intValue();
                    continue;
                }
                case "product_identifier": {
                    productIdentifier = this.productIdentifierAdapter.read(jsonReader);
                    continue;
                }
                case "store_tab": {
                    storeTab = this.storeTabAdapter.read(jsonReader);
                    continue;
                }
                case "store_subtab": {
                    storeSubTab = this.storeSubTabAdapter.read(jsonReader);
                    continue;
                }
                case "show_to_no_ads": {
                    showToNoAds = this.showToNoAdsAdapter.read(jsonReader).booleanValue();
                    continue;
                }
                case "en": {
                    // The "en" object is parsed by the adapter Gson supplies for LanguageData.
                    languageData = this.languageDataAdapter.read(jsonReader);
                    continue;
                }
                // Any other key is skipped whole.
                default: {
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        // Argument order must match the constructor: priority, product identifier, tab, subtab,
        // no-ads flag, language data.
        return new AutoValue_StoreBannerDataResult_StoreBannerData(priority, productIdentifier, storeTab, storeSubTab, showToNoAds, languageData);
    }

    /**
     * Each default setter returns this for chaining and changes state used by every later read on
     * this adapter instance.
     */
    public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultPriority(int object) {
        this.priority = object;

        return this;
    }

    public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultProductIdentifier(String object) {
        this.productIdentifier = object;

        return this;
    }

    public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultStoreTab(String object) {
        this.storeTab = object;

        return this;
    }

    public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultStoreSubTab(String object) {
        this.storeSubTab = object;

        return this;
    }

    public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultShowToNoAds(boolean object) {
        this.showToNoAds = object;

        return this;
    }

    public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultLanguageData(StoreBannerDataResult$StoreBannerData$LanguageData object) {
        this.languageData = object;

        return this;
    }
}
