package com.meldelix.wwf3.coop.data;

import com.meldelix.toybox.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Converts coop lobby timestamps into second counts measured against server-adjusted time.
 */
@Singleton
public final class CoopUtils {

    private final ServerTimeProvider serverTimeProvider;
    private final ExceptionLogger exceptionLogger;

    @Inject
    public CoopUtils(ServerTimeProvider serverTimeProvider, ExceptionLogger exceptionLogger) {
        this.serverTimeProvider = serverTimeProvider;
        this.exceptionLogger = exceptionLogger;
    }


    /**
     * Seconds until createdAt, accepted only in [0, 150); null, past or too-distant times are
     * logged and replaced by 150. Example: 40.7 s ahead gives 40, since integer division
     * truncates.
     */
    public final int getLobbyCountdownTime(String createdAt) {
        long remainingCooldown = -1;
        if (createdAt != null) {
            remainingCooldown = (DateUtils.dateFromISO8601(createdAt).getTime() - serverTimeProvider.getClientServerAdjustedTime()) / 1000;
            if(remainingCooldown >= 0 && remainingCooldown < 150) {
                return (int) remainingCooldown;
            }
        }
        exceptionLogger.log("CoopUtils : Remaining lobby time is invalid , reported time :" + remainingCooldown);
        return 150;
    }

    /**
     * Seconds elapsed since createdAt, e.g. 2.5 s ago gives 2.5; a null time or a non-positive
     * result returns 1.0.
     */
    public final float getMatchDurationInSeconds(String createdAt) {
        if (createdAt != null) {
            long retentionTime = serverTimeProvider.getClientServerAdjustedTime();
            long lobbyStartTime = DateUtils.dateFromISO8601(createdAt).getTime();
            float secondsLeft = (retentionTime - lobbyStartTime) / 1000f;
            if (secondsLeft > 0) {
                return secondsLeft;
            }
        }
        return 1.0f;
    }

    /**
     * The mode of the party: the first of its game types the client knows; a party without one is
     * a duel when its teams hold one player, else a lightning round. No party reads as a round.
     */
    public final CoopGameType getCoopGameTypeForParty(CoopParty party) {
        if (party == null) {
            return CoopGameType.LIGHTNING_ROUND;
        }
        if (party.gameTypes() != null) {
            for (String name : party.gameTypes()) {
                CoopGameType type = CoopGameType.fromServerName(name);
                if (type != null) {
                    return type;
                }
            }
        }
        return party.teamSize() == 1 ? CoopGameType.LIGHTNING_DUEL : CoopGameType.LIGHTNING_ROUND;
    }

    /**
     * The create type the gameboard is told for a party: the one the server gave the party.
     */
    public final String getGameboardCreateTypeForParty(CoopParty party) {
        return party.createType();
    }

    public final boolean isCoopGameTypeDuel(CoopGameType gameType) {
        return gameType == CoopGameType.LIGHTNING_DUEL || gameType == CoopGameType.LIGHTNING_DUEL_QUICKPLAY;
    }

    public final boolean isPartyDuel(CoopParty party) {
        return isCoopGameTypeDuel(getCoopGameTypeForParty(party));
    }

    /**
     * The account ids of every player of every team, in team order; bots included.
     */
    public final List<Long> getGWFIdsFromParty(CoopParty party) {
        List<Long> ids = new ArrayList<>();
        if (party == null || party.teams() == null) {
            return ids;
        }
        for (CoopTeam team : party.teams()) {
            if (team.players() == null) {
                continue;
            }
            for (CoopPlayer player : team.players()) {
                ids.add(player.zid());
            }
        }
        return ids;
    }

    /**
     * The player with this user id in any of the teams, or null when none has it.
     */
    public final CoopPlayer getPlayerFromTeamsById(List<CoopTeam> teams, long userId) {
        if (teams == null) {
            return null;
        }
        for (CoopTeam team : teams) {
            if (team.players() == null) {
                continue;
            }
            for (CoopPlayer player : team.players()) {
                if (player.id() == userId) {
                    return player;
                }
            }
        }
        return null;
    }

    /**
     * True once the leading team is at most pointsRemaining short of the party's points goal. A
     * party without a goal or scores is never almost complete.
     */
    public final boolean isGameAlmostComplete(CoopParty party, int pointsRemaining) {
        if (party == null || party.coopGoal() == null || party.teamScores() == null || party.teamScores().isEmpty()) {
            return false;
        }
        int best = Integer.MIN_VALUE;
        for (Integer score : party.teamScores().values()) {
            if (score != null && score > best) {
                best = score;
            }
        }
        return best != Integer.MIN_VALUE && party.coopGoal().value() - best <= pointsRemaining;
    }

    /**
     * True while no team has scored; a party without scores counts as all zero.
     */
    public final boolean areTeamScoresZero(CoopParty party) {
        if (party == null || party.teamScores() == null) {
            return true;
        }
        for (Integer score : party.teamScores().values()) {
            if (score != null && score != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each player's id mapped to the id of the last move they played (null when none yet).
     */
    public final java.util.Map<Long, Long> initUserMoveMap(CoopParty party) {
        java.util.Map<Long, Long> userMoveMap = new java.util.HashMap<>();
        if (party != null && party.teams() != null) {
            for (CoopTeam team : party.teams()) {
                if (team.players() == null) {
                    continue;
                }
                for (CoopPlayer player : team.players()) {
                    userMoveMap.put(player.id(), player.lastMoveId());
                }
            }
        }
        return userMoveMap;
    }

    /**
     * A move's score is emitted once: only when the move and its score are known and the move is
     * not the one last recorded for the player.
     */
    public final boolean shouldEmitMoveScore(long userId, Long lastMoveId, Integer scoreForLastMove,
                                             java.util.Map<Long, Long> userMoveMap) {
        if (lastMoveId == null || scoreForLastMove == null) {
            return false;
        }
        return userMoveMap == null || !lastMoveId.equals(userMoveMap.get(userId));
    }

    /**
     * Team scores only grow: new scores are valid when there were none before, or when no team's
     * score went down and none of the known teams is missing.
     */
    public final boolean areUpdatedTeamScoresValid(java.util.Map<Long, Integer> currentTeamScores, CoopParty party) {
        if (party == null || party.teamScores() == null) {
            return false;
        }
        if (currentTeamScores == null) {
            return true;
        }
        for (java.util.Map.Entry<Long, Integer> current : currentTeamScores.entrySet()) {
            Integer updated = party.teamScores().get(current.getKey());
            if (updated == null || (current.getValue() != null && updated < current.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * One-player teams are named by their player's full name ("first last"); other teams keep
     * their names.
     */
    public final List<CoopTeam> provideTeamsWithFullNames(List<CoopTeam> teams) {
        if (teams == null) {
            return null;
        }
        List<CoopTeam> namedTeams = new ArrayList<>();
        for (CoopTeam team : teams) {
            List<CoopPlayer> players = team.players();
            if (players != null && players.size() == 1 && players.get(0).firstName() != null) {
                CoopPlayer player = players.get(0);
                String lastName = player.lastName() == null ? "" : player.lastName();
                namedTeams.add(team.toBuilder().name((player.firstName() + " " + lastName).trim()).build());
            } else {
                namedTeams.add(team);
            }
        }
        return namedTeams;
    }
}
