/*
 * Collects the fourteen values of a CoopProfileCardData through chained setters and turns them
 * into an AutoValue_CoopProfileCardData in build(). Fields are boxed so that null means "never
 * set". build() gathers the name of every unset required property before failing, so one exception
 * reports them all. Only imageUrl may stay unset. Setters can be called repeatedly, and the last
 * value wins.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import android.support.annotation.Nullable;

import com.meldelix.wwf3.coop.domain.models.CoopMedalType;

import java.util.List;

final class AutoValue_CoopProfileCardData$Builder extends CoopProfileCardData.Builder {

  /**
   * The primitive setters autobox their argument, so once a field is set it can never return to
   * null.
   */
  private Long userId;
  private Long partyId;
  private String name;
  private String imageUrl;
  private Integer teamIndex;
  private Integer totalPoints;
  private Integer totalWordsPlayed;
  private Integer highestScoringWord;
  private Double averageScore;
  private List<CoopMedalType> badgesEarned;
  private Boolean isMyProfile;
  private Boolean isBot;
  private Boolean isPlayerOnMyTeam;
  private Boolean isPlayerReplacedByBot;

  @Override
  public CoopProfileCardData.Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder partyId(long partyId) {
    this.partyId = partyId;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder name(String name) {
    // A null name is rejected at once, while other missing values only surface in build(). Passing
    // null is never treated as leaving the value unset.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    return this;
  }

  /**
   * This is the one property build() does not check, so leaving it unset and setting it to null
   * both give a null imageUrl.
   */
  @Override
  public CoopProfileCardData.Builder imageUrl(@Nullable String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder teamIndex(int teamIndex) {
    this.teamIndex = teamIndex;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder totalPoints(int totalPoints) {
    this.totalPoints = totalPoints;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder totalWordsPlayed(int totalWordsPlayed) {
    this.totalWordsPlayed = totalWordsPlayed;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder highestScoringWord(int highestScoringWord) {
    this.highestScoringWord = highestScoringWord;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder averageScore(double averageScore) {
    this.averageScore = averageScore;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder badgesEarned(List<CoopMedalType> badgesEarned) {
    // The list reference is stored as given, not copied, so the built card shares it with the
    // caller.
    if (badgesEarned == null) {
      throw new NullPointerException("Null badgesEarned");
    }
    this.badgesEarned = badgesEarned;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder isMyProfile(boolean isMyProfile) {
    this.isMyProfile = isMyProfile;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder isBot(boolean isBot) {
    this.isBot = isBot;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder isPlayerOnMyTeam(boolean isPlayerOnMyTeam) {
    this.isPlayerOnMyTeam = isPlayerOnMyTeam;
    return this;
  }

  @Override
  public CoopProfileCardData.Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot) {
    this.isPlayerReplacedByBot = isPlayerReplacedByBot;
    return this;
  }

  @Override
  public CoopProfileCardData build() {
    // Example: if only userId and isBot were never set, missing ends as " userId isBot", and the
    // message reads "Missing required properties: userId isBot". Each leading space supplies the
    // separator.
    String missing = "";
    if (userId == null) {
      missing += " userId";
    }
    if (partyId == null) {
      missing += " partyId";
    }
    if (name == null) {
      missing += " name";
    }
    if (teamIndex == null) {
      missing += " teamIndex";
    }
    if (totalPoints == null) {
      missing += " totalPoints";
    }
    if (totalWordsPlayed == null) {
      missing += " totalWordsPlayed";
    }
    if (highestScoringWord == null) {
      missing += " highestScoringWord";
    }
    if (averageScore == null) {
      missing += " averageScore";
    }
    if (badgesEarned == null) {
      missing += " badgesEarned";
    }
    if (isMyProfile == null) {
      missing += " isMyProfile";
    }
    if (isBot == null) {
      missing += " isBot";
    }
    if (isPlayerOnMyTeam == null) {
      missing += " isPlayerOnMyTeam";
    }
    if (isPlayerReplacedByBot == null) {
      missing += " isPlayerReplacedByBot";
    }
    // An empty string here means every required value was set.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing cannot throw here, because every boxed field except imageUrl was checked for null
    // above. imageUrl passes through possibly null. build() does not reset the builder, so a
    // second call yields an equal card sharing the same list.
    return new AutoValue_CoopProfileCardData(
        userId,
        partyId,
        name,
        imageUrl,
        teamIndex,
        totalPoints,
        totalWordsPlayed,
        highestScoringWord,
        averageScore,
        badgesEarned,
        isMyProfile,
        isBot,
        isPlayerOnMyTeam,
        isPlayerReplacedByBot);
  }

}
