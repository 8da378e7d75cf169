package com.meldelix.wwf2.free;

import com.meldelix.toybox.EventBus.EventBus;

import java.lang.ref.WeakReference;

/**
 * One registration on the toybox EventBus: the handler, held weakly, and the args given at registration (null for none).
 */
public class HandlerRegistration
{
  public final WeakReference<EventBus.IEventHandler> handlerRef;
  public final Object[] args;
  final EventBus bus;

  public HandlerRegistration(EventBus bus, WeakReference<EventBus.IEventHandler> handlerRef, Object[] args)
  {
    this.bus = bus;
    this.handlerRef = handlerRef;
    this.args = args;
  }
}
