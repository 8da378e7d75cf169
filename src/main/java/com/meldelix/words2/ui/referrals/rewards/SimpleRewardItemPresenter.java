package com.meldelix.words2.ui.referrals.rewards;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

/**
 * Presents one reward row of the referrals screen. The class passed to super selects
 * SimpleRewardItemViewHolder to render it.
 */
public class SimpleRewardItemPresenter extends RecyclerViewPresenter<Void> implements SimpleRewardItemViewHolder$Presenter {
    private final SimpleRewardItemData itemData;

    public SimpleRewardItemPresenter(SimpleRewardItemData itemData) {
        super(SimpleRewardItemViewHolder.class);
        this.itemData = itemData;
    }

    @Override
    public SimpleRewardItemData getItemData() {
        return itemData;
    }
}
