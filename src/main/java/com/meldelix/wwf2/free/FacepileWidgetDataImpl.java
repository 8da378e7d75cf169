/*
 * Immutable facepile widget data: seven properties set once through the package-private
 * constructor, read back by accessors, and compared, hashed and printed field by field. The nested
 * Builder keeps each property in a nullable field, boxing the primitive ones so an unset one can
 * be told apart; build() rejects a builder missing any of the five primitive properties and passes
 * the rest through. discoverUsers and rewardCaption may stay null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf3.facepile.ui.FacepileWidgetData;
import java.util.List;

/**
 * Value and builder implementation of FacepileWidgetData, in the form AutoValue generates.
 */
public final class FacepileWidgetDataImpl extends FacepileWidgetData {
  /**
   * Stored as given with no copy here, so later changes to the caller's list show through
   * discoverUsers().
   */
  private final List<DiscoverUser> discoverUsers;
  private final String rewardCaption;
  private final int rewardImageResId;
  private final long rewardAmount;
  private final boolean shouldShowReward;
  private final boolean shouldShowRewardAmount;
  private final int maxPortraitsToShow;

  /**
   * Package-private, so code outside this package gets instances from Builder.build(); no argument
   * is checked here.
   */
  FacepileWidgetDataImpl(List<DiscoverUser> discoverUsers, String rewardCaption, int rewardImageResId, long rewardAmount, boolean shouldShowReward, boolean shouldShowRewardAmount, int maxPortraitsToShow) {
    this.discoverUsers = discoverUsers;
    this.rewardCaption = rewardCaption;
    this.rewardImageResId = rewardImageResId;
    this.rewardAmount = rewardAmount;
    this.shouldShowReward = shouldShowReward;
    this.shouldShowRewardAmount = shouldShowRewardAmount;
    this.maxPortraitsToShow = maxPortraitsToShow;
  }

  @Override
  public List<DiscoverUser> discoverUsers() {
    return discoverUsers;
  }

  @Override
  public String rewardCaption() {
    return rewardCaption;
  }

  @Override
  public int rewardImageResId() {
    return rewardImageResId;
  }

  @Override
  public long rewardAmount() {
    return rewardAmount;
  }

  @Override
  public boolean shouldShowReward() {
    return shouldShowReward;
  }

  @Override
  public boolean shouldShowRewardAmount() {
    return shouldShowRewardAmount;
  }

  @Override
  public int maxPortraitsToShow() {
    return maxPortraitsToShow;
  }

  @Override
  public String toString() {
    return "FacepileWidgetData{" + "discoverUsers=" + discoverUsers + ", " + "rewardCaption=" + rewardCaption + ", " + "rewardImageResId=" + rewardImageResId + ", " + "rewardAmount=" + rewardAmount + ", " + "shouldShowReward=" + shouldShowReward + ", " + "shouldShowRewardAmount=" + shouldShowRewardAmount + ", " + "maxPortraitsToShow=" + maxPortraitsToShow + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FacepileWidgetData)) {
      return false;
    }
    FacepileWidgetData that = (FacepileWidgetData) o;
    // Matches any FacepileWidgetData through its accessors; the two object properties use
    // null-safe equals and the five primitive ones use ==.
    return 
(discoverUsers == null ? that.discoverUsers() == null : discoverUsers.equals(that.discoverUsers()))        && (rewardCaption == null ? that.rewardCaption() == null : rewardCaption.equals(that.rewardCaption()))        && rewardImageResId == that.rewardImageResId()        && rewardAmount == that.rewardAmount()        && shouldShowReward == that.shouldShowReward()        && shouldShowRewardAmount == that.shouldShowRewardAmount()        && maxPortraitsToShow == that.maxPortraitsToShow();
  }

  @Override
  public int hashCode() {
    // Same fields as equals, in declaration order: start at 1, then for each multiply by 1000003
    // and XOR in its hash, null giving 0. The boxed hashes are the value itself for int, value ^
    // (value >>> 32) for long, and 1231 or 1237 for true or false.
    int h = 1;
    h *= 1000003;
    h ^= (discoverUsers == null) ? 0 : discoverUsers.hashCode();
    h *= 1000003;
    h ^= (rewardCaption == null) ? 0 : rewardCaption.hashCode();
    h *= 1000003;
    h ^= Integer.valueOf(rewardImageResId).hashCode();
    h *= 1000003;
    h ^= Long.valueOf(rewardAmount).hashCode();
    h *= 1000003;
    h ^= Boolean.valueOf(shouldShowReward).hashCode();
    h *= 1000003;
    h ^= Boolean.valueOf(shouldShowRewardAmount).hashCode();
    h *= 1000003;
    h ^= Integer.valueOf(maxPortraitsToShow).hashCode();
    return h;
  }

  public static final class Builder extends FacepileWidgetData.Builder {
    private List<DiscoverUser> discoverUsers;
    private String rewardCaption;
    /**
     * The primitive properties are boxed so that null means not set; build() checks these five for
     * null.
     */
    private Integer rewardImageResId;
    private Long rewardAmount;
    private Boolean shouldShowReward;
    private Boolean shouldShowRewardAmount;
    private Integer maxPortraitsToShow;

    public Builder() {
    }

    @Override
    public FacepileWidgetData.Builder setDiscoverUsers(List<DiscoverUser> discoverUsers) {
      this.discoverUsers = discoverUsers;
      return this;
    }

    @Override
    public FacepileWidgetData.Builder setRewardCaption(String rewardCaption) {
      this.rewardCaption = rewardCaption;
      return this;
    }

    @Override
    public FacepileWidgetData.Builder setRewardImageResId(int rewardImageResId) {
      // Autoboxed, so any value, 0 included, counts as set.
      this.rewardImageResId = rewardImageResId;
      return this;
    }

    @Override
    public FacepileWidgetData.Builder setRewardAmount(long rewardAmount) {
      this.rewardAmount = rewardAmount;
      return this;
    }

    @Override
    public FacepileWidgetData.Builder setShouldShowReward(boolean shouldShowReward) {
      this.shouldShowReward = shouldShowReward;
      return this;
    }

    @Override
    public FacepileWidgetData.Builder setShouldShowRewardAmount(boolean shouldShowRewardAmount) {
      this.shouldShowRewardAmount = shouldShowRewardAmount;
      return this;
    }

    @Override
    public FacepileWidgetData.Builder setMaxPortraitsToShow(int maxPortraitsToShow) {
      this.maxPortraitsToShow = maxPortraitsToShow;
      return this;
    }

    @Override
    public FacepileWidgetData build() {
      // Each missing name is appended with a leading space; with only rewardAmount and
      // maxPortraitsToShow unset, the message reads "Missing required properties: rewardAmount
      // maxPortraitsToShow".
      String missing = "";
      if (this.rewardImageResId == null) {
        missing += " rewardImageResId";
      }
      if (this.rewardAmount == null) {
        missing += " rewardAmount";
      }
      if (this.shouldShowReward == null) {
        missing += " shouldShowReward";
      }
      if (this.shouldShowRewardAmount == null) {
        missing += " shouldShowRewardAmount";
      }
      if (this.maxPortraitsToShow == null) {
        missing += " maxPortraitsToShow";
      }
      // Nothing appended means all five required properties were set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing cannot throw here, since the checks above ruled out null in all five boxed
      // fields; discoverUsers and rewardCaption may still be null.
      return new FacepileWidgetDataImpl(discoverUsers, rewardCaption, rewardImageResId, rewardAmount, shouldShowReward, shouldShowRewardAmount, maxPortraitsToShow);
    }
  }
}
