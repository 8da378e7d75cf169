/*
 * ArrayList of registered handlers for one event type, remembering the bus that created it; the
 * byte constructor only forwards.
 */
package com.meldelix.words2.base.eventbus;

import com.meldelix.wwf2.free.RegisteredHandler;

import java.util.ArrayList;

class EventBus$HandlerList extends ArrayList<RegisteredHandler>
{
  final EventBus bus;

  private EventBus$HandlerList(EventBus paramEventBus)
  {
    this.bus = paramEventBus;
  }

  EventBus$HandlerList(EventBus paramEventBus, byte paramByte)
  {
    this(paramEventBus);
  }
}
