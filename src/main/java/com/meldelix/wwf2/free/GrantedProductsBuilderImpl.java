/*
 * Stores a product map and, in build, wraps it in an anonymous GrantedProducts whose products()
 * returns that map.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.claimable.ClaimableClaimResult$GrantedProducts;

import java.util.Map;

public class GrantedProductsBuilderImpl extends GrantedProductsBuilder {
    private Map<String, Integer> products;

    @Override
    public GrantedProductsBuilder products(Map<String, Integer> products) {
        this.products = products;
        return this;
    }

    @Override
    public ClaimableClaimResult$GrantedProducts build() {
        // The reference is captured at build time, so a later products call does not affect built
        // results; the map itself is not copied, so changes to it show through.
        final Map<String, Integer> products = this.products;
        return new ClaimableClaimResult$GrantedProducts() {
            @Override
            public Map<String, Integer> products() {
                return products;
            }
        };
    }
}
