/*
 * Abstract holder for a map of configuration values, whose create method wraps the given map in a
 * MapConfigCommandResult.
 */
package com.meldelix.words2.config.data;

import com.meldelix.wwf2.free.MapConfigCommandResult;

import java.util.Map;

public abstract class GetConfigCommandResult {

  public static GetConfigCommandResult create(Map<String, Object> configValues){
    return new MapConfigCommandResult(configValues);
  }

  public abstract Map<String, Object> configValues();

}
