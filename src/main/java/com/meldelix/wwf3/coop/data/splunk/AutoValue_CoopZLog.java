/*
 * Concrete CoopZLog that the Gson adapter's read method builds. The constructor forwards its ten
 * values unchanged, and in the order received, to the superclass. Callers must pass them in the
 * order filter, partyId, method, params, data, errorCode, errorDetails, zoomEventType, level,
 * jsonValue.
 */
package com.meldelix.wwf3.coop.data.splunk;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;

final class AutoValue_CoopZLog extends $AutoValue_CoopZLog {

  AutoValue_CoopZLog(final String filter,
                     final Long partyId,
                     final String method,
                     final String params,
                     final String data,
                     final Integer errorCode,
                     final String errorDetails,
                     final CoopZoomMessage$CoopZoomEventType zoomEventType,
                     final String level,
                     final JsonObject jsonValue) {
    super(filter,
        partyId,
        method,
        params,
        data,
        errorCode,
        errorDetails,
        zoomEventType,
        level,
        jsonValue);
  }

}
