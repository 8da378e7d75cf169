/*
 * Collects the thirteen properties of the solo series your-move game view model through chained
 * setters and turns them into an immutable Value in build. Builder fields are boxed, so null marks
 * a property that has not been set yet. build rejects a null in any of the eight primitive-backed
 * properties and lets the five object properties stay null. Value then stores the primitives
 * unboxed and defines text, equality and hashing over all thirteen accessors.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGameViewModel;

/**
 * Value and builder implementation of W3SoloSeriesYourMoveGameViewModel, in the form AutoValue generates.
 */
public final class DefaultGameViewModelBuilder extends W3SoloSeriesYourMoveGameViewModel.Builder {
  /**
   * Each field stays null until its setter runs. Primitive setters autobox their argument, so once
   * such a field is set it cannot become null again.
   */
  private Boolean isGameStarted2;
  private Integer numMovesLeft2;
  private W3SoloSeriesYourMoveGameViewModel.MoveType lastBotMoveType2;
  private String lastBotWordPlayed;
  private Integer lastBotMoveScore2;
  private Integer playerScore2;
  private Integer botScore2;
  private Boolean bypassAvailable2;
  private Integer payToPlayAmount2;
  private Boolean isRetry2;
  private Long activeGameId;
  private String avatarUrl;
  private String botName;

  public DefaultGameViewModelBuilder() {
  }

