/*
 * Declares the two EOS calls, fetching assignments and logging events, as Rx Observables, plus the
 * Gson body type for one logged event; callers pass app and client ids, the user session and a
 * target environment on every call.
 */
package com.meldelix.wwf3.eos.data;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.zlmc.domain.UserSession;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface OptimizationProvider {
    // Http Body Object
    class Event {
        /**
         * Serialized names match keys in EOSJsonConstants, e.g. experiment, type and eventPayload.
         */
        @SerializedName("experiment")
        String experiment;

        @SerializedName("type")
        String type;

        /**
         * The payload travels as a string, so structured data must be serialized before it is put
         * here.
         */
        @SerializedName("eventPayload")
        String eventPayload;

        @SerializedName("attributes")
        Map<String, Object> attributes;

        public Event(String experiment, String type, String eventPayload, Map<String, Object> attributes) {
            this.experiment = experiment;
            this.type = type;
            this.eventPayload = eventPayload;
            this.attributes = attributes;
        }
    }

    Observable<EOSAssignUserResponse> fetchOptimizations(int appId,
                                                         int clientId,
                                                         UserSession userSession,
                                                         List<String> optimizationNames,
                                                         Map<String, Object> clientAndVariantAttributes,
                                                         OptimizationEnvironment eosTarget);

    /**
     * The map parameter is named eventPayload here but is passed on as client attributes by
     * ZOptimizationProvider.
     */
    Observable<EOSLogEventResponse> logEvents(int appId,
                                              int clientId,
                                              UserSession userSession,
                                              List<OptimizationProvider.Event> events,
                                              Map<String, Object> eventPayload,
                                              OptimizationEnvironment eosTarget);
}
