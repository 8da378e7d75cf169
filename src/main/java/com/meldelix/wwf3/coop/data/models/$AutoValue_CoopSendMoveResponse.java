/*
 * Pairs a raw Gson JsonObject for the game with a typed CoopParty, with equals, hashCode and
 * toString over both; no builder is declared here.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

/**
 * Value base of AutoValue_CoopSendMoveResponse, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopSendMoveResponse extends CoopSendMoveResponse {

  /**
   * Kept as an untyped tree, with equality and hashing deferring to JsonObject's own
   * implementations. Two responses match when their game trees and parties are equal.
   */
  private final JsonObject game;
  private final CoopParty party;

  $AutoValue_CoopSendMoveResponse(JsonObject game, CoopParty party) {
    this.game = game;
    this.party = party;
  }

  @Override
  public JsonObject game() {
    return game;
  }

  @Override
  public CoopParty party() {
    return party;
  }

  @Override
  public String toString() {
    return "CoopSendMoveResponse{" + "game=" + game + ", " + "party=" + party + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopSendMoveResponse) {
      CoopSendMoveResponse that = (CoopSendMoveResponse) o;
      return ((this.game == null) ? (that.game() == null) : this.game.equals(that.game()))
          && ((this.party == null) ? (that.party() == null) : this.party.equals(that.party()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Either field may be null, and a null field contributes 0 to the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (game == null) ? 0 : game.hashCode();
    h$ *= 1000003;
    h$ ^= (party == null) ? 0 : party.hashCode();
    return h$;
  }
}
