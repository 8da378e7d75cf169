/*
 * Abstract builder for ClaimableClaimResult: each setter returns the builder for chaining, and
 * build() produces the result from the three values set.
 */
package com.meldelix.wfframework.claimable;

public abstract class ClaimableClaimResult$Builder {
	public abstract ClaimableClaimResult$Builder metaData(ClaimableClaimResult$ClaimMetaData metaData);
	public abstract ClaimableClaimResult$Builder grantedProducts(ClaimableClaimResult$GrantedProducts grantedProducts);

	public abstract ClaimableClaimResult$Builder claimableId(String claimableId);

	public abstract ClaimableClaimResult build();
}
