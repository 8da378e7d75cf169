/*
 * Keeps a Provider for each of the six graph dependencies instead of the dependency itself.
 * create() combines an activity supplied by the caller with values pulled from those providers at
 * call time, then builds a CreateRandomGameNavigator. Because nothing is resolved while this
 * factory is injected, it can be built before those dependencies exist. Each navigator gets
 * whatever the providers return when create() runs.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.fastmode.domain.FastModeManager$FastModeException;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogDisplay;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.wwf2.free.R;
import javax.inject.Named;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes CreateRandomGameNavigator instances; the constructor arguments marked @Provided come from the object graph.
 */
public final class CreateRandomGameNavigatorFactory {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
    /**
     * Supplies a Boolean from the graph rather than a primitive, and is read once per create()
     * call.
     */
    private final Provider<Boolean> isTabletProvider;
    private final Provider<GameCreateManager> gameCreateManagerProvider;
    private final Provider<SmartMatchManager> smartMatchManagerProvider;

    /**
     * The constructor only stores the providers. It calls none of them, so injecting this factory
     * builds none of the six dependencies.
     */
    @Inject
    public CreateRandomGameNavigatorFactory(Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<Boolean> isTabletProvider, Provider<GameCreateManager> gameCreateManagerProvider, Provider<SmartMatchManager> smartMatchManagerProvider) {
        this.eventBusProvider = eventBusProvider;
        this.trackHelperProvider = trackHelperProvider;
        this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
        this.isTabletProvider = isTabletProvider;
        this.gameCreateManagerProvider = gameCreateManagerProvider;
        this.smartMatchManagerProvider = smartMatchManagerProvider;
    }

    /**
     * Each call invokes every provider once, then passes the activity first and the six values
     * after it, in the order the fields are declared. That order must match
     * CreateRandomGameNavigator's constructor. For example, two calls with the same activity make
     * two navigators and twelve provider calls; whether the navigators share collaborators depends
     * on each provider's own scoping.
     */
    public CreateRandomGameNavigator create(Words2UXBaseActivity baseActivity) {
        return new CreateRandomGameNavigator(baseActivity, eventBusProvider.get(), trackHelperProvider.get(), gameNavigatorFactoryProvider.get(), isTabletProvider.get(), gameCreateManagerProvider.get(), smartMatchManagerProvider.get());
    }
}
