/*
 * Abstract holder of a claim's package identifier, product id and claim type string; builder()
 * returns a ClaimMetaDataBuilderImpl that fills them.
 */
package com.meldelix.wfframework.claimable;

import com.meldelix.wwf2.free.ClaimMetaDataBuilder;
import com.meldelix.wwf2.free.ClaimMetaDataBuilderImpl;

public abstract class ClaimableClaimResult$ClaimMetaData {
	public abstract String packageIdentifier();
	public abstract String productId();
	public abstract String claimTypeString();

	static ClaimMetaDataBuilder builder() {
		return new ClaimMetaDataBuilderImpl();
	}
}
