/*
 * Extends the token manager with two duties: running a token refresh when a REFRESH_AUTH_TOKEN
 * event arrives, and keeping one UserUpdateObserver per user id so screens can listen for that
 * user's changes. The constructor registers this object on the event bus, so events can arrive as
 * soon as construction ends. An AtomicBoolean lets only one event-driven refresh run at a time,
 * and both callback paths clear it. Listener registration is keyed by the decimal string of the
 * user id.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.Context;

import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf2.free.UserUpdateObserver;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2ZLMCManager extends ZLMCManager implements EventBus.IEventHandler {

    /**
     * True while an event-driven refresh is running; compareAndSet in onEventDispatched flips it,
     * so events that overlap a running refresh are dropped rather than queued.
     */
    AtomicBoolean tokenRefreshInProgress;
    private final HashMap<String, UserUpdateObserver> userUpdateCallbacks;

    @Inject
    public Words2ZLMCManager(final AuthRepository authRepository, final IFeatureManager featureManager, final ServerTimeProvider serverTimeProvider, final EventBus eventBus, final ExceptionLogger exceptionLogger, final RNHelper rnHelper, final ZisSecurityChallengeEOSConfig eosConfig) {
        super(authRepository, featureManager, serverTimeProvider, eventBus, exceptionLogger, rnHelper, eosConfig);
        this.userUpdateCallbacks = new HashMap<String, UserUpdateObserver>();
        this.tokenRefreshInProgress = new AtomicBoolean(false);
        eventBus.registerEvent(Event.Type.REFRESH_AUTH_TOKEN, this);
    }

    @Override
    public void onEventDispatched(final Event event) {
        // The event's parameter is unboxed as the bypassReactNative flag, so the event must be a
        // ParametizedEvent carrying a Boolean; this path always forces the refresh.
        if (event.getEventType() == Event.Type.REFRESH_AUTH_TOKEN && this.tokenRefreshInProgress.compareAndSet(false, true)) {
            this.checkAndUpdateToken(true, (boolean)((ParametizedEvent)event).getParamObject(), new AppModelCallback<Void>() {
                @Override
                public void onComplete(final Void aVoid) {
                    tokenRefreshInProgress.set(false);
                }

                @Override
                public void onError(final AppModelErrorCode appModelErrorCode, final String errorMessage) {
                    tokenRefreshInProgress.set(false);
                }
            });
        }
    }

    /**
     * Creates the observer for a user on first use and reuses it after that; e.g. userId 42 is
     * stored under "42", and a second listener for 42 is added to the same observer.
     */
    public void registerForUserUpdates(final Context context, final long userId, final Words2ZLMCManager$UserUpdateListener userUpdateListener) {
        final String value = String.valueOf(userId);
        UserUpdateObserver observer = this.userUpdateCallbacks.get(value);
        if (observer == null) {
            observer = new UserUpdateObserver(context, value);
            this.userUpdateCallbacks.put(value, observer);
        }
        observer.add(context, value, userUpdateListener);
    }

    /**
     * Removing a listener keeps the observer in the map, so a later register for the same user
     * reuses it.
     */
    public void unregisterForUserUpdates(final Context context, final long userId, final Words2ZLMCManager$UserUpdateListener userUpdateListener) {
        final UserUpdateObserver observer = this.userUpdateCallbacks.get(String.valueOf(userId));
        if (observer != null) {
            observer.remove(context, userUpdateListener);
        }
    }

    /**
     * Does nothing when no listener was ever registered for this user.
     */
    public void onUserImageUpdated(final long userId) {
        final UserUpdateObserver observer = this.userUpdateCallbacks.get(String.valueOf(userId));
        if (observer != null) {
            observer.notifyUserImageUpdated();
        }
    }
}
