/*
 * Converts network entities into store models. A PackageEntity becomes a Package through enum
 * lookups for item type, thumbnail, tab and subtab, and ProductMapper handles product conversion.
 * The list overload maps entities one by one, in order, into a new list; the package fetch stores
 * that list in the cache.
 */
package com.meldelix.wfframework.economy;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.network.economy.PackagesGrant;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.meldelix.wfframework.network.economy.PackagesGrant$PackageProduct;

public class PackageMapper {

    private final ProductMapper productMapper;

    @Inject
    /* package */ PackageMapper(ProductMapper productMapper) {
        this.productMapper = productMapper;
    }

    public Package transform(PackageEntity from) {
        // The item type comes from the first product only, so an entity with an empty product list
        // makes get(0) throw. Unknown thumbnail, tab and subtab names fall back to DEFAULT or
        // INVALID instead of failing. The thumbnail name is passed twice: once resolved to a
        // drawable and once raw.
        return new Package(from.displayName(),
                from.packageIdentifier(),
                from.coinCost(),
                from.isOnSale(),
                from.isNew(),
                InventoryItemType.fromKey(from.products().get(0).productIdentifier()),
                PackageThumbnailImage.fromKey(from.thumbnailImage()).getImageResource(),
                from.thumbnailImage(),
                StoreTabEnum.fromString(from.tab()),
                StoreSubtab.fromString(from.subtab()),
                from.storePriority(),
                from.mtxIdentifier(),
                from.usdCost(),
                productMapper.transform(from.products()));
    }

    public Product transform(PackagesGrant$PackageProduct from) {
        return productMapper.transform(from);
    }

    public List<Package> transform(List<PackageEntity> from) {
        List<Package> to = new ArrayList<>();
        for (PackageEntity entity : from) {
            to.add(transform(entity));
        }
        return to;
    }
}
