/*
 * Carries the identity, environment, events and attributes of one event-logging request in fields
 * that Gson serializes under the names given in each SerializedName annotation. The constructor
 * sets all eight fields at once.
 */
package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.eos.data.OptimizationProvider;

import java.util.List;
import java.util.Map;

/**
 * Http body of the EOS events call: who logs (app, client, network, zid, user), in which
 * environment, the events, and the client attributes.
 */
public class EOSLogEventRequestBody {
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

    /**
     * The constructor stores the list and the map by reference. Any change the caller makes to
     * them before serialization therefore appears in the body that gets written.
     */
    @SerializedName("events")
    List<OptimizationProvider.Event> events;

    @SerializedName("attributes")
    Map<String, Object> attributes;

    public EOSLogEventRequestBody(int appId, int clientId, int snId, long zid, long userId, String environment,
                                  List<OptimizationProvider.Event> events, Map<String, Object> attributes) {
        this.appId = appId;
        this.clientId = clientId;
        this.snId = snId;
        this.zid = zid;
        this.userId = userId;
        this.environment = environment;
        this.events = events;
        this.attributes = attributes;
    }
}
