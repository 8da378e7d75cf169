package com.meldelix.wwf3.coop.domain;

import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopTeam;
import com.meldelix.wwf3.coop.data.CoopTeamStats;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns a finished party into the profile cards of its results screen: per team id, one card per
 * member in team order, with the member's points, words and medals from the party's results and
 * the average move score from the member's stats (0 without stats). A member the results do not
 * list gets no card.
 */
public class CoopResultsGenerator {
    private final CoopUtils coopUtils;

    @Inject
    public CoopResultsGenerator(CoopUtils coopUtils) {
        this.coopUtils = coopUtils;
    }

    /**
     * The stats map is keyed by account id and was fetched for the game's language, gameLang.
     */
    public HashMap<Long, List<CoopProfileCardData>> generateResults(String gameLang, CoopParty party,
                                                                   HashMap<Long, UserStats> usersStatsMap,
                                                                   CoopPlayer currentPlayer) {
        HashMap<Long, List<CoopProfileCardData>> results = new HashMap<>();
        if (party == null || party.teams() == null) {
            return results;
        }
        CoopGameType gameType = coopUtils.getCoopGameTypeForParty(party);
        for (CoopTeam team : party.teams()) {
            List<CoopProfileCardData> cards = new ArrayList<>();
            CoopTeamStats teamStats = party.coopResults() == null ? null : party.coopResults().get(team.id());
            List<CoopPlayer> players = team.players() == null ? new ArrayList<>() : team.players();
            for (int index = 0; index < players.size(); index++) {
                CoopPlayer player = players.get(index);
                CoopTeamStats.CoopStats stats = findStats(teamStats, player.id());
                if (stats == null) {
                    continue;
                }
                UserStats userStats = usersStatsMap == null ? null : usersStatsMap.get(player.zid());
                double averageScore = userStats == null ? 0 : userStats.averageMoveScore;
                cards.add(CoopProfileCardData.create(party.id(), currentPlayer, player, stats, averageScore, index, gameType));
            }
            results.put(team.id(), cards);
        }
        return results;
    }

    private static CoopTeamStats.CoopStats findStats(CoopTeamStats teamStats, long playerId) {
        if (teamStats == null || teamStats.playerStats() == null) {
            return null;
        }
        for (CoopTeamStats.CoopStats stats : teamStats.playerStats()) {
            if (stats.id() == playerId) {
                return stats;
            }
        }
        return null;
    }
}
