package com.meldelix.wfframework.claimable;

import com.meldelix.wwf2.free.ClaimResultBuilderImpl;

/**
 * Parsed outcome of one claim entry. Either part is null when the response lacked it.
 */
public abstract class ClaimableClaimResult {
	public abstract ClaimableClaimResult$ClaimMetaData metaData();
	public abstract ClaimableClaimResult$GrantedProducts grantedProducts();
	/** The id of the claimed item, the key its result stands under in the claim response. */
	public abstract String claimableId();

	static ClaimableClaimResult$Builder builder() {
		return new ClaimResultBuilderImpl();
	}

	/** The result of claiming a level-up reward. */
	public abstract static class LevelUp extends ClaimableClaimResult {
	}
}
