/*
 * Creates GrantableMysteryBoxNavigator instances for a given activity. It holds one provider for
 * each injected dependency and resolves all four on each create() call, so each navigator gets
 * whatever the providers yield at that moment. Only the activity comes from the caller.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowFinishedUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GrantableMysteryBoxNavigatorFactory {
    private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;
    private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

    /**
     * Stores the providers without resolving them, so building this factory does not create any
     * navigator dependency.
     */
    @Inject
    public GrantableMysteryBoxNavigatorFactory(
            Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
            Provider<MysteryBoxManager> mysteryBoxManagerProvider,
            Provider<EconomyManager> economyManagerProvider,
            Provider<Words2ConnectivityManager> connectivityManagerProvider
            ) {
        this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;
        this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
        this.economyManagerProvider = economyManagerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    /**
     * Argument order must match the navigator constructor, which takes the daily drip use case
     * second, right after the activity.
     */
    public final GrantableMysteryBoxNavigator create(Words2UXBaseActivity activity) {
        return new GrantableMysteryBoxNavigator(
                activity,
        		dailyDripFlowFinishedUseCaseProvider.get(),
                mysteryBoxManagerProvider.get(),
                economyManagerProvider.get(),
                connectivityManagerProvider.get()
        );
    }
}
