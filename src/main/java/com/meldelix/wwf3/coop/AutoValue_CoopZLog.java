/*
 * Concrete subclass that the CoopZLog Gson adapter's read builds; its constructor forwards all ten
 * properties to $AutoValue_CoopZLog in the same order as the adapter's arguments, with jsonValue
 * last.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage$CoopZoomEventType;

final class AutoValue_CoopZLog extends $AutoValue_CoopZLog {
  AutoValue_CoopZLog(
      final String filter,
      final Long partyId,
      final String method,
      final String params,
      final String data,
      final Integer errorCode,
      final String errorDetails,
      final CoopZoomMessage$CoopZoomEventType zoomEventType,
      final String level,
      final JsonObject jsonValue) {
    super(filter, partyId, method, params, data, errorCode, errorDetails, zoomEventType, level, jsonValue);
  }
}
