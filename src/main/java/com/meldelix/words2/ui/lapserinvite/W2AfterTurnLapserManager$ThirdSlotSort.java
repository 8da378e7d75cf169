/*
 * Third-slot sort modes; the manager keeps the parsed constant's ordinal, and HEAD_TO_HEAD is 0.
 */
package com.meldelix.words2.ui.lapserinvite;

enum W2AfterTurnLapserManager$ThirdSlotSort {
  HEAD_TO_HEAD(0);

  W2AfterTurnLapserManager$ThirdSlotSort(int value) {
  }
}
