/*
 * Concrete batched log request body that passes its list of JSON log events straight to the base
 * class.
 */
package com.meldelix.words2.log.data;

import com.google.gson.JsonObject;
import com.meldelix.wwf2.free.BaseWFBatchedLogRequestBody;

import java.util.List;

final class AutoValue_WFBatchedLogRequestBody extends BaseWFBatchedLogRequestBody {
  AutoValue_WFBatchedLogRequestBody(List<JsonObject> logEventData) {
    super(logEventData);
  }
}
