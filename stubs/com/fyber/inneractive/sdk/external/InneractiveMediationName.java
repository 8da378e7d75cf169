// Stands in for the Fyber Marketplace SDK's InneractiveMediationName: the mediation platform requesting ads.
package com.fyber.inneractive.sdk.external;

public enum InneractiveMediationName {
    MOPUB
}
