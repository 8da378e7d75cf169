/*
 * Immutable value object holding everything one co-op profile card shows: identity, team
 * membership, totals, medals and bot status. AutoValue supplies the implementation class and its
 * builder. create() derives every field from the player shown, the viewing player and a CoopStats
 * value.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.coop.data.models.CoopPlayer;
import com.meldelix.wwf3.coop.data.models.CoopTeamStats.CoopStats;
import com.meldelix.wwf3.coop.domain.models.CoopMedalType;

import java.util.List;

@AutoValue
public abstract class CoopProfileCardData {
    public abstract long userId();

    public abstract long partyId();

    public abstract boolean isPlayerOnMyTeam();

    public abstract String name();

    /**
     * The only property marked nullable; under AutoValue's rules the other object properties, name
     * and badgesEarned, must be non-null.
     */
    @Nullable
    public abstract String imageUrl();

    /**
     * Read by CoopProfileCardViewHolder: 0 selects the first team's gradient and any other value,
     * including negatives, selects the second.
     */
    public abstract int teamIndex();

    public abstract int totalPoints();

    public abstract int totalWordsPlayed();

    public abstract int highestScoringWord();

    public abstract double averageScore();

    public abstract boolean isBot();

    public abstract boolean isPlayerReplacedByBot();

    public abstract List<CoopMedalType> badgesEarned();

    public abstract boolean isMyProfile();

    /**
     * isPlayerOnMyTeam compares the two players' teamId() values and isMyProfile compares their
     * id() values. Points, words, top word and medals all come from teamStats, while avgBestWord
     * is the only score passed in separately. All fourteen builder properties are set, so build()
     * fails only if a non-nullable value such as name() or medalsEarned() is null.
     */
    public static CoopProfileCardData create(long partyId, CoopPlayer myPlayer, CoopPlayer player, CoopStats teamStats, double avgBestWord, int teamIndex) {
        return CoopProfileCardData.builder()
                .userId(player.id())
                .partyId(partyId)
                .isPlayerOnMyTeam(player.teamId() == myPlayer.teamId())
                .name(player.name())
                .imageUrl(player.imageUrl())
                .teamIndex(teamIndex)
                .totalPoints(teamStats.points())
                .totalWordsPlayed(teamStats.words())
                .highestScoringWord(teamStats.topScoringWord())
                .averageScore(avgBestWord)
                .badgesEarned(teamStats.medalsEarned())
                .isMyProfile(myPlayer.id() == player.id())
                .isBot(player.isBot())
                .isPlayerReplacedByBot(player.isPlayerReplacedByBot())
                .build();
    }

    /**
     * AutoValue's build() throws if any required property was never set. A caller using the
     * builder directly must therefore set every property that create() sets.
     */
    public static Builder builder() { return new AutoValue_CoopProfileCardData$Builder(); }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder userId(long userId);
        public abstract Builder partyId(long partyId);
        public abstract Builder isPlayerOnMyTeam(boolean isOnMyTeam);
        public abstract Builder name(String name);
        public abstract Builder imageUrl(String imageUrl);
        public abstract Builder teamIndex(int teamIndex);
        public abstract Builder totalPoints(int totalPoints);
        public abstract Builder totalWordsPlayed(int totalWords);
        public abstract Builder highestScoringWord(int highestScoringWord);
        public abstract Builder averageScore(double averageScore);
        public abstract Builder isBot(boolean isBot);
        public abstract Builder isPlayerReplacedByBot(boolean isReplacedByBot);
        public abstract Builder badgesEarned(List<CoopMedalType> coopMedalTypes);
        public abstract Builder isMyProfile(boolean isMyProfile);
        public abstract CoopProfileCardData build();
    }
}
