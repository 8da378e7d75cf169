/*
 * Keeps Android alarms for solo-mode games in step with the moves made in them. An observer
 * registered in the constructor reacts to each submitted move. In offline solo games it either
 * arms a delayed bot-move alarm or asks for a bot move at once. In fast solo games it records
 * next-move and expiration timestamps and arms an alarm. Each alarm intent carries the game id and
 * a response type, which onAlarmForOfflineGame uses to make a bot move, arm the next alarm, or
 * auto-pass or resign. Priority queues of pending player moves, ordered by next-move time, pick
 * which game's alarm to arm, and that queue work runs under soloModeManager.moveLock.
 */
package com.meldelix.words2.game.domain;



import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.alarms.domain.SoloModeAlarmReceiver;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.wwf2.free.R;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameAlarmManager
{
  private static final String tag = GameAlarmManager.class.getSimpleName();

  /**
   * Only solo-mode games that are not over are handled. A move by neither the coach nor the
   * opponent counts as the player's move, and that move is what starts the wait for a bot reply.
   */
  private IGameCenterObserver gameCenterObserver = new SimpleGameCenterObserver() {
    @Override
    public final void onSubmitMoveStarted(Move move)
    {
      long gameId = move.getGameId();

      try {
        Game game = gameRepository.getGame(gameId);

        GameCreateType gameCreateType = GameCreateType.mapCreateType(game.getCreateTypeString());

        if (Words2Config.isSoloModeGame(gameCreateType)) {
          // We don't set alarms for games which are over.
          if (game.isGameOver()) {
            return;
          }

          if (gameCreateType == GameCreateType.OfflineSoloMode) {
            if ((!Words2Config.isWordsCoachId(move.getUserId())) && (move.getUserId() != game.getOpponentId())) {
              final Boolean isImmediatePlayback = game.getGameData().isImmediatePlayback();
              final long offlineSoloModePlayResponseTime = Words2Config.getOfflineSoloPlayResponseTime();
              // The alarm is delayed only when the response time is positive and immediate
              // playback is not true; a null flag counts as off. For example, 30000 ms with a null
              // flag arms an alarm 30 seconds ahead.
              if ((offlineSoloModePlayResponseTime > 0) && ((isImmediatePlayback == null) || (!isImmediatePlayback))) {
                // This runs off the calling thread because scheduleOfflineMoveAlarm blocks in
                // waitForCocosInit.
                UIUtils.runOnBackgroundThread(new Runnable()
                {
                  @Override
                  public void run()
                  {
                    scheduleOfflineMoveAlarm(offlineSoloModePlayResponseTime, move, 1);
                  }
                });
              }
              else {
                // Bots can be scheduled immediately for immediate play offline games or if the play response
                // time is 0.
                soloModeManager.scheduleBotMove(gameId);
              }
            }
          }
          else if (gameCreateType == GameCreateType.FastSoloMode) {
            if ((!Words2Config.isWordsCoachId(move.getUserId())) && (move.getUserId() != game.getOpponentId())) {
              Boolean isImmediatePlayback = game.getGameData().isImmediatePlayback();
              // Here a null flag takes the delayed path, just as false does.
              if ((isImmediatePlayback != null) && (isImmediatePlayback)) {
                // Bots can be scheduled immediately for immediate play games.
                soloModeManager.scheduleBotMove(game.getGameId());
              }
              else {
                long fastModeExpirationInterval = Words2Config.getFastModeExpirationTime();
                long playerResponseTime = Words2Config.getOfflineSoloPlayResponseTime();
                // The fast-mode delay reuses the offline solo play response time. The expiration
                // timestamp is refreshed first, then the move stores its wall-clock due time, and
                // then a type-2 alarm is armed.
                updateFastModeExpiration(game, fastModeExpirationInterval);
                long nextBotMoveWakeUpTime = System.currentTimeMillis() + playerResponseTime;
                move.getCustomProperties().put("solo_mode_next_move", String.valueOf(nextBotMoveWakeUpTime));

                moveRepository.updateMoveCustomProperties(move.getGameId(), move.getMoveIndex(), move.getCustomProperties());
                scheduleFastModeAlarm(game, 2, playerResponseTime);
              }
            }
            else {
              // If the coach or the opponent made the move, start the expiration timer.
              startFastMode(game);
            }
          }
        }
      }
      catch (GameNotFoundException e) {
      }
    }
  };

  private final SyncServiceManager syncServiceManager;
  final GameRepository gameRepository;
  private Words2Application application;
  final SoloModeManager soloModeManager;
  MoveRepository moveRepository;

  @Inject
  GameAlarmManager(Words2Application application,
                   GameObservers gameObservers,
                   SyncServiceManager syncServiceManager,
                   GameRepository gameRepository,
                   SoloModeManager soloModeManager,
                   MoveRepository moveRepository)
  {
    this.syncServiceManager = syncServiceManager;
    this.gameRepository = gameRepository;
    this.application = application;
    this.soloModeManager = soloModeManager;
    this.moveRepository = moveRepository;
    // The observer is added once, here, for the life of this singleton.
    gameObservers.addObserver(gameCenterObserver);
  }

  /**
   * The game id goes into the data URI as well as the extras, so intents for different games carry
   * different data.
   */
  private Intent buildAlarmIntent(long gameId, int offlineResponseType)
  {
    Intent intent = new Intent(application, SoloModeAlarmReceiver.class);
    intent.putExtra("PollType", SyncService.SyncServicePollType.SoloModeAlarm.name());
    intent.putExtra("GameId", gameId);
    intent.putExtra("offline_mode", true);
    intent.putExtra("offline_response_type", offlineResponseType);

    final String dataUri = new StringBuilder(application.getString(R.string.application_data_scheme)).append("://")
      .append(application.getString(R.string.application_data_host))
      .append("?solo_mode_game=")
      .append(gameId)
      .toString();

    intent.setData(Uri.parse(dataUri));

    return intent;
  }

  private void scheduleAlarm(long gameId,
                             long firstTime,
                             int requestCode,
                             int offlineResponseType)
  {
    Intent serviceIntent = buildAlarmIntent(gameId, offlineResponseType);

    // Make sure any previous alarms are cancelled.
    syncServiceManager.cancelAlarm(application, serviceIntent, requestCode);

    // Alarms due within ten minutes.
    boolean showNotification = (firstTime - SystemClock.elapsedRealtime()) < 600000L ? true : false;

    syncServiceManager.scheduleNonRepeatingSync(application, serviceIntent, firstTime, showNotification, requestCode);
  }

  public synchronized void onAlarmForOfflineGame(Intent intent)
  {
    long gameId = intent.getLongExtra("GameId", 0);
    // Types 1, 2 and 3 are handled below; the default of -1 and any other value do nothing.
    int offlineResponseType = intent.getIntExtra("offline_response_type", -1);

    if (offlineResponseType == 1) {
      // Need to reschedule the next alarm for a bot move in this game
      soloModeManager.scheduleBotMove(gameId);
      cancelAlarmClassicModeBotTurn(gameId);
      // This game is passed as the id to leave out, so the next alarm goes to the earliest other
      // offline game that has a pending player move.
      rescheduleAlarmInBackground(gameId, 1);

    }
    else if (offlineResponseType == 2) {
      // Make a bot move.
      soloModeManager.scheduleBotMove(gameId);
      cancelAlarmFastModeBotTurn(gameId);
    }
    else if (offlineResponseType == 3) {
      // In fast mode, we expire after Words2Config.getOfflineFastModeMaxAutoPass() consecutive auto pass moves.
      try {
        Game game = gameRepository.getGame(gameId);

        int maxConsecutivePass = Words2Config.getOfflineFastModeMaxAutoPass();
        // The count and its limit work like this: with a limit of 3 and a stored count of 2, the
        // count becomes 3 and the player resigns; with a stored count of 0 it becomes 1 and the
        // player passes.
        int consecutivePassCount = Integer.parseInt(game.getCustomData().get("solo_mode_fast_game_autopass_count"));
        gameRepository.updateFastModeAutoPassCountToGame(game, consecutivePassCount + 1);

        if (consecutivePassCount + 1 >= maxConsecutivePass) {
          GameLogicCallbacks.automateResignMoveForPlayer(gameId);
        }
        else {
          GameLogicCallbacks.automatePassMoveForPlayer(gameId);
        }
      }
      catch (GameNotFoundException e) {
      }
    }
  }

  public void resetAllSoloModeAlarms()
  {
    // An id of 0 leaves no game out of the offline queue.
    rescheduleAlarmInBackground(0, 1);
    UIUtils.runOnBackgroundThread(new Runnable()
    {
      @Override
      public void run()
      {
        rescheduleFastModeAlarm();
      }
    });
  }

  public void cancelAlarmClassicModeBotTurn(long gameId)
  {
    Intent intent = buildAlarmIntent(gameId, 4000);
    syncServiceManager.cancelAlarm(application, intent, 4000);
  }

  public void cancelAlarmFastModeBotTurn(long gameId)
  {
    Intent intent = buildAlarmIntent(gameId, 4001);
    syncServiceManager.cancelAlarm(application, intent, 4001);
  }

  private void rescheduleAlarmInBackground(final long gameId, final int offlineResponseType)
  {
    UIUtils.runOnBackgroundThread(new Runnable()
    {
      @Override
      public void run()
      {
        rescheduleAlarm(gameId, offlineResponseType);
      }
    });
  }

  private void rescheduleAlarm(long gameId, int offlineResponseType)
  {
    // The queue is built and read under the same lock that scheduleOfflineMoveAlarm takes.
    synchronized (soloModeManager.moveLock) {
      PriorityQueue<Move> moveQueue = getOfflineModeMoveQueue(gameId);
      if (moveQueue.size() > 0) {
        long nextMoveTime = soloModeManager.getNextMoveTime(moveQueue.peek(), System.currentTimeMillis());
        // Converts a wall-clock due time to the elapsed-realtime base; for example, a move due
        // 60000 ms from now becomes elapsedRealtime() + 60000.
        long nextRTCMoveTime = nextMoveTime - System.currentTimeMillis() + SystemClock.elapsedRealtime();
        scheduleAlarm(moveQueue.peek().getGameId(), nextRTCMoveTime, 4000, offlineResponseType);
      }
      else {
        // Cancel previous alarms
        for (Game game : gameRepository.findGamesByCreateType(GameCreateType.OfflineSoloMode.zTrackString())) {
          cancelAlarmClassicModeBotTurn(game.getGameId());
        }
      }
    }
  }

  private void rescheduleFastModeAlarm()
  {
    synchronized (soloModeManager.moveLock) {
      // The argument is ignored, and buildMoveQueue always gets 0.
      PriorityQueue<Move> moveQueue = getFastModeMoveQueue(0);
      if (moveQueue.size() > 0) {
        long nextMoveTime = soloModeManager.getNextMoveTime(moveQueue.peek(), System.currentTimeMillis());
        long nextRTCMoveTime = nextMoveTime - System.currentTimeMillis() + SystemClock.elapsedRealtime();
        scheduleAlarm(moveQueue.peek().getGameId(), nextRTCMoveTime, 4001, 2);
      }
      else {
        // Cancel previous alarms
        Intent intent = buildAlarmIntent(-1L, 4001);
        syncServiceManager.cancelAlarm(application, intent, 4001);
      }
    }
  }

  private void updateFastModeExpiration(Game game, long fastModeExpirationInterval)
  {
    long nextBotMoveWakeUpTime = System.currentTimeMillis() + fastModeExpirationInterval;
    // The timestamp is wall-clock milliseconds stored as a string in the game's custom data, and
    // then saved through the repository.
    game.getCustomData().put("solo_mode_fast_game_expiration_timestamp", String.valueOf(nextBotMoveWakeUpTime));

    gameRepository.updateGameCustomData(game.getGameId(), game.getCustomData());
  }

  final void startFastMode(Game game)
  {
    // Set up alarm to expire the game after the fast mode expiration time.
    long fastModeExpirationInterval = Words2Config.getFastModeExpirationTime();
    updateFastModeExpiration(game, fastModeExpirationInterval);
    scheduleFastModeAlarm(game, 3, fastModeExpirationInterval);
  }

  private void scheduleFastModeAlarm(Game game, int OfflineModeResponseType, long expirationTime)
  {
    // Turns a delay into an absolute elapsed-realtime trigger time; for example, 120000 ms means
    // elapsedRealtime() + 120000.
    long firstTime = expirationTime + SystemClock.elapsedRealtime();
    scheduleAlarm(game.getGameId(), firstTime, 4001, OfflineModeResponseType);
  }

  private synchronized PriorityQueue<Move> getFastModeMoveQueue(long ignorePendingMoveGameId)
  {
    return buildMoveQueue(0, GameCreateType.FastSoloMode);
  }

  private synchronized PriorityQueue<Move> buildMoveQueue(long ignorePendingMoveGameId, GameCreateType gameCreateType)
  {
    List<Game> offlineGames = gameRepository.findGamesByCreateType(gameCreateType.zTrackString());
    int size = offlineGames.size();
    // The capacity is kept at least 1 because PriorityQueue rejects smaller initial capacities
    // when there are no games.
    PriorityQueue<Move> moveQueue = new PriorityQueue<Move>(Math.max(size, 1), new Comparator<Move>()
    {
      @Override
      public int compare(Move move1, Move move2)
      {
        return compareMoves(move1, move2);
      }
    });
    for (int i = 0; i < size; i++) {
      Game game = offlineGames.get(i);
      if (!game.isGameOver() && (game.getGameId() != ignorePendingMoveGameId)) {
        // The last move is the pending move.
        try {
          // A game's last move is treated as its pending one. It is queued only when the player
          // made it, and games without moves are skipped.
          Move lastMove = moveRepository.getLastMove(game.getGameId());
          if ((!Words2Config.isWordsCoachId(lastMove.getUserId())) && (lastMove.getUserId() != game.getOpponentId())) {
            moveQueue.add(lastMove);
          }
        }
        catch (MoveNotFoundException e) {
        }
      }
    }
    return moveQueue;
  }

  /**
   * Both due times are read against the current clock on every comparison. Ties return 1, so this
   * never reports two moves as equal.
   */
  private int compareMoves(Move move1, Move move2)
  {
    long m1Time = soloModeManager.getNextMoveTime(move1, System.currentTimeMillis());
    long m2Time = soloModeManager.getNextMoveTime(move2, System.currentTimeMillis());

    if (m1Time < m2Time) {
      return -1;
    }
    return 1;
  }

  private void scheduleOfflineMoveAlarm(long playResponseTime, Move move, int offlineResponseType)
  {
    // Blocks until the game logic is initialised, which is why callers run this on a background
    // thread.
    application.waitForCocosInit();
    synchronized (soloModeManager.moveLock) {
      // Map it back to time from boot.
      long assumedBootTime = playResponseTime + SystemClock.elapsedRealtime();

      // Set the next move time for the queue to choose next game.
      long nextBotMoveWakeUpTime = playResponseTime + System.currentTimeMillis();
      Map<String, String> customProperties = move.getCustomProperties();
      customProperties.put("solo_mode_next_move", String.valueOf(nextBotMoveWakeUpTime));
      moveRepository.updateMoveCustomProperties(move.getGameId(), move.getMoveIndex(), customProperties);

      // If another game's move is due sooner than the move we are adding, its alarm stays
      // and we don't need to call alarm manager again.
      PriorityQueue<Move> moveQueue = getOfflineModeMoveQueue(move.getGameId());
      if (!moveQueue.isEmpty()) {
        Move nextMove = moveQueue.peek();
        long nextMoveTime = soloModeManager.getNextMoveTime(nextMove, System.currentTimeMillis());
        if (nextMoveTime < nextBotMoveWakeUpTime) {
          // There is a already an alarm scheduled which will expire sooner, no need to reschedule an alarm.
          return;
        }
      }
      scheduleAlarm(move.getGameId(), assumedBootTime, 4000, offlineResponseType);
    }
  }

  private synchronized PriorityQueue<Move> getOfflineModeMoveQueue(long ignorePendingMoveGameId)
  {
    return buildMoveQueue(ignorePendingMoveGameId, GameCreateType.OfflineSoloMode);
  }
}
