/*
 * Gson TypeAdapter that writes a PackagesGrant as a JSON object with "reward_package" and
 * "package_products" and reads one back. The string goes through Gson's String adapter and the
 * list through a List<PackagesGrant$PackageProduct> adapter taken from the same Gson. Values set
 * with the chaining setters seed any field that is missing or null in the input.
 */
package com.meldelix.wfframework.network.economy;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Common AutoValue GSON Type Adapter
 *
 */
public final class AutoValue_PackagesGrant$GsonTypeAdapter extends TypeAdapter<PackagesGrant> {

  private final TypeAdapter<String> rewardPackageAdapter;
  private final TypeAdapter<List<PackagesGrant$PackageProduct>> packageProductsAdapter;
  /**
   * Both defaults start as null, so an unset default leaves an absent field null in the built
   * grant.
   */
  private String defaultRewardPackage = null;
  private List<PackagesGrant$PackageProduct> defaultPackageProducts = null;

  @SuppressWarnings("unchecked")
  public AutoValue_PackagesGrant$GsonTypeAdapter(Gson gson) {
    this.rewardPackageAdapter = gson.getAdapter(String.class);
    // getParameterized keeps the list's element type so Gson can find the product adapter; the
    // result is cast unchecked, hence the suppression above.
    this.packageProductsAdapter = (TypeAdapter<List<PackagesGrant$PackageProduct>>) gson.getAdapter(TypeToken.getParameterized(List.class, PackagesGrant$PackageProduct.class));
  }

  /**
   * Setters change this adapter instance, so a new default affects every later read through it.
   */
  public AutoValue_PackagesGrant$GsonTypeAdapter setDefaultRewardPackage(String defaultRewardPackage) {
    this.defaultRewardPackage = defaultRewardPackage;
    return this;
  }

  public AutoValue_PackagesGrant$GsonTypeAdapter setDefaultPackageProducts(List<PackagesGrant$PackageProduct> defaultPackageProducts) {
    this.defaultPackageProducts = defaultPackageProducts;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, PackagesGrant object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("reward_package");
    rewardPackageAdapter.write(jsonWriter, object.rewardPackage());
    jsonWriter.name("package_products");
    packageProductsAdapter.write(jsonWriter, object.packageProducts());
    jsonWriter.endObject();
  }

  @Override
  public PackagesGrant read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String rewardPackage = this.defaultRewardPackage;
    List<PackagesGrant$PackageProduct> packageProducts = this.defaultPackageProducts;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null is consumed and skipped, so {"reward_package": null} keeps the default
      // rather than overwriting it with null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "reward_package": {
          rewardPackage = rewardPackageAdapter.read(jsonReader);
          break;
        }
        case "package_products": {
          packageProducts = packageProductsAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are skipped so extra server fields don't break parsing; if a key repeats,
          // the last value wins.
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_PackagesGrant(
        rewardPackage,
        packageProducts);
  }
}
