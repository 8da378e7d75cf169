/*
 * Declares a package grant: the reward package name plus the list of products it contains, each a
 * PackagesGrant$PackageProduct.
 */
package com.meldelix.wfframework.network.economy;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class PackagesGrant {
    @SerializedName("reward_package")
    public abstract String rewardPackage();

    @SerializedName("package_products")
    public abstract List<PackagesGrant$PackageProduct> packageProducts();

    /**
     * Each call returns a new adapter bound to the given Gson.
     */
    public static TypeAdapter<PackagesGrant> typeAdapter(Gson gson) {
        return new AutoValue_PackagesGrant$GsonTypeAdapter(gson);
    }
}
