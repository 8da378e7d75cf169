/*
 * Builds the particle settings of a solo series Lottie dialog: chained setters record a start
 * delay and two flags, build refuses to proceed until all three are set, and the immutable Value
 * it returns compares and hashes by the three values. The builder keeps them boxed only to mark
 * what was never set; Value stores them as primitives.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogViewData;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogViewData$Builder;

/**
 * Value and builder implementation of SoloSeriesLottieDialogViewData, in the form AutoValue generates.
 */
public final class SoloSeriesLottieDialogViewDataBuilderImpl extends SoloSeriesLottieDialogViewData$Builder {
  /**
   * Boxed so null can mean not set yet; the setters autobox their primitive arguments.
   */
  private Long particlesDelay;
  private Boolean particlesMatchCenter;
  private Boolean loopParticles;

  public SoloSeriesLottieDialogViewDataBuilderImpl() {
  }

  @Override
  public SoloSeriesLottieDialogViewData$Builder particlesDelay(long particlesDelay) {
    this.particlesDelay = particlesDelay;
    return this;
  }

  @Override
  public SoloSeriesLottieDialogViewData$Builder particlesMatchCenter(boolean particlesMatchCenter) {
    this.particlesMatchCenter = particlesMatchCenter;
    return this;
  }

  @Override
  public SoloSeriesLottieDialogViewData$Builder loopParticles(boolean loopParticles) {
    this.loopParticles = loopParticles;
    return this;
  }

  @Override
  public SoloSeriesLottieDialogViewData build() {
    // Each unset property appends a space and its name, so all missing names are reported at once.
    // If only particlesDelay was set, the exception reads Missing required properties:
    // particlesMatchCenter loopParticles.
    String missing = "";
    if (this.particlesDelay == null) {
      missing += " particlesDelay";
    }
    if (this.particlesMatchCenter == null) {
      missing += " particlesMatchCenter";
    }
    if (this.loopParticles == null) {
      missing += " loopParticles";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing into Value is reached only after the check above, so it cannot meet a null.
    return new Value(particlesDelay, particlesMatchCenter, loopParticles);
  }

  static final class Value extends SoloSeriesLottieDialogViewData {
    private final long particlesDelay;
    private final boolean particlesMatchCenter;
    private final boolean loopParticles;

    Value(long particlesDelay, boolean particlesMatchCenter, boolean loopParticles) {
      this.particlesDelay = particlesDelay;
      this.particlesMatchCenter = particlesMatchCenter;
      this.loopParticles = loopParticles;
    }

    @Override
    public long particlesDelay() {
      return particlesDelay;
    }

    @Override
    public boolean particlesMatchCenter() {
      return particlesMatchCenter;
    }

    @Override
    public boolean loopParticles() {
      return loopParticles;
    }

    @Override
    public String toString() {
      return "SoloSeriesLottieDialogViewData{" + "particlesDelay=" + particlesDelay + ", " + "particlesMatchCenter=" + particlesMatchCenter + ", " + "loopParticles=" + loopParticles + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof SoloSeriesLottieDialogViewData)) {
        return false;
      }
      SoloSeriesLottieDialogViewData that = (SoloSeriesLottieDialogViewData) o;
      return 
  particlesDelay == that.particlesDelay()        && particlesMatchCenter == that.particlesMatchCenter()        && loopParticles == that.loopParticles();
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      // Long.hashCode folds the 64-bit delay into an int by XORing its high and low halves; the
      // flags add 1231 for true and 1237 for false.
      h ^= Long.valueOf(particlesDelay).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(particlesMatchCenter).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(loopParticles).hashCode();
      return h;
    }
  }
}
