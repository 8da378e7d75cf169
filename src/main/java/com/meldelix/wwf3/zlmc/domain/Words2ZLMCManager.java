/*
 * Extends ZLMCManager with two jobs: answering TOKEN_INVALID bus events by starting at most one
 * token check at a time, and fanning out profile content changes to per-user listeners. Each user
 * id string maps to a UserUpdateRegistry, which owns a ContentObserver on the profile content URI
 * with that id appended, plus a listener list. onUserImageUpdated triggers the same notification
 * directly. The registrations map and listener lists are plain unsynchronized collections.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words2.zlmc.domain.ProfilesDefs$ContentColumns;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2ZLMCManager extends ZLMCManager implements EventBus.IEventHandler {

    /**
     * Maps UserId to UserUpdateRegistry
     */
    private final HashMap<String, UserUpdateRegistry> registrations = new HashMap<String, UserUpdateRegistry>();
    /**
     * Set when a check starts and cleared by either callback; while it is set, further
     * TOKEN_INVALID events are dropped, not queued.
     */
    private AtomicBoolean tokenRefreshing = new AtomicBoolean(false);

    @Inject
    public Words2ZLMCManager(AuthRepository authRepository,
                             IFeatureManager featureManager,
                             ServerTimeProvider serverTimeProvider,
                             EventBus eventBus,
                             ExceptionLogger exceptionLogger,
                             RNHelper rnHelper,
                             ZisSecurityChallengeEOSConfig securityChallengeEOSConfig) {
        super(authRepository, featureManager, serverTimeProvider, eventBus, exceptionLogger, rnHelper, securityChallengeEOSConfig);

        // Registered in the constructor, so events reach this handler as soon as the instance
        // exists.
        eventBus.registerEvent(Event.Type.TOKEN_INVALID, this);
    }

    @Override
    public void onEventDispatched(Event event) {

        Event.Type eventType = event.getEventType();

        if (eventType == Event.Type.TOKEN_INVALID) {
            // Only the caller that flips false to true starts a check; if neither callback runs,
            // the flag stays set and later events are ignored.
            if (tokenRefreshing.compareAndSet(false, true)) {
                // The event must be a ParametizedEvent carrying a Boolean, passed as the second
                // argument; the first argument is always true.
                boolean invalidToken = (Boolean) ((ParametizedEvent) event).getParamObject();
                checkAndUpdateToken(true, invalidToken, new SimpleAppModelCallback<Void>() {
                    @Override
                    public void onComplete(Void response) {
                        tokenRefreshing.set(false);
                    }

                    @Override
                    public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        tokenRefreshing.set(false);
                    }
                });
            }
        }
    }

    /**
     * The id becomes a string, e.g. 42 gives "42", used both as map key and URI path segment. A
     * new registry registers its observer in its constructor, so add does not register again; a
     * registry emptied earlier re-registers in add.
     */
    public void registerForUserUpdates(Context context, long userId, UserUpdateListener listener) {
        String userIdString = String.valueOf(userId);

        UserUpdateRegistry reg = registrations.get(userIdString);
        if (reg == null) {
            reg = new UserUpdateRegistry(context, userIdString);
            registrations.put(userIdString, reg);
        }
        reg.add(context, userIdString, listener);
    }

    /**
     * Unknown ids are ignored, and an emptied registry stays in the map with its observer
     * unregistered.
     */
    public void unregisterForUserUpdates(Context context, long userId, UserUpdateListener subscriber) {
        String userIdString = String.valueOf(userId);

        UserUpdateRegistry reg = registrations.get(userIdString);
        if (reg != null) {
            reg.remove(context, subscriber);
        }
    }

    /**
     * Listeners run synchronously on the calling thread.
     */
    public void onUserImageUpdated(long userId) {

        String userIdString = String.valueOf(userId);

        UserUpdateRegistry reg = registrations.get(userIdString);
        if (reg != null) {
            reg.notifyListeners();
        }
    }

    public interface UserUpdateListener {
        void onUserUpdated();
    }

    static final class UserUpdateRegistry {
        ContentObserver observer;
        final ArrayList<UserUpdateListener> listeners = new ArrayList<UserUpdateListener>();

        public UserUpdateRegistry(Context context, String userIdString) {
            register(context, userIdString);
        }

        public final void register(Context context, String userIdString) {
            // new Handler() binds to the calling thread's Looper, so onChange runs on that thread;
            // creating it on a thread without a Looper throws.
            observer = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    // Routes the one-argument callback into the two-argument one so both paths
                    // notify.
                    this.onChange(selfChange, null);
                }

                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    UserUpdateRegistry.this.notifyListeners();
                }
            };
            Uri contentUri = ProfilesDefs$ContentColumns.getContentUri().buildUpon().appendPath(userIdString).build();
            // notifyForDescendants is true, so changes to any URI below the user's path also fire.
            context.getContentResolver().registerContentObserver(contentUri, true, observer);
        }

        public final void unregister(Context context) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }

        final void notifyListeners() {
            for (UserUpdateListener listener : listeners) {
                listener.onUserUpdated();
            }
        }

        /**
         * Duplicate listeners are kept and notified once per copy.
         */
        public final void add(Context context, String userIdString, UserUpdateListener listener) {
            if (observer == null) {
                register(context, userIdString);
            }
            listeners.add(listener);
        }

        /**
         * Removes one occurrence; when the list becomes empty the observer is unregistered and
         * nulled so a later add registers afresh.
         */
        public final void remove(Context context, UserUpdateListener listener) {
            listeners.remove(listener);
            if (listeners.size() == 0) {
                unregister(context);
            }
        }

    }
}
