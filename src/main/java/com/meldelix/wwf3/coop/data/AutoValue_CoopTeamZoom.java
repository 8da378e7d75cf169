/*
 * Concrete subclass that read creates, forwarding the single id to the superclass.
 */
package com.meldelix.wwf3.coop.data;

final class AutoValue_CoopTeamZoom extends $AutoValue_CoopTeamZoom {

  AutoValue_CoopTeamZoom(
      long id) {
    super(id);
  }
}
