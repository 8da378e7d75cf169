/*
 * Declares one product inside a package grant: its quantity, name, identifier and type, and its
 * update time. Each value sits under the JSON key given by @SerializedName.
 */
package com.meldelix.wfframework.network.economy;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class PackagesGrant$PackageProduct {
    @SerializedName("quantity")
    public abstract int quantity();

    @SerializedName("product_name")
    public abstract String productName();

    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    @SerializedName("product_type")
    public abstract String productType();

    /**
     * Kept as the raw string from JSON; no date parsing happens here.
     */
    @SerializedName("updated_at")
    public abstract String updatedAt();

    public static TypeAdapter<PackagesGrant$PackageProduct> typeAdapter(Gson gson) {
        return new AutoValue_PackagesGrant_PackageProduct$GsonTypeAdapter(gson);
    }
}
