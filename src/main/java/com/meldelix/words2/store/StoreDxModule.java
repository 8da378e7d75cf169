/*
 * Dagger module that holds the store view and its context, passed in at construction, and provides
 * them along with the host activity. It also provides three RecyclerView adapters that differ only
 * by their @Named qualifier, the inventory view holder class, a span size of 1 and the
 * network-required section. Scoped bindings are created once per subcomponent instance. The view
 * context binding is unscoped, but it always returns the same stored object.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.inventory.ui.view.InventoryItemViewHolder;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class StoreDxModule {
    /**
     * Protected so that W2StoreDxModule can hand the view to its presenter factory.
     */
    protected StoreView view;
    protected StoreView$StoreViewContext viewContext;

    public StoreDxModule(StoreView storeView, StoreView$StoreViewContext storeViewContext) {
        this.view = storeView;
        this.viewContext = storeViewContext;
    }

    @Provides
    @PerFragment
    final StoreView provideStoreView() {
        return this.view;
    }

    @Provides
    @Named("inventory_item_viewholder_class")
    @PerFragment
    public Class<? extends ViewHolder> provideInventoryItemViewHolderClass() {
        return InventoryItemViewHolder.class;
    }

    @Provides
    @PerFragment
    protected Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the view's activity is any other Activity type.
        return (Words2UXBaseActivity) view.getActivity();
    }

    /**
     * The store, inventory and banner adapters are built the same way around the shared
     * ViewLifecycleListener. Only the qualifier keeps them apart, so each injection site must use
     * the exact name.
     */
    @Provides
    @Named("store_adapter")
    @PerFragment
    protected RecyclerViewAdapter provideStoreRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @Provides
    @Named("inventory_adapter")
    @PerFragment
    protected RecyclerViewAdapter provideInventoryRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    @Provides
    @Named("store_banner_adapter")
    @PerFragment
    protected RecyclerViewAdapter provideStoreBannerRecyclerViewAdapter(ViewLifecycleListener viewLifecycleListener) {
        return new RecyclerViewAdapter(viewLifecycleListener);
    }

    /**
     * Unscoped constant that feeds the span-size argument of the network-required section below.
     */
    @Provides
    @Named("span_size")
    public int provideSpanSize() {
        return 1;
    }

    /**
     * Builds the section from the network-required presenter, the spacer factory and the span
     * size, which is 1 unless provideSpanSize changes.
     */
    @Provides
    @Named("network_required_section")
    public Section provideNetworkRequiredSection(SoloPlayPresenter soloPlayPresenter, NetworkRequiredPresenter networkRequiredPresenter, @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory, @Named("span_size") int spanSize) {
        return new NetworkConnectionRequiredSection(networkRequiredPresenter, spacerPresenterFactory, spanSize);
    }

    @Provides
    protected StoreView$StoreViewContext provideStoreViewContext() {
        return this.viewContext;
    }

}
