/*
 * Builds PurchaseDialogNavigator instances for Dagger. It holds one Provider for each constructor
 * argument plus a members injector. Each get() pulls a value from every provider, calls the
 * constructor and then applies member injection to the new object. Because the constructor looks
 * up the user, every get() performs that lookup again.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.PurchasePackageUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PurchaseDialogNavigator_Factory implements Factory<PurchaseDialogNavigator> {
    /**
     * Applied only after the constructor returns, so any member injection runs after the user
     * lookup has already happened.
     */
    private final MembersInjector<PurchaseDialogNavigator> membersInjector;
    /**
     * There is one provider for each constructor parameter, thirteen in all, with no defaults;
     * each must be non-null.
     */
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<Words2Application> applicationProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<PurchasePackageUseCase> purchasePackageUseCaseProvider;
    private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
    private final Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider;
    private final Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider;
    private final Provider<StoreNavigator> storeNavigatorProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<IUserCenter> userCenterProvider;
    private final Provider<EconomyManager> economyManagerProvider;

    public PurchaseDialogNavigator_Factory(MembersInjector<PurchaseDialogNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<PurchasePackageUseCase> purchasePackageUseCaseProvider, Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider, Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider, Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider, Provider<StoreNavigator> storeNavigatorProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUserCenter> userCenterProvider, Provider<EconomyManager> economyManagerProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // stored silently and fails only when get() dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert purchasePackageUseCaseProvider != null;
        this.purchasePackageUseCaseProvider = purchasePackageUseCaseProvider;
        assert confirmationDialogNavigatorProvider != null;
        this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
        assert twoButtonDialogNavigatorProvider != null;
        this.twoButtonDialogNavigatorProvider = twoButtonDialogNavigatorProvider;
        assert miniStoreDialogNavigatorProvider != null;
        this.miniStoreDialogNavigatorProvider = miniStoreDialogNavigatorProvider;
        assert storeNavigatorProvider != null;
        this.storeNavigatorProvider = storeNavigatorProvider;
        assert connectivityManagerProvider != null;
        this.connectivityManagerProvider = connectivityManagerProvider;
        assert currencyTaxonomyHelperProvider != null;
        this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert economyManagerProvider != null;
        this.economyManagerProvider = economyManagerProvider;
    }

    /**
     * Every call resolves all thirteen providers anew. Whether this yields new or shared
     * dependencies depends on how each provider is scoped. The argument order must match the
     * constructor's parameter order exactly.
     */
    @Override
    public final PurchaseDialogNavigator get() {
        // injectMembers runs the members injector on the new instance and returns that same
        // instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PurchaseDialogNavigator(activityProvider.get(), applicationProvider.get(), eventBusProvider.get(), purchasePackageUseCaseProvider.get(), confirmationDialogNavigatorProvider.get(), twoButtonDialogNavigatorProvider.get(), miniStoreDialogNavigatorProvider.get(), storeNavigatorProvider.get(), connectivityManagerProvider.get(), currencyTaxonomyHelperProvider.get(), exceptionLoggerProvider.get(), userCenterProvider.get(), economyManagerProvider.get()));
    }

    /**
     * Builds the same factory as the constructor but returns it typed as
     * Factory<PurchaseDialogNavigator>, so callers do not depend on the concrete class.
     */
    public static Factory<PurchaseDialogNavigator> create(MembersInjector<PurchaseDialogNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<PurchasePackageUseCase> purchasePackageUseCaseProvider, Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider, Provider<TwoButtonDialogNavigator> twoButtonDialogNavigatorProvider, Provider<MiniStoreDialogNavigator> miniStoreDialogNavigatorProvider, Provider<StoreNavigator> storeNavigatorProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUserCenter> userCenterProvider, Provider<EconomyManager> economyManagerProvider) {
        return new PurchaseDialogNavigator_Factory(membersInjector, activityProvider, applicationProvider, eventBusProvider, purchasePackageUseCaseProvider, confirmationDialogNavigatorProvider, twoButtonDialogNavigatorProvider, miniStoreDialogNavigatorProvider, storeNavigatorProvider, connectivityManagerProvider, currencyTaxonomyHelperProvider, exceptionLoggerProvider, userCenterProvider, economyManagerProvider);
    }
}
