/*
 * Holds a group name and renders it as a command to create a public group; the name is appended
 * unencoded, so "Team A" gives "4 ogrp create mode:public name:Team A".
 */
package com.meldelix.wfframework.zoom.commands;

public class ZoomCreateGroupCommand implements ZoomCommand
{
    private String mGroupName;

    public ZoomCreateGroupCommand(String groupName)
    {
        mGroupName = groupName;
    }

    public String getGroupName()
    {
        return mGroupName;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.CREATE_GROUP;
    }

    @Override
    public String getZoomCommandString() {
        return "4 ogrp create mode:public name:" + mGroupName;
    }
}
