/*
 * Declares a store package's read-only properties, each annotated with its JSON key, and a static
 * factory for the Gson adapter that builds instances.
 */
package com.meldelix.wfframework.economy;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A store package as the server lists it; PackageMapper turns it into a Package.
 */
public abstract class PackageEntity {
    @SerializedName("display_name")
    public abstract String displayName();

    @SerializedName("package_identifier")
    public abstract String packageIdentifier();

    /**
     * The coin price is a long, while usdCost is carried as a String.
     */
    @SerializedName("coin_cost")
    public abstract long coinCost();

    @SerializedName("is_on_sale")
    public abstract boolean isOnSale();

    @SerializedName("is_new")
    public abstract boolean isNew();

    @SerializedName("products")
    public abstract List<ProductEntity> products();

    @SerializedName("thumbnail_image")
    public abstract String thumbnailImage();

    @SerializedName("tab")
    public abstract String tab();

    @SerializedName("subtab")
    public abstract String subtab();

    /**
     * storePriority is a plain int, and no range is given for it here.
     */
    @SerializedName("store_priority")
    public abstract int storePriority();

    @SerializedName("mtx_identifier")
    public abstract String mtxIdentifier();

    @SerializedName("usd_cost")
    public abstract String usdCost();

    /**
     * Builds a new adapter bound to the given Gson on each call; nothing is cached.
     */
    public static TypeAdapter<PackageEntity> typeAdapter(Gson gson) {
        return new AutoValue_PackageEntity$GsonTypeAdapter(gson);
    }
}
