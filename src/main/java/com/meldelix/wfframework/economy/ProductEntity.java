/*
 * Declares the three read-only properties of a product in a store package, each tied to a JSON
 * key, plus a static factory for its Gson adapter.
 */
package com.meldelix.wfframework.economy;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A product inside a store package as the server lists it.
 */
public abstract class ProductEntity {
    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    @SerializedName("product_type")
    public abstract String productType();

    @SerializedName("quantity")
    public abstract int quantity();

    public static TypeAdapter<ProductEntity> typeAdapter(Gson gson) {
        return new AutoValue_ProductEntity$GsonTypeAdapter(gson);
    }
}
