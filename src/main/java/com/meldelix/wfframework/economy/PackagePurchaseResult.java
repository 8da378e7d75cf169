/*
 * Immutable result of a package purchase, read from JSON through the Gson adapter that AutoValue
 * generates; each accessor names the JSON key it binds to.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PackagePurchaseResult {
    public static TypeAdapter<PackagePurchaseResult> typeAdapter(final Gson gson) {
        return new AutoValue_PackagePurchaseResult$GsonTypeAdapter(gson);
    }

    /**
     * The status, package identifier and purchased list are nullable and may be absent from the
     * response; the three numeric fields are primitives.
     */
    @SerializedName("status")
    @Nullable
    public abstract String status();

    @SerializedName("coin_balance")
    public abstract long coinBalance();

    @SerializedName("coin_adjustment")
    public abstract long coinBalanceAdjustment();

    @SerializedName("user_id")
    public abstract long userId();

    @SerializedName("package_identifier")
    @Nullable
    public abstract String packageIdentifier();

    @SerializedName("purchased")
    @Nullable
    public abstract List<String> purchasedProductIdentifiers();

}
