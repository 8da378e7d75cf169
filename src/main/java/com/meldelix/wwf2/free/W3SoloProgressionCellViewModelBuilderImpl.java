/*
 * Gathers the nineteen properties of a solo progression cell through chained setters and freezes
 * them into an immutable Value in build(). Each setter only stores its argument in a boxed field
 * and returns the builder, so calls may come in any order and a later call overwrites an earlier
 * one. build() rejects the builder if any of the thirteen primitive-typed properties is still
 * unset. The six String properties may stay null. Value holds the unboxed copies and defines
 * toString, equals and hashCode over all nineteen fields. The builder keeps its state after
 * build(), so it can be called again to make further independent Values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloProgressionCellViewModel;

/**
 * Value and builder implementation of W3SoloProgressionCellViewModel, in the form AutoValue generates.
 */
public final class W3SoloProgressionCellViewModelBuilderImpl extends W3SoloProgressionCellViewModel.Builder {
  /**
   * Null in any of these fields means the setter was never called. For the boxed numeric and
   * boolean fields, that is exactly what build() tests.
   */
  private Boolean inProcessingState;
  private Integer levelIndex;
  private Long gameId;
  private Integer bypassCost;
  private Long nextAttemptMillis;
  private Long botUserId;
  private Boolean activeLevel;
  private Boolean activeGame;
  private Integer avatarBackground;
  private String playOrRematch;
  private String profileUrl;
  private String name;
  private Integer bottomRightIconResource;
  private String initial;
  private String tagLine;
  private String buttonText;
  private Boolean isRetry;
  private Boolean isBypass;
  private Boolean isTierEndLevel;

  public W3SoloProgressionCellViewModelBuilderImpl() {
  }

