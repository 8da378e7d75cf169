/*
 * Declares the chained setters used to fill a CoopZLog: each setter returns the builder, and
 * build() yields the finished immutable record. Instances come from CoopZLog.builder(), which
 * presets level, filter and partyId, or from toBuilder() on an existing record.
 */
package com.meldelix.wwf3.coop.data.splunk;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;

public abstract class CoopZLog$Builder {
        public abstract CoopZLog$Builder partyId(Long partyId);

        public abstract CoopZLog$Builder errorCode(Integer errorCode);

        public abstract CoopZLog$Builder errorDetails(String errorDetails);

        public abstract CoopZLog$Builder data(String data);

        /**
         * CoopZLog.withRawJson sets the record's own parsed JSON through this setter.
         */
        public abstract CoopZLog$Builder jsonValue(JsonObject jsonObject);

        public abstract CoopZLog$Builder params(String params);

        public abstract CoopZLog$Builder zoomEventType(CoopZoomMessage$CoopZoomEventType coopZoomEventType);

        public abstract CoopZLog$Builder method(String method);

        public abstract CoopZLog$Builder level(String level);

        public abstract CoopZLog$Builder filter(String filter);

        public abstract CoopZLog build();
    }
