package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The store banner config: a list of banners under the "data" key.
 */
public abstract class StoreBannerDataResult {
    @SerializedName("data")
    public abstract List<StoreBannerDataResult$StoreBannerData> storeBannerData();

    public static TypeAdapter<StoreBannerDataResult> typeAdapter(Gson gson) {
        return new AutoValue_StoreBannerDataResult$GsonTypeAdapter(gson);
    }
}
