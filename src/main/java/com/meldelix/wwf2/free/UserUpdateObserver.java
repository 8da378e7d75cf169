/*
 * Builds the watched URI by appending the user id to the profile content URI, and calls
 * onUserUpdated on each registered listener whenever the resolver reports a change there.
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.meldelix.words2.zlmc.domain.ProfilesDefs$ContentColumns;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager$UserUpdateListener;

import java.util.ArrayList;

/**
 * One content observer on a user's profile row, shared by every listener for that user. The
 * observer is dropped when the last listener leaves and made again on the next add.
 */
public final class UserUpdateObserver {
    /**
     * Null only after remove has unregistered it, until the next add registers a new one.
     */
    private ContentObserver observer;
    private final ArrayList<Words2ZLMCManager$UserUpdateListener> listeners = new ArrayList<Words2ZLMCManager$UserUpdateListener>();

    public UserUpdateObserver(Context context, String userIdString) {
        register(context, userIdString);
    }

    private void register(Context context, String userIdString) {
        // new Handler() binds to the calling thread's Looper, so onChange is delivered on that
        // thread, and the constructor and add must run on a thread that has a Looper.
        observer = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                notifyUserImageUpdated();
            }
        };
        Uri contentUri = ProfilesDefs$ContentColumns.getContentUri().buildUpon().appendPath(userIdString).build();
        // Passing true also reports changes on URIs below the user's URI.
        context.getContentResolver().registerContentObserver(contentUri, true, observer);
    }

    public void add(Context context, String userIdString, Words2ZLMCManager$UserUpdateListener listener) {
        // If an observer already exists, userIdString is not read, and the existing registration
        // stays on the URI it was first built for.
        if (observer == null) {
            register(context, userIdString);
        }
        listeners.add(listener);
    }

    public void remove(Context context, Words2ZLMCManager$UserUpdateListener listener) {
        // Removes one occurrence only, so a listener added twice is notified twice and must be
        // removed twice before the observer is unregistered.
        listeners.remove(listener);
        if (listeners.isEmpty() && observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    public void notifyUserImageUpdated() {
        // Iterates over a copy, so a listener may add or remove listeners inside onUserUpdated
        // without a ConcurrentModificationException.
        for (Words2ZLMCManager$UserUpdateListener listener : new ArrayList<Words2ZLMCManager$UserUpdateListener>(listeners)) {
            listener.onUserUpdated();
        }
    }
}
