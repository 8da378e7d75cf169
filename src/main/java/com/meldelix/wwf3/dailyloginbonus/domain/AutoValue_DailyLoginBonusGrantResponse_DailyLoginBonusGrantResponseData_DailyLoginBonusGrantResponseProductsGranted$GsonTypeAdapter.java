/*
 * Converts one granted-product entry to and from a JSON object with the keys id, quantity,
 * product_name and product_type. The constructor fetches one adapter per field from the given
 * Gson. write emits the four keys in that fixed order. read collects the keys in any order into
 * locals seeded from this instance's defaults, then builds the result. The chained setters change
 * those defaults for later reads only.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData_DailyLoginBonusGrantResponseProductsGranted$GsonTypeAdapter extends TypeAdapter<DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData$DailyLoginBonusGrantResponseProductsGranted> {
    /**
     * id is read through a Long adapter, so an id larger than the int range, such as 3000000000,
     * is kept intact.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> quantityAdapter;
    private final TypeAdapter<String> productNameAdapter;
    private final TypeAdapter<String> productTypeAdapter;
    /**
     * Fallbacks for absent or JSON-null keys: 0 for id and quantity and null for both strings
     * unless a setter replaces them.
     */
    private long defaultId = 0L;
    private int defaultQuantity = 0;
    private String defaultProductName = null;
    private String defaultProductType = null;


    /**
     * Looking up the adapters once here means each read or write reuses them instead of asking
     * Gson again per object.
     */
    public AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData_DailyLoginBonusGrantResponseProductsGranted$GsonTypeAdapter(Gson gson) {
        this.idAdapter = gson.getAdapter(Long.class);
        this.quantityAdapter = gson.getAdapter(Integer.class);
        this.productNameAdapter = gson.getAdapter(String.class);
        this.productTypeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData$DailyLoginBonusGrantResponseProductsGranted object) throws IOException {
        // A null entry is written as a JSON null, which read turns back into null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("id");
        // Primitives are boxed for the adapters; an id of 42 and a quantity of 3 are written as
        // "id":42 and "quantity":3.
        this.idAdapter.write(jsonWriter, Long.valueOf(object.id()));
        jsonWriter.name("quantity");
        this.quantityAdapter.write(jsonWriter, Integer.valueOf(object.quantity()));
        jsonWriter.name("product_name");
        this.productNameAdapter.write(jsonWriter, object.productName());
        jsonWriter.name("product_type");
        this.productTypeAdapter.write(jsonWriter, object.productType());
        jsonWriter.endObject();
    }

    @Override
    public final DailyLoginBonusGrantResponse$DailyLoginBonusGrantResponseData$DailyLoginBonusGrantResponseProductsGranted read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Seeding from the defaults on each call means a missing key keeps its fallback; the input
        // {"quantity":2} yields id 0, quantity 2 and null names.
        long id = this.defaultId;
        int quantity = this.defaultQuantity;
        String productName = this.defaultProductName;
        String productType = this.defaultProductType;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // A JSON null is consumed and the local keeps its default, which also keeps longValue
            // and intValue from being called on null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                switch (_name) {
                    case "id":
                        // A value the Long adapter cannot turn into a long, such as 1.5, makes
                        // read throw instead of truncating.
                        id = idAdapter.read(jsonReader).longValue();
                        break;
                    case "quantity":
                        quantity = quantityAdapter.read(jsonReader).intValue();
                        break;
                    case "product_name":
                        productName = productNameAdapter.read(jsonReader);
                        break;
                    case "product_type":
                        productType = productTypeAdapter.read(jsonReader);
                        break;
                    default:
                        // Extra keys are skipped with their entire value so that endObject below
                        // finds nothing left in the object.
                        jsonReader.skipValue();
                        break;
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData_DailyLoginBonusGrantResponseProductsGranted(id, quantity, productName, productType);
    }

    /**
     * Each setter returns this so calls chain; set defaults before reading, since read copies them
     * at its start.
     */
    public final AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData_DailyLoginBonusGrantResponseProductsGranted$GsonTypeAdapter setDefaultId(long id) {
        this.defaultId = id;
        return this;
    }

    public final AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData_DailyLoginBonusGrantResponseProductsGranted$GsonTypeAdapter setDefaultQuantity(int quantity) {
        this.defaultQuantity = quantity;
        return this;
    }

    public final AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData_DailyLoginBonusGrantResponseProductsGranted$GsonTypeAdapter setDefaultProductName(String productName) {
        this.defaultProductName = productName;
        return this;
    }

    public final AutoValue_DailyLoginBonusGrantResponse_DailyLoginBonusGrantResponseData_DailyLoginBonusGrantResponseProductsGranted$GsonTypeAdapter setDefaultProductType(String productType) {
        this.defaultProductType = productType;
        return this;
    }
}
