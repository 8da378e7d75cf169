/*
 * Event of type ap carrying a Zoom group id and message text, dispatched when a group message line
 * is parsed.
 */
package com.meldelix.words2.zoom.domain;

import com.meldelix.words2.base.eventbus.Event;

public class ZoomGroupMessageEvent extends Event {
	public final String mGroupId;
	public final String mMessage;
	
	public ZoomGroupMessageEvent(String groupId, String message) {
		super(Event.Type.ap);
		
		mGroupId = groupId;
		mMessage = message;
	}
}
