/*
 * Converts PackageEntity to and from a JSON object of twelve keys, one per property. The
 * constructor asks Gson once for an adapter per property type. Chainable setters then change the
 * values read uses for keys that are absent or null, so they must be called before read to take
 * effect. read starts every property at its default, overwrites it from each known key, skips
 * unknown keys and builds the entity at the end. write emits the keys in one fixed order.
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
 * Reads and writes PackageEntity as a JSON object; absent or null keys take the defaults.
 */
public final class AutoValue_PackageEntity$GsonTypeAdapter extends TypeAdapter<PackageEntity> {
  /**
   * One adapter per property, even where types repeat; read and write both use each one.
   */
  private final TypeAdapter<String> displayNameAdapter;
  private final TypeAdapter<String> packageIdentifierAdapter;
  private final TypeAdapter<Long> coinCostAdapter;
  private final TypeAdapter<Boolean> isOnSaleAdapter;
  private final TypeAdapter<Boolean> isNewAdapter;
  private final TypeAdapter<List<ProductEntity>> productsAdapter;
  private final TypeAdapter<String> thumbnailImageAdapter;
  private final TypeAdapter<String> tabAdapter;
  private final TypeAdapter<String> subtabAdapter;
  private final TypeAdapter<Integer> storePriorityAdapter;
  private final TypeAdapter<String> mtxIdentifierAdapter;
  private final TypeAdapter<String> usdCostAdapter;
  /**
   * Defaults are used by read only; write never looks at them. Until a setter runs they are null,
   * 0 or false.
   */
  private String defaultDisplayName = null;
  private String defaultPackageIdentifier = null;
  private long defaultCoinCost = 0L;
  private boolean defaultIsOnSale = false;
  private boolean defaultIsNew = false;
  private List<ProductEntity> defaultProducts = null;
  private String defaultThumbnailImage = null;
  private String defaultTab = null;
  private String defaultSubtab = null;
  private int defaultStorePriority = 0;
  private String defaultMtxIdentifier = null;
  private String defaultUsdCost = null;

