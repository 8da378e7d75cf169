/*
 * Immutable message carrying a user, team and party together with the "event" type, built by its
 * AutoValue builder or parsed through the generated Gson adapter. Because it implements
 * CoopMessage, it can be passed wherever CoopMessage values are expected.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopTeamUpdatedMessage implements CoopMessage {

    @Override
    @SerializedName("event")
    public abstract CoopMessageType messageType() ;

    @SerializedName("user")
    public abstract CoopPlayer player() ;

    @SerializedName("team")
    public abstract CoopTeam team() ;

    @SerializedName("party")
    public abstract CoopParty party() ;

    public static Builder builder() {
        return new AutoValue_CoopTeamUpdatedMessage.Builder();
    }

    public static TypeAdapter<CoopTeamUpdatedMessage> typeAdapter(Gson gson) {
        return new AutoValue_CoopTeamUpdatedMessage$GsonTypeAdapter(gson);
    }

    /**
     * None of the four properties is marked nullable, so build() throws unless all are set to
     * non-null values.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder messageType(CoopMessageType messageType) ;

        public abstract Builder player(CoopPlayer player) ;

        public abstract Builder team(CoopTeam team) ;

        public abstract Builder party(CoopParty party) ;

        public abstract CoopTeamUpdatedMessage build() ;
    }

}
