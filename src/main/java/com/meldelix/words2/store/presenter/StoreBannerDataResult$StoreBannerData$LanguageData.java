/*
 * The image name a store banner uses for one language, read from the image_name key.
 */
package com.meldelix.words2.store.presenter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The banner's image for one language.
 */
public abstract class StoreBannerDataResult$StoreBannerData$LanguageData {
    @SerializedName("image_name")
    public abstract String imageName();

    /**
     * Hands Gson the generated adapter that reads and writes this abstract type.
     */
    public static TypeAdapter<StoreBannerDataResult$StoreBannerData$LanguageData> typeAdapter(Gson gson) {
        return new AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData$GsonTypeAdapter(gson);
    }
}
