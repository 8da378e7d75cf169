/*
 * Holds one player's co-op profile card: identity, team index, score statistics, earned medals,
 * flags about who the player is, and the co-op game type. A Builder stores each value in a boxed
 * field so it can tell "never set" from a legitimate 0 or false. build() lists every unset
 * required property in one IllegalStateException; only imageUrl is optional. The built card is
 * immutable in its fields, compares by all fifteen values, and hashes them in declaration order.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopGameType;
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
  /**
   * Holds the same list reference the builder received, so changes made to that list later show
   * through badgesEarned() and alter equals and hashCode.
   */
  private final List<CoopMedalType> badgesEarned;
  private final boolean isMyProfile;
  private final boolean isBot;
  private final boolean isPlayerOnMyTeam;
  private final boolean isPlayerReplacedByBot;
  private final CoopGameType coopGameType;

  /**
   * Stores arguments without checks; required values are guaranteed only when built through
   * Builder.
   */
  AutoValue_CoopProfileCardData(
      long userId,
      long partyId,
      String name,
      String imageUrl,
      int teamIndex,
      int totalPoints,
      int totalWordsPlayed,
      int highestScoringWord,
      double averageScore,
      List<CoopMedalType> badgesEarned,
      boolean isMyProfile,
      boolean isBot,
      boolean isPlayerOnMyTeam,
      boolean isPlayerReplacedByBot,
      CoopGameType coopGameType) {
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
    this.coopGameType = coopGameType;
  }

  @Override
  public final long userId() {
    return userId;
  }

  @Override
  public final long partyId() {
    return partyId;
  }

  @Override
  public final String name() {
    return name;
  }

  @Override
  public final String imageUrl() {
    return imageUrl;
  }

  @Override
  public final int teamIndex() {
    return teamIndex;
  }

  @Override
  public final int totalPoints() {
    return totalPoints;
  }

  @Override
  public final int totalWordsPlayed() {
    return totalWordsPlayed;
  }

  @Override
  public final int highestScoringWord() {
    return highestScoringWord;
  }

  @Override
  public final double averageScore() {
    return averageScore;
  }

  @Override
  public final List<CoopMedalType> badgesEarned() {
    return badgesEarned;
  }

  @Override
  public final boolean isMyProfile() {
    return isMyProfile;
  }

  @Override
  public final boolean isBot() {
    return isBot;
  }

  @Override
  public final boolean isPlayerOnMyTeam() {
    return isPlayerOnMyTeam;
  }

  @Override
  public final boolean isPlayerReplacedByBot() {
    return isPlayerReplacedByBot;
  }

  @Override
  public final CoopGameType coopGameType() {
    return coopGameType;
  }

  @Override
  public final String toString() {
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
        + "isPlayerReplacedByBot=" + isPlayerReplacedByBot + ", "
        + "coopGameType=" + coopGameType
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any implementation of CoopProfileCardData can be equal to this one, since values are read
    // through its accessors.
    if (o instanceof CoopProfileCardData) {
      CoopProfileCardData that = (CoopProfileCardData) o;
      // name, badgesEarned and coopGameType are dereferenced directly because their setters reject
      // null and build() requires them; imageUrl alone is matched null-to-null.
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
           && (this.isPlayerReplacedByBot == that.isPlayerReplacedByBot())
           && (this.coopGameType.equals(that.coopGameType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long is folded to 32 bits by XOR-ing its high half onto its low half; the compound ^=
    // then narrows the result to int, as Long.hashCode does.
    h ^= (userId >>> 32) ^ userId;
    h *= 1000003;
    h ^= (partyId >>> 32) ^ partyId;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // A null imageUrl contributes 0, consistent with equals treating two nulls as equal.
    h ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
    h *= 1000003;
    h ^= this.teamIndex;
    h *= 1000003;
    h ^= this.totalPoints;
    h *= 1000003;
    h ^= this.totalWordsPlayed;
    h *= 1000003;
    h ^= this.highestScoringWord;
    h *= 1000003;
    // Folds the double's bit pattern the same way as the longs, so values equal under equals hash
    // alike.
    h ^= (Double.doubleToLongBits(this.averageScore) >>> 32) ^ Double.doubleToLongBits(this.averageScore);
    h *= 1000003;
    h ^= this.badgesEarned.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= isMyProfile ? 1231 : 1237;
    h *= 1000003;
    h ^= isBot ? 1231 : 1237;
    h *= 1000003;
    h ^= isPlayerOnMyTeam ? 1231 : 1237;
    h *= 1000003;
    h ^= isPlayerReplacedByBot ? 1231 : 1237;
    h *= 1000003;
    h ^= this.coopGameType.hashCode();
    return h;
  }

  /**
   * Boxed fields start as null, meaning "not set"; primitives would default to 0 or false and hide
   * a forgotten setter.
   */
  static final class Builder extends CoopProfileCardData.Builder {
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
    private CoopGameType coopGameType;
    Builder() {
    }
    @Override
    public final CoopProfileCardData.Builder userId(long userId) {
      // The primitive argument is autoboxed, so after any call the field is non-null and counts as
      // set, even for 0.
      this.userId = userId;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder partyId(long partyId) {
      this.partyId = partyId;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder name(String name) {
      // Fails immediately on null so the bad value is reported at the call that supplied it.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder imageUrl(String imageUrl) {
      // imageUrl may be null and is the one property build() does not require.
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder teamIndex(int teamIndex) {
      this.teamIndex = teamIndex;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder totalPoints(int totalPoints) {
      this.totalPoints = totalPoints;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder totalWordsPlayed(int totalWordsPlayed) {
      this.totalWordsPlayed = totalWordsPlayed;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder highestScoringWord(int highestScoringWord) {
      this.highestScoringWord = highestScoringWord;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder averageScore(double averageScore) {
      // Any double is stored, including NaN; see equals for how NaN and -0.0 compare.
      this.averageScore = averageScore;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder badgesEarned(List<CoopMedalType> badgesEarned) {
      // Requires a list, though an empty one is accepted and counts as set.
      if (badgesEarned == null) {
        throw new NullPointerException("Null badgesEarned");
      }
      this.badgesEarned = badgesEarned;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder isMyProfile(boolean isMyProfile) {
      this.isMyProfile = isMyProfile;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder isBot(boolean isBot) {
      this.isBot = isBot;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder isPlayerOnMyTeam(boolean isPlayerOnMyTeam) {
      this.isPlayerOnMyTeam = isPlayerOnMyTeam;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot) {
      this.isPlayerReplacedByBot = isPlayerReplacedByBot;
      return this;
    }
    @Override
    public final CoopProfileCardData.Builder coopGameType(CoopGameType coopGameType) {
      if (coopGameType == null) {
        throw new NullPointerException("Null coopGameType");
      }
      this.coopGameType = coopGameType;
      return this;
    }
    @Override
    public final CoopProfileCardData build() {
      // Every required field is checked before throwing so all omissions show at once; a builder
      // given only name and coopGameType reports " userId partyId teamIndex totalPoints
      // totalWordsPlayed highestScoringWord averageScore badgesEarned isMyProfile isBot
      // isPlayerOnMyTeam isPlayerReplacedByBot".
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.partyId == null) {
        missing += " partyId";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.teamIndex == null) {
        missing += " teamIndex";
      }
      if (this.totalPoints == null) {
        missing += " totalPoints";
      }
      if (this.totalWordsPlayed == null) {
        missing += " totalWordsPlayed";
      }
      if (this.highestScoringWord == null) {
        missing += " highestScoringWord";
      }
      if (this.averageScore == null) {
        missing += " averageScore";
      }
      if (this.badgesEarned == null) {
        missing += " badgesEarned";
      }
      if (this.isMyProfile == null) {
        missing += " isMyProfile";
      }
      if (this.isBot == null) {
        missing += " isBot";
      }
      if (this.isPlayerOnMyTeam == null) {
        missing += " isPlayerOnMyTeam";
      }
      if (this.isPlayerReplacedByBot == null) {
        missing += " isPlayerReplacedByBot";
      }
      if (this.coopGameType == null) {
        missing += " coopGameType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed fields are unboxed into the constructor's primitive parameters; the checks above
      // ensure none is null here, so unboxing cannot throw.
      return new AutoValue_CoopProfileCardData(
          this.userId,
          this.partyId,
          this.name,
          this.imageUrl,
          this.teamIndex,
          this.totalPoints,
          this.totalWordsPlayed,
          this.highestScoringWord,
          this.averageScore,
          this.badgesEarned,
          this.isMyProfile,
          this.isBot,
          this.isPlayerOnMyTeam,
          this.isPlayerReplacedByBot,
          this.coopGameType);
    }
  }

}
