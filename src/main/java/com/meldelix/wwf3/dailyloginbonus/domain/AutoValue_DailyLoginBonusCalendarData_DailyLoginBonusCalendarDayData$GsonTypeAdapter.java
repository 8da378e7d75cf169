/*
 * Converts one day entry of the daily login bonus calendar to and from a JSON object with the keys
 * reward_type, id, image_name, quantity, day and is_milestone. The constructor fetches one adapter
 * per field from the given Gson. write emits all six keys in that fixed order. read accepts the
 * keys in any order, collects them into locals seeded from this instance's defaults, and then
 * builds the result. The chained setDefault methods change those defaults, so they affect only
 * reads that start after the call.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_DailyLoginBonusCalendarData_DailyLoginBonusCalendarDayData$GsonTypeAdapter extends TypeAdapter<DailyLoginBonusCalendarData$DailyLoginBonusCalendarDayData> {
    private final TypeAdapter<String> rewardTypeAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> imageNameAdapter;
    private final TypeAdapter<Integer> quantityAdapter;
    private final TypeAdapter<Integer> dayAdapter;
    private final TypeAdapter<Boolean> isMilestoneAdapter;
    /**
     * Fallback values that read uses when a key is absent or holds JSON null; the strings start as
     * null and the numbers and flag as 0 and false until a setter replaces them.
     */
    private String defaultRewardType = null;
    private String defaultId = null;
    private String defaultImageName = null;
    private int defaultQuantity = 0;
    private int defaultDay = 0;
    private boolean defaultIsMilestone = false;


    /**
     * All six adapters are looked up once here from the Gson passed in, so reading or writing an
     * object never repeats the lookup; types that repeat still get a field of their own.
     */
    public AutoValue_DailyLoginBonusCalendarData_DailyLoginBonusCalendarDayData$GsonTypeAdapter(Gson gson) {
        this.rewardTypeAdapter = gson.getAdapter(String.class);
        this.idAdapter = gson.getAdapter(String.class);
        this.imageNameAdapter = gson.getAdapter(String.class);
        this.quantityAdapter = gson.getAdapter(Integer.class);
        this.dayAdapter = gson.getAdapter(Integer.class);
        this.isMilestoneAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, DailyLoginBonusCalendarData$DailyLoginBonusCalendarDayData object) throws IOException {
        // A null object is written as a JSON null rather than an empty object, which mirrors read
        // returning null for a JSON null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("reward_type");
        this.rewardTypeAdapter.write(jsonWriter, object.rewardType());
        jsonWriter.name("id");
        this.idAdapter.write(jsonWriter, object.id());
        jsonWriter.name("image_name");
        this.imageNameAdapter.write(jsonWriter, object.imageName());
        jsonWriter.name("quantity");
        // The int and boolean getters are boxed because the adapters take objects; a quantity of 5
        // comes out as "quantity":5.
        this.quantityAdapter.write(jsonWriter, Integer.valueOf(object.quantity()));
        jsonWriter.name("day");
        this.dayAdapter.write(jsonWriter, Integer.valueOf(object.day()));
        jsonWriter.name("is_milestone");
        this.isMilestoneAdapter.write(jsonWriter, Boolean.valueOf(object.isMilestone()));
        jsonWriter.endObject();
    }

    @Override
    public final DailyLoginBonusCalendarData$DailyLoginBonusCalendarDayData read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // The locals are reseeded from the defaults on every call, so a missing key keeps the
        // configured fallback; after setDefaultDay(1), the input {"id":"a"} yields day 1, quantity
        // 0 and isMilestone false.
        String rewardType = this.defaultRewardType;
        String id = this.defaultId;
        String imageName = this.defaultImageName;
        int quantity = this.defaultQuantity;
        int day = this.defaultDay;
        boolean isMilestone = this.defaultIsMilestone;
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // A JSON null under any key is consumed and the local keeps its default, so intValue
            // and booleanValue below are never called on null; "quantity":null leaves quantity at
            // 0.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                // Each case only reassigns, so if a key appears twice the later value wins.
                switch (_name) {
                    case "reward_type":
                        rewardType = rewardTypeAdapter.read(jsonReader);
                        break;
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "image_name":
                        imageName = imageNameAdapter.read(jsonReader);
                        break;
                    case "quantity":
                        quantity = quantityAdapter.read(jsonReader).intValue();
                        break;
                    case "day":
                        day = dayAdapter.read(jsonReader).intValue();
                        break;
                    case "is_milestone":
                        isMilestone = isMilestoneAdapter.read(jsonReader).booleanValue();
                        break;
                    default:
                        // Unknown keys are skipped together with their whole value, nested objects
                        // and arrays included, so the reader stays positioned on the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_DailyLoginBonusCalendarData_DailyLoginBonusCalendarDayData(rewardType, id, imageName, quantity, day, isMilestone);
    }

    /**
     * Each setter returns this so that calls chain, as in setDefaultDay(1).setDefaultQuantity(0);
     * set defaults before reading, because read copies them at its start.
     */
    public final AutoValue_DailyLoginBonusCalendarData_DailyLoginBonusCalendarDayData$GsonTypeAdapter setDefaultRewardType(String rewardType) {
        this.defaultRewardType = rewardType;
        return this;
    }

    public final AutoValue_DailyLoginBonusCalendarData_DailyLoginBonusCalendarDayData$GsonTypeAdapter setDefaultId(String id) {
        this.defaultId = id;
        return this;
    }

    public final AutoValue_DailyLoginBonusCalendarData_DailyLoginBonusCalendarDayData$GsonTypeAdapter setDefaultImageName(String imageName) {
        this.defaultImageName = imageName;
        return this;
    }

    public final AutoValue_DailyLoginBonusCalendarData_DailyLoginBonusCalendarDayData$GsonTypeAdapter setDefaultQuantity(int quantity) {
        this.defaultQuantity = quantity;
        return this;
    }

    public final AutoValue_DailyLoginBonusCalendarData_DailyLoginBonusCalendarDayData$GsonTypeAdapter setDefaultDay(int day) {
        this.defaultDay = day;
        return this;
    }

    public final AutoValue_DailyLoginBonusCalendarData_DailyLoginBonusCalendarDayData$GsonTypeAdapter setDefaultIsMilestone(boolean isMilestone) {
        this.defaultIsMilestone = isMilestone;
        return this;
    }
}
