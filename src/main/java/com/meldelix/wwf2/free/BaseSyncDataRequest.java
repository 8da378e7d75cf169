/*
 * Holds the list of gwfIds for a sync-data request body, with equals, hashCode and toString all
 * taken from that list.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wfframework.network.xpromo.XPromoRequestBodyData$SyncDataRequest;
import java.util.List;
import com.meldelix.wfframework.network.xpromo.*;

/**
 * Holds the properties of XPromoRequestBodyData$SyncDataRequest, compared and printed by value.
 */
public abstract class BaseSyncDataRequest extends XPromoRequestBodyData$SyncDataRequest {
  /**
   * The list is stored as passed, and equality and hash follow List's ordered, element-wise
   * contract, so [1, 2] and [2, 1] differ.
   */
  private final List<Long> gwfIds;

  public BaseSyncDataRequest(List<Long> gwfIds) {
    this.gwfIds = gwfIds;
  }

  @Override
  public List<Long> gwfIds() {
    return gwfIds;
  }

  @Override
  public String toString() {
    return "SyncDataRequest{"
        + "gwfIds=" + gwfIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoRequestBodyData$SyncDataRequest) {
      XPromoRequestBodyData$SyncDataRequest that = (XPromoRequestBodyData$SyncDataRequest) o;
      return (this.gwfIds == null ? that.gwfIds() == null : this.gwfIds.equals(that.gwfIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null list leaves h at 1000003, while an empty list gives 1000003 ^ 1 = 1000002, because
    // List.hashCode of an empty list is 1.
    h ^= (gwfIds == null) ? 0 : gwfIds.hashCode();
    return h;
  }
}
