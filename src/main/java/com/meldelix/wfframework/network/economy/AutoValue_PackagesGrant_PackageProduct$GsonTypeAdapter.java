/*
 * Gson TypeAdapter that turns a PackagesGrant$PackageProduct into a flat JSON object and back. The
 * object has the keys quantity, product_name, product_identifier, product_type and updated_at.
 * Quantity goes through Gson's Integer adapter, and each of the four strings has its own String
 * adapter field. The chaining setters store per-field defaults. read() starts from those defaults
 * and overwrites only the keys that are present and not null. write() always emits all five keys
 * in a fixed order.
 */
package com.meldelix.wfframework.network.economy;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Common AutoValue GSON Type Adapter
 *
 */
public final class AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter extends TypeAdapter<PackagesGrant$PackageProduct> {

  private final TypeAdapter<Integer> quantityAdapter;
  private final TypeAdapter<String> productNameAdapter;
  private final TypeAdapter<String> productIdentifierAdapter;
  private final TypeAdapter<String> productTypeAdapter;
  private final TypeAdapter<String> updatedAtAdapter;
  /**
   * A primitive int default, so a product with no usable quantity gets 0, not null, unless
   * setDefaultQuantity changes it.
   */
  private int defaultQuantity = 0;
  private String defaultProductName = null;
  private String defaultProductIdentifier = null;
  private String defaultProductType = null;
  private String defaultUpdatedAt = null;

  /**
   * The four string fields all request String.class but keep separate adapter fields, one per JSON
   * key.
   */
  public AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter(Gson gson) {
    this.quantityAdapter = gson.getAdapter(Integer.class);
    this.productNameAdapter = gson.getAdapter(String.class);
    this.productIdentifierAdapter = gson.getAdapter(String.class);
    this.productTypeAdapter = gson.getAdapter(String.class);
    this.updatedAtAdapter = gson.getAdapter(String.class);
  }

  /**
   * Each setter returns this so defaults can be chained before the adapter is used; they change
   * shared state for every later read.
   */
  public AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter setDefaultQuantity(int defaultQuantity) {
    this.defaultQuantity = defaultQuantity;
    return this;
  }

  public AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter setDefaultProductName(String defaultProductName) {
    this.defaultProductName = defaultProductName;
    return this;
  }

  public AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter setDefaultProductIdentifier(String defaultProductIdentifier) {
    this.defaultProductIdentifier = defaultProductIdentifier;
    return this;
  }

  public AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter setDefaultProductType(String defaultProductType) {
    this.defaultProductType = defaultProductType;
    return this;
  }

  public AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter setDefaultUpdatedAt(String defaultUpdatedAt) {
    this.defaultUpdatedAt = defaultUpdatedAt;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, PackagesGrant$PackageProduct object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("quantity");
    // quantity() is boxed to Integer for the Integer adapter.
    quantityAdapter.write(jsonWriter, object.quantity());
    jsonWriter.name("product_name");
    productNameAdapter.write(jsonWriter, object.productName());
    jsonWriter.name("product_identifier");
    productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
    jsonWriter.name("product_type");
    productTypeAdapter.write(jsonWriter, object.productType());
    jsonWriter.name("updated_at");
    updatedAtAdapter.write(jsonWriter, object.updatedAt());
    jsonWriter.endObject();
  }

  @Override
  public PackagesGrant$PackageProduct read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Example: {"quantity": 3, "product_name": null, "extra": 1} gives quantity 3, product name
    // from the default (null unless set), and "extra" skipped.
    int quantity = this.defaultQuantity;
    String productName = this.defaultProductName;
    String productIdentifier = this.defaultProductIdentifier;
    String productType = this.defaultProductType;
    String updatedAt = this.defaultUpdatedAt;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // This null skip also protects the quantity case: the Integer adapter returns null for a
      // JSON null, and unboxing that into the int local would throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "quantity": {
          // A non-numeric quantity makes Gson's Integer adapter throw, which aborts the whole
          // read.
          quantity = quantityAdapter.read(jsonReader);
          break;
        }
        case "product_name": {
          productName = productNameAdapter.read(jsonReader);
          break;
        }
        case "product_identifier": {
          productIdentifier = productIdentifierAdapter.read(jsonReader);
          break;
        }
        case "product_type": {
          productType = productTypeAdapter.read(jsonReader);
          break;
        }
        case "updated_at": {
          updatedAt = updatedAtAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    // Arguments must follow constructor order: quantity, name, identifier, type, updated_at. The
    // last four are all Strings, so a swap compiles silently.
    return new AutoValue_PackagesGrant_PackageProduct(
        quantity,
        productName,
        productIdentifier,
        productType,
        updatedAt);
  }
}
