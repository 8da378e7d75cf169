/*
 * Wraps a batch of log entries, each a JSON object, as a value. The list given at construction is
 * kept as is and returned by data(). toString, equals and hashCode all go through that list, so
 * equality follows List.equals element by element and in order.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.log.WFBatchedLogRequestBody;
import java.util.List;
import com.meldelix.wfframework.network.log.*;

/**
 * Holds the properties of WFBatchedLogRequestBody, compared and printed by value.
 */
public abstract class AbstractWFBatchedLogRequestBody extends WFBatchedLogRequestBody {
  private final List<JsonObject> data;

  public AbstractWFBatchedLogRequestBody(List<JsonObject> data) {
    this.data = data;
  }

  @Override
  public List<JsonObject> data() {
    return data;
  }

  @Override
  public String toString() {
    return "WFBatchedLogRequestBody{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFBatchedLogRequestBody) {
      WFBatchedLogRequestBody that = (WFBatchedLogRequestBody) o;
      // Two bodies are equal when their lists hold equal elements in the same order. A null list
      // equals only another null list.
      return (this.data == null ? that.data() == null : this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    return h;
  }
}
