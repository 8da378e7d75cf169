/*
 * Decides whether the first chat message of a game is blocked. Blocking is considered only when
 * the chat config's block flag is on and the chat opt-in flag is off. The game's moves are then
 * scanned, and chat is allowed as soon as both the local user and the opponent have made a play
 * move. Otherwise, including when the game or a user cannot be found, the result is true unless
 * the opponent passes either friend check.
 */
package com.meldelix.words2.playersafety.domain;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class decides whether the first chat message of a game should be blocked
 */
@Singleton
public class BlockChatManager {

  private final Words2UserCenter words2UserCenter;

  private final GameCenter gameCenter;

  private final ILocalStorage localStorage;

  private final ChatEOSConfig chatEOSConfig;

  private GameRepository gameRepository;

  private MoveRepository moveRepository;

  private ReactNativeEOSConfig reactNativeEOSConfig;

  @Inject
  public BlockChatManager(
      Words2UserCenter words2UserCenter,
      GameCenter gameCenter,
      ILocalStorage localStorage,
      ChatEOSConfig chatEOSConfig,
      GameRepository gameRepository,
      MoveRepository moveRepository,
      ReactNativeEOSConfig reactNativeEOSConfig) {
    this.words2UserCenter = words2UserCenter;
    this.gameCenter = gameCenter;
    this.localStorage = localStorage;
    this.chatEOSConfig = chatEOSConfig;
    this.gameRepository = gameRepository;
    this.moveRepository = moveRepository;
    this.reactNativeEOSConfig = reactNativeEOSConfig;
  }

  public boolean shouldBlockFirstChat(long gameId) {
    if (chatEOSConfig.isBlockEnabled() && !reactNativeEOSConfig.isChatOptinEnabled()) {
      // Stays 0 when the lookup throws before it is set, so the friend checks then run with 0.
      long opponentUserId = 0L;

      try {
        Game game = gameCenter.getGame(gameId);
        opponentUserId = game.getOpponentId();

        boolean hasUserPlayed = false;
        boolean hasOpponentPlayed = false;
        List<Move> moves = moveRepository.getMoves(game.getGameId());
        for (Move move : moves) {
          // Only play moves count: with moves [user play, opponent non-play, opponent play], both
          // flags become true on the third move and false is returned.
          if (move.getUserId() == localStorage.getUserId() && move.isPlayMove()) {
            hasUserPlayed = true;
          } else if (move.getUserId() == game.getOpponentId() && move.isPlayMove()) {
            hasOpponentPlayed = true;
          }

          // Both players have played a move, so chat is not blocked
          if (hasUserPlayed && hasOpponentPlayed) {
            return false;
          }
        }
      } catch (GameNotFoundException | UserNotFoundException e) {
        // Fall back to the friend check below
      }
      boolean isUserFriend =
          words2UserCenter.isFriend(opponentUserId) || words2UserCenter.isGWFfriend(opponentUserId);
      if (!isUserFriend) {
        return true;
      }
    }

    // Also reached when the opponent is a friend under either check.
    return false;
  }
}
