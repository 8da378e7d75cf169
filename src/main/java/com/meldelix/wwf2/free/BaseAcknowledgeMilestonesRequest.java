/*
 * Wraps one list of XPromoRequestBodyData$AcknowledgeMilestoneDataRequest values, kept as the
 * reference the constructor received and returned by dataRequests(). equals, hashCode and toString
 * all delegate to that list.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$AcknowledgeMilestonesRequest;
import java.util.List;
import com.meldelix.wfframework.network.xpromo.*;

/**
 * Holds the properties of XPromoRequestBodyData$AcknowledgeMilestonesRequest, compared and printed by value.
 */
public abstract class BaseAcknowledgeMilestonesRequest extends XPromoRequestBodyData$AcknowledgeMilestonesRequest {
  private final List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> dataRequests;

  public BaseAcknowledgeMilestonesRequest(List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> dataRequests) {
    this.dataRequests = dataRequests;
  }

  @Override
  public List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> dataRequests() {
    return dataRequests;
  }

  @Override
  public String toString() {
    return "AcknowledgeMilestonesRequest{"
        + "dataRequests=" + dataRequests
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoRequestBodyData$AcknowledgeMilestonesRequest) {
      XPromoRequestBodyData$AcknowledgeMilestonesRequest that = (XPromoRequestBodyData$AcknowledgeMilestonesRequest) o;
      // Equality defers to the list's own equals, so two requests match when their lists hold
      // equal elements in the same order; two null lists also match.
      return (this.dataRequests == null ? that.dataRequests() == null : this.dataRequests.equals(that.dataRequests()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null list the hash is 1000003; otherwise it is 1000003 XOR the list's hash, which
    // depends on element order.
    int h = 1;
    h *= 1000003;
    h ^= (dataRequests == null) ? 0 : dataRequests.hashCode();
    return h;
  }
}
