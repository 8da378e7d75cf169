package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Http body of the EOS assignments call: who asks (app, client, network, zid, user), in which
 * environment, for which experiments, with the client and variant attributes.
 */
public class EOSAssignUserRequestBody {
    @SerializedName("appId")
    int appId;

    @SerializedName("clientId")
    int clientId;

    @SerializedName("snId")
    int snId;

    @SerializedName("zid")
    long zid;

    @SerializedName("userId")
    long userId;

    @SerializedName("environment")
    String environment;

    @SerializedName("experiments")
    List<String> experiments;

    @SerializedName("attributes")
    Map<String, Object> attributes;

    public EOSAssignUserRequestBody(int appId, int clientId, int snId, long zid, long userId, String environment,
                                    List<String> experiments, Map<String, Object> attributes) {
        this.appId = appId;
        this.clientId = clientId;
        this.snId = snId;
        this.zid = zid;
        this.userId = userId;
        this.environment = environment;
        this.experiments = experiments;
        this.attributes = attributes;
    }
}
