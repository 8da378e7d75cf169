package com.meldelix.words2.customtile.data;

import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.wfframework.economy.Product;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Custom tile sets for a game without them: nothing is kept, and every rewarded product is handed
 * back to the caller for the regular inventory. Games with custom tiles extend this.
 */
public class W2CustomTilesRepository {

    @Inject
    public W2CustomTilesRepository() {
    }

    public void persistMetaDatas(List<CustomTilesetMetaDataDatabaseModel> metaDatas) {
    }

    /**
     * Returns the rewardables that are not tiles, for the inventory to grant; here all of them.
     */
    public Map<String, Integer> updateTileInventoryFromPurchaseResult(Map<String, Integer> rewardables) {
        return rewardables;
    }

    public void updateTileInventoryFromClaimableResult(ClaimableClaimResult result) {
    }

    public void updateTileInventoryFromProductGrant(Product product) {
    }

    public void updateDisplayToggleForCurrentUser(boolean toggle) {
    }
}
