/*
 * Implements Dagger's Factory for GamePresenterFactory. It keeps the seven Providers and passes
 * them, unresolved, to a new GamePresenterFactory each time get is called. The static create
 * method is the entry point that wraps the constructor. Only the Provider objects are stored, so
 * no dependency is read at any stage here.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.wwf3.game.ui.GameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamePresenterFactory_Factory implements Factory<GamePresenterFactory> {
	private final Provider<GameNavigator> gameNavigatorProvider;

	private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

	private final Provider<Words2ZTrackHelper> trackHelperProvider;

	private final Provider<W2GameListCache> cacheProvider;

	/**
	 * This parameter has no qualifier at this point, so the caller must pass the "is_tablet"
	 * Provider; any other Provider<Boolean> would be accepted without complaint.
	 */
	private final Provider<Boolean> isTabletProvider;

	private final Provider<ExceptionLogger> exceptionLoggerProvider;

	private final Provider<NudgeManager> nudgeManagerProvider;

	/**
	 * Stores its arguments as they are; none is resolved until the resulting
	 * GamePresenterFactory's create calls get on them.
	 */
	public GamePresenterFactory_Factory(
			Provider<GameNavigator> gameNavigatorProvider,
			Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
			Provider<Words2ZTrackHelper> trackHelperProvider,
			Provider<W2GameListCache> cacheProvider,
			Provider<Boolean> isTabletProvider,
			Provider<ExceptionLogger> exceptionLoggerProvider,
			Provider<NudgeManager> nudgeManagerProvider) {
		this.gameNavigatorProvider = gameNavigatorProvider;
		this.createGameNavigatorProvider = createGameNavigatorProvider;
		this.trackHelperProvider = trackHelperProvider;
		this.cacheProvider = cacheProvider;
		this.isTabletProvider = isTabletProvider;
		this.exceptionLoggerProvider = exceptionLoggerProvider;
		this.nudgeManagerProvider = nudgeManagerProvider;
	}

	/**
	 * Returns a new GamePresenterFactory on every call with no caching. Because that factory only
	 * keeps references, each call costs one allocation and triggers no dependency lookups.
	 */
	@Override
	public GamePresenterFactory get() {
		return new GamePresenterFactory(
				gameNavigatorProvider,
				createGameNavigatorProvider,
				trackHelperProvider,
				cacheProvider,
				isTabletProvider,
				exceptionLoggerProvider,
				nudgeManagerProvider);
	}

	/**
	 * Returns the new instance typed as the Factory interface, so callers depend only on get.
	 */
	public static Factory<GamePresenterFactory> create(
			Provider<GameNavigator> gameNavigatorProvider,
			Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
			Provider<Words2ZTrackHelper> trackHelperProvider,
			Provider<W2GameListCache> cacheProvider,
			Provider<Boolean> isTabletProvider,
			Provider<ExceptionLogger> exceptionLoggerProvider,
			Provider<NudgeManager> nudgeManagerProvider) {

		return new GamePresenterFactory_Factory(
				gameNavigatorProvider,
				createGameNavigatorProvider,
				trackHelperProvider,
				cacheProvider,
				isTabletProvider,
				exceptionLoggerProvider,
				nudgeManagerProvider);
	}
}
