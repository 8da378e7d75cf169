/*
 * Value type without properties: every EveryonePassesGameOverRule equals every other, prints as
 * EveryonePassesGameOverRule{} and hashes to 1.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wfframework.network.game.EveryonePassesGameOverRule;
import com.meldelix.wfframework.network.game.*;

/**
 * Holds the properties of EveryonePassesGameOverRule, compared and printed by value.
 */
public abstract class $AutoValue_EveryonePassesGameOverRule extends EveryonePassesGameOverRule {

  public $AutoValue_EveryonePassesGameOverRule() {
  }

  @Override
  public String toString() {
    return "EveryonePassesGameOverRule{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // With no fields, matching the parent type is enough for equality; null or any other type
    // falls through to false.
    if (o instanceof EveryonePassesGameOverRule) {
      EveryonePassesGameOverRule that = (EveryonePassesGameOverRule) o;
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
