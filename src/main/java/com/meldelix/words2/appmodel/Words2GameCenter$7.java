/*
 * Wraps a caller's callback for one game: on success it first dispatches a language-list update
 * event, then passes the game on. On error, a 424 Failed Dependency description becomes
 * CouldntMakeGameCurrent with a localized message and the game is hidden; any other error passes
 * through unchanged.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf2.free.R;

final class Words2GameCenter$7 implements AppModelCallback<Game> {
    final Words2GameCenter gameCenter;
    final AppModelCallback callback;
    final long gameId;
    
    Words2GameCenter$7(final Words2GameCenter gameCenter, final AppModelCallback callback, final long gameId) {
        super();
        this.gameCenter = gameCenter;
        this.callback = callback;
        this.gameId = gameId;
    }
    
    @Override
    public final void onComplete(final Game game) {
        this.gameCenter.mEventBus.dispatchEvent(new Event(Event.Type.LOC_UPDATE_ZADE_LANGUAGE_LIST));
        this.callback.onComplete(game);
    }
    
    @Override
    public final void onError(final AppModelErrorCode errorCode, final String description) {
        // The match is on the exact status-line text, so any other wording reaches the caller as
        // is.
        if (description.equals("HTTP/1.1 424 Failed Dependency")) {
            this.callback.onError(AppModelErrorCode.CouldntMakeGameCurrent, this.gameCenter.mContext.getString(R.string.dialog_couldnt_make_game));
            // The caller is told first, then the game is hidden by its id.
            Words2GameCenter.hideGameThatCouldNotBeMadeCurrentFor(this.gameCenter, this.gameId);
        }
        else {
            this.callback.onError(errorCode, description);
        }
    }
}
