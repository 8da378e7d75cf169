package com.meldelix.wfframework.zoom.commands;

/**
 * Sent at a fixed interval to check that the Zoom socket still answers.
 */
public class ZoomHeartBeatCommand implements ZoomCommand
{
    @Override
    public ZoomCommandEnum getTypeOfCommand()
    {
        return ZoomCommandEnum.HEARTBEAT;
    }

    @Override
    public String getZoomCommandString()
    {
        return "4 heartbeat";
    }
}
