/*
 * Immutable AutoValue model for one player's cooperative-game profile card. It is built either
 * directly through the builder or through create, which derives the relationship flags by
 * comparing the viewed player with the local player. Once built its values do not change, so the
 * presenter and the view holder can read it repeatedly.
 */
package com.meldelix.wwf3.coop.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopTeamStats;
import com.meldelix.wwf3.coop.domain.models.CoopMedalType;

import java.util.List;

@AutoValue
public abstract class CoopProfileCardData {
  public abstract long userId();
  public abstract boolean isMyProfile();
  public abstract long partyId();
  public abstract boolean isPlayerOnMyTeam();
  public abstract String name();
  public abstract String imageUrl();
  /**
   * The view holder treats 0 as team one and any other value as team two when choosing the card
   * background.
   */
  public abstract int teamIndex();
  public abstract int totalPoints();
  public abstract int totalWordsPlayed();
  public abstract int highestScoringWord();
  public abstract double averageScore();
  /**
   * The view holder iterates this list to light medals, so it must not be null.
   */
  public abstract List<CoopMedalType> badgesEarned();
  public abstract boolean isBot();
  /**
   * Together with isBot, this decides whether the card offers Play Now or Done and whether the
   * name shows an asterisk.
   */
  public abstract boolean isPlayerReplacedByBot();
  public abstract CoopGameType coopGameType();

  /**
   * myPlayer is the local player and player is the one shown. For example, if both have the same
   * id, isMyProfile is true; since they are then the same player, their teamIds also match and
   * isPlayerOnMyTeam is true. Points, words, top word and medals come from coopStats, but the
   * average score comes from avgScore, not from coopStats.
   */
  public static CoopProfileCardData create(long partyId, CoopPlayer myPlayer, CoopPlayer player, CoopTeamStats.CoopStats coopStats, double avgScore, int inTeamIndex, CoopGameType coopGameType) {
    return CoopProfileCardData.builder()
            .userId(player.id())
            .partyId(partyId)
            .isPlayerOnMyTeam(player.teamId() == myPlayer.teamId())
            .name(player.name())
            .imageUrl(player.imageUrl())
            .teamIndex(inTeamIndex)
            .totalPoints(coopStats.points())
            .totalWordsPlayed(coopStats.words())
            .highestScoringWord(coopStats.topScoringWord())
            .averageScore(avgScore)
            .badgesEarned(coopStats.medalsEarned())
            .isMyProfile(myPlayer.id() == player.id())
            .isBot(player.isBot())
            .isPlayerReplacedByBot(player.isPlayerReplacedByBot())
            .coopGameType(coopGameType)
            .build();
  }

  /**
   * AutoValue's build() throws IllegalStateException if any property was left unset, so every
   * setter must be called.
   */
  public static Builder builder() {
    return new AutoValue_CoopProfileCardData.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder userId(long value);
    public abstract Builder isMyProfile(boolean value);
    public abstract Builder partyId(long value);
    public abstract Builder isPlayerOnMyTeam(boolean value);
    public abstract Builder name(String value);
    public abstract Builder imageUrl(String value);
    public abstract Builder teamIndex(int value);
    public abstract Builder totalPoints(int value);
    public abstract Builder totalWordsPlayed(int value);
    public abstract Builder highestScoringWord(int value);
    public abstract Builder averageScore(double value);
    public abstract Builder badgesEarned(List<CoopMedalType> value);
    public abstract Builder isBot(boolean value);
    public abstract Builder isPlayerReplacedByBot(boolean value);
    public abstract Builder coopGameType(CoopGameType coopGameType);

    public abstract CoopProfileCardData build();
  }
}
