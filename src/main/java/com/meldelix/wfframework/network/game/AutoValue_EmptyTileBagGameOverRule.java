/*
 * Concrete empty-tile-bag rule class that adds nothing to its superclass.
 */
package com.meldelix.wfframework.network.game;

import com.meldelix.wwf2.free.$AutoValue_EmptyTileBagGameOverRule;

final class AutoValue_EmptyTileBagGameOverRule extends $AutoValue_EmptyTileBagGameOverRule {
}
