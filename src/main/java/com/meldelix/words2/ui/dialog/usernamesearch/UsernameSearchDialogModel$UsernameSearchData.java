package com.meldelix.words2.ui.dialog.usernamesearch;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;

/**
 * The username search dialog's data: the user the last search found, if any.
 */
public class UsernameSearchDialogModel$UsernameSearchData extends DialogMvpModel.DialogMvpData
{
    public User user;
}
