/*
 * Immutable data for one comms channel cell, covering header and title text, image names relative
 * to a base URL, a call to action (text, link and type), an optional start and end date, and two
 * audience flags. Each accessor carries its JSON key, and typeAdapter builds the Gson adapter with
 * the defaults this type expects.
 */
package com.meldelix.wwf3.commschannel.ui;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class W3CommsChannelCellData {
    @SerializedName("feature_id")
    public abstract String featureId();

    @SerializedName("template_id")
    public abstract String templateId();

    @SerializedName("header_left")
    public abstract @Nullable String headerLeft();

    @SerializedName("header_right")
    public abstract @Nullable String headerRight();

    @SerializedName("title_text")
    public abstract @Nullable String titleText();

    @SerializedName("subtitle_text")
    public abstract @Nullable String subtitleText();

    @SerializedName("base_image_url")
    public abstract String baseImageUrl();

    @SerializedName("image_left")
    public abstract @Nullable String leftImage();

    @SerializedName("image_right")
    public abstract @Nullable String rightImage();

    @SerializedName("background_image")
    public abstract @Nullable String backgroundImage();

    @SerializedName("cta_text")
    public abstract @Nullable String ctaText();

    @SerializedName("cta_link")
    public abstract @Nullable String ctaLink();

    @SerializedName("cta_type")
    public abstract @Nullable String ctaType();

    @SerializedName("start_date")
    public abstract @Nullable Long startDate();

    @SerializedName("end_date")
    public abstract @Nullable Long endDate();

    @SerializedName("show_for_payers")
    public abstract boolean shouldShowForPayers();

    @SerializedName("show_for_free")
    public abstract boolean shouldShowForFree();

    /**
     * Sets the defaults used for absent or null keys. For example, JSON that has neither
     * show_for_free nor show_for_payers reads as shown to free users and hidden from payers, with
     * null start and end dates.
     */
    public static TypeAdapter<W3CommsChannelCellData> typeAdapter(Gson gson) {
        return new AutoValue_W3CommsChannelCellData.GsonTypeAdapter(gson)
                .setDefaultStartDate(null)
                .setDefaultEndDate(null)
                .setDefaultShouldShowForFree(true)
                .setDefaultShouldShowForPayers(false);
    }
}
