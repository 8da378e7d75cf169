/*
 * Defines the coop-game contract on top of IProtocol. In W3CoopProtocol, the on*Changed and
 * onNewMove calls push updates to native code. Rematch, moves, exit, the stats card and the lobby
 * countdown go the other way, to the domain layer.
 */
package com.meldelix.wwf3.coop.protocol;

import com.meldelix.words2.protocol.IProtocol;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchModelGB;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchStateGB;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopNewMoveGB;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopTeamsGB;

import java.util.Map;

public interface CoopProtocol extends IProtocol {

    void rematch();

    void reSync();

    void activateCoopGame();

    void onBoardChanged(String boardOrientedForPlayer);

    void onNewMove(CoopNewMoveGB newMoveGB);

    void onTeamsChanged(CoopTeamsGB coopTeamsGB);

    void onScoresChanged(Map teamSessionToScores);

    void onMatchStateChanged(CoopMatchStateGB coopMatchStateGB);

    void onMatchChanged(CoopMatchModelGB coopMatchModelGB);

    void onStatsChanged(Map userIdToStats);

    void sendMoveFromPlayer(String jsonMove);

    void showStatsCard(long userId, long turnSessionId, String m8SurveyToken);

    void onUserConfirmedExit();

    /**
     * This is the only member that returns a value; W3CoopProtocol forwards the coop manager's
     * lobby countdown unchanged.
     */
    int getLobbyCountdownRemaining();

}
