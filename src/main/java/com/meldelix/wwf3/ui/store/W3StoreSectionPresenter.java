/*
 * Recycler row presenter for one store subtab section. It is built from a map entry of a subtab
 * and its item presenters. It keeps the subtab's display-name string resource as the header, plus
 * a new list of the same item presenters. Before adding each item presenter, it marks that
 * presenter as not in the mini store and gives it the store view context. The row always uses
 * W3StoreSectionViewHolder.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class W3StoreSectionPresenter extends RecyclerViewPresenter<Void> implements W3StoreSectionViewHolder.Presenter {
    private int headerResId;
    private List<StoreItemPresenter> storeItemPresenters;
    private StoreView$StoreViewContext storeViewContext;

    public W3StoreSectionPresenter(Map.Entry<StoreSubtab, List<StoreItemPresenter>> storeItem, StoreView$StoreViewContext storeViewContext) {
        super(W3StoreSectionViewHolder.class);

        headerResId = storeItem.getKey().getDisplayName();
        this.storeViewContext = storeViewContext;

        List<StoreItemPresenter> tempStoreItems = storeItem.getValue();
        List<StoreItemPresenter> storeItemPresentersList = new ArrayList<>();
        for (StoreItemPresenter tempStoreItem : tempStoreItems) {
            // Changes the caller's presenters in place. The new list holds these same objects, not
            // copies.
            tempStoreItem.setInMiniStore(false);
            tempStoreItem.setStoreViewContext(this.storeViewContext);
            storeItemPresentersList.add(tempStoreItem);
        }
        this.storeItemPresenters = storeItemPresentersList;
    }

    @Override
    @StringRes
    public int getHeaderResId() { return headerResId; }

    @Override
    public List<StoreItemPresenter> getStoreItemPresenters() { return storeItemPresenters; }

    @Override
    public String getProductIdentifier() {
        // An empty section returns null. Otherwise only the first product of the first item's
        // package supplies the identifier.
        return (storeItemPresenters.size() > 0) ? storeItemPresenters.get(0).getPackage().products().get(0).productIdentifier() : null;
    }
}
