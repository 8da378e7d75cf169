/*
 * Abstract preview item holding a reward name and its max and min; typeAdapter gives Gson the
 * adapter that reads and writes it.
 */
package com.meldelix.wwf3.mysterybox.preview;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MysteryBoxConfigData$PreviewItem {

	public abstract String name();

	public abstract int max();

	public abstract int min();

	public static TypeAdapter<MysteryBoxConfigData$PreviewItem> typeAdapter(Gson gson) {
		return new AutoValue_MysteryBoxConfigData_PreviewItem$GsonTypeAdapter(gson);
	}
}
