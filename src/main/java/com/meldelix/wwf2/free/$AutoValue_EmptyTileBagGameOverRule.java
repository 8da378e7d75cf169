/*
 * Value type with no properties: every EmptyTileBagGameOverRule counts as equal to every other,
 * prints as EmptyTileBagGameOverRule{} and hashes to 1.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wfframework.network.game.EmptyTileBagGameOverRule;
import com.meldelix.wfframework.network.game.*;

/**
 * Holds the properties of EmptyTileBagGameOverRule, compared and printed by value.
 */
public abstract class $AutoValue_EmptyTileBagGameOverRule extends EmptyTileBagGameOverRule {

  public $AutoValue_EmptyTileBagGameOverRule() {
  }

  @Override
  public String toString() {
    return "EmptyTileBagGameOverRule{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any instance of the parent type matches, since there are no fields to compare; null fails
    // the instanceof test and returns false.
    if (o instanceof EmptyTileBagGameOverRule) {
      EmptyTileBagGameOverRule that = (EmptyTileBagGameOverRule) o;
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }
}
