/*
 * Maps InventoryItemsResult$ClaimableItemResult$Data to and from a JSON object with six keys:
 * package_identifier, product_id, claim_type, recipient_id, sender_id and coin_products. Each key
 * has its own adapter from Gson and its own default field. read starts from the defaults,
 * overwrites them with each non-null value it finds, ignores unknown keys and builds an
 * AutoValue_InventoryItemsResult_ClaimableItemResult_Data. write emits all six keys in that order
 * and passes null values to the field adapters as they are.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter extends TypeAdapter<InventoryItemsResult$ClaimableItemResult$Data> {

  private final TypeAdapter<String> packageIdentifierAdapter;
  private final TypeAdapter<Long> productIdAdapter;
  private final TypeAdapter<String> claimTypeAdapter;
  private final TypeAdapter<Long> recipientIdAdapter;
  private final TypeAdapter<Long> senderIdAdapter;
  private final TypeAdapter<Map<String, Long>> coinProductsAdapter;
  private String packageIdentifier = null;
  /**
   * productId is a primitive long defaulting to 0, while recipientId and senderId are boxed and
   * default to null. A missing product_id therefore reads as 0, but a missing sender_id reads as
   * null.
   */
  private long productId = 0;
  private String claimType = null;
  private Long recipientId = null;
  private Long senderId = null;
  private Map<String, Long> coinProducts = null;

  public AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter(Gson gson) {
    packageIdentifierAdapter = gson.getAdapter(String.class);
    productIdAdapter = gson.getAdapter(Long.class);
    claimTypeAdapter = gson.getAdapter(String.class);
    recipientIdAdapter = gson.getAdapter(Long.class);
    senderIdAdapter = gson.getAdapter(Long.class);
    // coin_products is read as a map from string keys to Long values. The raw cast is needed
    // because getParameterized returns a wildcard token.
    coinProductsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, Long.class));
  }

  @Override
  public final void write(JsonWriter jsonWriter, InventoryItemsResult$ClaimableItemResult$Data object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("package_identifier");
    packageIdentifierAdapter.write(jsonWriter, object.packageIdentifier());
    jsonWriter.name("product_id");
    // The primitive productId is boxed here to fit the Long adapter.
    productIdAdapter.write(jsonWriter, object.productId());
    jsonWriter.name("claim_type");
    claimTypeAdapter.write(jsonWriter, object.claimType());
    jsonWriter.name("recipient_id");
    recipientIdAdapter.write(jsonWriter, object.recipientId());
    jsonWriter.name("sender_id");
    senderIdAdapter.write(jsonWriter, object.senderId());
    jsonWriter.name("coin_products");
    coinProductsAdapter.write(jsonWriter, object.coinProducts());
    jsonWriter.endObject();
  }

  @Override
  public final InventoryItemsResult$ClaimableItemResult$Data read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String packageIdentifier = this.packageIdentifier;
    // The locals start from the defaults, so parsing never changes the adapter's configured state.
    long productId = this.productId;
    String claimType = this.claimType;
    Long recipientId = this.recipientId;
    Long senderId = this.senderId;
    Map<String, Long> coinProducts = this.coinProducts;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null token leaves the field at its current value. With no defaults set, {"product_id":
      // null, "claim_type": "a"} gives productId 0, claimType "a" and every other field null. With
      // a repeated key, the last non-null value wins.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "package_identifier": {
          packageIdentifier = packageIdentifierAdapter.read(jsonReader);
          break;
        }
        case "product_id": {
          // Null tokens are skipped above, so this read never meets a null token before unboxing
          // into productId.
          productId = productIdAdapter.read(jsonReader);
          break;
        }
        case "claim_type": {
          claimType = claimTypeAdapter.read(jsonReader);
          break;
        }
        case "recipient_id": {
          recipientId = recipientIdAdapter.read(jsonReader);
          break;
        }
        case "sender_id": {
          senderId = senderIdAdapter.read(jsonReader);
          break;
        }
        case "coin_products": {
          coinProducts = coinProductsAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_InventoryItemsResult_ClaimableItemResult_Data(packageIdentifier, productId, claimType, recipientId, senderId, coinProducts);
  }

  /**
   * Each setter replaces one default and returns this, so calls can be chained. The new default
   * applies to every later read on this adapter instance.
   */
  public final AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultPackageIdentifier(String packageIdentifier) {
    this.packageIdentifier = packageIdentifier;
    return this;
  }

  public final AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultProductId(long productId) {
    this.productId = productId;
    return this;
  }

  public final AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultClaimType(String claimType) {
    this.claimType = claimType;
    return this;
  }

  public final AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultRecipientId(Long recipientId) {
    this.recipientId = recipientId;
    return this;
  }

  public final AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultSenderId(Long senderId) {
    this.senderId = senderId;
    return this;
  }

  public final AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter setDefaultCoinProducts(Map<String, Long> coinProducts) {
    this.coinProducts = coinProducts;
    return this;
  }

}
