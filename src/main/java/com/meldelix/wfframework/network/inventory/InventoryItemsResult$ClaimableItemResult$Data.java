/*
 * Abstract model for the payload of a claimable item, mapped from snake_case JSON keys by
 * @SerializedName. Only coin products, recipient and sender are marked nullable, and they use
 * boxed or map types. The product id is a primitive long.
 */
package com.meldelix.wfframework.network.inventory;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

abstract public class InventoryItemsResult$ClaimableItemResult$Data {

    /**
     * Returns the generated Gson adapter that parses and writes this type.
     */
    public static TypeAdapter<InventoryItemsResult$ClaimableItemResult$Data> typeAdapter(Gson gson) {
        return new AutoValue_InventoryItemsResult_ClaimableItemResult_Data$GsonTypeAdapter(gson);
    }

    @SerializedName("claim_type")
    public abstract String claimType();

    @SerializedName("coin_products")
    @Nullable
    public abstract Map<String, Long> coinProducts();

    @SerializedName("package_identifier")
    public abstract String packageIdentifier();

    @SerializedName("product_id")
    public abstract long productId();

    @SerializedName("recipient_id")
    @Nullable
    public abstract Long recipientId();

    @SerializedName("sender_id")
    @Nullable
    public abstract Long senderId();
}
