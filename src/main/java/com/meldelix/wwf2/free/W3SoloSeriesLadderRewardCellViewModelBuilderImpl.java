/*
 * Collects the eight properties of a ladder reward cell through chained setters and turns them
 * into an immutable Value. goalId, challengeId, isComplete and isEventReward must be set before
 * build(), which otherwise throws IllegalStateException. reward, mysteryBoxPackageIdentifier,
 * opponentName and badgeUrl are object references that may stay null. Value keeps unboxed copies
 * of the four required properties alongside the four optional references, and defines toString,
 * equals and hashCode over all eight. The builder is not cleared by build(), so later setter calls
 * affect only Values built afterwards.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesLadderRewardCellViewModel;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesLadderRewardCellViewModel$Builder;

/**
 * Value and builder implementation of W3SoloSeriesLadderRewardCellViewModel, in the form AutoValue generates.
 */
public final class W3SoloSeriesLadderRewardCellViewModelBuilderImpl extends W3SoloSeriesLadderRewardCellViewModel$Builder {
  /**
   * The boxed fields use null to mean "never set", which build() relies on for its checks.
   */
  private Long goalId;
  private Long challengeId;
  /**
   * The reference fields are not validated and go into Value as they are, null included.
   */
  private MysteryBoxType reward;
  private String mysteryBoxPackageIdentifier;
  private String opponentName;
  private String badgeUrl;
  private Boolean isComplete;
  private Boolean isEventReward;

  public W3SoloSeriesLadderRewardCellViewModelBuilderImpl() {
  }

  @Override
  public W3SoloSeriesLadderRewardCellViewModel$Builder goalId(long goalId) {
    // Setters store their argument, replacing any earlier value, and return this so calls chain in
    // any order.
    this.goalId = goalId;
    return this;
  }

  @Override
  public W3SoloSeriesLadderRewardCellViewModel$Builder challengeId(long challengeId) {
    this.challengeId = challengeId;
    return this;
  }

  @Override
  public W3SoloSeriesLadderRewardCellViewModel$Builder reward(MysteryBoxType reward) {
    this.reward = reward;
    return this;
  }

