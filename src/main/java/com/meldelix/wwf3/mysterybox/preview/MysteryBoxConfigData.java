/*
 * Abstract mystery box config: a roll type, preview items and roll data, with typeAdapter giving
 * Gson its JSON adapter.
 */
package com.meldelix.wwf3.mysterybox.preview;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class MysteryBoxConfigData {
	
	@SerializedName("roll_type")
	public abstract String rollType();

	/**
	 * It is null when "roll_preview" is missing or null in the JSON, since the adapter's default
	 * is null.
	 */
	@SerializedName("roll_preview")
	@Nullable
	public abstract List<MysteryBoxConfigData$PreviewItem> previewItems(); //list of possible rewards for use in the preview screen
	
	@SerializedName("roll_data")
	public abstract List<MysteryBoxConfigData$RollItem> rollData();

	public static TypeAdapter<MysteryBoxConfigData> typeAdapter(Gson gson) {
		return new AutoValue_MysteryBoxConfigData$GsonTypeAdapter(gson);
	}
}
