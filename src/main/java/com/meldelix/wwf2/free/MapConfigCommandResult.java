/*
 * A GetConfigCommandResult over a map of config values, with equality, hash and text all taken
 * from that map.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.config.data.GetConfigCommandResult;
import java.util.Map;

/**
 * Map-backed GetConfigCommandResult holding the config values as given.
 */
public final class MapConfigCommandResult extends GetConfigCommandResult {
  /**
   * The reference is kept as given, not copied, so later changes to the caller's map show through
   * configValues().
   */
  private final Map<String, Object> configValues;

  public MapConfigCommandResult(Map<String, Object> configValues) {
    this.configValues = configValues;
  }

  @Override
  public Map<String, Object> configValues() {
    return configValues;
  }

  @Override
  public String toString() {
    return "GetConfigCommandResult{" + "configValues=" + configValues + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any GetConfigCommandResult whose map is equal by Map.equals, or when both maps are
    // null.
    if (o instanceof GetConfigCommandResult) {
      GetConfigCommandResult that = (GetConfigCommandResult) o;
      return (this.configValues == null ? that.configValues() == null : this.configValues.equals(that.configValues()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // A null map hashes as 0, giving 1000003; otherwise the result is 1000003 XOR the map's hash.
    h *= 1000003;
    h ^= (configValues == null) ? 0 : configValues.hashCode();
    return h;
  }
}
