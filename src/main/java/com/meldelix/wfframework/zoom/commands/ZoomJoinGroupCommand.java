/*
 * Holds a group id and renders the command to join that group; the id goes unencoded between "g:"
 * and " join", so id "17" gives "4 ogrp g:17 join".
 */
package com.meldelix.wfframework.zoom.commands;

public class ZoomJoinGroupCommand implements ZoomCommand
{
    private String mGroupId;

    public ZoomJoinGroupCommand(String groupId)
    {
        mGroupId = groupId;
    }

    public String getGroupId()
    {
        return mGroupId;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.JOIN_GROUP;
    }

    @Override
    public String getZoomCommandString() {
        return "4 ogrp g:" + mGroupId + " join";
    }
}
