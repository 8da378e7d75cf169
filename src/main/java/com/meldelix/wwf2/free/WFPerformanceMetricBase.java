/*
 * Stores thirteen performance-metric properties as final fields and gives them value semantics.
 * The accessors return the stored values, equals compares them against any WFPerformanceMetric
 * through its accessors, and hashCode folds them in the same order. The nested Builder collects
 * values one setter at a time. Its build() checks that metric, category, memUsageMB and
 * deviceMemoryMB were set, then passes all thirteen in constructor order to
 * AutoValue_WFPerformanceMetric. The other nine properties are not checked and reach that
 * constructor as null when never set.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.performancemetrics.domain.AutoValue_WFPerformanceMetric;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;

/**
 * Holds the properties of WFPerformanceMetric, compared and printed by value.
 */
public abstract class WFPerformanceMetricBase extends WFPerformanceMetric {
  /**
   * Builder.build() requires this value, but the constructor here does not check for null.
   */
  private final String metric;
  private final String category;
  private final String sessionId;
  private final String appVersion;
  private final String gamePhase;
  /**
   * Primitive, so it is never null here; the Builder tracks whether it was set with a boxed Long
   * instead.
   */
  private final long memUsageMB;
  private final long deviceMemoryMB;
  private final String loadTime;
  /**
   * Boxed, unlike memUsageMB, so null is a legal value here, and equals and hashCode treat null as
   * a value of its own.
   */
  private final Long numberOfSamples;
  private final Long frameTime;
  private final String osVersion;
  private final String deviceModel;
  private final String newStack;

  /**
   * Builder.build() passes its values positionally in this order. Many neighbouring parameters
   * share the type String, so reordering them would swap values without a compile error.
   */
  public WFPerformanceMetricBase(String metric, String category, String sessionId, String appVersion, String gamePhase, long memUsageMB, long deviceMemoryMB, String loadTime, Long numberOfSamples, Long frameTime, String osVersion, String deviceModel, String newStack) {
    this.metric = metric;
    this.category = category;
    this.sessionId = sessionId;
    this.appVersion = appVersion;
    this.gamePhase = gamePhase;
    this.memUsageMB = memUsageMB;
    this.deviceMemoryMB = deviceMemoryMB;
    this.loadTime = loadTime;
    this.numberOfSamples = numberOfSamples;
    this.frameTime = frameTime;
    this.osVersion = osVersion;
    this.deviceModel = deviceModel;
    this.newStack = newStack;
  }

  @Override
  public String metric() {
    return metric;
  }

  @Override
  public String category() {
    return category;
  }

  @Override
  public String sessionId() {
    return sessionId;
  }

  @Override
  public String appVersion() {
    return appVersion;
  }

  @Override
  public String gamePhase() {
    return gamePhase;
  }

  @Override
  public long memUsageMB() {
    return memUsageMB;
  }

  @Override
  public long deviceMemoryMB() {
    return deviceMemoryMB;
  }

  @Override
  public String loadTime() {
    return loadTime;
  }

  @Override
  public Long numberOfSamples() {
    return numberOfSamples;
  }

  @Override
  public Long frameTime() {
    return frameTime;
  }

  @Override
  public String osVersion() {
    return osVersion;
  }

  @Override
  public String deviceModel() {
    return deviceModel;
  }

  @Override
  public String newStack() {
    return newStack;
  }

  /**
   * Prints every property, null ones as the text null, under the label WFPerformanceMetric
   * whatever the concrete class is.
   */
  @Override
  public String toString() {
    return "WFPerformanceMetric{"
        + "metric=" + metric
        + ", category=" + category
        + ", sessionId=" + sessionId
        + ", appVersion=" + appVersion
        + ", gamePhase=" + gamePhase
        + ", memUsageMB=" + memUsageMB
        + ", deviceMemoryMB=" + deviceMemoryMB
        + ", loadTime=" + loadTime
        + ", numberOfSamples=" + numberOfSamples
        + ", frameTime=" + frameTime
        + ", osVersion=" + osVersion
        + ", deviceModel=" + deviceModel
        + ", newStack=" + newStack
        + "}";
  }

