/*
 * Wraps the list of performance metrics sent in a log performance request. equals, hashCode and
 * toString all read that single list, which may be null.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wfframework.network.log.WFLogRequestBodyData$LogPerformanceRequest;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;
import java.util.List;
import com.meldelix.wfframework.network.log.*;

/**
 * Holds the properties of WFLogRequestBodyData$LogPerformanceRequest, compared and printed by value.
 */
public abstract class AbstractLogPerformanceRequest extends WFLogRequestBodyData$LogPerformanceRequest {
  private final List<WFPerformanceMetric> payload;

  /**
   * The list is held by reference. Adding metrics to it after construction changes equality, the
   * hash and the printed form.
   */
  public AbstractLogPerformanceRequest(List<WFPerformanceMetric> payload) {
    this.payload = payload;
  }

  @Override
  public List<WFPerformanceMetric> payload() {
    return payload;
  }

  @Override
  public String toString() {
    return "LogPerformanceRequest{"
        + "payload=" + payload
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFLogRequestBodyData$LogPerformanceRequest) {
      WFLogRequestBodyData$LogPerformanceRequest that = (WFLogRequestBodyData$LogPerformanceRequest) o;
      // Equal only when both payloads are null or hold equal metrics in the same order.
      return (this.payload == null ? that.payload() == null : this.payload.equals(that.payload()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (payload == null) ? 0 : payload.hashCode();
    return h;
  }
}
