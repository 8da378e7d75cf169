/*
 * Dagger factory for the network-required section. Its get() resolves four providers in argument
 * order and passes the results to the module, and each call produces a new section.
 */
package com.meldelix.words2.store;

import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.base.recyclerview.Section;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
    private final StoreDxModule module;
    private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;
    private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;
    private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;
    /**
     * Holds the span size boxed as Integer, because Provider cannot carry a primitive. get()
     * unboxes it with intValue().
     */
    private final Provider<Integer> spanSizeProvider;

    /**
     * The asserts take effect only when Java assertions are enabled. Otherwise null providers are
     * accepted here and fail later in get() with NullPointerException.
     */
    public StoreDxModule_ProvideNetworkRequiredSectionFactory(StoreDxModule module, Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider, Provider<W2SpacerPresenterFactory> spacerFactoryProvider, Provider<Integer> spanSizeProvider) {
        assert module != null;
        this.module = module;
        assert soloPlayPresenterProvider != null;
        this.soloPlayPresenterProvider = soloPlayPresenterProvider;
        assert networkRequiredPresenterProvider != null;
        this.networkRequiredPresenterProvider = networkRequiredPresenterProvider;
        assert spacerFactoryProvider != null;
        this.spacerFactoryProvider = spacerFactoryProvider;
        assert spanSizeProvider != null;
        this.spanSizeProvider = spanSizeProvider;
    }

    @Override
    public final Section get() {
        // All four providers are called, in order, before the module runs. If the span-size
        // provider returns null, intValue() throws before the null check on the result is reached.
        return Preconditions.checkNotNull(this.module.provideNetworkRequiredSection(this.soloPlayPresenterProvider.get(), this.networkRequiredPresenterProvider.get(), this.spacerFactoryProvider.get(), this.spanSizeProvider.get().intValue()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shorthand for the constructor, taking the same arguments in the same order.
     */
    public static Factory<Section> create(StoreDxModule module, Provider<SoloPlayPresenter> soloPlayPresenterProvider, Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider, Provider<W2SpacerPresenterFactory> spacerFactoryProvider, Provider<Integer> spanSizeProvider) {
        return new StoreDxModule_ProvideNetworkRequiredSectionFactory(module, soloPlayPresenterProvider, networkRequiredPresenterProvider, spacerFactoryProvider, spanSizeProvider);
    }
}
