// Stands in for Prebid Mobile's ResultCode (the Prebid Mobile SDK build this code uses is not served by any registry): how a demand fetch ended.
package org.prebid.mobile;

public enum ResultCode {
    SUCCESS,
    NETWORK_ERROR,
    NO_BIDS
}
