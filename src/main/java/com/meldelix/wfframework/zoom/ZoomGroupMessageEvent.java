/*
 * Event carrying the group id and raw message text of a received group message, dispatched by
 * parseGroupMessage.
 */
package com.meldelix.wfframework.zoom;

import com.meldelix.toybox.EventBus.Event;

public class ZoomGroupMessageEvent extends Event {
  public final String mGroupId;
  public final String mMessage;

  public ZoomGroupMessageEvent(String group, String msg) {
    super(Event.Type.ZOOM_CLIENT_GROUP_MESSAGE);
    mGroupId = group;
    mMessage = msg;
  }
}
