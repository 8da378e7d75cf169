/*
 * Gson TypeAdapter that writes a Product as a JSON object with the keys product_type,
 * product_identifier and quantity, and reads such an object back into an AutoValue_Product.
 * Reading starts from configurable defaults that missing keys, null values and unknown keys leave
 * in place.
 */
package com.meldelix.words2.economy.domain;


import com.meldelix.wfframework.economy.Product;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_Product$GsonTypeAdapter extends TypeAdapter<Product> {
  private final TypeAdapter<String> productTypeAdapter;
  private final TypeAdapter<String> productIdentifierAdapter;
  private final TypeAdapter<Integer> quantityAdapter;
  /**
   * Defaults used when a key is missing or null on read; the chained setters change them per
   * adapter instance.
   */
  private String defaultProductType = null;
  private String defaultProductIdentifier = null;
  private int defaultQuantity = 0;

  public AutoValue_Product$GsonTypeAdapter(Gson gson) {
    this.productTypeAdapter = gson.getAdapter(String.class);
    this.productIdentifierAdapter = gson.getAdapter(String.class);
    this.quantityAdapter = gson.getAdapter(Integer.class);
  }

  public AutoValue_Product$GsonTypeAdapter setDefaultProductType(String productType) {
    this.defaultProductType = productType;
    return this;
  }

  public AutoValue_Product$GsonTypeAdapter setDefaultProductIdentifier(String productIdentifier) {
    this.defaultProductIdentifier = productIdentifier;
    return this;
  }

  public AutoValue_Product$GsonTypeAdapter setDefaultQuantity(int quantity) {
    this.defaultQuantity = quantity;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, Product object) throws IOException {
    // A null Product becomes JSON null instead of an empty object.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("product_type");
    productTypeAdapter.write(jsonWriter, object.productType());
    jsonWriter.name("product_identifier");
    productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
    jsonWriter.name("quantity");
    // quantity() is boxed to Integer for the Integer adapter.
    quantityAdapter.write(jsonWriter, object.quantity());
    jsonWriter.endObject();
  }

  @Override
  public Product read(JsonReader jsonReader) throws IOException {
    // A top-level JSON null reads back as a null Product, matching what write emits for null.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String productType = this.defaultProductType;
    String productIdentifier = this.defaultProductIdentifier;
    int quantity = this.defaultQuantity;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null value skips the key so its default stays; for example {"quantity":null} yields
      // quantity 0 unless setDefaultQuantity changed it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "product_type": {
          productType = productTypeAdapter.read(jsonReader);
          break;
        }
        case "product_identifier": {
          productIdentifier = productIdentifierAdapter.read(jsonReader);
          break;
        }
        case "quantity": {
          // The Integer read is unboxed into the int local; null never reaches here because nulls
          // are skipped above.
          quantity = quantityAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are consumed and ignored so extra fields do not break parsing.
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_Product(productType, productIdentifier, quantity);
  }
}
