/*
 * Builds one ReactNewGamePresenter for each suggested friend and list position. It pairs those
 * call-time arguments with five dependencies taken from injected providers. The factory holds only
 * providers, so it can be created once by injection and used for every cell. Each create call asks
 * every provider again, so whether cells share an instance depends on how each binding is scoped.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.widget.Toast;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReactNewGameViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ReactNewGameViewHolder$Presenter;
import com.meldelix.wwf2.free.R;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes ReactNewGamePresenter instances; the constructor arguments marked @Provided come from the object graph.
 */
public final class ReactNewGamePresenterFactory {
    /**
     * Each provider is read only inside create and never in the constructor, so nothing is
     * resolved until a cell is built.
     */
    private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;
    private final Provider<W2ReactUXEOSConfig> eosConfigProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Words2Application> applicationProvider;

    /**
     * Stores the providers without calling any of them.
     */
    @Inject
    public ReactNewGamePresenterFactory(Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider, Provider<W2ReactUXEOSConfig> eosConfigProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2Application> applicationProvider) {
        this.createGameNavigatorProvider = createGameNavigatorProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.userCenterProvider = userCenterProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * The argument order must match the presenter constructor: friend and position first, then
     * navigator, EOS config, user center, exception logger and application. The position is passed
     * through as given, with no range check here.
     */
    public ReactNewGamePresenter create(ReactNoTurnSuggestedFriend suggestedFriend, int position) {
        return new ReactNewGamePresenter(suggestedFriend, position, createGameNavigatorProvider.get(), eosConfigProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get(), applicationProvider.get());
    }
}