  /**
   * Every setter follows this pattern: box the primitive, store it, and return this so calls can
   * be chained; nothing is validated until build().
   */
  @Override
  public W3SoloProgressionCellViewModel.Builder inProcessingState(boolean inProcessingState) {
    this.inProcessingState = inProcessingState;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder levelIndex(int levelIndex) {
    this.levelIndex = levelIndex;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder gameId(long gameId) {
    this.gameId = gameId;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder bypassCost(int bypassCost) {
    this.bypassCost = bypassCost;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder nextAttemptMillis(long nextAttemptMillis) {
    this.nextAttemptMillis = nextAttemptMillis;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder botUserId(long botUserId) {
    this.botUserId = botUserId;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder activeLevel(boolean activeLevel) {
    this.activeLevel = activeLevel;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder activeGame(boolean activeGame) {
    this.activeGame = activeGame;
    return this;
  }

  /**
   * initial is set here in setter order but sits after bottomRightIconResource in Value's
   * constructor. Only the argument list in build() decides which field it lands in.
   */
  @Override
  public W3SoloProgressionCellViewModel.Builder initial(String initial) {
    this.initial = initial;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder avatarBackground(int avatarBackground) {
    this.avatarBackground = avatarBackground;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder bottomRightIconResource(int bottomRightIconResource) {
    this.bottomRightIconResource = bottomRightIconResource;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder playOrRematch(String playOrRematch) {
    this.playOrRematch = playOrRematch;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder profileUrl(String profileUrl) {
    this.profileUrl = profileUrl;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder name(String name) {
    this.name = name;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder tagLine(String tagLine) {
    this.tagLine = tagLine;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder buttonText(String buttonText) {
    this.buttonText = buttonText;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder isRetry(boolean isRetry) {
    this.isRetry = isRetry;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder isBypass(boolean isBypass) {
    this.isBypass = isBypass;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel.Builder isTierEndLevel(boolean isTierEndLevel) {
    this.isTierEndLevel = isTierEndLevel;
    return this;
  }

  @Override
  public W3SoloProgressionCellViewModel build() {
    // Each null required field adds " name" in check order, not call order. For example, if
    // levelIndex and isRetry were never set, the exception reads "Missing required properties:
    // levelIndex isRetry".
    String missing = "";
    // Only the thirteen primitive-typed properties are checked. playOrRematch, profileUrl, name,
    // initial, tagLine and buttonText are passed through even when null.
    if (this.inProcessingState == null) {
      missing += " inProcessingState";
    }
    if (this.levelIndex == null) {
      missing += " levelIndex";
    }
    if (this.gameId == null) {
      missing += " gameId";
    }
    if (this.bypassCost == null) {
      missing += " bypassCost";
    }
    if (this.nextAttemptMillis == null) {
      missing += " nextAttemptMillis";
    }
    if (this.botUserId == null) {
      missing += " botUserId";
    }
    if (this.activeLevel == null) {
      missing += " activeLevel";
    }
    if (this.activeGame == null) {
      missing += " activeGame";
    }
    if (this.avatarBackground == null) {
      missing += " avatarBackground";
    }
    if (this.bottomRightIconResource == null) {
      missing += " bottomRightIconResource";
    }
    if (this.isRetry == null) {
      missing += " isRetry";
    }
    if (this.isBypass == null) {
      missing += " isBypass";
    }
    if (this.isTierEndLevel == null) {
      missing += " isTierEndLevel";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Arguments are positional and must follow Value's constructor order exactly. Several ints,
    // longs, booleans and Strings sit next to each other, so swapping two of the same type would
    // still compile but store values in the wrong fields. The null checks above keep the unboxing
    // of the thirteen boxed primitives here from throwing NullPointerException.
    return new Value(inProcessingState, levelIndex, gameId, bypassCost, nextAttemptMillis, botUserId, activeLevel, activeGame, avatarBackground, playOrRematch, profileUrl, name, bottomRightIconResource, initial, tagLine, buttonText, isRetry, isBypass, isTierEndLevel);
  }

  /**
   * Immutable snapshot: all fields are final and set once in the constructor, and primitive fields
   * cannot be null.
   */
  static final class Value extends W3SoloProgressionCellViewModel {
    private final boolean inProcessingState;
    private final int levelIndex;
    private final long gameId;
    private final int bypassCost;
    private final long nextAttemptMillis;
    private final long botUserId;
    private final boolean activeLevel;
    private final boolean activeGame;
    private final int avatarBackground;
    private final String playOrRematch;
    private final String profileUrl;
    private final String name;
    private final int bottomRightIconResource;
    private final String initial;
    private final String tagLine;
    private final String buttonText;
    private final boolean isRetry;
    private final boolean isBypass;
    private final boolean isTierEndLevel;

    /**
     * Parameter order here is the contract that build() must match.
     */
    Value(boolean inProcessingState, int levelIndex, long gameId, int bypassCost, long nextAttemptMillis, long botUserId, boolean activeLevel, boolean activeGame, int avatarBackground, String playOrRematch, String profileUrl, String name, int bottomRightIconResource, String initial, String tagLine, String buttonText, boolean isRetry, boolean isBypass, boolean isTierEndLevel) {
      this.inProcessingState = inProcessingState;
      this.levelIndex = levelIndex;
      this.gameId = gameId;
      this.bypassCost = bypassCost;
      this.nextAttemptMillis = nextAttemptMillis;
      this.botUserId = botUserId;
      this.activeLevel = activeLevel;
      this.activeGame = activeGame;
      this.avatarBackground = avatarBackground;
      this.playOrRematch = playOrRematch;
      this.profileUrl = profileUrl;
      this.name = name;
      this.bottomRightIconResource = bottomRightIconResource;
      this.initial = initial;
      this.tagLine = tagLine;
      this.buttonText = buttonText;
      this.isRetry = isRetry;
      this.isBypass = isBypass;
      this.isTierEndLevel = isTierEndLevel;
    }

    @Override
    public boolean inProcessingState() {
      return inProcessingState;
    }

    @Override
    public int levelIndex() {
      return levelIndex;
    }

    @Override
    public long gameId() {
      return gameId;
    }

    @Override
    public int bypassCost() {
      return bypassCost;
    }

    @Override
    public long nextAttemptMillis() {
      return nextAttemptMillis;
    }

    @Override
    public long botUserId() {
      return botUserId;
    }

    @Override
    public boolean activeLevel() {
      return activeLevel;
    }

    @Override
    public boolean activeGame() {
      return activeGame;
    }

    @Override
    public int avatarBackground() {
      return avatarBackground;
    }

    @Override
    public String playOrRematch() {
      return playOrRematch;
    }

    @Override
    public String profileUrl() {
      return profileUrl;
    }

    @Override
    public String name() {
      return name;
    }

    @Override
    public int bottomRightIconResource() {
      return bottomRightIconResource;
    }

    @Override
    public String initial() {
      return initial;
    }

    @Override
    public String tagLine() {
      return tagLine;
    }

    @Override
    public String buttonText() {
      return buttonText;
    }

    @Override
    public boolean isRetry() {
      return isRetry;
    }

    @Override
    public boolean isBypass() {
      return isBypass;
    }

    @Override
    public boolean isTierEndLevel() {
      return isTierEndLevel;
    }

    @Override
    public String toString() {
      // Lists every field in declaration order. String concatenation prints a null String field as
      // "null".
      return "W3SoloProgressionCellViewModel{" + "inProcessingState=" + inProcessingState + ", " + "levelIndex=" + levelIndex + ", " + "gameId=" + gameId + ", " + "bypassCost=" + bypassCost + ", " + "nextAttemptMillis=" + nextAttemptMillis + ", " + "botUserId=" + botUserId + ", " + "activeLevel=" + activeLevel + ", " + "activeGame=" + activeGame + ", " + "avatarBackground=" + avatarBackground + ", " + "playOrRematch=" + playOrRematch + ", " + "profileUrl=" + profileUrl + ", " + "name=" + name + ", " + "bottomRightIconResource=" + bottomRightIconResource + ", " + "initial=" + initial + ", " + "tagLine=" + tagLine + ", " + "buttonText=" + buttonText + ", " + "isRetry=" + isRetry + ", " + "isBypass=" + isBypass + ", " + "isTierEndLevel=" + isTierEndLevel + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof W3SoloProgressionCellViewModel)) {
        return false;
      }
      W3SoloProgressionCellViewModel that = (W3SoloProgressionCellViewModel) o;
      // Accepts any W3SoloProgressionCellViewModel and reads the other side through its accessors.
      // Primitives are compared with ==. Each String field is equal when both are null or when
      // equals() holds, so a null and a non-null value never match.
      return 
  inProcessingState == that.inProcessingState()        && levelIndex == that.levelIndex()        && gameId == that.gameId()        && bypassCost == that.bypassCost()        && nextAttemptMillis == that.nextAttemptMillis()        && botUserId == that.botUserId()        && activeLevel == that.activeLevel()        && activeGame == that.activeGame()        && avatarBackground == that.avatarBackground()        && (playOrRematch == null ? that.playOrRematch() == null : playOrRematch.equals(that.playOrRematch()))        && (profileUrl == null ? that.profileUrl() == null : profileUrl.equals(that.profileUrl()))        && (name == null ? that.name() == null : name.equals(that.name()))        && bottomRightIconResource == that.bottomRightIconResource()        && (initial == null ? that.initial() == null : initial.equals(that.initial()))        && (tagLine == null ? that.tagLine() == null : tagLine.equals(that.tagLine()))        && (buttonText == null ? that.buttonText() == null : buttonText.equals(that.buttonText()))        && isRetry == that.isRetry()        && isBypass == that.isBypass()        && isTierEndLevel == that.isTierEndLevel();
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
      // that field's hash, so the same values in another order give another result. Int overflow
      // wraps around, as Java int arithmetic does. Long.hashCode is (int)(v ^ (v >>> 32)): a
      // gameId of 5 contributes 5, and a gameId of 2^32 contributes 1. Boolean.hashCode is 1231
      // for true and 1237 for false.
      int h = 1;
      h *= 1000003;
      h ^= Boolean.valueOf(inProcessingState).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(levelIndex).hashCode();
      h *= 1000003;
      h ^= Long.valueOf(gameId).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(bypassCost).hashCode();
      h *= 1000003;
      h ^= Long.valueOf(nextAttemptMillis).hashCode();
      h *= 1000003;
      h ^= Long.valueOf(botUserId).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(activeLevel).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(activeGame).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(avatarBackground).hashCode();
      h *= 1000003;
      // A null String contributes 0, which keeps hashCode consistent with equals treating two
      // nulls as equal.
      h ^= (playOrRematch == null) ? 0 : playOrRematch.hashCode();
      h *= 1000003;
      h ^= (profileUrl == null) ? 0 : profileUrl.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(bottomRightIconResource).hashCode();
      h *= 1000003;
      h ^= (initial == null) ? 0 : initial.hashCode();
      h *= 1000003;
      h ^= (tagLine == null) ? 0 : tagLine.hashCode();
      h *= 1000003;
      h ^= (buttonText == null) ? 0 : buttonText.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isRetry).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isBypass).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isTierEndLevel).hashCode();
      return h;
    }
  }
}
