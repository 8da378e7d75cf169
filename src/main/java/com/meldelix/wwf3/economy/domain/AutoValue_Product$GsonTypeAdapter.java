/*
 * Converts Product values to and from a JSON object with the keys product_type, product_identifier
 * and quantity, using Gson's own String and Integer adapters for each field. Writing emits all
 * three fields in that fixed order, or a JSON null for a null product. Reading starts from
 * per-field defaults, which the chainable setters may change beforehand, and overwrites them with
 * any matching keys it finds. It skips unknown keys and explicit nulls, then builds an
 * AutoValue_Product from the result.
 */
package com.meldelix.wwf3.economy.domain;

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
   * Fallbacks used by read when a key is absent or its value is null; for example
   * {"quantity":null} yields quantity 0 unless setDefaultQuantity changed it.
   */
  private String defaultProductType = null;
  private String defaultProductIdentifier = null;
  private int defaultQuantity = 0;

  public AutoValue_Product$GsonTypeAdapter(Gson gson) {
    this.productTypeAdapter = gson.getAdapter(String.class);
    this.productIdentifierAdapter = gson.getAdapter(String.class);
    this.quantityAdapter = gson.getAdapter(Integer.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, Product object) throws IOException {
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
    quantityAdapter.write(jsonWriter, object.quantity());
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public Product read(JsonReader jsonReader) throws IOException {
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
      // A null value leaves the field at its default instead of overwriting it; for quantity this
      // also avoids unboxing a null Integer into the int local.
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
          // The Integer result is unboxed into the int local; a non-numeric token makes Gson's
          // Integer adapter throw.
          quantity = quantityAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys have their values consumed so the reader is positioned at the next name.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_Product(
      productType,
      productIdentifier,
      quantity);
  }

  /**
   * Each setter returns this so defaults can be chained, and affects only later read calls on this
   * instance.
   */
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
}
