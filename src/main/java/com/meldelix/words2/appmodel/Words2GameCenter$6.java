/*
 * Connects the game center to observer callbacks, overriding only the submit-start event of the
 * simple observer base.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.appmodel.game.SimpleGameCenterObserver;
import com.meldelix.wfframework.datamodel.Move;

/**
 * Forwards each move-submission start to onSubmitMoveStartedFor.
 */
final class Words2GameCenter$6 extends SimpleGameCenterObserver {
    final Words2GameCenter gameCenter;
    
    Words2GameCenter$6(final Words2GameCenter gameCenter) {
        super();
        this.gameCenter = gameCenter;
    }
    
    @Override
    public final void onSubmitMoveStarted(final Move move) {
        // The static helper takes the game center explicitly and acts on that instance.
        Words2GameCenter.onSubmitMoveStartedFor(this.gameCenter, move);
    }
}
