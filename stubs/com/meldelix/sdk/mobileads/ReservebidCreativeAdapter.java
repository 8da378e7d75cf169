// Stands in for the ad engine's ReservebidCreativeAdapter: a mediated creative that can load a reserve bid ad at a raised
// bid floor, and names its creative, ad group, line item and network.
package com.meldelix.sdk.mobileads;

public interface ReservebidCreativeAdapter extends CreativeAdapter {
    String getCreativeId();

    String getAdGroupId();

    String getNetworkLineItemName();

    String getNetworkType();

    void loadReservebidAd(String incrementedBidfloor);
}
