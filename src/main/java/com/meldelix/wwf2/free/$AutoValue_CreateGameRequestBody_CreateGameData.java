/*
 * Value holder wrapping one GameData for a create-game request; it is compared, hashed and printed
 * through that field alone, and toString labels it CreateGameData.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.game.CreateGameRequestBody$CreateGameData;
import com.meldelix.wfframework.network.game.*;

/**
 * Holds the properties of CreateGameRequestBody$CreateGameData, compared and printed by value.
 */
public abstract class $AutoValue_CreateGameRequestBody_CreateGameData extends CreateGameRequestBody$CreateGameData {
  private final GameData gameData;

  public $AutoValue_CreateGameRequestBody_CreateGameData(GameData gameData) {
    this.gameData = gameData;
  }

  @Override
  public GameData gameData() {
    return gameData;
  }

  @Override
  public String toString() {
    return "CreateGameData{"
        + "gameData=" + gameData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateGameRequestBody$CreateGameData) {
      CreateGameRequestBody$CreateGameData that = (CreateGameRequestBody$CreateGameData) o;
      // Two instances are equal exactly when their GameData values are equal or both are null.
      return (this.gameData == null ? that.gameData() == null : this.gameData.equals(that.gameData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same single-field scheme as the request body: 1 times 1000003, XORed with gameData's hash,
    // or with 0 when it is null.
    int h = 1;
    h *= 1000003;
    h ^= (gameData == null) ? 0 : gameData.hashCode();
    return h;
  }
}
