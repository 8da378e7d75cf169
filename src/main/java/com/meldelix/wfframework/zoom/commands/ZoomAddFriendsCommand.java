/*
 * Builds the command that adds friend ids to a user's friend list. The constructor stores the user
 * id and the list, and getZoomCommandString joins the ids with commas.
 */
package com.meldelix.wfframework.zoom.commands;

import android.text.TextUtils;

import java.util.List;

public class ZoomAddFriendsCommand implements ZoomCommand
{
    private String mUserId;
    private List<Long> mFriendIds;

    public ZoomAddFriendsCommand(String userId, List<Long> friendIds)
    {
        mFriendIds = friendIds;
        mUserId = userId;
    }

    public String getUserId()
    {
        return mUserId;
    }

    public List<Long> getFriendId()
    {
        return mFriendIds;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand()
    {
        return ZoomCommandEnum.ADD_FRIENDLIST;
    }

    @Override
    public String getZoomCommandString()
    {
        // The ids are joined in list order, so user "u1" with ids [3, 9] gives "4 friendlist
        // uid:u1 add:3,9".
        String friendListAsString = TextUtils.join(",", mFriendIds);
        return "4 friendlist uid:" + mUserId + " add:" + friendListAsString;
    }
}
