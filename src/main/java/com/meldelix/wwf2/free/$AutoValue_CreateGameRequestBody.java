/*
 * Value holder for a create-game request body that wraps a single CreateGameData, with equality,
 * hashing and printing all resting on that one field.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.game.CreateGameRequestBody;
import com.meldelix.wfframework.network.game.*;

/**
 * Holds the properties of CreateGameRequestBody, compared and printed by value.
 */
public abstract class $AutoValue_CreateGameRequestBody extends CreateGameRequestBody {
  private final CreateGameRequestBody$CreateGameData createGameData;

  public $AutoValue_CreateGameRequestBody(CreateGameRequestBody$CreateGameData createGameData) {
    this.createGameData = createGameData;
  }

  @Override
  public CreateGameRequestBody$CreateGameData createGameData() {
    return createGameData;
  }

  @Override
  public String toString() {
    return "CreateGameRequestBody{"
        + "createGameData=" + createGameData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateGameRequestBody) {
      CreateGameRequestBody that = (CreateGameRequestBody) o;
      // With one field, equality reduces to comparing createGameData null-safely against any
      // CreateGameRequestBody's accessor.
      return (this.createGameData == null ? that.createGameData() == null : this.createGameData.equals(that.createGameData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Yields 1000003 XOR the field's hash; for a null createGameData that is exactly 1000003, a
    // value every such empty body shares.
    int h = 1;
    h *= 1000003;
    h ^= (createGameData == null) ? 0 : createGameData.hashCode();
    return h;
  }
}
