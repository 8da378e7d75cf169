/*
 * Converts ProductEntity to and from a JSON object with the keys product_identifier, product_type
 * and quantity, using delegate adapters fetched from Gson once at construction. read starts each
 * object from the adapter's defaults, which the chained setters change for all later reads. It
 * replaces a default only when that key holds a non-null value.
 */
package com.meldelix.wfframework.economy;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Reads and writes ProductEntity as a JSON object; absent or null keys take the defaults.
 */
public final class AutoValue_ProductEntity$GsonTypeAdapter extends TypeAdapter<ProductEntity> {
  private final TypeAdapter<String> productIdentifierAdapter;
  private final TypeAdapter<String> productTypeAdapter;
  private final TypeAdapter<Integer> quantityAdapter;
  private String defaultProductIdentifier = null;
  private String defaultProductType = null;
  /**
   * 0 is the quantity used when the key is absent or null.
   */
  private int defaultQuantity = 0;

  public AutoValue_ProductEntity$GsonTypeAdapter(Gson gson) {
    this.productIdentifierAdapter = gson.getAdapter(String.class);
    this.productTypeAdapter = gson.getAdapter(String.class);
    // quantity goes through the boxed Integer adapter, and read unboxes the result into an int,
    // which is why nulls are filtered out before they reach it.
    this.quantityAdapter = gson.getAdapter(Integer.class);
  }

  public AutoValue_ProductEntity$GsonTypeAdapter setDefaultProductIdentifier(String defaultProductIdentifier) {
    this.defaultProductIdentifier = defaultProductIdentifier;
    return this;
  }

  public AutoValue_ProductEntity$GsonTypeAdapter setDefaultProductType(String defaultProductType) {
    this.defaultProductType = defaultProductType;
    return this;
  }

  public AutoValue_ProductEntity$GsonTypeAdapter setDefaultQuantity(int defaultQuantity) {
    this.defaultQuantity = defaultQuantity;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, ProductEntity object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("product_identifier");
    productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
    jsonWriter.name("product_type");
    productTypeAdapter.write(jsonWriter, object.productType());
    jsonWriter.name("quantity");
    // quantity is boxed on the way in, so it is always written as a number.
    quantityAdapter.write(jsonWriter, object.quantity());
    jsonWriter.endObject();
  }

  @Override
  public ProductEntity read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String productIdentifier = this.defaultProductIdentifier;
    String productType = this.defaultProductType;
    int quantity = this.defaultQuantity;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Skipping an explicit null keeps the default; for example, {"quantity": null} leaves
      // quantity at defaultQuantity.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "product_identifier": {
          productIdentifier = productIdentifierAdapter.read(jsonReader);
          break;
        }
        case "product_type": {
          productType = productTypeAdapter.read(jsonReader);
          break;
        }
        case "quantity": {
          quantity = quantityAdapter.read(jsonReader);
          break;
        }
        // Unrecognized keys are skipped along with their values, and a repeated known key keeps
        // the last value read.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // With {"quantity": 3} and no other keys, the result has a null identifier and type unless
    // defaults were set.
    return new AutoValue_ProductEntity(productIdentifier, productType, quantity);
  }
}
