// Stands in for the Fyber Marketplace SDK's InneractiveErrorCode: why an ad request failed.
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode {
    CONNECTION_ERROR,
    CONNECTION_TIMEOUT,
    NO_FILL
}
