/*
 * Concrete CoopMatchStateGB type; its constructor forwards the single state value to the
 * superclass.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.coop.data.models.CoopGameState;

final class AutoValue_CoopMatchStateGB extends $AutoValue_CoopMatchStateGB {

    AutoValue_CoopMatchStateGB(CoopGameState state) {
        super(state);
    }
}
