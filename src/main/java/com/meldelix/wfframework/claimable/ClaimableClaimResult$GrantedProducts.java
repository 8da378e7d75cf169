/*
 * Abstract holder of granted products as a map from product key to count; builder() supplies a
 * GrantedProductsBuilderImpl.
 */
package com.meldelix.wfframework.claimable;

import com.meldelix.wwf2.free.GrantedProductsBuilder;
import com.meldelix.wwf2.free.GrantedProductsBuilderImpl;

import java.util.Map;

public abstract class ClaimableClaimResult$GrantedProducts {
	public abstract Map<String, Integer> products();

	static GrantedProductsBuilder builder() {
		return new GrantedProductsBuilderImpl();
	}
}