  /**
   * Setter names drop the 2 suffix that the fields and Value accessors carry. Each setter returns
   * this, so calls can be chained in any order.
   */
  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder isGameStarted(boolean isGameStarted2) {
    this.isGameStarted2 = isGameStarted2;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder numMovesLeft(int numMovesLeft2) {
    this.numMovesLeft2 = numMovesLeft2;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder lastBotMoveType(W3SoloSeriesYourMoveGameViewModel.MoveType lastBotMoveType2) {
    this.lastBotMoveType2 = lastBotMoveType2;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder lastBotWordPlayed(String lastBotWordPlayed) {
    this.lastBotWordPlayed = lastBotWordPlayed;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder lastBotMoveScore(int lastBotMoveScore2) {
    this.lastBotMoveScore2 = lastBotMoveScore2;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder botScore(int botScore2) {
    this.botScore2 = botScore2;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder playerScore(int playerScore2) {
    this.playerScore2 = playerScore2;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder bypassAvailable(boolean bypassAvailable2) {
    this.bypassAvailable2 = bypassAvailable2;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder payToPlayAmount(int payToPlayAmount2) {
    this.payToPlayAmount2 = payToPlayAmount2;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel.Builder isRetry(boolean isRetry2) {
    this.isRetry2 = isRetry2;
    return this;
  }

  /**
   * Takes a boxed Long, so null is a valid value here, and build does not require this property.
   */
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
  public W3SoloSeriesYourMoveGameViewModel.Builder botName(String botName) {
    this.botName = botName;
    return this;
  }

  @Override
  public W3SoloSeriesYourMoveGameViewModel build() {
    // Appends one space-led name for each unset required property, so a single exception lists
    // them all. For example, with playerScore2 and isRetry2 unset the message reads "Missing
    // required properties: playerScore2 isRetry2", with names in the order of these checks.
    String missing = "";
    if (this.isGameStarted2 == null) {
      missing += " isGameStarted2";
    }
    if (this.numMovesLeft2 == null) {
      missing += " numMovesLeft2";
    }
    if (this.lastBotMoveScore2 == null) {
      missing += " lastBotMoveScore2";
    }
    if (this.playerScore2 == null) {
      missing += " playerScore2";
    }
    if (this.botScore2 == null) {
      missing += " botScore2";
    }
    if (this.bypassAvailable2 == null) {
      missing += " bypassAvailable2";
    }
    if (this.payToPlayAmount2 == null) {
      missing += " payToPlayAmount2";
    }
    if (this.isRetry2 == null) {
      missing += " isRetry2";
    }
    // Throwing here stops the Value constructor call below from unboxing a null Integer or
    // Boolean, which would otherwise fail with a NullPointerException.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Boxed fields are unboxed into the primitive constructor parameters. The five object fields
    // pass through as they are, null included.
    return new Value(isGameStarted2, numMovesLeft2, lastBotMoveType2, lastBotWordPlayed, lastBotMoveScore2, playerScore2, botScore2, bypassAvailable2, payToPlayAmount2, isRetry2, activeGameId, avatarUrl, botName);
  }

  /**
   * All fields are final and there are no setters, so a Value never changes after build creates
   * it.
   */
  static final class Value extends W3SoloSeriesYourMoveGameViewModel {
    private final boolean isGameStarted2;
    private final int numMovesLeft2;
    private final W3SoloSeriesYourMoveGameViewModel.MoveType lastBotMoveType2;
    private final String lastBotWordPlayed;
    private final int lastBotMoveScore2;
    private final int playerScore2;
    private final int botScore2;
    private final boolean bypassAvailable2;
    private final int payToPlayAmount2;
    private final boolean isRetry2;
    private final Long activeGameId;
    private final String avatarUrl;
    private final String botName;

    Value(boolean isGameStarted2, int numMovesLeft2, W3SoloSeriesYourMoveGameViewModel.MoveType lastBotMoveType2, String lastBotWordPlayed, int lastBotMoveScore2, int playerScore2, int botScore2, boolean bypassAvailable2, int payToPlayAmount2, boolean isRetry2, Long activeGameId, String avatarUrl, String botName) {
      this.isGameStarted2 = isGameStarted2;
      this.numMovesLeft2 = numMovesLeft2;
      this.lastBotMoveType2 = lastBotMoveType2;
      this.lastBotWordPlayed = lastBotWordPlayed;
      this.lastBotMoveScore2 = lastBotMoveScore2;
      this.playerScore2 = playerScore2;
      this.botScore2 = botScore2;
      this.bypassAvailable2 = bypassAvailable2;
      this.payToPlayAmount2 = payToPlayAmount2;
      this.isRetry2 = isRetry2;
      this.activeGameId = activeGameId;
      this.avatarUrl = avatarUrl;
      this.botName = botName;
    }

    @Override
    public boolean isGameStarted2() {
      return isGameStarted2;
    }

    @Override
    public int numMovesLeft2() {
      return numMovesLeft2;
    }

    @Override
    public W3SoloSeriesYourMoveGameViewModel.MoveType lastBotMoveType2() {
      return lastBotMoveType2;
    }

    @Override
    public String lastBotWordPlayed() {
      return lastBotWordPlayed;
    }

    @Override
    public int lastBotMoveScore2() {
      return lastBotMoveScore2;
    }

    @Override
    public int playerScore2() {
      return playerScore2;
    }

    @Override
    public int botScore2() {
      return botScore2;
    }

    @Override
    public boolean bypassAvailable2() {
      return bypassAvailable2;
    }

    @Override
    public int payToPlayAmount2() {
      return payToPlayAmount2;
    }

    @Override
    public boolean isRetry2() {
      return isRetry2;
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
    public String botName() {
      return botName;
    }

    @Override
    public String toString() {
      return "W3SoloSeriesYourMoveGameViewModel{" + "isGameStarted2=" + isGameStarted2 + ", " + "numMovesLeft2=" + numMovesLeft2 + ", " + "lastBotMoveType2=" + lastBotMoveType2 + ", " + "lastBotWordPlayed=" + lastBotWordPlayed + ", " + "lastBotMoveScore2=" + lastBotMoveScore2 + ", " + "playerScore2=" + playerScore2 + ", " + "botScore2=" + botScore2 + ", " + "bypassAvailable2=" + bypassAvailable2 + ", " + "payToPlayAmount2=" + payToPlayAmount2 + ", " + "isRetry2=" + isRetry2 + ", " + "activeGameId=" + activeGameId + ", " + "avatarUrl=" + avatarUrl + ", " + "botName=" + botName + "}";
    }

    /**
     * Accepts any W3SoloSeriesYourMoveGameViewModel and reads the other side through its
     * accessors. Primitives compare with ==, and object fields compare null-safely with equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof W3SoloSeriesYourMoveGameViewModel)) {
        return false;
      }
      W3SoloSeriesYourMoveGameViewModel that = (W3SoloSeriesYourMoveGameViewModel) o;
      return 
  isGameStarted2 == that.isGameStarted2()        && numMovesLeft2 == that.numMovesLeft2()        && (lastBotMoveType2 == null ? that.lastBotMoveType2() == null : lastBotMoveType2.equals(that.lastBotMoveType2()))        && (lastBotWordPlayed == null ? that.lastBotWordPlayed() == null : lastBotWordPlayed.equals(that.lastBotWordPlayed()))        && lastBotMoveScore2 == that.lastBotMoveScore2()        && playerScore2 == that.playerScore2()        && botScore2 == that.botScore2()        && bypassAvailable2 == that.bypassAvailable2()        && payToPlayAmount2 == that.payToPlayAmount2()        && isRetry2 == that.isRetry2()        && (activeGameId == null ? that.activeGameId() == null : activeGameId.equals(that.activeGameId()))        && (avatarUrl == null ? that.avatarUrl() == null : avatarUrl.equals(that.avatarUrl()))        && (botName == null ? that.botName() == null : botName.equals(that.botName()));
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each of the thirteen fields in declaration order multiplies by
      // 1000003 and XORs in that field's hash, using 0 for null. Boolean hashes are 1231 for true
      // and 1237 for false, and an Integer hashes to its own value. For example, with
      // isGameStarted2 true the first step gives 1000003 XOR 1231 = 1001100.
      int h = 1;
      h *= 1000003;
      h ^= Boolean.valueOf(isGameStarted2).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(numMovesLeft2).hashCode();
      h *= 1000003;
      h ^= (lastBotMoveType2 == null) ? 0 : lastBotMoveType2.hashCode();
      h *= 1000003;
      h ^= (lastBotWordPlayed == null) ? 0 : lastBotWordPlayed.hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(lastBotMoveScore2).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(playerScore2).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(botScore2).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(bypassAvailable2).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(payToPlayAmount2).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isRetry2).hashCode();
      h *= 1000003;
      h ^= (activeGameId == null) ? 0 : activeGameId.hashCode();
      h *= 1000003;
      h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
      h *= 1000003;
      h ^= (botName == null) ? 0 : botName.hashCode();
      return h;
    }
  }
}
