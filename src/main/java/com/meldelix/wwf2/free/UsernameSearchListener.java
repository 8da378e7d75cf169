package com.meldelix.wwf2.free;

import android.os.Handler;
import android.os.Looper;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.ui.dialog.usernamesearch.UsernameSearchDialogModel;
import com.meldelix.words2.ui.dialog.usernamesearch.UsernameSearchDialogModel$UsernameSearchData;
import com.meldelix.words2.ui.dialog.usernamesearch.UsernameSearchDialogPresenter;

/**
 * Receives the result of a username search of the search dialog's model: a found user is stored
 * and handed to the presenter as the dialog's result, else the presenter shows why none was found.
 */
public final class UsernameSearchListener implements AppModelCallback<User>
{
    private final UsernameSearchDialogModel model;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String username;

    public UsernameSearchListener(UsernameSearchDialogModel model)
    {
        this.model = model;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    @Override
    public void onComplete(final User user)
    {
        model.getData().user = user;
        model.setWorking(false);
        final UsernameSearchDialogPresenter presenter = model.getPresenter();
        mainHandler.post(() -> presenter.selectUser(user));
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorMessage)
    {
        model.getData().user = null;
        model.setWorking(false);
        final String searched = username != null ? username : errorMessage;
        final UsernameSearchDialogPresenter presenter = model.getPresenter();
        mainHandler.post(() -> presenter.showSearchResult(searched));
    }
}
