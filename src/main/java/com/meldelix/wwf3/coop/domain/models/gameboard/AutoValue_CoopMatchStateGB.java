/*
 * Concrete final CoopMatchStateGB that passes its state straight to the superclass constructor.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.meldelix.wwf3.coop.data.models.CoopGameState;

final class AutoValue_CoopMatchStateGB extends $AutoValue_CoopMatchStateGB {
    AutoValue_CoopMatchStateGB(CoopGameState state) {
        super(state);
    }
}
