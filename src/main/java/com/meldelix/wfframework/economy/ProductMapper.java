package com.meldelix.wfframework.economy;

import com.meldelix.wfframework.network.economy.PackagesGrant$PackageProduct;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns the server's product entries into Products.
 */
public class ProductMapper {

    @Inject
    /* package */ ProductMapper() {
    }

    public Product transform(ProductEntity from) {
        return Product.create(from.productIdentifier(), from.productType(), from.quantity());
    }

    public Product transform(PackagesGrant$PackageProduct from) {
        return Product.create(from.productIdentifier(), from.productType(), from.quantity());
    }

    /**
     * Keeps the input order; a null list gives an empty one.
     */
    public List<Product> transform(List<ProductEntity> from) {
        List<Product> to = new ArrayList<>();
        if (from != null) {
            for (ProductEntity entity : from) {
                to.add(transform(entity));
            }
        }
        return to;
    }
}
