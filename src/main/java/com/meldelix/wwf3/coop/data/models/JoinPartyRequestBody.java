/*
 * Request body for joining a party, carrying only the wanted team size.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class JoinPartyRequestBody {

    /**
     * Example: create(2), written through the type adapter, gives {"team_size":2}.
     */
    public static JoinPartyRequestBody create(int teamSize) {
        return new AutoValue_JoinPartyRequestBody(teamSize);
    }

    public static TypeAdapter<JoinPartyRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_JoinPartyRequestBody.GsonTypeAdapter(gson);
    }

    @SerializedName("team_size")
    public abstract int teamSize();
}
