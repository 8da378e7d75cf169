/*
 * Builds a new W3SoloSeriesEventController on each create(), pairing the caller's
 * ChallengeController with seven dependencies held as providers. Nothing is cached between calls,
 * so two controllers made for the same challenge are separate objects. Whether they share a
 * dependency is decided by that dependency's scope in the graph.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes the event controller of one solo series challenge; everything but the challenge comes
 * from the graph, read anew at each create().
 */
public final class W3SoloSeriesEventControllerFactory {
    private final Provider<ServerTimeProvider> serverTimeProviderProvider;
    private final Provider<Words2Application> words2ApplicationProvider;
    private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;
    private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

    /**
     * Only stores the providers; no dependency is built until create() runs.
     */
    @Inject
    public W3SoloSeriesEventControllerFactory(Provider<ServerTimeProvider> serverTimeProviderProvider,
                                              Provider<Words2Application> words2ApplicationProvider,
                                              Provider<SoloSeriesActiveGameManager> activeGameManagerProvider,
                                              Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
                                              Provider<ExceptionLogger> exceptionLoggerProvider,
                                              Provider<Words2UserCenter> userCenterProvider,
                                              Provider<W3SoloSeriesEOSConfig> eosConfigProvider) {
        this.serverTimeProviderProvider = serverTimeProviderProvider;
        this.words2ApplicationProvider = words2ApplicationProvider;
        this.activeGameManagerProvider = activeGameManagerProvider;
        this.soloSeriesManagerProvider = soloSeriesManagerProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.userCenterProvider = userCenterProvider;
        this.eosConfigProvider = eosConfigProvider;
    }

    /**
     * The challenge controller is passed through unchecked, null included. The providers are read
     * in argument order, so one whose get() throws aborts the call after the earlier ones have
     * already produced their objects.
     */
    public W3SoloSeriesEventController create(ChallengeController challengeController) {
        // Argument order must follow W3SoloSeriesEventController's constructor, with the challenge
        // controller first and the end of series config last.
        return new W3SoloSeriesEventController(challengeController, serverTimeProviderProvider.get(),
                words2ApplicationProvider.get(), activeGameManagerProvider.get(), soloSeriesManagerProvider.get(),
                exceptionLoggerProvider.get(), userCenterProvider.get(), eosConfigProvider.get());
    }
}
