/*
 * Builds CreateSoloPlayNavigator instances from two kinds of input. The caller supplies the
 * activity, the game navigator and the error dialog navigator. The game create manager and the
 * event bus come from stored providers. Both providers are resolved inside create(), not when this
 * factory is injected, so the factory can exist before those dependencies do. Each create() call
 * pulls fresh values.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.wwf3.game.ui.GameNavigator;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.fastmode.domain.FastModeManager$FastModeException;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogExperience;
import com.meldelix.wwf2.free.AutoValue_CreateSoloPlayNavigator_NavigatorData;
import org.json.JSONObject;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes CreateSoloPlayNavigator instances; the constructor arguments marked @Provided come from the object graph.
 */
public final class CreateSoloPlayNavigatorFactory {
    /**
     * Read once per create() call and passed fourth to the navigator.
     */
    private final Provider<GameCreateManager> gameCreateManagerProvider;
    /**
     * Read once per create() call and passed last to the navigator.
     */
    private final Provider<EventBus> eventBusProvider;

    /**
     * The constructor only stores the providers. It calls neither, so injection builds no
     * GameCreateManager or EventBus.
     */
    @Inject
    public CreateSoloPlayNavigatorFactory(Provider<GameCreateManager> gameCreateManagerProvider, Provider<EventBus> eventBusProvider) {
        this.gameCreateManagerProvider = gameCreateManagerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * The three caller arguments come first, in the order received, followed by the two graph
     * values. This order has to match CreateSoloPlayNavigator's constructor. Two calls make two
     * navigators and call each provider twice; whether they share one manager or bus depends on
     * what the providers return.
     */
    public CreateSoloPlayNavigator create(Words2UXBaseActivity baseActivity, GameNavigator gameNavigator, CreateGameErrorDialogNavigator errorDialogNavigator) {
        return new CreateSoloPlayNavigator(baseActivity, gameNavigator, errorDialogNavigator, gameCreateManagerProvider.get(), eventBusProvider.get());
    }
}
