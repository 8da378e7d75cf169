/*
 * Gathers the data for a solo series your-move game screen through chained setters and freezes it
 * in the immutable Value on build. The eight properties whose setters take primitives are
 * required: the builder stores them boxed so an unset one is null, and build throws until all are
 * present. The remaining properties, such as the bot's name and last word, the avatar and the
 * level index, are optional and reach the value as null when unset. Value compares, hashes and
 * prints by every field.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesYourMoveGameViewModel;

/**
 * Value and builder implementation of W3SoloSeriesYourMoveGameViewModel, in the form AutoValue generates.
 */
public final class SoloSeriesYourMoveGameViewModelBuilder extends W3SoloSeriesYourMoveGameViewModel.Builder {
  /**
   * All builder fields are boxed or references: null marks a property never set, which build uses
   * to find the missing required ones.
   */
  private Boolean hasUsedDesperateBuy;
  private Integer levelIndex;
  private Long activeGameId;
  private String avatarUrl;
  private String profileFrameId;
  private Boolean bypassAvailable;
  private Integer botScore;
  private Integer numMovesLeft;
  private String botName;
  private W3SoloSeriesYourMoveGameViewModel.MoveType lastBotMoveType;
  private Boolean isGameStarted;
  private Integer lastBotMoveScore;
  private String lastBotWordPlayed;
  private Boolean isRetry;
  private Integer payToPlayAmount;
  private Integer playerScore;

  public SoloSeriesYourMoveGameViewModelBuilder() {
  }

