/*
 * Concrete batched log body built by create and by the JSON adapter; it passes the list unchanged
 * to AbstractWFBatchedLogRequestBody.
 */
package com.meldelix.wfframework.network.log;

import com.google.gson.JsonObject;
import com.meldelix.wwf2.free.AbstractWFBatchedLogRequestBody;

import java.util.List;

final class AutoValue_WFBatchedLogRequestBody extends AbstractWFBatchedLogRequestBody {

  AutoValue_WFBatchedLogRequestBody(
      final List<JsonObject> data) {
    super(data);
  }
}
