package com.meldelix.wfframework.zoom.commands;

/**
 * Command to change the player's preference of allowing friends to know if they are online.
 */
public class ZoomPresenceChangeCommand implements ZoomCommand
{
    private boolean mNotifyFriends;

    public ZoomPresenceChangeCommand(boolean notifyFriends)
    {
        mNotifyFriends = notifyFriends;
    }

    public boolean shouldNotifyFriends()
    {
        return mNotifyFriends;
    }

    @Override
    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.CHANGE_PRESENCE_PREFERENCE;
    }

    @Override
    public String getZoomCommandString() {
        // The flag is sent as the digit 1 or 0, the same form the session command uses for its
        // hide field.
        return "4 hide " + (mNotifyFriends ? 0 : 1);
    }
}
