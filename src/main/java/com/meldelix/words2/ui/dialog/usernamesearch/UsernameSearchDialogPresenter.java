package com.meldelix.words2.ui.dialog.usernamesearch;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.dialog.securitymenu.SecurityMenuOneButtonConfirmationDialogView;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;

import com.meldelix.wwf2.free.R;

/**
 * Presenter for the username search dialog. Its result is the User the player selects.
 */
public class UsernameSearchDialogPresenter extends DialogMvpPresenter<UsernameSearchDialogModel, DialogMvpView, UsernameSearchDialogModel$UsernameSearchData, User>
{
    /**
     * Default constructor that accepts a callback object
     * @param callback is used to return a value when the dialog dismisses
     */
    @UiThread
    public UsernameSearchDialogPresenter(DialogMvpPresenter.DialogResultCallback<User> callback)
    {
        super(callback);
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected UsernameSearchDialogView buildDialogView() throws NullPointerException
    {
        // The activity reference can come back empty. Fail here rather than build a view with no
        // context.
        if (mActivity.get() == null)
        {
            throw new NullPointerException("Current Activity is null");
        }
        return new UsernameSearchDialogView(this, mActivity.get());
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    protected UsernameSearchDialogModel buildModel()
    {
        return new UsernameSearchDialogModel(this);
    }

    @Nullable
    public User getUser()
    {
        // Null until a search has filled in the user.
        return mModel.getUser();
    }

    @UiThread
    public void showSearchResult(@NonNull String searchedUsername)
    {
        // If there is no current user, the exception below is swallowed and no dialog appears.
        try
        {
            // Create a confirmation dialog based off of the search result
            SecurityMenuOneButtonConfirmationDialogView confirmationDialogView = new SecurityMenuOneButtonConfirmationDialogView(this, mActivity.get());

            // Attempt to initialize the view for one of the two modes:
            String currentUserName = Words2Application.getInstance().getUserCenter().getUser().getUsername();
            // An exact, case-sensitive match with the current username gets the own-name message.
            // Any other name is shown as not found.
            if (searchedUsername.equals(currentUserName))
            {
                // The user is searching for own username
                confirmationDialogView.init(mActivity.get().getString(R.string.dialog_error),
                                mActivity.get().getString(R.string.create_username_yourself),
                                mActivity.get().getString(R.string.dialog_ok));
            }
            else
            {
                // Could not find the searched user
                confirmationDialogView.init(mActivity.get().getString(R.string.create_username_not_found_title),
                                String.format(mActivity.get().getString(R.string.create_username_not_found_message), searchedUsername),
                                mActivity.get().getString(R.string.dialog_ok));
            }

            // Update the dialog with the initialized dialog
            mDialogViewStack.push(confirmationDialogView);
            // The confirmation is pushed over the search view, so the search view stays underneath
            // on the stack.
            mDialogViewStack.peek().show();
        }
        catch (UserNotFoundException e)
        {
            // No current user, so nothing is shown
        }
    }

    /** @see UsernameSearchDialogModel#scheduleSearch */
    final void search(@NonNull final String username)
    {
        // Blank input is reported right away. Anything else is posted and replaces a search that
        // is still pending.
        mModel.scheduleSearch(username);
    }

    /**
     * Called when the dialog's return user is confirmed
     *
     * @param user The selected user
     */
    public final void selectUser(@NonNull final User user)
    {
        // Close this dialog
        close();

        // Notify callback that the result is given
        if (mCallback != null)
        {
            // close() has already run, so the callback sees the dialog closed.
            mCallback.onComplete(user);
        }
    }
}
