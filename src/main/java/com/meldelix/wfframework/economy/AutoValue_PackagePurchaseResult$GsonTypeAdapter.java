/*
 * Converts PackagePurchaseResult to and from a JSON object with six fixed keys, each handled by a
 * delegate adapter obtained from the Gson instance at construction. The setDefault methods change
 * defaults held on the adapter, and read starts every object from them, so a change affects all
 * later reads. read overwrites a default only for keys present with a non-null value. write emits
 * the same six keys read looks for, so reading back this adapter's output gives an equal object.
 */
package com.meldelix.wfframework.economy;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * Reads and writes PackagePurchaseResult as a JSON object; absent or null keys take the defaults.
 */
public final class AutoValue_PackagePurchaseResult$GsonTypeAdapter extends TypeAdapter<PackagePurchaseResult> {
  private final TypeAdapter<String> statusAdapter;
  private final TypeAdapter<Long> coinBalanceAdapter;
  private final TypeAdapter<Long> coinBalanceAdjustmentAdapter;
  private final TypeAdapter<Long> userIdAdapter;
  private final TypeAdapter<String> packageIdentifierAdapter;
  private final TypeAdapter<List<String>> purchasedProductIdentifiersAdapter;
  private String defaultStatus = null;
  private long defaultCoinBalance = 0L;
  private long defaultCoinBalanceAdjustment = 0L;
  private long defaultUserId = 0L;
  private String defaultPackageIdentifier = null;
  private List<String> defaultPurchasedProductIdentifiers = null;

  public AutoValue_PackagePurchaseResult$GsonTypeAdapter(Gson gson) {
    this.statusAdapter = gson.getAdapter(String.class);
    this.coinBalanceAdapter = gson.getAdapter(Long.class);
    this.coinBalanceAdjustmentAdapter = gson.getAdapter(Long.class);
    this.userIdAdapter = gson.getAdapter(Long.class);
    this.packageIdentifierAdapter = gson.getAdapter(String.class);
    // getParameterized yields a wildcard token, so the adapter comes back untyped and the raw cast
    // gives it the List<String> type.
    this.purchasedProductIdentifiersAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
  }

  /**
   * Returns this so several defaults can be set in one chain right after construction.
   */
  public AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultStatus(String defaultStatus) {
    this.defaultStatus = defaultStatus;
    return this;
  }

  public AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultCoinBalance(long defaultCoinBalance) {
    this.defaultCoinBalance = defaultCoinBalance;
    return this;
  }

  public AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultCoinBalanceAdjustment(long defaultCoinBalanceAdjustment) {
    this.defaultCoinBalanceAdjustment = defaultCoinBalanceAdjustment;
    return this;
  }

  public AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultUserId(long defaultUserId) {
    this.defaultUserId = defaultUserId;
    return this;
  }

  public AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultPackageIdentifier(String defaultPackageIdentifier) {
    this.defaultPackageIdentifier = defaultPackageIdentifier;
    return this;
  }

  public AutoValue_PackagePurchaseResult$GsonTypeAdapter setDefaultPurchasedProductIdentifiers(List<String> defaultPurchasedProductIdentifiers) {
    this.defaultPurchasedProductIdentifiers = defaultPurchasedProductIdentifiers;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, PackagePurchaseResult object) throws IOException {
    // A null result is written as a JSON null instead of an object, which matches the null case in
    // read.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("status");
    // A null status is passed on to the String adapter; whether the key then appears depends on
    // the writer's serializeNulls setting.
    statusAdapter.write(jsonWriter, object.status());
    jsonWriter.name("coin_balance");
    coinBalanceAdapter.write(jsonWriter, object.coinBalance());
    // Here the key names differ from the property names, as with coin_adjustment and purchased,
    // and read uses the same strings, which is what lets a round trip work.
    jsonWriter.name("coin_adjustment");
    coinBalanceAdjustmentAdapter.write(jsonWriter, object.coinBalanceAdjustment());
    jsonWriter.name("user_id");
    userIdAdapter.write(jsonWriter, object.userId());
    jsonWriter.name("package_identifier");
    packageIdentifierAdapter.write(jsonWriter, object.packageIdentifier());
    jsonWriter.name("purchased");
    purchasedProductIdentifiersAdapter.write(jsonWriter, object.purchasedProductIdentifiers());
    jsonWriter.endObject();
  }

  @Override
  public PackagePurchaseResult read(JsonReader jsonReader) throws IOException {
    // A JSON null in place of the object is consumed and gives null, which leaves the reader
    // positioned past it.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String status = this.defaultStatus;
    long coinBalance = this.defaultCoinBalance;
    long coinBalanceAdjustment = this.defaultCoinBalanceAdjustment;
    long userId = this.defaultUserId;
    String packageIdentifier = this.defaultPackageIdentifier;
    List<String> purchasedProductIdentifiers = this.defaultPurchasedProductIdentifiers;
    // Keys may come in any order; if a key repeats, the last non-null value wins.
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A key with an explicit null keeps its default: for {"coin_balance": null}, coinBalance
      // stays at defaultCoinBalance, which is 0 unless changed. Without this skip the Long
      // adapters would return null, and unboxing that into a long would throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "status": {
          status = statusAdapter.read(jsonReader);
          break;
        }
        case "coin_balance": {
          coinBalance = coinBalanceAdapter.read(jsonReader);
          break;
        }
        case "coin_adjustment": {
          coinBalanceAdjustment = coinBalanceAdjustmentAdapter.read(jsonReader);
          break;
        }
        case "user_id": {
          userId = userIdAdapter.read(jsonReader);
          break;
        }
        case "package_identifier": {
          packageIdentifier = packageIdentifierAdapter.read(jsonReader);
          break;
        }
        case "purchased": {
          purchasedProductIdentifiers = purchasedProductIdentifiersAdapter.read(jsonReader);
          break;
        }
        // Unknown keys have their whole value skipped, nested objects included, so extra fields in
        // the input don't stop parsing.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // An empty object {} yields a result made entirely of the defaults.
    return new AutoValue_PackagePurchaseResult(status, coinBalance, coinBalanceAdjustment, userId, packageIdentifier, purchasedProductIdentifiers);
  }
}