  @Override
  public W3SoloSeriesLadderRewardCellViewModel$Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier) {
    this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
    return this;
  }

  @Override
  public W3SoloSeriesLadderRewardCellViewModel$Builder opponentName(String opponentName) {
    this.opponentName = opponentName;
    return this;
  }

  @Override
  public W3SoloSeriesLadderRewardCellViewModel$Builder badgeUrl(String badgeUrl) {
    this.badgeUrl = badgeUrl;
    return this;
  }

  @Override
  public W3SoloSeriesLadderRewardCellViewModel$Builder isComplete(boolean isComplete) {
    this.isComplete = isComplete;
    return this;
  }

  @Override
  public W3SoloSeriesLadderRewardCellViewModel$Builder isEventReward(boolean isEventReward) {
    this.isEventReward = isEventReward;
    return this;
  }

  @Override
  public W3SoloSeriesLadderRewardCellViewModel build() {
    // Missing names are appended in check order with a leading space. For example, with only
    // challengeId and isEventReward unset, the message is "Missing required properties:
    // challengeId isEventReward".
    String missing = "";
    if (this.goalId == null) {
      missing += " goalId";
    }
    if (this.challengeId == null) {
      missing += " challengeId";
    }
    if (this.isComplete == null) {
      missing += " isComplete";
    }
    if (this.isEventReward == null) {
      missing += " isEventReward";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The checks above keep the unboxing of goalId, challengeId, isComplete and isEventReward from
    // throwing NullPointerException. The argument order must match Value's constructor, where
    // three String parameters sit side by side.
    return new Value(goalId, challengeId, reward, mysteryBoxPackageIdentifier, opponentName, badgeUrl, isComplete, isEventReward);
  }

  /**
   * Immutable snapshot; the primitive fields can never be null, while the four reference fields
   * can.
   */
  static final class Value extends W3SoloSeriesLadderRewardCellViewModel {
    private final long goalId;
    private final long challengeId;
    private final MysteryBoxType reward;
    private final String mysteryBoxPackageIdentifier;
    private final String opponentName;
    private final String badgeUrl;
    private final boolean isComplete;
    private final boolean isEventReward;

    Value(long goalId, long challengeId, MysteryBoxType reward, String mysteryBoxPackageIdentifier, String opponentName, String badgeUrl, boolean isComplete, boolean isEventReward) {
      this.goalId = goalId;
      this.challengeId = challengeId;
      this.reward = reward;
      this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
      this.opponentName = opponentName;
      this.badgeUrl = badgeUrl;
      this.isComplete = isComplete;
      this.isEventReward = isEventReward;
    }

    @Override
    public long goalId() {
      return goalId;
    }

    @Override
    public long challengeId() {
      return challengeId;
    }

    @Override
    public MysteryBoxType reward() {
      return reward;
    }

    @Override
    public String mysteryBoxPackageIdentifier() {
      return mysteryBoxPackageIdentifier;
    }

    @Override
    public String opponentName() {
      return opponentName;
    }

    @Override
    public String badgeUrl() {
      return badgeUrl;
    }

    @Override
    public boolean isComplete() {
      return isComplete;
    }

    @Override
    public boolean isEventReward() {
      return isEventReward;
    }

    @Override
    public String toString() {
      // A null reward or String prints as "null" through concatenation.
      return "W3SoloSeriesLadderRewardCellViewModel{" + "goalId=" + goalId + ", " + "challengeId=" + challengeId + ", " + "reward=" + reward + ", " + "mysteryBoxPackageIdentifier=" + mysteryBoxPackageIdentifier + ", " + "opponentName=" + opponentName + ", " + "badgeUrl=" + badgeUrl + ", " + "isComplete=" + isComplete + ", " + "isEventReward=" + isEventReward + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof W3SoloSeriesLadderRewardCellViewModel)) {
        return false;
      }
      W3SoloSeriesLadderRewardCellViewModel that = (W3SoloSeriesLadderRewardCellViewModel) o;
      // Compares against any W3SoloSeriesLadderRewardCellViewModel via its accessors. longs and
      // booleans use ==, while reward and the Strings are equal when both are null or when their
      // equals() holds.
      return 
  goalId == that.goalId()        && challengeId == that.challengeId()        && (reward == null ? that.reward() == null : reward.equals(that.reward()))        && (mysteryBoxPackageIdentifier == null ? that.mysteryBoxPackageIdentifier() == null : mysteryBoxPackageIdentifier.equals(that.mysteryBoxPackageIdentifier()))        && (opponentName == null ? that.opponentName() == null : opponentName.equals(that.opponentName()))        && (badgeUrl == null ? that.badgeUrl() == null : badgeUrl.equals(that.badgeUrl()))        && isComplete == that.isComplete()        && isEventReward == that.isEventReward();
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, with null
      // references adding 0. Long.hashCode is (int)(v ^ (v >>> 32)), so a goalId of 7 contributes
      // 7. Boolean.hashCode gives 1231 for true and 1237 for false.
      int h = 1;
      h *= 1000003;
      h ^= Long.valueOf(goalId).hashCode();
      h *= 1000003;
      h ^= Long.valueOf(challengeId).hashCode();
      h *= 1000003;
      h ^= (reward == null) ? 0 : reward.hashCode();
      h *= 1000003;
      h ^= (mysteryBoxPackageIdentifier == null) ? 0 : mysteryBoxPackageIdentifier.hashCode();
      h *= 1000003;
      h ^= (opponentName == null) ? 0 : opponentName.hashCode();
      h *= 1000003;
      h ^= (badgeUrl == null) ? 0 : badgeUrl.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isComplete).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isEventReward).hashCode();
      return h;
    }
  }
}
