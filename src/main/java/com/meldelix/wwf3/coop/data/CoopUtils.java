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
}