  public AutoValue_PackageEntity$GsonTypeAdapter(Gson gson) {
    this.displayNameAdapter = gson.getAdapter(String.class);
    this.packageIdentifierAdapter = gson.getAdapter(String.class);
    this.coinCostAdapter = gson.getAdapter(Long.class);
    this.isOnSaleAdapter = gson.getAdapter(Boolean.class);
    this.isNewAdapter = gson.getAdapter(Boolean.class);
    // TypeToken.getParameterized yields a wildcard token, so the adapter comes back untyped and is
    // cast raw to the list adapter.
    this.productsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, ProductEntity.class));
    this.thumbnailImageAdapter = gson.getAdapter(String.class);
    this.tabAdapter = gson.getAdapter(String.class);
    this.subtabAdapter = gson.getAdapter(String.class);
    this.storePriorityAdapter = gson.getAdapter(Integer.class);
    this.mtxIdentifierAdapter = gson.getAdapter(String.class);
    this.usdCostAdapter = gson.getAdapter(String.class);
  }

  /**
   * Each setter returns this so calls chain, as in setDefaultCoinCost(0L).setDefaultTab(name).
   */
  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultDisplayName(String defaultDisplayName) {
    this.defaultDisplayName = defaultDisplayName;
    return this;
  }

  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultPackageIdentifier(String defaultPackageIdentifier) {
    this.defaultPackageIdentifier = defaultPackageIdentifier;
    return this;
  }

  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultCoinCost(long defaultCoinCost) {
    this.defaultCoinCost = defaultCoinCost;
    return this;
  }

  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultIsOnSale(boolean defaultIsOnSale) {
    this.defaultIsOnSale = defaultIsOnSale;
    return this;
  }

  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultIsNew(boolean defaultIsNew) {
    this.defaultIsNew = defaultIsNew;
    return this;
  }

  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultProducts(List<ProductEntity> defaultProducts) {
    this.defaultProducts = defaultProducts;
    return this;
  }

  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultThumbnailImage(String defaultThumbnailImage) {
    this.defaultThumbnailImage = defaultThumbnailImage;
    return this;
  }

  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultTab(String defaultTab) {
    this.defaultTab = defaultTab;
    return this;
  }

  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultSubtab(String defaultSubtab) {
    this.defaultSubtab = defaultSubtab;
    return this;
  }

  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultStorePriority(int defaultStorePriority) {
    this.defaultStorePriority = defaultStorePriority;
    return this;
  }

  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultMtxIdentifier(String defaultMtxIdentifier) {
    this.defaultMtxIdentifier = defaultMtxIdentifier;
    return this;
  }

  public AutoValue_PackageEntity$GsonTypeAdapter setDefaultUsdCost(String defaultUsdCost) {
    this.defaultUsdCost = defaultUsdCost;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, PackageEntity object) throws IOException {
    // A null entity becomes JSON null, the counterpart of the null check at the start of read.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("display_name");
    // Each property goes through its own adapter. A null String or list reaches the writer as a
    // null value, so whether its key appears depends on the writer's null setting.
    displayNameAdapter.write(jsonWriter, object.displayName());
    jsonWriter.name("package_identifier");
    packageIdentifierAdapter.write(jsonWriter, object.packageIdentifier());
    jsonWriter.name("coin_cost");
    coinCostAdapter.write(jsonWriter, object.coinCost());
    jsonWriter.name("is_on_sale");
    isOnSaleAdapter.write(jsonWriter, object.isOnSale());
    jsonWriter.name("is_new");
    isNewAdapter.write(jsonWriter, object.isNew());
    jsonWriter.name("products");
    productsAdapter.write(jsonWriter, object.products());
    jsonWriter.name("thumbnail_image");
    thumbnailImageAdapter.write(jsonWriter, object.thumbnailImage());
    jsonWriter.name("tab");
    tabAdapter.write(jsonWriter, object.tab());
    jsonWriter.name("subtab");
    subtabAdapter.write(jsonWriter, object.subtab());
    jsonWriter.name("store_priority");
    storePriorityAdapter.write(jsonWriter, object.storePriority());
    jsonWriter.name("mtx_identifier");
    mtxIdentifierAdapter.write(jsonWriter, object.mtxIdentifier());
    jsonWriter.name("usd_cost");
    usdCostAdapter.write(jsonWriter, object.usdCost());
    jsonWriter.endObject();
  }

  @Override
  public PackageEntity read(JsonReader jsonReader) throws IOException {
    // A top-level JSON null gives a null entity, and the token is consumed so the reader stays in
    // step.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Every local starts at the current default, so a key that never appears keeps it: after
    // setDefaultCoinCost(5), an object without coin_cost reads as coinCost 5.
    String displayName = this.defaultDisplayName;
    String packageIdentifier = this.defaultPackageIdentifier;
    long coinCost = this.defaultCoinCost;
    boolean isOnSale = this.defaultIsOnSale;
    boolean isNew = this.defaultIsNew;
    List<ProductEntity> products = this.defaultProducts;
    String thumbnailImage = this.defaultThumbnailImage;
    String tab = this.defaultTab;
    String subtab = this.defaultSubtab;
    int storePriority = this.defaultStorePriority;
    String mtxIdentifier = this.defaultMtxIdentifier;
    String usdCost = this.defaultUsdCost;
    // Loops over the object's name-value pairs until hasNext reports the closing brace.
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are consumed and skipped, so the default stays. This also keeps the Long,
      // Boolean and Integer reads below from unboxing null into the primitive locals.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // A repeated key overwrites the earlier value, so the last one wins.
      switch (_name) {
        case "display_name": {
          displayName = displayNameAdapter.read(jsonReader);
          break;
        }
        case "package_identifier": {
          packageIdentifier = packageIdentifierAdapter.read(jsonReader);
          break;
        }
        case "coin_cost": {
          coinCost = coinCostAdapter.read(jsonReader);
          break;
        }
        case "is_on_sale": {
          isOnSale = isOnSaleAdapter.read(jsonReader);
          break;
        }
        case "is_new": {
          isNew = isNewAdapter.read(jsonReader);
          break;
        }
        case "products": {
          // The list adapter reads the whole array of product objects. With no products key, the
          // default (null unless set) remains.
          products = productsAdapter.read(jsonReader);
          break;
        }
        case "thumbnail_image": {
          thumbnailImage = thumbnailImageAdapter.read(jsonReader);
          break;
        }
        case "tab": {
          tab = tabAdapter.read(jsonReader);
          break;
        }
        case "subtab": {
          subtab = subtabAdapter.read(jsonReader);
          break;
        }
        case "store_priority": {
          // Reads an Integer that unboxes into the int local. A JSON null never reaches here
          // because of the check above.
          storePriority = storePriorityAdapter.read(jsonReader);
          break;
        }
        case "mtx_identifier": {
          mtxIdentifier = mtxIdentifierAdapter.read(jsonReader);
          break;
        }
        case "usd_cost": {
          usdCost = usdCostAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys have their value skipped, nested values included, so the next nextName
          // lands on a key: {"display_name":"A","x":[1]} reads displayName A and defaults
          // everywhere else.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Builds the entity from the locals, in the same order in which the properties are written.
    return new AutoValue_PackageEntity(displayName, packageIdentifier, coinCost, isOnSale, isNew, products, thumbnailImage, tab, subtab, storePriority, mtxIdentifier, usdCost);
  }
}
