/*
 * Concrete everyone-passes rule class that adds nothing to its superclass.
 */
package com.meldelix.wfframework.network.game;

import com.meldelix.wwf2.free.$AutoValue_EveryonePassesGameOverRule;

final class AutoValue_EveryonePassesGameOverRule extends $AutoValue_EveryonePassesGameOverRule {
}