  /**
   * Accepts any WFPerformanceMetric, not just this class, and reads the other side through its
   * accessors, so another implementation holding equal values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFPerformanceMetric) {
      WFPerformanceMetric that = (WFPerformanceMetric) o;
      // Each nullable property matches when both sides are null, otherwise by equals; the two
      // primitive long properties compare with ==.
      return (this.metric == null ? that.metric() == null : this.metric.equals(that.metric()))
          && (this.category == null ? that.category() == null : this.category.equals(that.category()))
          && (this.sessionId == null ? that.sessionId() == null : this.sessionId.equals(that.sessionId()))
          && (this.appVersion == null ? that.appVersion() == null : this.appVersion.equals(that.appVersion()))
          && (this.gamePhase == null ? that.gamePhase() == null : this.gamePhase.equals(that.gamePhase()))
          && this.memUsageMB == that.memUsageMB()
          && this.deviceMemoryMB == that.deviceMemoryMB()
          && (this.loadTime == null ? that.loadTime() == null : this.loadTime.equals(that.loadTime()))
          && (this.numberOfSamples == null ? that.numberOfSamples() == null : this.numberOfSamples.equals(that.numberOfSamples()))
          && (this.frameTime == null ? that.frameTime() == null : this.frameTime.equals(that.frameTime()))
          && (this.osVersion == null ? that.osVersion() == null : this.osVersion.equals(that.osVersion()))
          && (this.deviceModel == null ? that.deviceModel() == null : this.deviceModel.equals(that.deviceModel()))
          && (this.newStack == null ? that.newStack() == null : this.newStack.equals(that.newStack()));
    }
    return false;
  }

  /**
   * Combines the properties in equals order. h starts at 1, and for each property becomes (h *
   * 1000003) XOR that property's hash, because * binds tighter than ^; int overflow simply wraps.
   * Null contributes 0, so with metric null the first step gives 1 * 1000003 ^ 0 = 1000003.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h = h * 1000003 ^ (metric == null ? 0 : metric.hashCode());
    h = h * 1000003 ^ (category == null ? 0 : category.hashCode());
    h = h * 1000003 ^ (sessionId == null ? 0 : sessionId.hashCode());
    h = h * 1000003 ^ (appVersion == null ? 0 : appVersion.hashCode());
    h = h * 1000003 ^ (gamePhase == null ? 0 : gamePhase.hashCode());
    // A long is folded to an int by XORing its high and low 32 bits; for memUsageMB = 5 the high
    // half is 0 and the result is 5.
    h = h * 1000003 ^ ((int) ((memUsageMB >>> 32) ^ memUsageMB));
    h = h * 1000003 ^ ((int) ((deviceMemoryMB >>> 32) ^ deviceMemoryMB));
    h = h * 1000003 ^ (loadTime == null ? 0 : loadTime.hashCode());
    h = h * 1000003 ^ (numberOfSamples == null ? 0 : numberOfSamples.hashCode());
    h = h * 1000003 ^ (frameTime == null ? 0 : frameTime.hashCode());
    h = h * 1000003 ^ (osVersion == null ? 0 : osVersion.hashCode());
    h = h * 1000003 ^ (deviceModel == null ? 0 : deviceModel.hashCode());
    h = h * 1000003 ^ (newStack == null ? 0 : newStack.hashCode());
    return h;
  }

  /**
   * Collects the values for AutoValue_WFPerformanceMetric; build() fails naming each required value left unset.
   */
  public static final class Builder extends WFPerformanceMetric.Builder {
    private String metric;
    private String category;
    private String sessionId;
    private String appVersion;
    private String gamePhase;
    /**
     * Boxed so that null means never set. The setter takes a primitive long, so once set this
     * field cannot return to null.
     */
    private Long memUsageMB;
    private Long deviceMemoryMB;
    private String loadTime;
    private Long numberOfSamples;
    private Long frameTime;
    private String osVersion;
    private String deviceModel;
    private String newStack;

    public Builder() {
    }

    /**
     * Each setter overwrites any earlier value, so calling one twice keeps the last, and returns
     * this builder for chaining.
     */
    @Override
    public WFPerformanceMetric.Builder metric(String metric) {
      this.metric = metric;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder category(String category) {
      this.category = category;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder sessionId(String sessionId) {
      this.sessionId = sessionId;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder appVersion(String appVersion) {
      this.appVersion = appVersion;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder gamePhase(String gamePhase) {
      this.gamePhase = gamePhase;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder memUsageMB(long memUsageMB) {
      this.memUsageMB = memUsageMB;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder deviceMemoryMB(long deviceMemoryMB) {
      this.deviceMemoryMB = deviceMemoryMB;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder loadTime(String loadTime) {
      this.loadTime = loadTime;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder numberOfSamples(Long numberOfSamples) {
      this.numberOfSamples = numberOfSamples;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder frameTime(Long frameTime) {
      this.frameTime = frameTime;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder osVersion(String osVersion) {
      this.osVersion = osVersion;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder deviceModel(String deviceModel) {
      this.deviceModel = deviceModel;
      return this;
    }

    @Override
    public WFPerformanceMetric.Builder newStack(String newStack) {
      this.newStack = newStack;
      return this;
    }

    @Override
    public WFPerformanceMetric build() {
      // Each unset required property appends a space and its name. With metric and deviceMemoryMB
      // unset the message is "Missing required properties: metric deviceMemoryMB". All four are
      // checked before throwing, so one exception names every gap.
      String missing = "";
      if (this.metric == null) {
        missing += " metric";
      }
      if (this.category == null) {
        missing += " category";
      }
      if (this.memUsageMB == null) {
        missing += " memUsageMB";
      }
      if (this.deviceMemoryMB == null) {
        missing += " deviceMemoryMB";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Only the four checked values are known to be non-null here; the other nine pass through as
      // they are.
      return new AutoValue_WFPerformanceMetric(this.metric, this.category, this.sessionId, this.appVersion, this.gamePhase, this.memUsageMB, this.deviceMemoryMB, this.loadTime, this.numberOfSamples, this.frameTime, this.osVersion, this.deviceModel, this.newStack);
    }
  }
}
