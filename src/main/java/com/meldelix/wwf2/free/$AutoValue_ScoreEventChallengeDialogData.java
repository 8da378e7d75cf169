/*
 * Carries five strings for a score event challenge dialog: the title, subtitle, message and two
 * animation URLs, all fixed at construction. Any of them may be null. equals treats two nulls as a
 * match, hashCode maps null to 0, and toString prints the word null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.eventchallenge.ScoreEventChallengeDialogData;

/**
 * Holds the properties of ScoreEventChallengeDialogData, compared and printed by value.
 */
public abstract class $AutoValue_ScoreEventChallengeDialogData extends ScoreEventChallengeDialogData {
  private final String title;
  private final String subtitle;
  private final String message;
  private final String centerAnimationUrl;
  private final String particleAnimationUrl;

  /**
   * No argument is checked, so every accessor may return null.
   */
  public $AutoValue_ScoreEventChallengeDialogData(String title, String subtitle, String message, String centerAnimationUrl, String particleAnimationUrl) {
    this.title = title;
    this.subtitle = subtitle;
    this.message = message;
    this.centerAnimationUrl = centerAnimationUrl;
    this.particleAnimationUrl = particleAnimationUrl;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subtitle() {
    return subtitle;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String centerAnimationUrl() {
    return centerAnimationUrl;
  }

  @Override
  public String particleAnimationUrl() {
    return particleAnimationUrl;
  }

  @Override
  public String toString() {
    return "ScoreEventChallengeDialogData{"
        + "title=" + title
        + ", subtitle=" + subtitle
        + ", message=" + message
        + ", centerAnimationUrl=" + centerAnimationUrl
        + ", particleAnimationUrl=" + particleAnimationUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ScoreEventChallengeDialogData, not only this class, and reads the other side
    // through its accessors. This keeps the comparison by value across implementations of the same
    // abstract type.
    if (o instanceof ScoreEventChallengeDialogData) {
      ScoreEventChallengeDialogData that = (ScoreEventChallengeDialogData) o;
      // Returns false at the first field that differs, checking the fields in declaration order.
      return (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
          && (this.message == null ? that.message() == null : this.message.equals(that.message()))
          && (this.centerAnimationUrl == null ? that.centerAnimationUrl() == null : this.centerAnimationUrl.equals(that.centerAnimationUrl()))
          && (this.particleAnimationUrl == null ? that.particleAnimationUrl() == null : this.particleAnimationUrl.equals(that.particleAnimationUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the same order that equals compares them. Because each step multiplies
    // the running value by 1000003 before XORing the next hash, the same string in title rather
    // than subtitle gives a different hash.
    int h = 1;
    h = h * 1000003 ^ (title == null ? 0 : title.hashCode());
    h = h * 1000003 ^ (subtitle == null ? 0 : subtitle.hashCode());
    h = h * 1000003 ^ (message == null ? 0 : message.hashCode());
    h = h * 1000003 ^ (centerAnimationUrl == null ? 0 : centerAnimationUrl.hashCode());
    h = h * 1000003 ^ (particleAnimationUrl == null ? 0 : particleAnimationUrl.hashCode());
    return h;
  }
}
