/*
 * Stores a message and a friend id and turns them into a chat command addressed to that friend,
 * with the message URL-encoded.
 */
package com.meldelix.wfframework.zoom.commands;

import java.net.URLEncoder;

public class ZoomSendMessageCommand implements ZoomCommand
{
    private String mMsg;
    private Long mFriendId;

    public ZoomSendMessageCommand(String msg, Long friendId)
    {
        mMsg = msg;
        mFriendId = friendId;
    }

    public String getMessage()
    {
        return mMsg;
    }

    public Long getFriendId()
    {
        return mFriendId;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.SEND_MESSAGE;
    }

    @Override
    public String getZoomCommandString() {
        // The one-argument URLEncoder.encode turns "hi there" into "hi+there", so friend id 5
        // gives "4 ochat to:5 msg:hi+there".
        return "4 ochat to:" + mFriendId + " msg:" + URLEncoder.encode(mMsg);
    }
}
