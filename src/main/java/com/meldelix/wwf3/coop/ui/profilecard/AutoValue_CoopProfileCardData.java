/*
 * Holds one player's coop profile card. The package-private constructor stores all fourteen values
 * without any null checks; the builder in this package rejects nulls for every property except
 * imageUrl before calling it. The fields are final, but badgesEarned keeps the caller's list
 * reference, so that list's contents can still change. equals, hashCode and toString each cover
 * every field.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import android.support.annotation.Nullable;

import com.meldelix.wwf3.coop.domain.models.CoopMedalType;

import java.util.List;

final class AutoValue_CoopProfileCardData extends CoopProfileCardData {

  private final long userId;
  private final long partyId;
  private final String name;
  private final String imageUrl;
  private final int teamIndex;
  private final int totalPoints;
  private final int totalWordsPlayed;
  private final int highestScoringWord;
  private final double averageScore;
  private final List<CoopMedalType> badgesEarned;
  private final boolean isMyProfile;
  private final boolean isBot;
  private final boolean isPlayerOnMyTeam;
  private final boolean isPlayerReplacedByBot;

  /**
   * The constructor accepts any values it is given. A null name or badgesEarned would make equals
   * and hashCode throw NullPointerException.
   */
  AutoValue_CoopProfileCardData(
      long userId,
      long partyId,
      String name,
      @Nullable String imageUrl,
      int teamIndex,
      int totalPoints,
      int totalWordsPlayed,
      int highestScoringWord,
      double averageScore,
      List<CoopMedalType> badgesEarned,
      boolean isMyProfile,
      boolean isBot,
      boolean isPlayerOnMyTeam,
      boolean isPlayerReplacedByBot) {
    this.userId = userId;
    this.partyId = partyId;
    this.name = name;
    this.imageUrl = imageUrl;
    this.teamIndex = teamIndex;
    this.totalPoints = totalPoints;
    this.totalWordsPlayed = totalWordsPlayed;
    this.highestScoringWord = highestScoringWord;
    this.averageScore = averageScore;
    this.badgesEarned = badgesEarned;
    this.isMyProfile = isMyProfile;
    this.isBot = isBot;
    this.isPlayerOnMyTeam = isPlayerOnMyTeam;
    this.isPlayerReplacedByBot = isPlayerReplacedByBot;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public long partyId() {
    return partyId;
  }

  @Override
  public String name() {
    return name;
  }

  /**
   * This is the only accessor that may return null.
   */
  @Nullable
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public int teamIndex() {
    return teamIndex;
  }

  @Override
  public int totalPoints() {
    return totalPoints;
  }

  @Override
  public int totalWordsPlayed() {
    return totalWordsPlayed;
  }

  @Override
  public int highestScoringWord() {
    return highestScoringWord;
  }

  @Override
  public double averageScore() {
    return averageScore;
  }

  @Override
  public List<CoopMedalType> badgesEarned() {
    return badgesEarned;
  }

  @Override
  public boolean isMyProfile() {
    return isMyProfile;
  }

  @Override
  public boolean isBot() {
    return isBot;
  }

  @Override
  public boolean isPlayerOnMyTeam() {
    return isPlayerOnMyTeam;
  }

  @Override
  public boolean isPlayerReplacedByBot() {
    return isPlayerReplacedByBot;
  }

  @Override
  public String toString() {
    // Every field is printed in declaration order, and a null imageUrl appears as "imageUrl=null".
    return "CoopProfileCardData{"
        + "userId=" + userId + ", "
        + "partyId=" + partyId + ", "
        + "name=" + name + ", "
        + "imageUrl=" + imageUrl + ", "
        + "teamIndex=" + teamIndex + ", "
        + "totalPoints=" + totalPoints + ", "
        + "totalWordsPlayed=" + totalWordsPlayed + ", "
        + "highestScoringWord=" + highestScoringWord + ", "
        + "averageScore=" + averageScore + ", "
        + "badgesEarned=" + badgesEarned + ", "
        + "isMyProfile=" + isMyProfile + ", "
        + "isBot=" + isBot + ", "
        + "isPlayerOnMyTeam=" + isPlayerOnMyTeam + ", "
        + "isPlayerReplacedByBot=" + isPlayerReplacedByBot
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against the abstract type through its accessors, not its fields, so any other
    // CoopProfileCardData implementation with equal values is also equal.
    if (o instanceof CoopProfileCardData) {
      CoopProfileCardData that = (CoopProfileCardData) o;
      // imageUrl is the only field compared with a null check. averageScore is compared by bit
      // pattern, so NaN equals NaN while 0.0 and -0.0 differ, as with Double.equals rather than
      // ==.
      return (this.userId == that.userId())
           && (this.partyId == that.partyId())
           && (this.name.equals(that.name()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
           && (this.teamIndex == that.teamIndex())
           && (this.totalPoints == that.totalPoints())
           && (this.totalWordsPlayed == that.totalWordsPlayed())
           && (this.highestScoringWord == that.highestScoringWord())
           && (Double.doubleToLongBits(this.averageScore) == Double.doubleToLongBits(that.averageScore()))
           && (this.badgesEarned.equals(that.badgesEarned()))
           && (this.isMyProfile == that.isMyProfile())
           && (this.isBot == that.isBot())
           && (this.isPlayerOnMyTeam == that.isPlayerOnMyTeam())
           && (this.isPlayerReplacedByBot == that.isPlayerReplacedByBot());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor fold over every field in declaration order, covering the same fields as
    // equals so equal cards hash alike. 1000003 is applied before each field is mixed in.
    int h = 1;
    h *= 1000003;
    // A long is folded to an int by xoring its high 32 bits onto the low ones. Example: userId
    // 4294967301 (2^32 + 5) gives 1 ^ 4294967301 = 4294967300, which casts to 4.
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= (int) ((this.partyId >>> 32) ^ this.partyId);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (this.imageUrl == null) ? 0 : this.imageUrl.hashCode();
    h *= 1000003;
    h ^= this.teamIndex;
    h *= 1000003;
    h ^= this.totalPoints;
    h *= 1000003;
    h ^= this.totalWordsPlayed;
    h *= 1000003;
    h ^= this.highestScoringWord;
    h *= 1000003;
    // Same fold applied to the double's bit pattern, so values equal under equals, including NaN,
    // hash alike. The compound ^= narrows the long result to int implicitly, which is why no cast
    // is written.
    h ^= (Double.doubleToLongBits(this.averageScore) >>> 32) ^ Double.doubleToLongBits(this.averageScore);
    h *= 1000003;
    h ^= this.badgesEarned.hashCode();
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same constants Boolean.hashCode
    // uses.
    h ^= this.isMyProfile ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isBot ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isPlayerOnMyTeam ? 1231 : 1237;
    h *= 1000003;
    h ^= this.isPlayerReplacedByBot ? 1231 : 1237;
    return h;
  }

}