  /**
   * Setters may be called in any order and repeatedly; the last value set wins.
   */
  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder isRetry(boolean isRetry) {
    this.isRetry = isRetry;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder payToPlayAmount(int payToPlayAmount) {
    this.payToPlayAmount = payToPlayAmount;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder bypassAvailable(boolean bypassAvailable) {
    this.bypassAvailable = bypassAvailable;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder botName(String botName) {
    this.botName = botName;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder botScore(int botScore) {
    this.botScore = botScore;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder numMovesLeft(int numMovesLeft) {
    this.numMovesLeft = numMovesLeft;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder lastBotWordPlayed(String lastBotWordPlayed) {
    this.lastBotWordPlayed = lastBotWordPlayed;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder lastBotMoveType(W3SoloSeriesYourMoveGameViewModel.MoveType lastBotMoveType) {
    this.lastBotMoveType = lastBotMoveType;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder lastBotMoveScore(int lastBotMoveScore) {
    this.lastBotMoveScore = lastBotMoveScore;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder isGameStarted(boolean isGameStarted) {
    this.isGameStarted = isGameStarted;
    return this;
  }

  /**
   * Takes a boxed Boolean, unlike the other flags, so null is a legal value and passes build
   * unchecked.
   */
  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder hasUsedDesperateBuy(Boolean hasUsedDesperateBuy) {
    this.hasUsedDesperateBuy = hasUsedDesperateBuy;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder profileFrameId(String profileFrameId) {
    this.profileFrameId = profileFrameId;
    return this;
  }

  /**
   * Boxed parameter: levelIndex, like activeGameId, may be set to null explicitly and is not
   * required by build.
   */
  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder levelIndex(Integer levelIndex) {
    this.levelIndex = levelIndex;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder activeGameId(Long activeGameId) {
    this.activeGameId = activeGameId;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder avatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder playerScore(int playerScore) {
    this.playerScore = playerScore;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel build() {
    // Collects every missing required name, in the order checked, before failing. If only
    // playerScore and isRetry were set, the message is Missing required properties:
    // bypassAvailable botScore numMovesLeft isGameStarted lastBotMoveScore payToPlayAmount.
    String missing = "";
    if (this.bypassAvailable == null) {
      missing += " bypassAvailable";
    }
    if (this.botScore == null) {
      missing += " botScore";
    }
    if (this.numMovesLeft == null) {
      missing += " numMovesLeft";
    }
    if (this.isGameStarted == null) {
      missing += " isGameStarted";
    }
    if (this.lastBotMoveScore == null) {
      missing += " lastBotMoveScore";
    }
    if (this.isRetry == null) {
      missing += " isRetry";
    }
    if (this.payToPlayAmount == null) {
      missing += " payToPlayAmount";
    }
    if (this.playerScore == null) {
      missing += " playerScore";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The checks above must run first: Value takes the eight required properties as primitives, so
    // a null Integer or Boolean would throw NullPointerException during unboxing instead of the
    // readable message. Arguments are positional and follow Value's constructor order, not the
    // setter order.
    return new Value(hasUsedDesperateBuy, levelIndex, activeGameId, avatarUrl, profileFrameId, bypassAvailable, botScore, numMovesLeft, botName, lastBotMoveType, isGameStarted, lastBotMoveScore, lastBotWordPlayed, isRetry, payToPlayAmount, playerScore);
  }

  /**
   * Required properties become primitives here and optional ones stay boxed or references, so only
   * the optional accessors can return null.
   */
  static final class Value extends W3SoloSeriesYourMoveGameViewModel {
    private final Boolean hasUsedDesperateBuy;
    private final Integer levelIndex;
    private final Long activeGameId;
    private final String avatarUrl;
    private final String profileFrameId;
    private final boolean bypassAvailable;
    private final int botScore;
    private final int numMovesLeft;
    private final String botName;
    private final W3SoloSeriesYourMoveGameViewModel.MoveType lastBotMoveType;
    private final boolean isGameStarted;
    private final int lastBotMoveScore;
    private final String lastBotWordPlayed;
    private final boolean isRetry;
    private final int payToPlayAmount;
    private final int playerScore;

    /**
     * Only reached from build after the required check; it stores every reference as given,
     * without copying or validating.
     */
    Value(Boolean hasUsedDesperateBuy, Integer levelIndex, Long activeGameId, String avatarUrl, String profileFrameId, boolean bypassAvailable, int botScore, int numMovesLeft, String botName, W3SoloSeriesYourMoveGameViewModel.MoveType lastBotMoveType, boolean isGameStarted, int lastBotMoveScore, String lastBotWordPlayed, boolean isRetry, int payToPlayAmount, int playerScore) {
      this.hasUsedDesperateBuy = hasUsedDesperateBuy;
      this.levelIndex = levelIndex;
      this.activeGameId = activeGameId;
      this.avatarUrl = avatarUrl;
      this.profileFrameId = profileFrameId;
      this.bypassAvailable = bypassAvailable;
      this.botScore = botScore;
      this.numMovesLeft = numMovesLeft;
      this.botName = botName;
      this.lastBotMoveType = lastBotMoveType;
      this.isGameStarted = isGameStarted;
      this.lastBotMoveScore = lastBotMoveScore;
      this.lastBotWordPlayed = lastBotWordPlayed;
      this.isRetry = isRetry;
      this.payToPlayAmount = payToPlayAmount;
      this.playerScore = playerScore;
    }

    @Override
    public Boolean hasUsedDesperateBuy() {
      return hasUsedDesperateBuy;
    }

    @Override
    public Integer levelIndex() {
      return levelIndex;
    }

    @Override
    public Long activeGameId() {
      return activeGameId;
    }

    @Override
    public String avatarUrl() {
      return avatarUrl;
    }

    @Override
    public String profileFrameId() {
      return profileFrameId;
    }

    @Override
    public boolean bypassAvailable() {
      return bypassAvailable;
    }

    @Override
    public int botScore() {
      return botScore;
    }

    @Override
    public int numMovesLeft() {
      return numMovesLeft;
    }

    @Override
    public String botName() {
      return botName;
    }

    @Override
    public W3SoloSeriesYourMoveGameViewModel.MoveType lastBotMoveType() {
      return lastBotMoveType;
    }

    @Override
    public boolean isGameStarted() {
      return isGameStarted;
    }

    @Override
    public int lastBotMoveScore() {
      return lastBotMoveScore;
    }

    @Override
    public String lastBotWordPlayed() {
      return lastBotWordPlayed;
    }

    @Override
    public boolean isRetry() {
      return isRetry;
    }

    @Override
    public int payToPlayAmount() {
      return payToPlayAmount;
    }

    @Override
    public int playerScore() {
      return playerScore;
    }

    @Override
    public String toString() {
      // Lists all sixteen fields by name in constructor order; null optional fields print as null.
      return "W3SoloSeriesYourMoveGameViewModel{" + "hasUsedDesperateBuy=" + hasUsedDesperateBuy + ", " + "levelIndex=" + levelIndex + ", " + "activeGameId=" + activeGameId + ", " + "avatarUrl=" + avatarUrl + ", " + "profileFrameId=" + profileFrameId + ", " + "bypassAvailable=" + bypassAvailable + ", " + "botScore=" + botScore + ", " + "numMovesLeft=" + numMovesLeft + ", " + "botName=" + botName + ", " + "lastBotMoveType=" + lastBotMoveType + ", " + "isGameStarted=" + isGameStarted + ", " + "lastBotMoveScore=" + lastBotMoveScore + ", " + "lastBotWordPlayed=" + lastBotWordPlayed + ", " + "isRetry=" + isRetry + ", " + "payToPlayAmount=" + payToPlayAmount + ", " + "playerScore=" + playerScore + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof is false for null, so equals(null) returns false without a
      // NullPointerException.
      if (!(o instanceof W3SoloSeriesYourMoveGameViewModel)) {
        return false;
      }
      W3SoloSeriesYourMoveGameViewModel that = (W3SoloSeriesYourMoveGameViewModel) o;
      // Nullable fields use a null-guarded comparison where null only matches null; primitive
      // fields use ==. The other object is read through its accessors, so any
      // W3SoloSeriesYourMoveGameViewModel with equal fields matches.
      return 
  (hasUsedDesperateBuy == null ? that.hasUsedDesperateBuy() == null : hasUsedDesperateBuy.equals(that.hasUsedDesperateBuy()))        && (levelIndex == null ? that.levelIndex() == null : levelIndex.equals(that.levelIndex()))        && (activeGameId == null ? that.activeGameId() == null : activeGameId.equals(that.activeGameId()))        && (avatarUrl == null ? that.avatarUrl() == null : avatarUrl.equals(that.avatarUrl()))        && (profileFrameId == null ? that.profileFrameId() == null : profileFrameId.equals(that.profileFrameId()))        && bypassAvailable == that.bypassAvailable()        && botScore == that.botScore()        && numMovesLeft == that.numMovesLeft()        && (botName == null ? that.botName() == null : botName.equals(that.botName()))        && (lastBotMoveType == null ? that.lastBotMoveType() == null : lastBotMoveType.equals(that.lastBotMoveType()))        && isGameStarted == that.isGameStarted()        && lastBotMoveScore == that.lastBotMoveScore()        && (lastBotWordPlayed == null ? that.lastBotWordPlayed() == null : lastBotWordPlayed.equals(that.lastBotWordPlayed()))        && isRetry == that.isRetry()        && payToPlayAmount == that.payToPlayAmount()        && playerScore == that.playerScore();
    }

    @Override
    public int hashCode() {
      // Walks the sixteen fields in the same order as equals, multiplying h by 1000003 before
      // XORing in each hash; null fields contribute 0 and int arithmetic wraps on overflow. The
      // first step with a null hasUsedDesperateBuy gives 1 * 1000003 ^ 0 = 1000003.
      int h = 1;
      h *= 1000003;
      // A set hasUsedDesperateBuy hashes like the primitive flags, 1231 for true and 1237 for
      // false, while null gives 0.
      h ^= (hasUsedDesperateBuy == null) ? 0 : hasUsedDesperateBuy.hashCode();
      h *= 1000003;
      h ^= (levelIndex == null) ? 0 : levelIndex.hashCode();
      h *= 1000003;
      // Long.hashCode folds the high and low 32 bits together, so ids that differ only in their
      // high bits still change the hash.
      h ^= (activeGameId == null) ? 0 : activeGameId.hashCode();
      h *= 1000003;
      h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
      h *= 1000003;
      h ^= (profileFrameId == null) ? 0 : profileFrameId.hashCode();
      h *= 1000003;
      // Boolean.valueOf(...).hashCode() yields 1231 for true and 1237 for false.
      h ^= Boolean.valueOf(bypassAvailable).hashCode();
      h *= 1000003;
      // Integer.valueOf(x).hashCode() is x itself, so a botScore of 12 XORs in 12.
      h ^= Integer.valueOf(botScore).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(numMovesLeft).hashCode();
      h *= 1000003;
      h ^= (botName == null) ? 0 : botName.hashCode();
      h *= 1000003;
      // An enum constant's hashCode is identity-based, so this step, unlike the others, can differ
      // between runs of the app even for equal values.
      h ^= (lastBotMoveType == null) ? 0 : lastBotMoveType.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isGameStarted).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(lastBotMoveScore).hashCode();
      h *= 1000003;
      h ^= (lastBotWordPlayed == null) ? 0 : lastBotWordPlayed.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isRetry).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(payToPlayAmount).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(playerScore).hashCode();
      return h;
    }
  }
}
