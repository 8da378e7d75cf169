/*
 * Wraps a user id in the command that asks for that user's friend list; for user id "42",
 * getZoomCommandString returns "4 friendlist uid:42 get".
 */
package com.meldelix.wfframework.zoom.commands;

public class ZoomGetFriendsCommand implements ZoomCommand
{
    private String mUserId;

    public ZoomGetFriendsCommand(String userId)
    {
        mUserId = userId;
    }

    public String getUserId()
    {
        return mUserId;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand()
    {
        return ZoomCommandEnum.GET_FRIENDLIST;
    }

    @Override
    public String getZoomCommandString()
    {
        return "4 friendlist uid:" + mUserId + " get";
    }
}
