/*
 * Abstract roll item holding a package identifier, probability and quantity; typeAdapter gives
 * Gson the adapter for it, and that adapter writes the same "package_identifier" key.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class MysteryBoxConfigData$RollItem {

	@SerializedName("package_identifier")
	public abstract String packageIdentifier();

	public abstract int probability();

	public abstract int quantity();

	public static TypeAdapter<MysteryBoxConfigData$RollItem> typeAdapter(Gson gson) {
		return new AutoValue_MysteryBoxConfigData_RollItem$GsonTypeAdapter(gson);
	}
}
