/*
 * Mutable builder that collects a package identifier, a product id and a claim type string and
 * builds an anonymous ClaimableClaimResult$ClaimMetaData that returns them. Setters return this
 * for chaining. build checks nothing, so unset values come out as null. The builder can be reused;
 * each build reflects the values set up to that moment.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.claimable.ClaimableClaimResult$ClaimMetaData;

public class ClaimMetaDataBuilderImpl extends ClaimMetaDataBuilder {
    private String packageIdentifier;
    private String productId;
    private String claimTypeString;

    @Override
    public ClaimMetaDataBuilder packageIdentifier(String packageIdentifier) {
        this.packageIdentifier = packageIdentifier;
        return this;
    }

    @Override
    public ClaimMetaDataBuilder productId(String productId) {
        this.productId = productId;
        return this;
    }

    @Override
    public ClaimMetaDataBuilder claimTypeString(String claimTypeString) {
        this.claimTypeString = claimTypeString;
        return this;
    }

    @Override
    public ClaimableClaimResult$ClaimMetaData build() {
        // Snapshots the fields into final locals so the anonymous class captures these values;
        // setter calls made after build don't alter an object already built.
        final String packageIdentifier = this.packageIdentifier;
        final String productId = this.productId;
        final String claimTypeString = this.claimTypeString;
        return new ClaimableClaimResult$ClaimMetaData() {
            @Override
            public String packageIdentifier() {
                return packageIdentifier;
            }

            @Override
            public String productId() {
                return productId;
            }

            @Override
            public String claimTypeString() {
                return claimTypeString;
            }
        };
    }
}
