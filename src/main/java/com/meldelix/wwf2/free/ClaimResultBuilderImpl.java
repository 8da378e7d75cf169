package com.meldelix.wwf2.free;

import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.wfframework.claimable.ClaimableClaimResult$Builder;
import com.meldelix.wfframework.claimable.ClaimableClaimResult$ClaimMetaData;
import com.meldelix.wfframework.claimable.ClaimableClaimResult$GrantedProducts;

/**
 * Mutable builder for ClaimableClaimResult whose setters store meta data, granted products and
 * claimable id and return this for chaining. build returns an anonymous result holding the values
 * current at that moment. The meta data and granted products objects are shared by reference, not
 * copied. Unset fields come out as null. The anonymous result overrides no equals, hashCode or
 * toString of its own.
 */
public class ClaimResultBuilderImpl extends ClaimableClaimResult$Builder {
    private ClaimableClaimResult$ClaimMetaData metaData;
    private ClaimableClaimResult$GrantedProducts grantedProducts;
    private String claimableId;

    @Override
    public ClaimableClaimResult$Builder metaData(ClaimableClaimResult$ClaimMetaData metaData) {
        this.metaData = metaData;
        return this;
    }

    @Override
    public ClaimableClaimResult$Builder grantedProducts(ClaimableClaimResult$GrantedProducts grantedProducts) {
        this.grantedProducts = grantedProducts;
        return this;
    }

    @Override
    public ClaimableClaimResult$Builder claimableId(String claimableId) {
        this.claimableId = claimableId;
        return this;
    }

    @Override
    public ClaimableClaimResult build() {
        // Copying into locals freezes these values for this result; a later setter call only
        // affects the next build.
        final ClaimableClaimResult$ClaimMetaData metaData = this.metaData;
        final ClaimableClaimResult$GrantedProducts grantedProducts = this.grantedProducts;
        final String claimableId = this.claimableId;
        return new ClaimableClaimResult() {
            @Override
            public ClaimableClaimResult$ClaimMetaData metaData() {
                return metaData;
            }

            @Override
            public ClaimableClaimResult$GrantedProducts grantedProducts() {
                return grantedProducts;
            }

            @Override
            public String claimableId() {
                return claimableId;
            }
        };
    }
}
