/*
 * Builds one new ToggleableStoreItemPresenter per store package. Each presenter combines the
 * per-call package, store context and user with collaborators that the injected providers resolve
 * at creation time. Because the factory holds Providers rather than instances, every create call
 * asks the dependency graph again. Whether presenters share a use case instance therefore depends
 * on how those bindings are scoped. The view holder class comes from a named binding, so the
 * presenter is paired with whatever class that binding supplies.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Builds ToggleableStoreItemPresenters shown in the toggleable store item view holder.
 */
public final class W2ToggleableStoreItemPresenterFactory implements ToggleableStoreItemPresenterFactory {
    private final Provider<GetInventoryItemActiveUseCase> activeUseCaseProvider;
    private final Provider<ToggleInventoryItemUseCase> toggleUseCaseProvider;
    private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
    /**
     * Bound under the name "toggleable_store_item_viewholder_class"; it yields a class, not a view
     * holder instance.
     */
    private final Provider<Class<? extends ViewHolder>> viewHolderClassProvider;

    @Inject
    public W2ToggleableStoreItemPresenterFactory(Provider<GetInventoryItemActiveUseCase> activeUseCaseProvider,
                                                 Provider<ToggleInventoryItemUseCase> toggleUseCaseProvider,
                                                 Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
                                                 @Named("toggleable_store_item_viewholder_class") Provider<Class<? extends ViewHolder>> viewHolderClassProvider) {
        this.activeUseCaseProvider = activeUseCaseProvider;
        this.toggleUseCaseProvider = toggleUseCaseProvider;
        this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
        this.viewHolderClassProvider = viewHolderClassProvider;
    }

    @Override
    public ToggleableStoreItemPresenter create(Package storePackage, StoreView$StoreViewContext context, User user) {
        // All four providers are read on every call, in constructor-argument order, so one factory
        // can build any number of presenters, each with its own lookups.
        return new ToggleableStoreItemPresenter(activeUseCaseProvider.get(), toggleUseCaseProvider.get(),
                currencyTaxonomyHelperProvider.get(), viewHolderClassProvider.get(), storePackage, context, user);
    }
}
