/*
 * Third-slot sources; LAPSER falls back to ACTIVE when no lapsed friend qualifies.
 */
package com.meldelix.words2.ui.lapserinvite;

enum W2AfterTurnLapserManager$ThirdSlotSource {
  ACTIVE,
  LAPSER;
}
