/*
 * Abstract value pairing a product id with a secondary id; both factory methods build the same
 * concrete implementation.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf2.free.GrantPackageUseCaseDataImpl;

public abstract class GrantPackageUseCaseData {

    /**
     * Without a secondary id, an empty string is stored in its place rather than null.
     */
    public static GrantPackageUseCaseData create(String productId) {
        return new GrantPackageUseCaseDataImpl(productId, "");
    }

    public static GrantPackageUseCaseData create(String productId, String secondaryId) {
        return new GrantPackageUseCaseDataImpl(productId, secondaryId);
    }

    public abstract String getProductId();
    public abstract String getSecondaryId();
}
