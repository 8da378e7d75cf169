/*
 * Holds an immutable team: id, name, an image_url string and its list of players, with equals,
 * hashCode and toString over all four. A public toBuilder seeds a builder from an existing team.
 * build requires only id, so name, image_url and players may all be null.
 */
package com.meldelix.wwf3.coop.data.models;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

/**
 * Value base of AutoValue_CoopTeam, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopTeam extends CoopTeam {

  private final long id;
  private final String name;
  private final String image_url;
  /**
   * The player list is stored by reference, so mutating it after construction changes the equals
   * and hashCode results for this team.
   */
  private final List<CoopPlayer> players;

  $AutoValue_CoopTeam(long id, String name, String image_url, List<CoopPlayer> players) {
    this.id = id;
    this.name = name;
    this.image_url = image_url;
    this.players = players;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String image_url() {
    return image_url;
  }

  @Override
  public List<CoopPlayer> players() {
    return players;
  }

  @Override
  public String toString() {
    return "CoopTeam{" + "id=" + id + ", " + "name=" + name + ", " + "image_url=" + image_url + ", " + "players=" + players + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeam) {
      CoopTeam that = (CoopTeam) o;
      // List equality is ordered, so the same players in another order make two teams unequal;
      // each player is compared by its own equals.
      return (this.id == that.id())
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.image_url == null) ? (that.image_url() == null) : this.image_url.equals(that.image_url()))
          && ((this.players == null) ? (that.players() == null) : this.players.equals(that.players()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (image_url == null) ? 0 : image_url.hashCode();
    h$ *= 1000003;
    h$ ^= (players == null) ? 0 : players.hashCode();
    return h$;
  }

  /**
   * The returned builder starts with this team's values and shares its players list. Since id
   * comes from a primitive accessor, the builder can build at once.
   */
  @Override
  public CoopTeam.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends CoopTeam.Builder {

    private Long id;
    private String name;
    private String image_url;
    private List<CoopPlayer> players;

    Builder() {
    }

    Builder(CoopTeam source) {
      this.id = source.id();
      this.name = source.name();
      this.image_url = source.image_url();
      this.players = source.players();
    }

    @Override
    public CoopTeam.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public CoopTeam.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public CoopTeam.Builder image_url(String image_url) {
      this.image_url = image_url;
      return this;
    }

    /**
     * Replaces the whole list; this builder has no per-player add, so changing one player means
     * supplying a new list.
     */
    @Override
    public CoopTeam.Builder players(List<CoopPlayer> coopPlayers) {
      this.players = coopPlayers;
      return this;
    }

    @Override
    public CoopTeam build() {
      // Only id is checked, so a builder with nothing set throws "Missing required properties:
      // id".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopTeam(id, name, image_url, players);
    }
  }
}
