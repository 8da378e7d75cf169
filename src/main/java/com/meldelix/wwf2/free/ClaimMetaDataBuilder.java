package com.meldelix.wwf2.free;

import com.meldelix.wfframework.claimable.ClaimableClaimResult$ClaimMetaData;

/**
 * Fluent builder for the meta data of a claim result.
 */
public abstract class ClaimMetaDataBuilder {
    public abstract ClaimMetaDataBuilder packageIdentifier(String packageIdentifier);

    public abstract ClaimMetaDataBuilder productId(String productId);

    public abstract ClaimMetaDataBuilder claimTypeString(String claimTypeString);

    public abstract ClaimableClaimResult$ClaimMetaData build();
}
