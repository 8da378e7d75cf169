/*
 * Request body for joining a party, holding one team size. create(2) serializes through the
 * generated Gson adapter as {"team_size":2}.
 */
package com.meldelix.wwf3.coop.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class JoinPartyRequestBody {

    @SerializedName("team_size")
    public abstract int teamSize();

    public static JoinPartyRequestBody create(int teamSize) {
        return new AutoValue_JoinPartyRequestBody(teamSize);
    }

    public static TypeAdapter<JoinPartyRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_JoinPartyRequestBody$GsonTypeAdapter(gson);
    }

}
