package com.meldelix.words2.ui.dialog.usernamesearch;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.wwf2.free.UsernameSearchListener;

import java.util.Locale;

/**
 * Holds the search state for the username dialog. At most one search is waiting on the handler at
 * a time.
 */
public class UsernameSearchDialogModel extends DialogMvpModel<UsernameSearchDialogPresenter, UsernameSearchDialogModel$UsernameSearchData>
{
    /** The handler that searches are posted to */
    private Handler handler;

    /**
     * Callback for the user searches started by this model.
     */
    final UsernameSearchListener searchListener = new UsernameSearchListener(this);

    /**
     * new Handler() binds to the Looper of the calling thread. Build this on a thread that has a
     * Looper, because every search runs on that thread.
     */
    public UsernameSearchDialogModel(@NonNull UsernameSearchDialogPresenter dialogPresenter)
    {
        super(dialogPresenter);
        // getUser reads the user from mData, so it must not be null.
        mData = new UsernameSearchDialogModel$UsernameSearchData();

        // Searches are posted to this handler
        handler = new Handler();
    }

    /**
     * Posts a search for the given username, replacing any search still pending.
     *
     * @param username The username to search for
     */
    final synchronized void scheduleSearch(@NonNull final String username)
    {
        // If the entered text is a blank string then error out now
        if (TextUtils.isEmpty(username.trim()))
        {
            // Blank or whitespace-only input, such as "   ", is reported at once and never posted.
            // A search that is already pending stays scheduled.
            searchListener.onError(AppModelErrorCode.UserNotFound, username);
            return;
        }

        // Clear the previously scheduled search, if it exists
        handler.removeCallbacks(pendingSearch);

        // Create and schedule the search
        pendingSearch = new Runnable()
        {
            // removeCallbacks above drops the earlier runnable. Of several quick entries, only the
            // last one still waiting gets searched.
            @Override
            public final void run()
            {
                // Set the model loading now
                setWorking(true);

                // Notify the user searchListener of the username to search for
                searchListener.setUsername(username);

                try
                {
                    final String cleanedUsername = username.trim().toLowerCase(Locale.ENGLISH);

                    // Disallow searching for self
                    if (cleanedUsername.equals(Words2Application.getInstance().getUserCenter().getUser().getName().toLowerCase(Locale.ENGLISH)))
                    {
                        // The trimmed, lowercased entry is compared against the signed-in user's
                        // name lowercased in the English locale.
                        searchListener.onError(AppModelErrorCode.InvalidOpponent, username);
                        return;
                    }

                    // Search for the cleaned-up username
                    Words2Application.getInstance().getUserCenter().searchUser(cleanedUsername, searchListener);
                }
                catch (UserNotFoundException e)
                {
                    // Raised by the user center calls. It is reported as not found for this
                    // username.
                    searchListener.onError(AppModelErrorCode.UserNotFound, username);
                }
            }
        };

        // Run the search on the handler's thread
        handler.post(pendingSearch);
    }

    /**
     * Internal-use pending search runnable
     */
    private Runnable pendingSearch;

    /** @return The searched user, if any. */
    @Nullable
    public synchronized User getUser()
    {
        // Synchronized like scheduleSearch.
        return mData.user;
    }
}
