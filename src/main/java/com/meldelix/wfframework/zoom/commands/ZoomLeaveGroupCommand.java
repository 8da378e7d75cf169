/*
 * Holds a group id and renders the command to leave that group; the id goes unencoded between "g:"
 * and " leave", so id "17" gives "4 ogrp g:17 leave".
 */
package com.meldelix.wfframework.zoom.commands;

public class ZoomLeaveGroupCommand implements ZoomCommand
{
    private String mGroupId;

    public ZoomLeaveGroupCommand(String groupId)
    {
        mGroupId = groupId;
    }

    public String getGroupId()
    {
        return mGroupId;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.LEAVE_GROUP;
    }

    @Override
    public String getZoomCommandString() {
        return "4 ogrp g:" + mGroupId + " leave";
    }
}
