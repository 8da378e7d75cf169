/*
 * Builds the command that sets a user's friend list to the given ids. The constructor stores the
 * user id and the list, and getZoomCommandString joins the ids with commas after "set:".
 */
package com.meldelix.wfframework.zoom.commands;

import android.text.TextUtils;

import java.util.List;

public class ZoomSetFriendsCommand implements ZoomCommand
{
    private List<Long> mFriendIds;
    private String mUserId;

    public ZoomSetFriendsCommand(String userId, List<Long> friendIds)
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
        return ZoomCommandEnum.SET_FRIENDLIST;
    }

    @Override
    public String getZoomCommandString()
    {
        // The ids are joined in list order, so user "u1" with ids [4, 8, 15] gives "4 friendlist
        // uid:u1 set:4,8,15".
        String friendListAsString = TextUtils.join(",", mFriendIds);
        return "4 friendlist uid:" + mUserId + " set:" + friendListAsString;
    }
}
