/*
 * Keeps seven long properties, p50, p90, p95, p99, p100, averageFrameTime and numberOfSamples,
 * with value-based equals, hashCode and toString. The nested Builder records each value as a boxed
 * Long so it can tell set from unset. Its build() refuses to continue until all seven are set,
 * then creates the private Value subclass, which only forwards to this constructor. Every property
 * is primitive, so a built object never holds null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricFrameTimeFindings;

/**
 * Holds the properties of WFPerformanceMetricFrameTimeFindings, compared and printed by value.
 */
public abstract class WFPerformanceMetricFrameTimeFindingsBase extends WFPerformanceMetricFrameTimeFindings {
  private final long p50;
  private final long p90;
  private final long p95;
  private final long p99;
  private final long p100;
  private final long averageFrameTime;
  private final long numberOfSamples;

  /**
   * Values are taken positionally, and Builder.build() passes them in this same order. Since all
   * seven are long, a reordered call still compiles and silently swaps values.
   */
  public WFPerformanceMetricFrameTimeFindingsBase(long p50, long p90, long p95, long p99, long p100, long averageFrameTime, long numberOfSamples) {
    this.p50 = p50;
    this.p90 = p90;
    this.p95 = p95;
    this.p99 = p99;
    this.p100 = p100;
    this.averageFrameTime = averageFrameTime;
    this.numberOfSamples = numberOfSamples;
  }

  @Override
  public long p50() {
    return p50;
  }

  @Override
  public long p90() {
    return p90;
  }

  @Override
  public long p95() {
    return p95;
  }

  @Override
  public long p99() {
    return p99;
  }

  @Override
  public long p100() {
    return p100;
  }

  @Override
  public long averageFrameTime() {
    return averageFrameTime;
  }

  @Override
  public long numberOfSamples() {
    return numberOfSamples;
  }

  @Override
  public String toString() {
    return "WFPerformanceMetricFrameTimeFindings{"
        + "p50=" + p50
        + ", p90=" + p90
        + ", p95=" + p95
        + ", p99=" + p99
        + ", p100=" + p100
        + ", averageFrameTime=" + averageFrameTime
        + ", numberOfSamples=" + numberOfSamples
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any WFPerformanceMetricFrameTimeFindings qualifies and is read through its accessors, so
    // only the seven values matter, not the concrete class.
    if (o instanceof WFPerformanceMetricFrameTimeFindings) {
      WFPerformanceMetricFrameTimeFindings that = (WFPerformanceMetricFrameTimeFindings) o;
      return this.p50 == that.p50()
          && this.p90 == that.p90()
          && this.p95 == that.p95()
          && this.p99 == that.p99()
          && this.p100 == that.p100()
          && this.averageFrameTime == that.averageFrameTime()
          && this.numberOfSamples == that.numberOfSamples();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step sets h to (h * 1000003) XOR the property folded to an int by XORing its high and
    // low halves. For p50 = 16 the first step gives 1000003 ^ 16 = 1000019.
    int h = 1;
    h = h * 1000003 ^ ((int) ((p50 >>> 32) ^ p50));
    h = h * 1000003 ^ ((int) ((p90 >>> 32) ^ p90));
    h = h * 1000003 ^ ((int) ((p95 >>> 32) ^ p95));
    h = h * 1000003 ^ ((int) ((p99 >>> 32) ^ p99));
    h = h * 1000003 ^ ((int) ((p100 >>> 32) ^ p100));
    h = h * 1000003 ^ ((int) ((averageFrameTime >>> 32) ^ averageFrameTime));
    h = h * 1000003 ^ ((int) ((numberOfSamples >>> 32) ^ numberOfSamples));
    return h;
  }

  /**
   * Collects the values for Value; build() fails naming each required value left unset.
   */
  public static final class Builder extends WFPerformanceMetricFrameTimeFindings.Builder {
    /**
     * Null means not yet set. The setters take primitives, so a value once set stays non-null.
     */
    private Long p50;
    private Long p90;
    private Long p95;
    private Long p99;
    private Long p100;
    private Long averageFrameTime;
    private Long numberOfSamples;

    public Builder() {
    }

    @Override
    public WFPerformanceMetricFrameTimeFindings.Builder p50(long p50) {
      this.p50 = p50;
      return this;
    }

    @Override
    public WFPerformanceMetricFrameTimeFindings.Builder p90(long p90) {
      this.p90 = p90;
      return this;
    }

    @Override
    public WFPerformanceMetricFrameTimeFindings.Builder p95(long p95) {
      this.p95 = p95;
      return this;
    }

    @Override
    public WFPerformanceMetricFrameTimeFindings.Builder p99(long p99) {
      this.p99 = p99;
      return this;
    }

    @Override
    public WFPerformanceMetricFrameTimeFindings.Builder p100(long p100) {
      this.p100 = p100;
      return this;
    }

    @Override
    public WFPerformanceMetricFrameTimeFindings.Builder averageFrameTime(long averageFrameTime) {
      this.averageFrameTime = averageFrameTime;
      return this;
    }

    @Override
    public WFPerformanceMetricFrameTimeFindings.Builder numberOfSamples(long numberOfSamples) {
      this.numberOfSamples = numberOfSamples;
      return this;
    }

    @Override
    public WFPerformanceMetricFrameTimeFindings build() {
      // Every property is checked before throwing, so with p95 and p100 unset the message is
      // "Missing required properties: p95 p100".
      String missing = "";
      if (this.p50 == null) {
        missing += " p50";
      }
      if (this.p90 == null) {
        missing += " p90";
      }
      if (this.p95 == null) {
        missing += " p95";
      }
      if (this.p99 == null) {
        missing += " p99";
      }
      if (this.p100 == null) {
        missing += " p100";
      }
      if (this.averageFrameTime == null) {
        missing += " averageFrameTime";
      }
      if (this.numberOfSamples == null) {
        missing += " numberOfSamples";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The checks above ensure no Long is null, so unboxing into Value's long parameters cannot
      // throw.
      return new Value(this.p50, this.p90, this.p95, this.p99, this.p100, this.averageFrameTime, this.numberOfSamples);
    }
  }

  /**
   * Gives the abstract base a concrete class that Builder can instantiate; it adds no state or
   * behaviour.
   */
  private static final class Value extends WFPerformanceMetricFrameTimeFindingsBase {
    Value(long p50, long p90, long p95, long p99, long p100, long averageFrameTime, long numberOfSamples) {
      super(p50, p90, p95, p99, p100, averageFrameTime, numberOfSamples);
    }
  }
}
