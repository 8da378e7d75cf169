/*
 * Abstract builder for ClaimableItem whose setters return the builder for chaining. The String
 * overload of claimType maps a server key through ClaimableItem$ClaimType.toClaimType, so an
 * unrecognized key becomes UNKNOWN instead of failing.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Map;

public abstract class ClaimableItem$Builder {

    public abstract ClaimableItem$Builder id(long id);

    public abstract ClaimableItem$Builder recipientId(long id);

    public abstract ClaimableItem$Builder senderId(long id);

    public abstract ClaimableItem$Builder coinProducts(Map<String, Long> coinProducts);

    public abstract ClaimableItem$Builder claimType(ClaimableItem$ClaimType claimType);

    public abstract ClaimableItem$Builder packageIdentifier(String packageIdentifier);

    public ClaimableItem$Builder claimType(final String claimType) {
        return claimType(ClaimableItem$ClaimType.toClaimType(claimType));
    }

    public abstract ClaimableItem build();

}
