package com.meldelix.wwf2.free;

import com.meldelix.wfframework.claimable.ClaimableClaimResult$GrantedProducts;

import java.util.Map;

/**
 * Fluent builder for the products a claim granted, by product id.
 */
public abstract class GrantedProductsBuilder {
    public abstract GrantedProductsBuilder products(Map<String, Integer> products);

    public abstract ClaimableClaimResult$GrantedProducts build();
}
