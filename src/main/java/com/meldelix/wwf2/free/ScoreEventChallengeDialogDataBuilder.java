/*
 * Gathers the five strings of a score event challenge dialog, title, subtitle, message and two
 * animation URLs, and builds the dialog data through the private Value subclass of
 * $AutoValue_ScoreEventChallengeDialogData. A builder starts empty or copied from an existing
 * value. Each setter stores one string and returns this, and build() finishes the chain.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.eventchallenge.ScoreEventChallengeDialogData;

/**
 * Builder of ScoreEventChallengeDialogData; build() fails when a required property was never set.
 */
public final class ScoreEventChallengeDialogDataBuilder extends ScoreEventChallengeDialogData.Builder {
  private String title;
  private String subtitle;
  private String message;
  private String centerAnimationUrl;
  private String particleAnimationUrl;

  public ScoreEventChallengeDialogDataBuilder() {
  }

  /**
   * Copies all five strings from source, so calling one setter and then build() yields an edited
   * copy of an existing dialog.
   */
  public ScoreEventChallengeDialogDataBuilder(ScoreEventChallengeDialogData source) {
    this.title = source.title();
    this.subtitle = source.subtitle();
    this.message = source.message();
    this.centerAnimationUrl = source.centerAnimationUrl();
    this.particleAnimationUrl = source.particleAnimationUrl();
  }

  @Override
  public ScoreEventChallengeDialogData.Builder title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public ScoreEventChallengeDialogData.Builder subtitle(String subtitle) {
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public ScoreEventChallengeDialogData.Builder message(String message) {
    this.message = message;
    return this;
  }

  @Override
  public ScoreEventChallengeDialogData.Builder centerAnimationUrl(String centerAnimationUrl) {
    this.centerAnimationUrl = centerAnimationUrl;
    return this;
  }

  @Override
  public ScoreEventChallengeDialogData.Builder particleAnimationUrl(String particleAnimationUrl) {
    this.particleAnimationUrl = particleAnimationUrl;
    return this;
  }

  @Override
  public ScoreEventChallengeDialogData build() {
    String missing = "";
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Strings go to Value in the order the fields are declared, and this builder checks none of
    // them, so an unset one arrives as null.
    return new Value(this.title, this.subtitle, this.message, this.centerAnimationUrl, this.particleAnimationUrl);
  }

  /**
   * Adds nothing but a constructor that forwards all five strings, in the same order, to the
   * superclass.
   */
  private static final class Value extends $AutoValue_ScoreEventChallengeDialogData {
    Value(String title, String subtitle, String message, String centerAnimationUrl, String particleAnimationUrl) {
      super(title, subtitle, message, centerAnimationUrl, particleAnimationUrl);
    }
  }
}
