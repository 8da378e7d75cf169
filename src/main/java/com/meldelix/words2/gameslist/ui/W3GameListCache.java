/*
 * Binds the generic games-list cache to GameViewModel as its row type and makes it buildable by
 * dependency injection; the constructor only forwards every collaborator to the superclass.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.move.data.MoveRepository;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Singleton scope lets the injecting component share one cache.
 */
@Singleton
public class W3GameListCache extends GameListCache<GameViewModel> {
  /**
   * The boolean is matched by its "is_tablet" name, so that qualified binding must exist; every
   * other parameter is matched by type.
   */
  @Inject
  public W3GameListCache(@Named("is_tablet") boolean isTablet, ExceptionLogger exceptionLogger, GameCenter gameCenter, ConversationCenter chatCenter, IGameVersionManager gameVersionManager, BlockUsersManager blockUsersManager, ILocalStorage localStorage, GameRepository gameRepository, MoveRepository moveRepository) {
    super(isTablet, exceptionLogger, gameCenter, chatCenter, gameVersionManager, blockUsersManager, localStorage, gameRepository, moveRepository);
  }
}
