/*
 * Wraps a config value map and supplies equals, hashCode and toString based on that map's
 * contents.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import java.util.Map;
import com.meldelix.wfframework.remoteservice.command.*;

/**
 * Value implementation of GetConfigCommandResult, compared and printed by value.
 */
public final class GetConfigCommandResultImpl extends GetConfigCommandResult {
  private final Map<String, Object> configValues;

  public GetConfigCommandResultImpl(Map<String, Object> configValues) {
    this.configValues = configValues;
  }

  @Override
  public Map<String, Object> configValues() {
    // Returns the map it was given, not a copy.
    return configValues;
  }

  @Override
  public String toString() {
    return "GetConfigCommandResult{"
        + "configValues=" + configValues
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GetConfigCommandResult and compares maps through the other side's accessor. A
    // null map equals only a null map.
    if (o instanceof GetConfigCommandResult) {
      GetConfigCommandResult that = (GetConfigCommandResult) o;
      return (this.configValues == null ? that.configValues() == null : this.configValues.equals(that.configValues()));
    }
    return false;
  }

  /**
   * Computes 1000003 XOR the map's hash. A null map and an empty map both give 1000003, because an
   * empty map hashes to 0, yet equals() still tells them apart.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (configValues == null) ? 0 : configValues.hashCode();
    return h;
  }
}
