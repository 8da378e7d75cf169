package com.meldelix.wfframework.zoom.commands;

import java.net.URLEncoder;

/**
 * A command for zoom to send a message to a group.
 */
public class ZoomSendGroupMessageCommand implements ZoomCommand
{
    // The group we are sending the message to.
    private final String mGroup;

    // The message we want to send.
    private final String mMessage;

    public ZoomSendGroupMessageCommand(final String group, final String message)
    {
        this.mGroup = group;
        this.mMessage = message;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand()
    {
        return ZoomCommandEnum.SEND_GROUP_MESSAGE;
    }

    /* What the command looks like:
     * 4 ogrp g:[group] msg:[url-encoded message]
     */
    @Override
    public String getZoomCommandString()
    {
        // Only the message is URL-encoded, which turns spaces into "+" so it stays one token; the
        // group id is inserted as given.
        return "4 ogrp g:" + this.mGroup + " msg:" + URLEncoder.encode(this.mMessage);
    }
}
