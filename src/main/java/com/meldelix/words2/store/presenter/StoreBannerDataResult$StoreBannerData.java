package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One store banner: where it shows (tab and sub tab), its order, the product it sells, whether
 * users without ads see it, and its English image.
 */
public abstract class StoreBannerDataResult$StoreBannerData {
    @SerializedName("priority")
    public abstract int priority();

    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    @SerializedName("store_tab")
    public abstract String storeTab();

    @SerializedName("store_subtab")
    public abstract String storeSubTab();

    @SerializedName("show_to_no_ads")
    public abstract boolean showToNoAds();

    @SerializedName("en")
    public abstract StoreBannerDataResult$StoreBannerData$LanguageData languageData();

    public static TypeAdapter<StoreBannerDataResult$StoreBannerData> typeAdapter(Gson gson) {
        return new AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter(gson);
    }
}
